/*
 * Dialog button handler that keeps nothing from the fragment it gets and does nothing on click.
 */
package app.keyboard.background.ui;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(PortraitCustomizeFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
