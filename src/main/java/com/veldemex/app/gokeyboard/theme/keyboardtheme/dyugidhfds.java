/*
 * Lets the user edit ten hot-key text entries and keeps them in the "photo_keyboard" shared
 * preferences. onCreate opens the preferences and one editor, binds ten EditText fields to views
 * ed0 to ed9, and fills each one from the preference key with the same name. The save button
 * writes all ten fields back under those keys in a single commit and then shows a toast. Both the
 * system back button and the on-screen arrow call BackPressHelper.handleBackPress and then finish.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class dyugidhfds extends AppCompatActivity {
    public LinearLayout ll_save;
    public ImageView iv_back;
    /**
     * Created once in onCreate and reused on every save click, so each save stages all ten keys on
     * the same editor before committing them.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Field N is bound to view edN and stored under the preference key "edN", so a slot's view id,
     * key and field must be changed together.
     */
    public EditText ed_Hot0;
    public EditText ed_Hot1;
    public EditText ed_Hot2;
    public EditText ed_Hot3;
    public EditText ed_Hot4;
    public EditText ed_Hot5;
    public EditText ed_Hot6;
    public EditText ed_Hot7;
    public EditText ed_Hot8;
    public EditText ed_Hot9;

    public SharedPreferences prefs;
    @Override
    public void onBackPressed() {
        BackPressHelper.handleBackPress();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView on purpose, because Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sayugisdhof);

        this.prefs = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        prefsEditor = this.prefs.edit();

        iv_back = findViewById(R.id.iv_back);

        ll_save = findViewById(R.id.ll_save);

      ed_Hot0=findViewById(R.id.ed0);
        ed_Hot1=findViewById(R.id.ed1);
        ed_Hot2=findViewById(R.id.ed2);
        ed_Hot3=findViewById(R.id.ed3);
        ed_Hot4=findViewById(R.id.ed4);
        ed_Hot5=findViewById(R.id.ed5);
        ed_Hot6=findViewById(R.id.ed6);
        ed_Hot7=findViewById(R.id.ed7);
        ed_Hot8=findViewById(R.id.ed8);
        ed_Hot9=findViewById(R.id.ed9);


        // A key that is missing gives back the "" default, so a slot that was never saved shows as
        // an empty field.
        ed_Hot0.setText(prefs.getString("ed0",""));
        ed_Hot1.setText(prefs.getString("ed1",""));
        ed_Hot2.setText(prefs.getString("ed2",""));
        ed_Hot3.setText(prefs.getString("ed3",""));
        ed_Hot4.setText(prefs.getString("ed4",""));
        ed_Hot5.setText(prefs.getString("ed5",""));
        ed_Hot6.setText(prefs.getString("ed6",""));
        ed_Hot7.setText(prefs.getString("ed7",""));
        ed_Hot8.setText(prefs.getString("ed8",""));
        ed_Hot9.setText(prefs.getString("ed9",""));

        ll_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefsEditor.putString("ed0", ed_Hot0.getText().toString());
                prefsEditor.putString("ed1", ed_Hot1.getText().toString());
                prefsEditor.putString("ed2", ed_Hot2.getText().toString());
                prefsEditor.putString("ed3", ed_Hot3.getText().toString());
                prefsEditor.putString("ed4", ed_Hot4.getText().toString());
                prefsEditor.putString("ed5", ed_Hot5.getText().toString());
                prefsEditor.putString("ed6", ed_Hot6.getText().toString());
                prefsEditor.putString("ed7", ed_Hot7.getText().toString());
                prefsEditor.putString("ed8", ed_Hot8.getText().toString());
                prefsEditor.putString("ed9", ed_Hot9.getText().toString());
                // commit writes synchronously on the UI thread, so all ten values are stored
                // before the toast appears.
                prefsEditor.commit();

                Toast.makeText(getApplicationContext(), "Hot Keys are save successfully..", Toast.LENGTH_SHORT).show();

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow goes through onBackPressed, so both ways out run handleBackPress and
                // then finish.
                onBackPressed();
            }
        });


    }
}
