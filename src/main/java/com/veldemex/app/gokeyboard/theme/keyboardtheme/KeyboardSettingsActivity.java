/*
 * Builds the keyboard settings screen: it shows at most one banner ad chosen from
 * `AdConfigHolder.config`, wires each row to an external intent or to another activity, and keeps
 * three on/off options in the private "photo_keyboard" preferences. `onCreate` assigns `prefs` and
 * `editor` before registering any click handler, and every toggle handler reads and writes through
 * them. Key text color is chosen in a dialog built by `showColorDialog`, whose listeners are
 * separate classes that each receive this activity. `onActivityResult` saves a returned background
 * URI into the same preferences.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAdLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import app.keyboard.background.ui.ads.AdConfigHolder;
import app.keyboard.background.ui.ads.AdManager;
import app.keyboard.background.ui.ColorPickerCancelListener;
import app.keyboard.background.ui.ColorPickerNoOpListener;
import app.keyboard.background.ui.TextColorSetListener;

public class KeyboardSettingsActivity extends AppCompatActivity {

    /**
     * Every view field is assigned only in `onCreate`, so the click handlers can rely on them
     * being non-null once the screen is built.
     */
    public LinearLayout  keyColorLayout,keyIconLayout,vibrationLayout,soundLayout,previewLayout,modificationLayout,feedbackLayout,shareAppLayout,rateLayout,policyLayout;
    public ImageView backButton;
    public ImageView keyColorIcon;
    public Switch vibrationSwitch,soundSwitch,previewSwitch;
    /**
     * Created once from `prefs` and shared by all toggle handlers and `onActivityResult`; `commit`
     * writes synchronously, so the next `prefs` read in a handler already sees the new value.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dsdyugfsdhfi);

        NativeAdLayout fbNativeContainer = findViewById(R.id.fbnative_banner_ad_container);
        FrameLayout adRelative = findViewById(R.id.adrelative);
        FrameLayout adaptiveBanner =  findViewById(R.id.adViewAdaptiveBanner);

        // Only one ad source is used: the `com.facebook.ads` banner wins whenever its flag is
        // exactly 1, and the adaptive banner is tried only otherwise. Any other value, for example
        // 2, counts as off.
        if (AdConfigHolder.config.fbBannerEnabled == 1) {
            fbNativeContainer.setVisibility(View.VISIBLE);
            adRelative.setVisibility(View.VISIBLE);

            // The banner uses the placement id from the remote config and a fixed 50dp height, and
            // is added to the native container before it loads.
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, AdConfigHolder.config.fbBannerPlacementId, AdSize.BANNER_HEIGHT_50);
            // Add the ad view to your activity layout
            fbNativeContainer.addView(adView);

            // Request an ad
            adView.loadAd();
        }
        else if (AdConfigHolder.config.adaptiveBannerEnabled == 1) {
            // The adaptive banner is loaded into its frame first and then handed back to
            // `AdManager` to display in that same frame.
            com.google.android.gms.ads.AdView googleBanner = AdManager.getInstance().loadAdaptiveBanner(this, adaptiveBanner);
            AdManager.getInstance().showAdaptiveBanner(this, adaptiveBanner, googleBanner);
            adaptiveBanner.setVisibility(View.VISIBLE);
            adRelative.setVisibility(View.VISIBLE);
        }
        else {
                // With both flags off, all three ad containers are collapsed so they take no
                // space.
                adaptiveBanner.setVisibility(View.GONE);
                fbNativeContainer.setVisibility(View.GONE);
                adRelative.setVisibility(View.GONE);
        }

        keyColorLayout = findViewById(R.id.key_color);
        keyIconLayout = findViewById(R.id.key_icon);
        vibrationLayout = findViewById(R.id.rl_key_viberation);
        soundLayout = findViewById(R.id.rl_key_sound);
        previewLayout = findViewById(R.id.rl_key_preview);
        keyColorIcon = findViewById(R.id.iv_key_color);
        vibrationSwitch = findViewById(R.id.viberation);
        soundSwitch =findViewById(R.id.sound);
        previewSwitch = findViewById(R.id.preview);
        modificationLayout = findViewById(R.id.ll_modification_layout);
        backButton = findViewById(R.id.iv_back);
        // Every preference key read or written in this class (`text_color`, `viberation`, `sound`,
        // `preview`, `bg_uri`, `theme_bg`) lives in this one private file.
        prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor = prefs.edit();

        feedbackLayout = findViewById(R.id.ll_feedback);
        shareAppLayout = findViewById(R.id.ll_share_app);
        rateLayout = findViewById(R.id.ll_rate_setting);
        policyLayout = findViewById(R.id.ll_policy);

        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + "feedback@app.example"));
                startActivity(intent);
            }
        });


        shareAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is a recommendation line, a newline, and the Play Store listing
                // for the running package name, so the link follows whatever package id is
                // installed.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Let me Recommend you this application " + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                // `createChooser` makes the system show the app picker on every share instead of
                // reusing a default app.
                startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(i);
            }
        });

        policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy link is not fixed in code; it comes from the same remote config
                // object that drives the ads.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfigHolder.config.privacyUrl));
                startActivity(i);
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through `onBackPressed` so the back arrow and the system back key both
                // end in the same `finish` call.
                onBackPressed();
            }
        });

        modificationLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSettingsActivity.this, BackgroundSelection.class);
                // `resolveActivity` returns null when nothing can handle the intent, and then the
                // tap simply does nothing.
                if (intent.resolveActivity(getPackageManager()) != null)
                    startActivity(intent);

            }
        });

        // A stored value of 0 (or a missing key) means no color has been chosen, so white is shown
        // instead. Opaque colors are never 0 because of their alpha byte: `0xFFFF0000` is drawn
        // red, while only a fully transparent 0 falls back to white.
        if (prefs.getInt("text_color", 0) == 0) {
            keyColorIcon.setBackgroundColor(Color.WHITE);
        } else {
            keyColorIcon.setBackgroundColor(prefs.getInt("text_color", 0));
        }

        keyColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorDialog();
            }
        });


        keyIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KeyboardSettingsActivity.this, KeyIconActivity.class);
                if (intent.resolveActivity(getPackageManager()) != null)
                    startActivity(intent);

            }
        });

        // The default is true, so on a fresh install with no key stored the vibration switch
        // starts checked.
        if (prefs.getBoolean("viberation", true)) {
            vibrationSwitch.setChecked(true);
        } else {
            vibrationSwitch.setChecked(false);
        }

        // The switches ignore direct taps so that the row handlers are the only writers. This
        // keeps each switch and its preference from drifting apart.
        vibrationSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        previewSwitch.setClickable(false);

        vibrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads the stored value (defaulting to true), writes its inverse,
                // commits, then mirrors it on the switch. On a fresh install, the first tap reads
                // true, stores false, and unchecks the switch; the second tap stores true again.
                boolean isVibration = false;
                if (prefs.getBoolean("viberation", true)) {
                    editor.putBoolean("viberation", false);
                    editor.commit();
                    isVibration = false;
                } else {
                    editor.putBoolean("viberation", true);
                    editor.commit();
                    isVibration = true;
                }
                vibrationSwitch.setChecked(isVibration);

            }
        });

        // Same default-true rule as vibration: a missing `sound` key shows the switch on.
        if (prefs.getBoolean("sound", true)) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }

        soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same read, invert, commit and mirror sequence as vibration, using the `sound`
                // key.
                boolean isSound = false;
                if (prefs.getBoolean("sound", true)) {
                    editor.putBoolean("sound", false);
                    editor.commit();
                    isSound = false;
                } else {
                    editor.putBoolean("sound", true);
                    editor.commit();
                    isSound = true;
                }
                soundSwitch.setChecked(isSound);

            }
        });

        // A missing `preview` key also reads as true.
        if (prefs.getBoolean("preview", true)) {
            previewSwitch.setChecked(true);
        } else {
            previewSwitch.setChecked(false);
        }

        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same toggle sequence, using the `preview` key.
                boolean isPreview = false;
                if (prefs.getBoolean("preview", true)) {
                    editor.putBoolean("preview", false);
                    editor.commit();
                    isPreview = false;
                } else {
                    editor.putBoolean("preview", true);
                    editor.commit();
                    isPreview = true;
                }
                previewSwitch.setChecked(isPreview);

            }
        });


    }

    /**
     * Opens a flower-style color wheel that always starts at the white color resource, regardless
     * of the color already saved. Saving the chosen color is left to `TextColorSetListener`, not
     * to this method.
     */
    private void showColorDialog() {
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(this);
        builder.setTitle("Choose color");
        builder.initialColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        // Sets the density of the wheel to 12, which controls how finely the wheel is divided into
        // selectable color points.
        builder.density(12);
        builder.setOnColorSelectedListener(new TextColorSetListener(this));

        // Both buttons must be set on the builder before the dialog is created on the show line.
        builder.setPositiveButton("ok", new ColorPickerNoOpListener(this));

        builder.setNegativeButton("cancel", new ColorPickerCancelListener(this));

        // `build` creates the dialog from everything configured above, so setters called after
        // this line would have no effect on it.
        builder.build().show();


    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with `RESULT_OK` and non-null data is handled; every other result is
        // ignored. The returned URI is stored as a string under `bg_uri`, and `theme_bg` is reset
        // to 0 in the same commit.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    editor.putString("bg_uri", data.getData().toString());
                    editor.putInt("theme_bg", 0);
                    editor.commit();
                }
            }
        }


    }

    @Override
    public void onBackPressed() {
        // Calls `finish` directly rather than `super.onBackPressed()`, so back always closes this
        // screen.
        finish();
    }
}
