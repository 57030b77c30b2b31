package app.keyboard.background.ui.ads;

import app.keyboard.background.ui.model.AdConfig;

/**
 * The ad configuration that every screen reads.
 */
public class AdConfigHolder {
    public static AdConfig config = new AdConfig();
}
