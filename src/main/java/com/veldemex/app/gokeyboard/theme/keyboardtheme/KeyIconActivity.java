/*
 * Fills a list with 69 key image resource ids and shows them in a grid through BackgroundAdapter.
 * A tap stores the tapped id as key_bg in the photo_keyboard preferences, confirms with a toast
 * and has PhotoKeyboardService redraw its keyboard.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.background.ui.adapter.BackgroundAdapter;

import java.util.ArrayList;

/**
 * Grid of the key images; a tap makes the image the keyboard's key_bg.
 */
public class KeyIconActivity extends AppCompatActivity {
    public GridView keyIconGrid;
    public ArrayList<Integer> keyIconIds;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.key_icon_activity);
        // One editor is kept for the activity's lifetime and reused for every tap, and each commit
        // writes whatever is pending in it.
        editor = getSharedPreferences("photo_keyboard", MODE_PRIVATE).edit();

        // Order here is grid order: position 0 is k01 and position 9 is k1, and the tap handler
        // indexes this same list.
        keyIconIds = new ArrayList<>();
        keyIconIds.clear();
        keyIconIds.add(R.mipmap.k01);
        keyIconIds.add(R.mipmap.k02);
        keyIconIds.add(R.mipmap.k03);
        keyIconIds.add(R.mipmap.k04);
        keyIconIds.add(R.mipmap.k05);
        keyIconIds.add(R.mipmap.k06);
        keyIconIds.add(R.mipmap.k07);
        keyIconIds.add(R.mipmap.k08);
        keyIconIds.add(R.mipmap.k09);
        keyIconIds.add(R.mipmap.k1);
        keyIconIds.add(R.mipmap.k2);
        keyIconIds.add(R.mipmap.k3);
        keyIconIds.add(R.mipmap.k4);
        keyIconIds.add(R.mipmap.k5);
        keyIconIds.add(R.mipmap.k6);
        keyIconIds.add(R.mipmap.k7);
        keyIconIds.add(R.mipmap.k8);
        keyIconIds.add(R.mipmap.k9);
        keyIconIds.add(R.mipmap.k10);
        keyIconIds.add(R.mipmap.k11);
        keyIconIds.add(R.mipmap.k12);
        keyIconIds.add(R.mipmap.k13);
        keyIconIds.add(R.mipmap.k14);
        keyIconIds.add(R.mipmap.k15);
        keyIconIds.add(R.mipmap.k16);
        keyIconIds.add(R.mipmap.k17);
        keyIconIds.add(R.mipmap.k18);
        keyIconIds.add(R.mipmap.k19);
        keyIconIds.add(R.mipmap.k20);
        keyIconIds.add(R.mipmap.k21);
        keyIconIds.add(R.mipmap.k22);
        keyIconIds.add(R.mipmap.k23);
        keyIconIds.add(R.mipmap.k24);
        keyIconIds.add(R.mipmap.k25);
        keyIconIds.add(R.mipmap.k26);
        keyIconIds.add(R.mipmap.k27);
        keyIconIds.add(R.mipmap.k28);
        keyIconIds.add(R.mipmap.k29);
        keyIconIds.add(R.mipmap.k30);
        keyIconIds.add(R.mipmap.k31);
        keyIconIds.add(R.mipmap.k32);
        keyIconIds.add(R.mipmap.k33);
        keyIconIds.add(R.mipmap.k34);
        keyIconIds.add(R.mipmap.k35);
        keyIconIds.add(R.mipmap.k36);
        keyIconIds.add(R.mipmap.k37);
        keyIconIds.add(R.mipmap.k38);
        keyIconIds.add(R.mipmap.k39);
        keyIconIds.add(R.mipmap.k40);
        keyIconIds.add(R.mipmap.k41);
        keyIconIds.add(R.mipmap.k42);
        keyIconIds.add(R.mipmap.k43);
        keyIconIds.add(R.mipmap.k44);
        keyIconIds.add(R.mipmap.k45);
        keyIconIds.add(R.mipmap.k46);
        keyIconIds.add(R.mipmap.k47);
        keyIconIds.add(R.mipmap.k48);
        keyIconIds.add(R.mipmap.k49);
        keyIconIds.add(R.mipmap.k50);
        keyIconIds.add(R.mipmap.k51);
        keyIconIds.add(R.mipmap.k52);
        keyIconIds.add(R.mipmap.k53);
        keyIconIds.add(R.mipmap.k54);
        keyIconIds.add(R.mipmap.k55);
        keyIconIds.add(R.mipmap.k56);
        keyIconIds.add(R.mipmap.k57);
        keyIconIds.add(R.mipmap.k58);
        keyIconIds.add(R.mipmap.k59);
        keyIconIds.add(R.mipmap.k60);

        keyIconGrid = findViewById(R.id.grid_key_icon);
        // BackgroundAdapter gives full-width cells 56 dp tall with the image stretched, so every
        // key image is previewed at that size whatever its shape.
        keyIconGrid.setAdapter(new BackgroundAdapter(this, keyIconIds));
        keyIconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Commit comes before the refresh so the keyboard reads the new key_bg.
                editor.putInt("key_bg", keyIconIds.get(position));
                editor.commit();
                // KeyIconActivity.this is needed because this inside the anonymous listener refers
                // to the listener.
                Toast.makeText(KeyIconActivity.this, "Key Set Successfully", Toast.LENGTH_SHORT).show();
                // refreshKeyboardView is called statically, with no reference to the running
                // service.
                PhotoKeyboardService.refreshKeyboardView();
            }
        });
    }
}
