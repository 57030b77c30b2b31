/*
 * Dialog button listener whose onClick does nothing, so pressing its button runs no code of its
 * own.
 */
package app.keyboard.background.ui;

import android.content.DialogInterface;

public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(LandscapeCustomizeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
