/*
 * A setup screen that walks the user through enabling this keyboard as an input method and then
 * choosing it as the default. Two static checks read Settings.Secure: isKeyboardEnabled searches
 * the enabled-input-methods string for a fixed package name, and isDefaultKeyboard searches the
 * current default id for the app's package name. The next button and the enable panel both send
 * the user to input method settings while the keyboard is not enabled, and to the system picker
 * while it is enabled but not the default. Only the next button, once both checks pass, opens
 * HomeActivity and finishes. The labels change to the select step on create and on each resume.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.keyboard.background.ui.ads.AdConfigHolder;

import androidx.appcompat.app.AppCompatActivity;

public class sdyfugisdf extends AppCompatActivity {
    public TextView tvPolicy;
    public ImageView nextbtn;
    public RelativeLayout gradientlayout;
    public RelativeLayout enableKeyboard;
    public TextView enableTxt;
    public TextView selectTxt;

    /**
     * Returns true only when the default input method id is non-empty and contains this app's
     * package name. This is a substring test, not an exact comparison of component ids.
     */
    public static boolean isDefaultKeyboard(Context context) {

        String defaultInputMethodId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

        if (TextUtils.isEmpty(defaultInputMethodId)) {

            return false;

        } else {

            if (defaultInputMethodId.contains(context.getPackageName())) {

                return true;

            }

        }

        return false;
    }

    /**
     * The same substring test, run against the enabled list. It uses a fixed package string rather
     * than getPackageName, so the two checks agree only while the package keeps this name.
     */
    public static boolean isKeyboardEnabled(Context context) {

        String list = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);

        if (TextUtils.isEmpty(list)) {

            return false;

        } else {

            if (list.contains("com.veldemex.app.gokeyboard.theme.keyboardtheme")) {

                return true;

            }

        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asfyugsif);
        tvPolicy = findViewById(R.id.tvPolicy);
        nextbtn = findViewById(R.id.nextbtn);
        gradientlayout = findViewById(R.id.gradientgbacg);
        enableKeyboard = findViewById(R.id.enableKeyboard);
        enableTxt = findViewById(R.id.enabletxtid);
        selectTxt = findViewById(R.id.txtid);
        nextbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Enabling is checked first because the system picker lists only input methods
                // that are already enabled.
                if (!isKeyboardEnabled(sdyfugisdf.this)){

                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));

                }
                else if (!isDefaultKeyboard(sdyfugisdf.this)){
                    // The picker gives no result back here; the next tap reads the settings again
                    // to decide the step.
                    InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

                    imeManager.showInputMethodPicker();
                }
                else {
                    Intent intent = new Intent(sdyfugisdf.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on AdConfigHolder.config already being set, as ssyfdugsifs does before it
                // starts this screen.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdConfigHolder.config.privacyUrl));
                startActivity(intent);
            }
        });

        Animation myFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.mytransiotion);
        // Replaces the animation's duration from the resource with 1000 ms before it starts.
        myFadeInAnimation.setDuration(1000);
        gradientlayout.startAnimation(myFadeInAnimation);
        gradientlayout.setBackgroundResource(R.drawable.dtfyusdifo);

        // The cast requires the drawable set just above to be an AnimationDrawable; its frames
        // cross-fade with 500 ms in and 500 ms out.
        AnimationDrawable animationDrawable = (AnimationDrawable) gradientlayout.getBackground();
        animationDrawable.setEnterFadeDuration(500);
        animationDrawable.setExitFadeDuration(500);
        animationDrawable.start();

        // Unlike the next button, this panel has no third branch, so a tap does nothing once both
        // checks pass.
        enableKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isKeyboardEnabled(sdyfugisdf.this)){
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                }
                else if (!isDefaultKeyboard(sdyfugisdf.this)){
                    InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                    imeManager.showInputMethodPicker();
                }
            }
        });
        if (isKeyboardEnabled(sdyfugisdf.this)) {
            enableTxt.setText("Select");
            selectTxt.setText("Select Keyboadrd");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also done on resume because coming back from input method settings resumes this activity
        // without creating it again; the labels are never switched back.
        if (isKeyboardEnabled(sdyfugisdf.this)) {
            enableTxt.setText("Select");
            selectTxt.setText("Select Keyboadrd");
        }
    }
}
