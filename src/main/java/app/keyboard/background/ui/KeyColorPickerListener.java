package app.keyboard.background.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Opens a color-picker dialog for the key color. A pick goes to TextColorPickedListener, which
 * saves it as text_color. Cancel goes to DismissDialogListener.
 */
public class KeyColorPickerListener implements View.OnClickListener {
    public final ThemeCustomizeFragment2 fragment;

    public KeyColorPickerListener(ThemeCustomizeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        c.n.a.e_2 context = fragment.e();
        d.c.a.h.c_2 builder = new d.c.a.h.c_2(context);
        builder.a.a.d = "Choose Key's color";
        builder.e(c.i.c.a.a(fragment.e(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.s.add(new TextColorPickedListener(fragment));
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = new DismissDialogListener(fragment);
        builder.a().show();
    }
}
