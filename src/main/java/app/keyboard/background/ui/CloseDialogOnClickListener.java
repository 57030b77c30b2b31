/*
 * Closes the dialog it was built with when the bound view is clicked, ignoring the fragment. The
 * image picker binds it to its cancel button.
 */
package app.keyboard.background.ui;

import android.app.Dialog;
import android.view.View;

public class CloseDialogOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogOnClickListener(LandscapeCustomizeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
