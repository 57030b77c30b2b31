package app.keyboard.background.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;

public class PickImageClickListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    public PickImageClickListener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Fragment target;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            target = this.fragment;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            target.startActivityForResult(intent, 1);
        } else if (this.fragment.preferences.getBoolean("first_time_permission", false)) {
            target = this.fragment;
            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
            intent2.setType("image/*");
            target.startActivityForResult(intent2, 1);
        } else {
            BackgroundSelection.requestStoragePermission();
        }
    }
}
