package app.keyboard.background.ui.util;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Lists shared by the keyboard panels and the phrase screen, and a launcher usable from the service.
 */
public class ActivityLauncher {
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<Integer> categoryIds = new ArrayList<>();
    public static ArrayList<String> selectedLanguageNames = new ArrayList<>();
    public static ArrayList<String> languageCodes = new ArrayList<>();
    public static ArrayList<Integer> languageIds = new ArrayList<>();

    /** Starts the activity in a new task, as a service has no task of its own. */
    public static void launch(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
