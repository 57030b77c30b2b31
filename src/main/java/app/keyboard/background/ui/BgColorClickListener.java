package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Opens the background colour picker of ThemeCustomizeFragment2; a pick goes to
 * BackgroundColorPickedListener (bg_color).
 */
public class BgColorClickListener implements View.OnClickListener {
    public final ThemeCustomizeFragment2 fragment;

    public BgColorClickListener(ThemeCustomizeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        d.c.a.h.c_2 builder = new d.c.a.h.c_2(fragment.getActivity());
        builder.a.setTitle("Choose Background color");
        builder.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.s.add(new BackgroundColorPickedListener(fragment));
        builder.a.setNegativeButton("cancel", new CancelDialogListener(fragment));
        builder.a().show();
    }
}
