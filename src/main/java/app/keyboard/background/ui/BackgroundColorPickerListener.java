package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

/**
 * Opens a color-picker dialog for the background. A pick goes to BgColorPickedListener and
 * cancel goes to NoOpDialogClickListener.
 */
public class BackgroundColorPickerListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    public BackgroundColorPickerListener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        FragmentActivity context = fragment.getActivity();
        d.c.a.h.c_2 builder = new d.c.a.h.c_2(context);
        builder.a.setTitle("Choose Background color");
        builder.e(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        builder.c.s.add(new BgColorPickedListener(fragment));
        builder.a.setNegativeButton("cancel", new NoOpDialogClickListener(fragment));
        builder.a().show();
    }
}
