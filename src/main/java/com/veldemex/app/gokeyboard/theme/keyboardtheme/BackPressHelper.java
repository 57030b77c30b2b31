package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import com.facebook.ads.InterstitialAd;

import app.keyboard.background.ui.ads.AdManager;

/**
 * Shows the held interstitial on leaving a screen, when one has loaded.
 */
public class BackPressHelper {
    public static void handleBackPress() {
        InterstitialAd ad = AdManager.getInstance().interstitialAd;
        if (ad != null && ad.isAdLoaded()) {
            ad.show();
        }
    }
}
