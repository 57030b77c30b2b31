/*
 * Opens the system content picker for any image type when clicked. Below Android 6.0 (API 23, M)
 * it opens at once. On newer versions it opens only once first_time_permission is true in the
 * fragment's preferences; otherwise the host screen is asked to request storage permission
 * instead.
 */
package app.keyboard.background.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;


import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;

public class PickImageClickListener implements View.OnClickListener {
    public final LandscapeCustomizeFragment fragment;

    public PickImageClickListener(LandscapeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Calling the fragment's startActivityForResult, not the activity's, routes the chosen
            // image back to this fragment with request code 1.
            fragment.startActivityForResult(intent, 1);
        } else if (this.fragment.preferences.getBoolean("first_time_permission", false)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 1);
        } else {
            // A static call, so no BackgroundSelection instance is needed here.
            BackgroundSelection.requestStoragePermission();
        }
    }
}
