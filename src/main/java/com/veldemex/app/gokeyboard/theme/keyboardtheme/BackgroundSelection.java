/*
 * Hosts a two-page ViewPager with tab headers, plus static state shared with its pages and the
 * crop screen. onCreate records itself in the static instance so page listeners can call
 * requestStoragePermission without a reference. onDestroy clears that reference only if no newer
 * screen has replaced it. The permission requested is READ_MEDIA_IMAGES from Android 13 on and
 * READ_EXTERNAL_STORAGE before that, and a grant sets first_time_permission in the photo_keyboard
 * preferences.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import app.keyboard.background.ui.FirstPageClickListener;
import app.keyboard.background.ui.FixedCountPagerAdapter;
import app.keyboard.background.ui.SecondPageClickListener;
import app.keyboard.background.ui.TabPageChangeListener;

/**
 * Customise screen: page 0 edits the portrait keyboard (keys without "2"), page 1 the landscape one.
 */
public class BackgroundSelection extends AppCompatActivity {
    /** The picked photo and its cropped copy, handed between the pages and CropImageActivity. */
    public static Uri selectedImageUri;
    public static Uri croppedImageUri;
    /** The running screen, so the pages' listeners can ask for the permission. */
    public static BackgroundSelection instance;

    public ViewPager viewPager;
    public TextView tabTitle1, tabTitle2;
    public View page1, page2;
    public LinearLayout tab1Background, tab2Background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background_selection);
        instance = this;
        viewPager = findViewById(R.id.view_pager);
        tabTitle1 = findViewById(R.id.tab_title1);
        tabTitle2 = findViewById(R.id.tab_title2);
        page1 = findViewById(R.id.page1);
        page2 = findViewById(R.id.page2);
        tab1Background = findViewById(R.id.tab1);
        tab2Background = findViewById(R.id.tab2);
        // The pager adapter is given a count of 2, matching the two tab headers.
        viewPager.setAdapter(new FixedCountPagerAdapter(getSupportFragmentManager(), 2));
        tab1Background.setOnClickListener(new FirstPageClickListener(this));
        tab2Background.setOnClickListener(new SecondPageClickListener(this));
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    protected void onDestroy() {
        // If another screen has started since, instance already points to it, and this check keeps
        // that newer reference from being cleared.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public static void requestStoragePermission() {
        // With no running screen the call does nothing, so no request is made and no result
        // arrives.
        if (instance != null) {
            String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
            // Request code 1 is not checked in onRequestPermissionsResult, which looks only at the
            // first grant result.
            ActivityCompat.requestPermissions(instance, new String[]{permission}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit().putBoolean("first_time_permission", true).apply();
        }
    }
}
