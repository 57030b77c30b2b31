/*
 * Keeps one lazily created AdManager holding the most recent Facebook interstitial. Banners are
 * AdMob AdViews built with the banner id from AdConfigHolder. They are sized either by the caller
 * or adaptively from the container's width, and placed as the container's only child.
 * loadInterstitial replaces the held interstitial, so a later show acts on the newest one, and
 * init clears it.
 */
package app.keyboard.background.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads the banners and the interstitial, and holds the last interstitial.
 */
public class AdManager {
    private static AdManager instance;
    public InterstitialAd interstitialAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** A new session starts with no interstitial held. */
    public void init(Context context) {
        interstitialAd = null;
    }

    public void showBanner(Activity activity, FrameLayout container, AdSize adSize) {
        showAdaptiveBanner(activity, container, loadBanner(activity, adSize));
    }

    /** Anchored adaptive size for the container's width (the screen's while it is unmeasured). */
    public AdSize getAdSize(Activity activity, FrameLayout container) {
        float density = activity.getResources().getDisplayMetrics().density;
        // Before layout the container width is 0, so the screen width is used instead. For
        // example, 1080 px at density 2.75 gives 392 dp after truncation.
        int width = container.getWidth() > 0 ? container.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / density));
    }

    public AdView loadAdaptiveBanner(Activity activity, FrameLayout container) {
        return loadBanner(activity, getAdSize(activity, container));
    }

    public void showAdaptiveBanner(Activity activity, FrameLayout container, AdView adView) {
        // Clearing first keeps a single banner in the container even when showBanner runs again.
        container.removeAllViews();
        container.addView(adView);
    }

    private AdView loadBanner(Activity activity, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(AdConfigHolder.config.admobBannerId);
        adView.setAdSize(adSize);
        adView.loadAd();
        return adView;
    }

    /** Loads an interstitial; the listener hears whether it filled. */
    public void loadInterstitial(Activity activity, InterstitialAdListener listener) {
        // Each call makes a new ad object and drops the reference to any earlier one.
        interstitialAd = new InterstitialAd(activity, AdConfigHolder.config.fbInterstitialPlacementId);
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();
    }

    public InterstitialAd getInterstitialAd(Activity activity) {
        return interstitialAd;
    }
}
