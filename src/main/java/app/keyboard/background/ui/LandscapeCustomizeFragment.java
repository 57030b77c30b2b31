/*
 * Builds a landscape keyboard preview from the settings stored in the "photo_keyboard" shared
 * preferences and lets the user change its background, key image, colours and dark overlay.
 * onCreateView inflates the layout, fills the resource-id and letter lists, adds a strip of
 * background thumbnails, wires click and slider listeners, then calls refreshViews, which repaints
 * every preview view from the stored values. Each listener is built with this fragment and can
 * reach its public fields, so the views, adapters, preferences and editor act as shared state. A
 * custom background image passes through onActivityResult in two steps: request 1 returns the
 * picked image and starts CropImageActivity, and request 2 saves the cropped URI. The picked and
 * cropped URIs are handed over through static fields on BackgroundSelection rather than through
 * the intents.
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

import com.veldemex.app.gokeyboard.theme.keyboardtheme.CropImageActivity;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.BackgroundSelection;
import com.veldemex.app.gokeyboard.theme.keyboardtheme.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import app.keyboard.background.ui.adapter.KeyLetterAdapter;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class LandscapeCustomizeFragment extends Fragment {

    /**
     * keyboardBg is the preview's main background. keyColorPreview is a swatch painted from
     * bg_color2, and fontColorPreview is painted from text_color2.
     */
    public ImageView keyboardBg,keyColorPreview,fontColorPreview;
    public TextView keyLabel1,keyLabel2,keyLabel3;
    public CardView changeImageCard;
    /**
     * The slider's progress is loaded from dark_bg_transparancy2, and the same stored value,
     * divided by 100, sets darkBgView's alpha.
     */
    public Croller darkBgSlider;

    /**
     * One grid per keyboard row, each paired with the adapter and letter list of the same row
     * name.
     */
    public GridView numberGrid;
    public GridView qwertyGrid;
    public GridView asdfGrid;
    public GridView zxcGrid;

    public KeyLetterAdapter numberAdapter;
    public KeyLetterAdapter qwertyAdapter;
    public KeyLetterAdapter asdfAdapter;
    public KeyLetterAdapter zxcAdapter;

    public LinearLayout bgColorContainer;
    public LinearLayout keyIconContainer;
    public LinearLayout keyColorContainer;

    /**
     * refreshViews gives all seven icons the same image, either key_bg2 or the default key
     * drawable.
     */
    public ImageView keyIcon1;
    public ImageView keyIcon2;
    public ImageView keyIcon3;
    public ImageView keyIcon4;
    public ImageView keyIcon5;
    public ImageView keyIcon6;
    public ImageView keyIcon7;
    public ImageView customizeBg;
    public ImageView darkBgView;

    /**
     * Filled in onCreateView with 69 mipmap ids, k01 to k09 and then k1 to k60, in that order.
     */
    public ArrayList<Integer> keyImageResIds;

    /**
     * The editor is created once in onCreateView and reused. Its writes reach preferences only
     * after commit, which onActivityResult calls before refreshViews reads them back.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public LayoutInflater inflater;

    /**
     * These lists are created with the fragment, not with its view, so onCreateView clears each
     * one before refilling it. Without the clear, a recreated view on the same instance would get
     * every row twice.
     */
    public ArrayList<String> asdfLetters = new ArrayList<>();
    public ArrayList<String> numberLetters = new ArrayList<>();
    public ArrayList<String> qwertyLetters = new ArrayList<>();
    public ArrayList<String> zxcLetters = new ArrayList<>();
    /**
     * The position in this list is the view id given to each thumbnail, so id 3 stands for bg4.
     */
    public ArrayList<Integer> backgroundResIds = new ArrayList<>();

    /**
     * The order of steps matters: every view, list and adapter must be assigned before
     * refreshViews runs at the end, because refreshViews dereferences all of them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fygusdifh, container, false);

        // This inflater, built from the activity rather than the method parameter, is kept in a
        // field and used to inflate the thumbnail items.
        this.inflater = LayoutInflater.from(getActivity());

        // getActivity() is dereferenced directly, so this requires the fragment to be attached.
        preferences = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = preferences.edit();

        keyImageResIds = new ArrayList<>();
        keyImageResIds.clear();

        keyImageResIds.add(R.mipmap.k01);
        keyImageResIds.add(R.mipmap.k02);
        keyImageResIds.add(R.mipmap.k03);
        keyImageResIds.add(R.mipmap.k04);
        keyImageResIds.add(R.mipmap.k05);
        keyImageResIds.add(R.mipmap.k06);
        keyImageResIds.add(R.mipmap.k07);
        keyImageResIds.add(R.mipmap.k08);
        keyImageResIds.add(R.mipmap.k09);
        keyImageResIds.add(R.mipmap.k1);
        keyImageResIds.add(R.mipmap.k2);
        keyImageResIds.add(R.mipmap.k3);
        keyImageResIds.add(R.mipmap.k4);
        keyImageResIds.add(R.mipmap.k5);
        keyImageResIds.add(R.mipmap.k6);
        keyImageResIds.add(R.mipmap.k7);
        keyImageResIds.add(R.mipmap.k8);
        keyImageResIds.add(R.mipmap.k9);
        keyImageResIds.add(R.mipmap.k10);
        keyImageResIds.add(R.mipmap.k11);
        keyImageResIds.add(R.mipmap.k12);
        keyImageResIds.add(R.mipmap.k13);
        keyImageResIds.add(R.mipmap.k14);
        keyImageResIds.add(R.mipmap.k15);
        keyImageResIds.add(R.mipmap.k16);
        keyImageResIds.add(R.mipmap.k17);
        keyImageResIds.add(R.mipmap.k18);
        keyImageResIds.add(R.mipmap.k19);
        keyImageResIds.add(R.mipmap.k20);
        keyImageResIds.add(R.mipmap.k21);
        keyImageResIds.add(R.mipmap.k22);
        keyImageResIds.add(R.mipmap.k23);
        keyImageResIds.add(R.mipmap.k24);
        keyImageResIds.add(R.mipmap.k25);
        keyImageResIds.add(R.mipmap.k26);
        keyImageResIds.add(R.mipmap.k27);
        keyImageResIds.add(R.mipmap.k28);
        keyImageResIds.add(R.mipmap.k29);
        keyImageResIds.add(R.mipmap.k30);
        keyImageResIds.add(R.mipmap.k31);
        keyImageResIds.add(R.mipmap.k32);
        keyImageResIds.add(R.mipmap.k33);
        keyImageResIds.add(R.mipmap.k34);
        keyImageResIds.add(R.mipmap.k35);
        keyImageResIds.add(R.mipmap.k36);
        keyImageResIds.add(R.mipmap.k37);
        keyImageResIds.add(R.mipmap.k38);
        keyImageResIds.add(R.mipmap.k39);
        keyImageResIds.add(R.mipmap.k40);
        keyImageResIds.add(R.mipmap.k41);
        keyImageResIds.add(R.mipmap.k42);
        keyImageResIds.add(R.mipmap.k43);
        keyImageResIds.add(R.mipmap.k44);
        keyImageResIds.add(R.mipmap.k45);
        keyImageResIds.add(R.mipmap.k46);
        keyImageResIds.add(R.mipmap.k47);
        keyImageResIds.add(R.mipmap.k48);
        keyImageResIds.add(R.mipmap.k49);
        keyImageResIds.add(R.mipmap.k50);
        keyImageResIds.add(R.mipmap.k51);
        keyImageResIds.add(R.mipmap.k52);
        keyImageResIds.add(R.mipmap.k53);
        keyImageResIds.add(R.mipmap.k54);
        keyImageResIds.add(R.mipmap.k55);
        keyImageResIds.add(R.mipmap.k56);
        keyImageResIds.add(R.mipmap.k57);
        keyImageResIds.add(R.mipmap.k58);
        keyImageResIds.add(R.mipmap.k59);
        keyImageResIds.add(R.mipmap.k60);

        backgroundResIds.clear();
        backgroundResIds.add(R.mipmap.bg1);
        backgroundResIds.add(R.mipmap.bg2);
        backgroundResIds.add(R.mipmap.bg3);
        backgroundResIds.add(R.mipmap.bg4);
        backgroundResIds.add(R.mipmap.bg5);
        backgroundResIds.add(R.mipmap.bg6);
        backgroundResIds.add(R.mipmap.bg7);
        backgroundResIds.add(R.mipmap.bg8);
        backgroundResIds.add(R.mipmap.bg9);
        backgroundResIds.add(R.mipmap.bg10);

        LinearLayout horizontalLayout = view.findViewById(R.id.ll_horizontal_view);

        // Adds one thumbnail per entry in backgroundResIds (10 in all) to the horizontal strip, in
        // list order.
        for (int i = 0; i < backgroundResIds.size(); i++) {

            View  horizontalItem = this.inflater.inflate(R.layout.syfugisdofs, null);
            ImageView imageView = horizontalItem.findViewById(R.id.hor_image_item);
            // the item's id is its index in backgroundResIds
            imageView.setId(i);

            imageView.setImageResource(backgroundResIds.get(i));
            imageView.setVisibility(View.VISIBLE);

            // Every thumbnail gets an equivalent listener holding only this fragment, so the view
            // id set above is what tells the thumbnails apart.
            imageView.setOnClickListener(new ThemeBackgroundClickListener(this));

            horizontalLayout.addView(horizontalItem);
        }
        this.numberGrid = view.findViewById(R.id.grid_num);
        this.qwertyGrid = view.findViewById(R.id.grid_qwer);
        this.asdfGrid = view.findViewById(R.id.grid_asdf);
        this.zxcGrid = view.findViewById(R.id.grid_zxc);

        keyIcon1 = view.findViewById(R.id.iv_k1);
        keyIcon2 = view.findViewById(R.id.iv_k2);
        keyIcon3 = view.findViewById(R.id.iv_k3);
        keyIcon4 = view.findViewById(R.id.iv_k4);
        keyIcon5 = view.findViewById(R.id.iv_k5);
        keyIcon6 = view.findViewById(R.id.iv_k6);
        keyIcon7 = view.findViewById(R.id.iv_k7);
        keyLabel1 = view.findViewById(R.id.tv_k1);
        keyLabel2 = view.findViewById(R.id.tv_k2);
        keyLabel3 = view.findViewById(R.id.tv_k3);
        keyColorPreview = view.findViewById(R.id.keycolorshown);

        fontColorPreview = view.findViewById(R.id.fntcolor);

        // A stored 0 counts as unset and shows white. A colour whose int value is 0, such as fully
        // transparent black, therefore also shows as white.
        if(preferences.getInt("bg_color2", 0) == 0) {
            keyColorPreview .setBackgroundColor(Color.WHITE);
        } else {
            keyColorPreview.setBackgroundColor(preferences.getInt("bg_color2", 0));
        }

        // Same rule as the key colour swatch: 0 means no text colour stored, so white is shown.
        if(preferences.getInt("text_color2", 0) == 0 ) {
            fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            fontColorPreview.setBackgroundColor(preferences.getInt("text_color2", 0));
        }

        this.keyboardBg = view.findViewById(R.id.iv_kbd_bg);
        this.customizeBg = view.findViewById(R.id.customizebg);
        this.darkBgView = view.findViewById(R.id.iv_kbd_dark_bg);

        // The four rows hold 10, 10, 9 and 7 labels; each adapter below receives its row's list.
        this.numberLetters.clear();
        this.numberLetters.add("1");
        this.numberLetters.add("2");
        this.numberLetters.add("3");
        this.numberLetters.add("4");
        this.numberLetters.add("5");
        this.numberLetters.add("6");
        this.numberLetters.add("7");
        this.numberLetters.add("8");
        this.numberLetters.add("9");
        this.numberLetters.add("0");

        qwertyLetters.clear();
        qwertyLetters.add("q");
        qwertyLetters.add("w");
        qwertyLetters.add("e");
        qwertyLetters.add("r");
        qwertyLetters.add("t");
        qwertyLetters.add("y");
        qwertyLetters.add("u");
        qwertyLetters.add("i");
        qwertyLetters.add("o");
        qwertyLetters.add("p");

        asdfLetters.clear();
        asdfLetters.add("a");
        asdfLetters.add("s");
        asdfLetters.add("d");
        asdfLetters.add("f");
        asdfLetters.add("g");
        asdfLetters.add("h");
        asdfLetters.add("j");
        asdfLetters.add("k");
        asdfLetters.add("l");

        zxcLetters.clear();
        zxcLetters.add("z");
        zxcLetters.add("x");
        zxcLetters.add("c");
        zxcLetters.add("v");
        zxcLetters.add("b");
        zxcLetters.add("n");
        zxcLetters.add("m");

        // Adapters are built here because refreshViews calls notifyDataSetChanged on all four, and
        // it would fail if any were still null.
        this.numberAdapter = new KeyLetterAdapter(getActivity(), numberLetters);
        this.numberGrid.setAdapter(numberAdapter);

        this.qwertyAdapter = new KeyLetterAdapter(getActivity(), qwertyLetters);
        this.qwertyGrid.setAdapter(qwertyAdapter);

        this.asdfAdapter = new KeyLetterAdapter(getActivity(), asdfLetters);
        this.asdfGrid.setAdapter(asdfAdapter);

        this.zxcAdapter = new KeyLetterAdapter(getActivity(), zxcLetters);
        this.zxcGrid.setAdapter(zxcAdapter);

        this.bgColorContainer = view.findViewById(R.id.iv_bg_color);
        this.keyIconContainer = view.findViewById(R.id.iv_key_icon);
        this.keyColorContainer = view.findViewById(R.id.iv_key_color);
        this.changeImageCard = view.findViewById(R.id.iv_change_image);
        this.darkBgSlider = view.findViewById(R.id.sb_dark_bg);

        // Divides by 100.0f so the result is a float: a stored 40 gives alpha 0.4, while integer
        // division would give 0.
        darkBgView.setAlpha(this.preferences.getInt("dark_bg_transparancy2", 0) / 100.0f);
        this.darkBgSlider .setProgress(this.preferences.getInt("dark_bg_transparancy2", 0));
        // An empty label makes the dial show no text.
        this.darkBgSlider.setLabel("");

        // Each container gets a listener built with this fragment. The listener classes themselves
        // are defined elsewhere in this package.
        this.bgColorContainer.setOnClickListener(new BackgroundColorPickerListener(this));
        this.keyIconContainer.setOnClickListener(new BackgroundImagePickerListener(this));
        this.keyColorContainer.setOnClickListener(new KeyColorClickListener(this));

        this.changeImageCard.setOnClickListener(new PickImageClickListener(this));

        this.darkBgSlider.setOnCrollerChangeListener(new BgTransparencyListener(this));

        // Applies the stored text colour, key image, background and overlay now that every field
        // it uses has been assigned.
        refreshViews();

        return view;
    }

    /**
     * Repaints the whole preview from preferences, so it can be called again after any stored
     * value changes. It has no effect on preferences itself.
     */
    public void refreshViews() {

        if (this.preferences.getInt("text_color2", 0) == 0) {
            keyLabel1.setTextColor(Color.WHITE);
            keyLabel2.setTextColor(Color.WHITE);
            keyLabel3.setTextColor(Color.WHITE);
        } else {
            keyLabel1.setTextColor(this.preferences.getInt("text_color2", 0));
            keyLabel2.setTextColor(this.preferences.getInt("text_color2", 0));
            keyLabel3.setTextColor(this.preferences.getInt("text_color2", 0));
        }

        // Resource 0 removes any background drawable, so only the image set next remains on each
        // icon.
        keyIcon1.setBackgroundResource(0);
        keyIcon2.setBackgroundResource(0);
        keyIcon3.setBackgroundResource(0);
        keyIcon4.setBackgroundResource(0);
        keyIcon5.setBackgroundResource(0);
        keyIcon6.setBackgroundResource(0);
        keyIcon7.setBackgroundResource(0);

        // 0 means no key image chosen yet: use the default key drawable
        if (this.preferences.getInt("key_bg2", 0) == 0) {

            keyIcon1.setImageResource(R.drawable.fgyusdifhsd);
            keyIcon2.setImageResource(R.drawable.fgyusdifhsd);
            keyIcon3.setImageResource(R.drawable.fgyusdifhsd);
            keyIcon4.setImageResource(R.drawable.fgyusdifhsd);
            keyIcon5.setImageResource(R.drawable.fgyusdifhsd);
            keyIcon6.setImageResource(R.drawable.fgyusdifhsd);
            keyIcon7.setImageResource(R.drawable.fgyusdifhsd);

        } else {
            // key_bg2 holds a drawable resource id that is applied as is; 0 is the only value
            // treated as unset.
            keyIcon1.setImageResource(this.preferences.getInt("key_bg2", 0));
            keyIcon2.setImageResource(this.preferences.getInt("key_bg2", 0));
            keyIcon3.setImageResource(this.preferences.getInt("key_bg2", 0));
            keyIcon4.setImageResource(this.preferences.getInt("key_bg2", 0));
            keyIcon5.setImageResource(this.preferences.getInt("key_bg2", 0));
            keyIcon6.setImageResource(this.preferences.getInt("key_bg2", 0));
            keyIcon7.setImageResource(this.preferences.getInt("key_bg2", 0));
        }

        // Background precedence is theme_bg2 first, then bg_color2, then the default bg1 if
        // bg_uri2 is empty, and finally the stored URI. For example, with theme_bg2 0, a non-zero
        // bg_color2 and a non-empty URI, the colour wins. This is why onActivityResult zeroes the
        // other two keys when it saves a URI.
        String bgImageUri = this.preferences.getString("bg_uri2", "");
        int bgImageResId = this.preferences.getInt("theme_bg2", 0);
        int bgColor = this.preferences.getInt("bg_color2", 0);

        // Both views are cleared before a branch is chosen, so a background from an earlier choice
        // cannot show under the new one.
        this.keyboardBg.setImageResource(0);
        this.keyboardBg.setBackgroundResource(0);

        this.customizeBg.setImageResource(0);
        this.customizeBg.setBackgroundResource(0);

        // Using the same resource as the placeholder shows the image at once while Glide loads it.
        // Only the image branches also fill customizeBg; in the colour and default branches
        // customizeBg stays cleared.
        if (bgImageResId > 0) {

            Glide.with(getActivity()).load(bgImageResId).placeholder(bgImageResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBg);

            Glide.with(getActivity()).load(bgImageResId).placeholder(bgImageResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customizeBg);

            this.keyboardBg.invalidate();

        } else if (bgColor != 0) {
            this.keyboardBg.setBackgroundColor(bgColor);
        } else if(bgImageUri.equals("")) {
            this.keyboardBg.setBackgroundResource(R.mipmap.bg1);
        } else {

            this.keyboardBg.setImageResource(0);
            this.keyboardBg.setBackgroundResource(0);

            // bg1 is shown as the placeholder while the URI loads. DiskCacheStrategy.ALL lets
            // Glide keep the loaded image in its disk cache.
            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBg);

            Glide.with(getActivity()).load(Uri.parse(bgImageUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customizeBg);

            this.keyboardBg.invalidate();
        }

        // Re-applied here so a changed transparency is shown whenever the preview is refreshed,
        // not only on view creation.
        this.darkBgView.setAlpha(this.preferences.getInt("dark_bg_transparancy2", 0) / 100.0f);

        // Each grid rebinds its key views, so they are redrawn after the other settings change.
        this.numberAdapter.notifyDataSetChanged();
        this.qwertyAdapter.notifyDataSetChanged();
        this.asdfAdapter.notifyDataSetChanged();
        this.zxcAdapter.notifyDataSetChanged();
    }

    /**
     * The two blocks are separate ifs keyed on request code 1 and request code 2. A cancelled or
     * failed result matches neither and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // request 1: an image was picked, hand it to the crop screen
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {

            // A result with no intent is ignored, and the crop screen is not started.
            if (data == null)
                return;

            // The crop screen is started without extras, so it receives the picked image only
            // through this static field.
            BackgroundSelection.selectedImageUri = data.getData();

            // Started from the fragment so that the result with request code 2 returns to this
            // method.
            startActivityForResult(new Intent(getActivity(), CropImageActivity.class), 2);
        }

        // request 2: cropping finished, store the result as the keyboard background
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            // The preview shows the picked image at once. What gets persisted is croppedImageUri, and
            // refreshViews() below then reloads from that stored URI.
            this.keyboardBg.setImageURI(BackgroundSelection.selectedImageUri);
            this.customizeBg.setImageURI(BackgroundSelection.selectedImageUri);

            // croppedImageUri is dereferenced here, so it must be non-null whenever request 2 returns OK.
            this.editor.putString("bg_uri2", BackgroundSelection.croppedImageUri.toString());
            // Zeroing the theme and colour keys lets the URI branch win the precedence in
            // refreshViews.
            this.editor.putInt("theme_bg2", 0);
            this.editor.putInt("bg_color2", 0);
            // commit writes synchronously, so refreshViews below reads the new values.
            this.editor.commit();

            // Both static fields are cleared so the next pick starts without stale URIs.
            BackgroundSelection.croppedImageUri = null;
            BackgroundSelection.selectedImageUri = null;

            refreshViews();
        }
    }
}
