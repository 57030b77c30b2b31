package app.keyboard.background.ui;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.HomeActivity;

/**
 * Task completion callback with an empty body, so completion has no effect here.
 */
public class ThemeTaskCompleteListener implements d.e.b.d.a.h.a<Void> {
    public ThemeTaskCompleteListener(HomeActivity.TaskCallback callback) {

    }

    @Override
    public void a(d.e.b.d.a.h.r<Void> voidR) {

    }
}
