/*
 * Negative-button handler for the portrait key color picker; its onClick is empty, so cancelling
 * changes no settings.
 */
package app.keyboard.background.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(PortraitCustomizeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
