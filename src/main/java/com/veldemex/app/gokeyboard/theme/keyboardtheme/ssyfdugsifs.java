/*
 * A launch screen that builds a new AdConfig in the static AdConfigHolder and initialises
 * AdManager and Audience Network. It then fills in the ad ids, sets every numeric switch to 0 and
 * sets privacyUrl. After that it repeats the keyboard checks from sdyfugisdf inline. When the
 * package appears in both the enabled-input-method list and the default id, it opens HomeActivity;
 * otherwise it opens the setup screen. It finishes in every branch, so it never stays on the back
 * stack.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AudienceNetworkAds;

import app.keyboard.background.ui.ads.AdConfigHolder;
import app.keyboard.background.ui.ads.AdManager;
import app.keyboard.background.ui.model.AdConfig;

public class ssyfdugsifs extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sddyufgisdo);
        // Replaces any earlier config each time this screen is created; styfdusgfs and sdyfugisdf
        // read this shared object.
        AdConfigHolder.config = new AdConfig();

        AdManager.getInstance().init(this);
        AudienceNetworkAds.initialize(this);
        // Ad unit ids and ad switches
        AdConfigHolder.config.admobBannerId = "YOUR_BANNER_AD_UNIT_ID";
        AdConfigHolder.config.admobNativeId = "YOUR_NATIVE_AD_UNIT_ID";
        AdConfigHolder.config.admobInterstitialId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

        AdConfigHolder.config.fbInterstitialPlacementId = "YOUR_PLACEMENT_ID";
        AdConfigHolder.config.fbNativePlacementId = "YOUR_PLACEMENT_ID";
        AdConfigHolder.config.fbBannerPlacementId = "YOUR_PLACEMENT_ID";


        // With fbBannerEnabled and adaptiveBannerEnabled both 0, styfdusgfs takes the branch that
        // hides all of its banner containers.
        AdConfigHolder.config.setting1=0;
        AdConfigHolder.config.setting2=0;
        AdConfigHolder.config.fbBannerEnabled=0;
        AdConfigHolder.config.adaptiveBannerEnabled=0;
        AdConfigHolder.config.setting5=0;
        AdConfigHolder.config.setting6=0;
        AdConfigHolder.config.setting7=0;
        AdConfigHolder.config.setting8=0;
        AdConfigHolder.config.setting9=0;
        AdConfigHolder.config.setting10=0;
        AdConfigHolder.config.setting11=0;
        AdConfigHolder.config.setting12=0;
        AdConfigHolder.config.setting13=0;
        AdConfigHolder.config.setting14=0;
        AdConfigHolder.config.privacyUrl = "https://www.google.com";
        boolean enabled = false;

        // Open the setup screen until the keyboard is both enabled and selected
        boolean isDefaultKeyboard = false;

        String list = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);

        // A null or empty list counts as not enabled; a list containing the package string
        // anywhere counts as enabled.
        if (TextUtils.isEmpty(list)) {

            enabled = false;

        } else {

            if (list.contains("com.veldemex.app.gokeyboard.theme.keyboardtheme")) {

                enabled = true;

            }

        }
        if (!enabled){
            startActivity(new Intent(ssyfdugsifs.this, sdyfugisdf.class));

            finish();

        }
        else {
            // The default is looked up only when the keyboard is enabled. That gives three
            // outcomes: not enabled goes to setup, enabled but not default also goes to setup, and
            // both true goes to HomeActivity.
            String defaultInputMethodId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

            if (TextUtils.isEmpty(defaultInputMethodId)) {

                isDefaultKeyboard = false;

            } else {

                if (defaultInputMethodId.contains("com.veldemex.app.gokeyboard.theme.keyboardtheme")) {
                    isDefaultKeyboard = true;

                }

            }

            if (!isDefaultKeyboard){

                startActivity(new Intent(ssyfdugsifs.this, sdyfugisdf.class));

                finish();
            }
            else {
                startActivity(new Intent(ssyfdugsifs.this, HomeActivity.class));

                finish();

            }
        }

    }

}
