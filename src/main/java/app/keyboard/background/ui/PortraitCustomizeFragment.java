/*
 * Builds a portrait keyboard preview and the controls that customize it, keeping every choice in
 * the private "photo_keyboard" SharedPreferences. onCreateView inflates the layout, fills four
 * letter and number grids through KeyAdapter, adds a horizontal strip of background thumbnails and
 * attaches click or change listeners; each listener is given this fragment. refreshUi then
 * re-reads the stored values and repaints key labels, key images, the keyboard background and the
 * darkening overlay. onActivityResult chains an image pick (request 1) into CropImageActivity
 * (request 2), passing URIs through static fields of BackgroundSelection, then stores the cropped
 * URI. refreshUi uses views and adapters assigned in onCreateView, so it must not run before that
 * method.
 */
package app.keyboard.background.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.CropImageActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

import app.keyboard.background.ui.adapter.KeyAdapter;

@SuppressLint("WrongConstant")
public class PortraitCustomizeFragment extends Fragment {
    public TextView keyLabel1;
    public TextView keyLabel2;
    public TextView keyLabel3;
    public GridView asdfGrid;
    public KeyAdapter zxcAdapter;
    public KeyAdapter asdfAdapter;
    public GridView qwertyGrid;
    public GridView zxcGrid;
    public Croller darkBgSeekBar;
    /**
     * The four key lists hold the labels for the number, q-to-p, a-to-l and z-to-m rows, in
     * display order; each backs one KeyAdapter.
     */
    public ArrayList<String> asdfKeys = new ArrayList<>();
    public ArrayList<String> zxcKeys = new ArrayList<>();
    public CardView changeImageCard;
    public ImageView keyImage1;
    public ImageView keyImage2;
    public ImageView keyImage3;
    public ImageView keyImage4;
    public ImageView keyImage6;
    public ImageView keyImage7;
    public ImageView keyImage5;
    public LinearLayout keyIconLayout;
    /**
     * Opened once in onCreateView; prefsEditor is created from it once and reused for every later
     * write.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout keyColorLayout;
    public GridView numberGrid;
    public KeyAdapter qwertyAdapter;
    public ArrayList<String> numberKeys = new ArrayList<>();
    public ArrayList<String> qwertyKeys = new ArrayList<>();
    public KeyAdapter numberAdapter;
    /**
     * Thumbnail resource ids; a thumbnail's view id equals its position in this list.
     */
    public ArrayList<Integer> backgroundIds = new ArrayList<>();
    /**
     * Key icon resource ids (k01 to k09, then k1 to k60, 69 entries), filled in onCreateView.
     */
    public ArrayList<Integer> keyIconIds;
    public LinearLayout bgColorLayout;
    public ImageView keyboardBgImage;
    public ImageView customBgImage;
    public ImageView fontColorPreview;
    public ImageView keyColorPreview;
    public ImageView darkBgImage;
    public LayoutInflater inflater;

    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fygusdifh, container, false);



        // Replaces the parameter-backed inflater with one from the host activity; it is used only
        // to inflate the background thumbnails.
        this.inflater = LayoutInflater.from(getActivity());
        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();


        keyIconIds = new ArrayList<>();
        // The list was created on the line above, so this clear has nothing to remove.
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


        // backgroundIds is created with the fragment, not with the view, so clearing keeps a
        // recreated view from appending the ten ids a second time and doubling the strip.
        backgroundIds.clear();
        backgroundIds.add(R.mipmap.bg1);
        backgroundIds.add(R.mipmap.bg2);
        backgroundIds.add(R.mipmap.bg3);
        backgroundIds.add(R.mipmap.bg4);
        backgroundIds.add(R.mipmap.bg5);
        backgroundIds.add(R.mipmap.bg6);
        backgroundIds.add(R.mipmap.bg7);
        backgroundIds.add(R.mipmap.bg8);
        backgroundIds.add(R.mipmap.bg9);
        backgroundIds.add(R.mipmap.bg10);


        LinearLayout linearLayout = rootView.findViewById(R.id.ll_horizontal_view);
        for(int i = 0;i<backgroundIds.size();i++){
            // Each thumbnail gets its own inflated item view; with a null parent, inflation drops
            // the item root's layout params and the horizontal LinearLayout applies its defaults.
            View view = this.inflater.inflate (R.layout.syfugisdofs, null);
            ImageView img = view.findViewById (R.id.hor_image_item);
            // Ids 0 to 9 overwrite the item's XML id, so the view's id is its index into
            // backgroundIds.
            img.setId(i);
            img.setImageResource(backgroundIds.get(i));
            img.setVisibility(View.VISIBLE);
            img.setOnClickListener(new HorizontalKeyClickListener(this));
            linearLayout.addView(view);
        }


        numberGrid = rootView.findViewById(R.id.grid_num);
        qwertyGrid = rootView.findViewById(R.id.grid_qwer);
        asdfGrid = rootView.findViewById(R.id.grid_asdf);
        zxcGrid = rootView.findViewById(R.id.grid_zxc);
        keyImage1 = rootView.findViewById(R.id.iv_k1);
        keyImage2 = rootView.findViewById(R.id.iv_k2);
        keyImage3 = rootView.findViewById(R.id.iv_k3);
        keyImage4 = rootView.findViewById(R.id.iv_k4);
        keyImage5 = rootView.findViewById(R.id.iv_k5);
        keyImage6 = rootView.findViewById(R.id.iv_k6);
        keyImage7 = rootView.findViewById(R.id.iv_k7);
        keyLabel1 = rootView.findViewById(R.id.tv_k1);
        keyLabel2 = rootView.findViewById(R.id.tv_k2);
        keyLabel3 = rootView.findViewById(R.id.tv_k3);
        keyColorPreview = rootView.findViewById(R.id.keycolorshown);
        fontColorPreview = rootView.findViewById(R.id.fntcolor);
        // A stored 0 means unset and the preview shows white; a saved color whose int value is 0
        // also shows as white.
        if (prefs.getInt("bg_color", 0)==0){
            keyColorPreview.setBackgroundColor(Color.WHITE);
        }else {
            keyColorPreview.setBackgroundColor(prefs.getInt("bg_color", 0));
        }
        if (prefs.getInt("text_color", 0)==0){
            fontColorPreview.setBackgroundColor(Color.WHITE);
        }else {
            fontColorPreview.setBackgroundColor(prefs.getInt("text_color", 0));
        }
        keyboardBgImage = rootView.findViewById(R.id.iv_kbd_bg);
        customBgImage = rootView.findViewById(R.id.customizebg);
        darkBgImage = rootView.findViewById(R.id.iv_kbd_dark_bg);
        // Each key list is a field that outlives the view, so it is cleared before refilling;
        // otherwise a recreated view would show each key twice.
        numberKeys.clear();
        numberKeys.add("1");
        numberKeys.add("2");
        numberKeys.add("3");
        numberKeys.add("4");
        numberKeys.add("5");
        numberKeys.add("6");
        numberKeys.add("7");
        numberKeys.add("8");
        numberKeys.add("9");
        numberKeys.add("0");

        qwertyKeys.clear();
        qwertyKeys.add("q");
        qwertyKeys.add("w");
        qwertyKeys.add("e");
        qwertyKeys.add("r");
        qwertyKeys.add("t");
        qwertyKeys.add("y");
        qwertyKeys.add("u");
        qwertyKeys.add("i");
        qwertyKeys.add("o");
        qwertyKeys.add("p");

        asdfKeys.clear();

        asdfKeys.add("a");
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");

        zxcKeys.clear();
        zxcKeys.add("z");
        zxcKeys.add("x");
        zxcKeys.add("c");
        zxcKeys.add("v");
        zxcKeys.add("b");
        zxcKeys.add("n");
        zxcKeys.add("m");

        // Each grid gets its own adapter, kept in a field so refreshUi can ask it to redraw.
        numberAdapter = new KeyAdapter(getActivity(), numberKeys);
        numberGrid.setAdapter(numberAdapter);

        qwertyAdapter = new KeyAdapter(getActivity(), qwertyKeys);
        qwertyGrid.setAdapter(qwertyAdapter);


        asdfAdapter = new KeyAdapter(getActivity(), asdfKeys);
        asdfGrid.setAdapter(asdfAdapter);


        zxcAdapter = new KeyAdapter(getActivity(), zxcKeys);
        zxcGrid.setAdapter(zxcAdapter);

        bgColorLayout = rootView.findViewById(R.id.iv_bg_color);
        keyIconLayout = rootView.findViewById(R.id.iv_key_icon);
        keyColorLayout = rootView.findViewById(R.id.iv_key_color);
        changeImageCard = rootView.findViewById(R.id.iv_change_image);
        darkBgSeekBar = rootView.findViewById(R.id.sb_dark_bg);
        // Overlay alpha is the stored percentage over 100, with the cast applied before the
        // division: a stored 40 gives alpha 0.4, and the default 0 makes the overlay invisible.
        darkBgImage.setAlpha((float) prefs.getInt("dark_bg_transparancy", 0) / 100);
        // The dial starts at the same stored value, so it matches the overlay alpha set above.
        darkBgSeekBar.setProgress(prefs.getInt("dark_bg_transparancy", 0));
        darkBgSeekBar.setLabel("");


        // Every listener below receives this fragment, and with it its views, prefs and refreshUi.
        bgColorLayout.setOnClickListener(new BgColorClickListener(this));

keyIconLayout.setOnClickListener(new KeyIconClickListener(this));


keyColorLayout.setOnClickListener(new KeyColorPickerListener(this));

changeImageCard.setOnClickListener(new PickImageListener(this));


darkBgSeekBar.setOnCrollerChangeListener(new TransparencyChangeListener(this));


// Runs last because it reads every view and adapter assigned above.
refreshUi();

        return rootView;
    }


    /**
     * Background priority is theme_bg above 0, then a non-zero bg_color, then an empty bg_uri
     * giving the default bg1, and otherwise the stored URI. For example, theme_bg 0 and bg_color
     * 0xFF000000 give a solid black background and ignore bg_uri.
     */
    public void refreshUi() {
        // Like key color, a text_color of 0 means unset and falls back to white for all three
        // labels.
        if (prefs.getInt("text_color", 0) == 0) {
            keyLabel1.setTextColor(Color.WHITE);
            keyLabel2.setTextColor(Color.WHITE);
            keyLabel3.setTextColor(Color.WHITE);
        } else {
            keyLabel1.setTextColor(prefs.getInt("text_color", 0));
            keyLabel2.setTextColor(prefs.getInt("text_color", 0));
            keyLabel3.setTextColor(prefs.getInt("text_color", 0));
        }
        // Background resources are cleared first, so only the image set below is drawn on each
        // key.
        keyImage1.setBackgroundResource(0);
        keyImage2.setBackgroundResource(0);
        keyImage3.setBackgroundResource(0);
        keyImage4.setBackgroundResource(0);
        keyImage5.setBackgroundResource(0);
        keyImage6.setBackgroundResource(0);
        keyImage7.setBackgroundResource(0);
        // key_bg holds a drawable resource id; 0 selects the default key drawable.
        if (prefs.getInt("key_bg", 0) == 0) {
            keyImage1.setImageResource(R.drawable.fgyusdifhsd);
            keyImage2.setImageResource(R.drawable.fgyusdifhsd);
            keyImage3.setImageResource(R.drawable.fgyusdifhsd);
            keyImage4.setImageResource(R.drawable.fgyusdifhsd);
            keyImage5.setImageResource(R.drawable.fgyusdifhsd);
            keyImage6.setImageResource(R.drawable.fgyusdifhsd);
            keyImage7.setImageResource(R.drawable.fgyusdifhsd);
        } else {
            keyImage1.setImageResource(prefs.getInt("key_bg", 0));
            keyImage2.setImageResource(prefs.getInt("key_bg", 0));
            keyImage3.setImageResource(prefs.getInt("key_bg", 0));
            keyImage4.setImageResource(prefs.getInt("key_bg", 0));
            keyImage5.setImageResource(prefs.getInt("key_bg", 0));
            keyImage6.setImageResource(prefs.getInt("key_bg", 0));
            keyImage7.setImageResource(prefs.getInt("key_bg", 0));
        }
        String bgUri = prefs.getString("bg_uri", "");
        int themeBg = prefs.getInt("theme_bg", 0);
        int bgColor = prefs.getInt("bg_color", 0);
        // Both views are reset before the branches, so a prior image or color cannot stay visible
        // under the newly chosen background, for example when switching from a photo to a plain
        // color.
        keyboardBgImage.setImageResource(0);
        keyboardBgImage.setBackgroundResource(0);
        customBgImage.setImageResource(0);
        customBgImage.setBackgroundResource(0);
        // Image loader calls: load(the theme resource or the uri) with a placeholder resource and a disk cache strategy, into the view
        if (themeBg > 0) {
            // The theme resource is loaded itself, so an older bg_uri never covers it.
            Glide.with(getActivity()).load(themeBg).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgImage);
            // The custom preview gets the same theme resource as the keyboard preview.
            Glide.with(getActivity()).load(themeBg).placeholder(themeBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(customBgImage);
            // Requests a redraw of the keyboard preview after the loads are queued.
            keyboardBgImage.invalidate();
        } else if (bgColor != 0) {
            // Only the keyboard preview takes the color; customBgImage stays cleared.
            keyboardBgImage.setBackgroundColor(bgColor);
        } else if (bgUri.equals("")) {
            // With no theme, color or URI stored, bg1 is shown as the default.
            keyboardBgImage.setBackgroundResource(R.mipmap.bg1);
        } else {
            keyboardBgImage.setImageResource(0);
            keyboardBgImage.setBackgroundResource(0);
            // The stored string is parsed back to a Uri, and bg1 is shown while the image loads.
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(keyboardBgImage);
            Glide.with(getActivity()).load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(customBgImage);
            keyboardBgImage.invalidate();
        }
        // Uses the same percentage-to-alpha formula as onCreateView, so a value changed elsewhere
        // shows up on the next refresh.
        darkBgImage.setAlpha(prefs.getInt("dark_bg_transparancy", 0) / 100.0F);
        // Each grid is told to rebind its views from its adapter.
        numberAdapter.notifyDataSetChanged();
        qwertyAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1: image picked, then cropped; request 2: crop finished
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A successful pick with no returned Intent leaves state unchanged and does not start
            // cropping.
            if (data == null) {
                return;
            }
            // The picked URI is passed through a static field, and the crop activity is started
            // with an Intent that carries no extras.
            BackgroundSelection.selectedImageUri = data.getData();
            startActivityForResult(new Intent(getActivity(), CropImageActivity.class), 2);
        }
        // A separate if, not an else: the two request codes differ, so at most one block runs per
        // result.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Both previews show the picked image at once; refreshUi below then reloads them from
            // the stored cropped URI.
            keyboardBgImage.setImageURI(BackgroundSelection.selectedImageUri);
            customBgImage.setImageURI(BackgroundSelection.selectedImageUri);
            // Relies on croppedImageUri having been set before the crop activity returned
            // RESULT_OK.
            prefsEditor.putString("bg_uri", BackgroundSelection.croppedImageUri.toString());
            // theme_bg and bg_color are zeroed because refreshUi checks them before bg_uri; left
            // set, an earlier theme or color would hide the new photo.
            prefsEditor.putInt("theme_bg", 0);
            prefsEditor.putInt("bg_color", 0);
            // commit writes synchronously before refreshUi reads the values again.
            prefsEditor.commit();
            // Both static URIs are cleared, so a later pick or crop cannot reuse this selection.
            BackgroundSelection.croppedImageUri = null;
            BackgroundSelection.selectedImageUri = null;
            refreshUi();
        }
    }
}
