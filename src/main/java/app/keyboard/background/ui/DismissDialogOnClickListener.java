/*
 * Closes its dialog when the bound view is clicked, ignoring the fragment. The image picker binds
 * it to its save button, where nothing needs saving because a grid tap already stored the image.
 */
package app.keyboard.background.ui;

import android.app.Dialog;
import android.view.View;

public class DismissDialogOnClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogOnClickListener(LandscapeCustomizeFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
