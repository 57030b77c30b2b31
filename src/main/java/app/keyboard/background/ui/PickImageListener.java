/*
 * Starts a gallery pick for the portrait background image, or asks for storage permission first.
 */
package app.keyboard.background.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;


import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;

public class PickImageListener implements View.OnClickListener {
    public final PortraitCustomizeFragment fragment;

    public PickImageListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Below Android M there are no runtime permissions, so the picker opens directly.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
            intent = new Intent(Intent.ACTION_GET_CONTENT);

        }else {

            // From M on, the picker opens only once first_time_permission is true. Otherwise the
            // permission request runs and this click ends without opening anything.
            if (this.fragment.prefs.getBoolean("first_time_permission",false)) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);

            }else{
                BackgroundSelection.requestStoragePermission();
                return;
            }
        }

        intent.setType("image/*");
        // Request code 1 is the value the fragment's result handler receives for this pick.
        this.fragment.startActivityForResult(intent, 1);

    }
}
