package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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

        FragmentActivity context = fragment.getActivity();
        d.c.a.h.c_2 builder = new d.c.a.h.c_2(context);
        builder.a.setTitle("Choose Key's color");
        builder.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.s.add(new TextColorPickedListener(fragment));
        builder.a.setNegativeButton("cancel", new DismissDialogListener(fragment));
        builder.a().show();
    }
}
