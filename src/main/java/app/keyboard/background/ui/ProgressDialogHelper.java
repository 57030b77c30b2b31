/*
 * Builds a full-screen, title-less dialog with a transparent window and an image loaded through
 * Glide, but does not show it. Callers reach it through the public dialog field;
 * InterstitialAdCallback dismisses it and sets the field to null.
 */
package app.keyboard.background.ui;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

public class ProgressDialogHelper {
    /**
     * Stays null if the Dialog constructor throws. A later failure leaves the dialog partly set
     * up, because the catch swallows every exception.
     */
    public Dialog dialog;

    public ProgressDialogHelper(Context context) {
        try {

            this.dialog = new Dialog(context, R.style.full_screen_dialog);
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(R.layout.fyugsdihf);
            // getWindow can return null, hence the check before the background is made
            // transparent.
            if (this.dialog.getWindow() != null) {
                this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            ImageView loadingImage = this.dialog.findViewById(R.id.iageggvie);

            Glide.with(context).load(R.drawable.dfydugsdif).into(loadingImage);
        } catch (Exception e) {
        }
    }

}
