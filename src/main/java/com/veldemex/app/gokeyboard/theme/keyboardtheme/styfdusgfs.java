/*
 * Shows a list of ten background images and, depending on the shared ad config, either an Audience
 * Network banner, an adaptive banner through AdManager, or no banner. onCreate chooses the banner
 * branch first. It then stores this instance in a static field, builds the list of mipmap resource
 * ids bg1 to bg10, and passes it to a ThemeAdapter that is also held statically. Both the system
 * back button and the arrow call BackPressHelper.handleBackPress and then finish.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import app.keyboard.background.ui.adapter.ThemeAdapter;
import app.keyboard.background.ui.ads.AdConfigHolder;
import app.keyboard.background.ui.ads.AdManager;

import java.util.ArrayList;

public class styfdusgfs extends AppCompatActivity {
    public ImageView iv_back;
      /**
       * Static, and cleared in onDestroy only while Activity still points at this instance.
       */
      public static  ThemeAdapter themeAdapter;
       public static styfdusgfs Activity;
    @Override
    public void onBackPressed() {
        BackPressHelper.handleBackPress();
        finish();
    }

    public ListView lv_theme;
    public ArrayList<Integer> themeList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yugfihdsofs);
        NativeAdLayout fbNativeBanner = findViewById(R.id.fbnative_banner_ad_container);
        FrameLayout bannerAdContainer = findViewById(R.id.adrelative);
        FrameLayout adaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);
        // The flags are ints compared with 1, so any other value counts as off. fbBannerEnabled
        // wins when both flags are 1; for example, fb 0 and adaptive 1 takes the adaptive branch.
        if (AdConfigHolder.config.fbBannerEnabled == 1) {
            fbNativeBanner.setVisibility(View.VISIBLE);
            bannerAdContainer.setVisibility(View.VISIBLE);

            // A new 50-high banner view is created for each screen and added to the native
            // container before loadAd is called. In this branch the adaptive container keeps
            // whatever visibility the layout gives it.
            com.facebook.ads.AdView fbView = new com.facebook.ads.AdView(this,
                    AdConfigHolder.config.fbBannerPlacementId,
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            fbNativeBanner.addView(fbView);
            fbView.loadAd();

        } else {
            if (AdConfigHolder.config.adaptiveBannerEnabled == 1) {

                // The size comes from AdManager.getAdSize for this container, and the containers
                // are made visible after the request starts.
                AdManager.getInstance().showBanner(this, adaptiveBanner, AdManager.getInstance().getAdSize(this, adaptiveBanner));
                adaptiveBanner.setVisibility(View.VISIBLE);
                bannerAdContainer.setVisibility(View.VISIBLE);

            }
            else {
                // All three containers are hidden, so no empty ad space remains when both flags
                // are off.
                adaptiveBanner.setVisibility(View.GONE);
                fbNativeBanner.setVisibility(View.GONE);
                bannerAdContainer.setVisibility(View.GONE);
            }
        }

        Activity = this;
        iv_back = findViewById(R.id.iv_back);

        lv_theme = findViewById(R.id.lv_theme);
        themeList = new ArrayList<Integer>();
        themeList.clear();
        // The order of these calls sets the order of the list, so a new background is added by
        // adding its resource id here.
        themeList.add(R.mipmap.bg1);
        themeList.add(R.mipmap.bg2);
        themeList.add(R.mipmap.bg3);
        themeList.add(R.mipmap.bg4);
        themeList.add(R.mipmap.bg5);
        themeList.add(R.mipmap.bg6);
        themeList.add(R.mipmap.bg7);
        themeList.add(R.mipmap.bg8);
        themeList.add(R.mipmap.bg9);
        themeList.add(R.mipmap.bg10);


        // The adapter is given the application context, not this activity.
        themeAdapter = new ThemeAdapter(getApplicationContext(), themeList);
        lv_theme.setAdapter(themeAdapter);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The statics would otherwise keep this closed screen and its list reachable.
        if (Activity == this) {
            Activity = null;
            themeAdapter = null;
        }
        super.onDestroy();
    }
}
