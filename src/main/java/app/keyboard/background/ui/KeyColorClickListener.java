/*
 * Opens a color picker dialog for the key color each time its view is clicked. The dialog is built
 * fresh on every click from the fragment's activity. It starts at the white color resource and
 * uses a flower-shaped wheel with density 12.
 */
package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

public class KeyColorClickListener implements View.OnClickListener {

    public final LandscapeCustomizeFragment fragment;

    public KeyColorClickListener(LandscapeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds and shows a picker dialog on the fragment's host. A picked color goes to
     * KeyColorPickedListener, and the cancel button goes to NoOpDialogClickListener.
     */
    @Override
    public void onClick(View view) {
        LandscapeCustomizeFragment host = this.fragment;
        FragmentActivity activity = host.getActivity();
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.setTitle("Choose Key's color");
        // ContextCompat.getColor turns the resource id into an ARGB int on every API level, which
        // is the form initialColor takes.
        builder.initialColor(ContextCompat.getColor(host.getActivity(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.density(12);
        KeyColorPickedListener pickedListener = new KeyColorPickedListener(host);
        builder.setOnColorSelectedListener(pickedListener);
        // Both listeners get the same fragment, so picking and cancelling act on one screen.
        NoOpDialogClickListener cancelListener = new NoOpDialogClickListener(host);
        // negative button of the dialog
        builder.setNegativeButton("cancel", cancelListener);
        // build() runs only after every option and listener is set, so the dialog it returns
        // already carries them; show() then displays it.
        builder.build().show();
    }
}
