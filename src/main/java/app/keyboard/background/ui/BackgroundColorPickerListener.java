package app.keyboard.background.ui;

import android.view.View;

import androidx.appcompat.app.AlertController;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Opens a color-picker dialog for the background. A pick goes to BackgroundColorSetListener and
 * cancel goes to NoOpDialogClickListener.
 */
public class BackgroundColorPickerListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    public BackgroundColorPickerListener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        c.n.a.e_2 context = fragment.e();
        d.c.a.h.c_2 builder = new d.c.a.h.c_2(context);
        builder.a.a.d = "Choose Background color";
        builder.e(c.i.c.a.a(fragment.e(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.s.add(new BackgroundColorSetListener(fragment));
        AlertController.b_2 params = builder.a.a;
        params.h = "cancel";
        params.i = new NoOpDialogClickListener(fragment);
        builder.a().show();
    }
}
