/*
 * Starts the app the way a launcher does and saves screenshots of what appears. The launcher
 * activity's first started intent names the next screen. That screen is built from the same
 * intent, made visible and drawn to a PNG. Then the keyboard is started on a new text field
 * through KeyboardHarness and its input view is saved as well. Files go to target/ and each path
 * is printed.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command (mvn -q -Pstart test): runs the app as the system would and saves screenshots. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity launcher = Robolectric.buildActivity(ssyfdugsifs.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The class is loaded from the intent's component name; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Building from next passes the launcher's intent, extras included, to the opened screen.
        Activity opened = Robolectric.buildActivity(screen, next).setup().visible().get();
        save(opened.getWindow().getDecorView(), "start-" + screen.getSimpleName());

        EditText field = new EditText(RuntimeEnvironment.getApplication());
        PhotoKeyboardService keyboard = KeyboardHarness.start(field);
        save(keyboard.inputView, "start-keyboard");
    }

    private static void save(View view, String name) throws Exception {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        // A view that was never laid out, such as the keyboard's input view, has width 0. Here it
        // is measured at the screen width with unbounded height so all of its content is drawn.
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap throws IllegalArgumentException if either size is still 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // directory does not exist.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getPath());
    }
}
