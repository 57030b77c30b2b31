/*
 * Starts the sddfuigdfsf activity through ActivityLauncher when the attached view is clicked. It
 * passes the service's application context and ignores the clicked view.
 */
package app.keyboard.background.ui;

import android.view.View;

import app.keyboard.background.ui.util.ActivityLauncher;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.sddfuigdfsf;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.PhotoKeyboardService;

/**
 * Opens the phrase editor, sddfuigdfsf.
 */
public class AddMessageClickListener implements View.OnClickListener {
    public final PhotoKeyboardService activity;

    public AddMessageClickListener(PhotoKeyboardService activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher.launch(activity.getApplicationContext(), sddfuigdfsf.class);
    }
}
