/*
 * Updates the dark overlay's alpha live from the dial and saves the raw value on each change.
 */
package app.keyboard.background.ui;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.sdsmdg.harjot.crollerTest.OnCrollerChangeListener;

public class TransparencyChangeListener implements OnCrollerChangeListener {
    public final PortraitCustomizeFragment fragment;

    public TransparencyChangeListener(PortraitCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(Croller croller, int progress) {
        // Progress is read as a percent: 40 gives alpha 0.4, while the stored value stays 40.
        fragment.darkBgImage.setAlpha(progress / 100.0f);
        fragment.prefsEditor.putInt("dark_bg_transparancy", progress);
        // Committing on every change saves the latest dial position, even though
        // onStopTrackingTouch does nothing.
        fragment.prefsEditor.commit();
    }

    @Override
    public void onStartTrackingTouch(Croller croller) {

    }

    @Override
    public void onStopTrackingTouch(Croller croller) {

    }
}
