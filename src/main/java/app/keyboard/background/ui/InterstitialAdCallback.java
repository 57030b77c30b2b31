/*
 * Connects interstitial ad events to navigation from HomeActivity. When an ad loads, the loading
 * dialog held by ProgressDialogHelper is closed and the ad is shown. When loading fails, or the
 * shown ad is closed, the held intent is started. The helper's dialog field is set to null after
 * dismissal, so a later callback skips it. Clicks, impressions and display events are ignored.
 */
package app.keyboard.background.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import app.keyboard.background.ui.ads.AdManager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.HomeActivity;

public class InterstitialAdCallback implements InterstitialAdListener {
    public final HomeActivity host;
    public final Intent intent;
    public final ProgressDialogHelper progressHelper;
    public final Activity activity;

    public InterstitialAdCallback(HomeActivity host, Intent intent, ProgressDialogHelper progressHelper, Activity activity) {
        this.host = host;
        this.intent = intent;
        this.progressHelper = progressHelper;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        try {
            // Close the loading dialog before showing the ad
            try {
                // The helper's field can be null if its constructor failed or another callback
                // already dismissed the dialog.
                Dialog dialog = progressHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    progressHelper.dialog = null;
                }
            } catch (Exception e) {
            }

            // The ad comes from AdManager's singleton for this activity. Any failure while showing
            // it is swallowed, and no intent is started here.
            AdManager.getInstance().getInterstitialAd(activity).show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        if (System.currentTimeMillis() > 0) {
            // The intent starts before the dialog is touched, so navigation goes ahead even if
            // dismissing throws.
            host.startActivity(intent);
            try {
                Dialog dialog = progressHelper.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    progressHelper.dialog = null;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if (System.currentTimeMillis() > 0) {
            try {
                // Closing the ad continues to the held intent. The loading dialog was already
                // dismissed in onAdLoaded.
                host.startActivity(intent);
            } catch (Exception e) {
            }

        }
    }
}
