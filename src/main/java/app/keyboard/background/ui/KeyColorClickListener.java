package app.keyboard.background.ui;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;

public class KeyColorClickListener implements View.OnClickListener {

    public final ThemeCustomizeFragment fragment;

    public KeyColorClickListener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds and shows a picker dialog on the fragment's host. A picked color goes to
     * KeyColorPickedListener, and the cancel button goes to NoOpDialogClickListener.
     */
    @Override
    public void onClick(View view) {
        ThemeCustomizeFragment host = this.fragment;
        FragmentActivity activity = host.getActivity();
        d.c.a.h.c_2 builder = new d.c.a.h.c_2(activity);
        builder.a.setTitle("Choose Key's color");
        builder.e(ContextCompat.getColor(host.getActivity(), R.color.white));
        builder.f(d.c.a.c_2.b_2.FLOWER);
        builder.c.setDensity(12);
        KeyColorPickedListener pickedListener = new KeyColorPickedListener(host);
        builder.c.s.add(pickedListener);
        NoOpDialogClickListener cancelListener = new NoOpDialogClickListener(host);
        // negative button of the dialog
        builder.a.setNegativeButton("cancel", cancelListener);
        // Built only after both listeners are attached, so the shown dialog already has them.
        builder.a().show();
    }
}
