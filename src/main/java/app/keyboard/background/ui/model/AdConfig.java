package app.keyboard.background.ui.model;

/**
 * Ad unit ids, ad switches (1 = on) and the policy link, filled by the launcher.
 */
public class AdConfig {
    public String admobBannerId, admobNativeId, admobInterstitialId;
    public String fbInterstitialPlacementId, fbNativePlacementId, fbBannerPlacementId;
    public int setting1, setting2, fbBannerEnabled, adaptiveBannerEnabled;
    public int setting5, setting6, setting7, setting8, setting9, setting10, setting11, setting12, setting13, setting14;
    public String privacyUrl = "https://www.google.com";
}
