/*
 * Home menu that maps each entry view to a screen by shared index in ENTRIES and SCREENS, so the
 * two arrays must stay the same length and order. A tap shows a progress dialog when one was
 * created and starts loading an interstitial, passing the intent and dialog to
 * InterstitialAdCallback. Back requests a store review flow, and TaskCallback launches it when
 * granted or otherwise finishes the activity.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.keyboard.background.ui.InterstitialAdCallback;
import app.keyboard.background.ui.ProgressDialogHelper;
import app.keyboard.background.ui.ThemeTaskCompleteListener;
import app.keyboard.background.ui.ads.AdManager;

/**
 * Home screen: one entry per screen, each opened through the interstitial path.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int[] ENTRIES = {R.id.home_themes, R.id.home_customise, R.id.home_hot_keys,
            R.id.home_phrases, R.id.home_key_icon, R.id.home_settings};
    public static final Class<?>[] SCREENS = {styfdusgfs.class, BackgroundSelection.class, dyugidhfds.class,
            sddfuigdfsf.class, KeyIconActivity.class, KeyboardSettingsActivity.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // Every entry id must exist in home_activity, or findViewById returns null and the call
        // throws.
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The loop keeps running after a match; with distinct entry ids, one tap starts at most
        // one load.
        for (int i = 0; i < ENTRIES.length; i++) {
            if (ENTRIES[i] == view.getId()) {
                Intent intent = new Intent(this, SCREENS[i]);
                ProgressDialogHelper progressHelper = new ProgressDialogHelper(this);
                if (progressHelper.dialog != null) {
                    progressHelper.dialog.show();
                }
                AdManager.getInstance().loadInterstitial(this, new InterstitialAdCallback(this, intent, progressHelper, this));
            }
        }
    }

    /** Leaving home asks for a review first. */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so leaving home goes through the review callback.
        ReviewManager manager = ReviewManagerFactory.create(this);
        manager.requestReviewFlow().addOnCompleteListener(new TaskCallback(this, manager));
    }

    /** Launches the review flow when the store grants one, else closes home. */
    public static class TaskCallback implements OnCompleteListener<ReviewInfo> {
        public final HomeActivity host;
        public final ReviewManager manager;

        public TaskCallback(HomeActivity host, ReviewManager manager) {
            this.host = host;
            this.manager = manager;
        }

        @Override
        public void onComplete(Task<ReviewInfo> task) {
            if (task.isSuccessful()) {
                // The end of the launched flow is handled by ThemeTaskCompleteListener, which
                // receives this callback.
                manager.launchReviewFlow(host, task.getResult()).addOnCompleteListener(new ThemeTaskCompleteListener(this));
            } else {
                host.finish();
            }
        }
    }
}
