/*
 * Runs an on-screen keyboard as an Android input method. onCreateInputView inflates the layout,
 * hands this service to every click and touch listener it wires, and sets up the emoji pager,
 * click sound and Ken Burns background. onStartInputView then resets the panels and reloads the
 * saved layout, background and dark overlay for each new field. A key goes through onPress, which
 * swaps XML layouts for mode and language keys and starts a hold timer for digits, then onKey,
 * which plays a tone, deletes, sends Enter, toggles shift or commits text before vibrating and
 * clicking, while onRelease commits digits or their saved hot-key text. The "photo_keyboard"
 * SharedPreferences hold the layout id, per-orientation backgrounds and the preview, sound and
 * vibration toggles.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.flaviofaria.kenburnsview.KenBurnsView;

import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import app.keyboard.background.ui.AddLanguageClickListener;
import app.keyboard.background.ui.AddMessageClickListener;
import app.keyboard.background.ui.DeleteTouchListener;
import app.keyboard.background.ui.DigitHoldTimer;
import app.keyboard.background.ui.EnterTouchListener;
import app.keyboard.background.ui.KeyboardButtonClickListener;
import app.keyboard.background.ui.LoadLanguagesClickListener;
import app.keyboard.background.ui.MoreSettingClickListener;
import app.keyboard.background.ui.OpenBackgroundSelectionListener;
import app.keyboard.background.ui.OpenHomeActivityListener;
import app.keyboard.background.ui.OpenHomeFromSettingsListener;
import app.keyboard.background.ui.OpenHotKeysActivityListener;
import app.keyboard.background.ui.OpenKeyIconActivityListener;
import app.keyboard.background.ui.OpenShortcutActivityListener;
import app.keyboard.background.ui.OpenThemesActivityListener;
import app.keyboard.background.ui.RepeatKeyTouchListener;
import app.keyboard.background.ui.ResetKeyboardClickListener;
import app.keyboard.background.ui.SelectTabEightListener;
import app.keyboard.background.ui.SelectTabFiveListener;
import app.keyboard.background.ui.SelectTabFourListener;
import app.keyboard.background.ui.SelectTabOneListener;
import app.keyboard.background.ui.SelectTabSevenListener;
import app.keyboard.background.ui.SelectTabSixListener;
import app.keyboard.background.ui.SelectTabThreeListener;
import app.keyboard.background.ui.SelectTabTwoListener;
import app.keyboard.background.ui.SelectTabZeroListener;
import app.keyboard.background.ui.ShowMainPanelListener;
import app.keyboard.background.ui.ShowMoreClickListener;
import app.keyboard.background.ui.StatusClickListener;
import app.keyboard.background.ui.ThemeClickListener;
import app.keyboard.background.ui.ToggleNumberKeyboardListener;
import app.keyboard.background.ui.VoiceSearchClickListener;
import app.keyboard.helper.PhraseDatabaseHelper;
import app.keyboard.background.ui.adapter.EmojiCallback;
import app.keyboard.background.photo.theme.ui.emoji.EmojiPagerAdapter;

import java.util.ArrayList;

/**
 * Keeps nearly all keyboard state in public fields, and a few in static ones, so the listener
 * objects built with this service, and code holding no instance, can reach it. Fields filled in
 * onCreateInputView stay null until the input view is first created.
 */
@SuppressLint("WrongConstant")
public class PhotoKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Opened in onCreateInputView from the private "photo_keyboard" file, and read on almost every
     * key and on every field start. The editor is made once and reused; onConfigurationChanged
     * makes it again if it is still null.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Shows the chosen background picture, colour or default image, set through applyBackground.
     * darkOverlay sits with it and only its alpha changes, through setDarkOverlayAlpha.
     */
    public KenBurnsView backgroundView;
    public ImageView darkOverlay;
    /**
     * Static so refreshKeyboardView can reach it without an instance; each onCreateInputView
     * replaces it with the newly inflated view.
     */
    public static PhotoKeyboardView keyboardView;
    /**
     * Replaced with a new Keyboard by every layout load, so shift state set on it through
     * setShifted is lost on the next layout change while capsOn keeps its value.
     */
    public Keyboard keyboard;

    /**
     * Prepared once per input view and started by onKey after each key while the "sound"
     * preference is true.
     */
    public MediaPlayer clickSound;
    public View inputView;

    /**
     * Starts at 4 and is put back to 4 after each digit release. onRelease reads 1 or less as a
     * long hold that types the saved hot-key text and 2 or more as a plain tap that types the
     * digit, so with the start value of 4 a digit simply types itself.
     */
    public int digitState = 4;
    /**
     * A new timer is made on every digit press in onPress and cancelled in onRelease; while it is
     * null onRelease skips digit handling entirely.
     */
    public CountDownTimer digitHoldTimer = null;
    /**
     * Flipped by the shift key in onKey; while true, any letter passing through the commit branch
     * of onKey is upper-cased first.
     */
    public boolean capsOn = false;
    public int keyboardMode = 0; // 0: normal, 1: one-shot capitals, 2: caps lock

    /**
     * onStartInputView sets these three flags to false for every new field.
     */
    public static boolean emojiOpen;
    public static boolean symbolsOpen;
    public static boolean numberRowOpen;

    public static EmojiCallback emojiCallback;
    /**
     * Static and refreshed both in onStartInputView and at the top of each onKey; onRelease
     * commits through whatever connection was stored last.
     */
    public static InputConnection inputConnection;

    /**
     * emojiTab1 to emojiTab9 are the tab strip for emoji pages 0 to 8, recoloured by
     * highlightEmojiTab; the panels are shown and hidden as whole screens of the keyboard.
     */
    public LinearLayout emojiTab1, emojiTab2, emojiTab3, emojiTab4, emojiTab5, emojiTab6, emojiTab7, emojiTab8, emojiTab9, moreSettingPanel, keyboardPanel;
    public LinearLayout themesPanel, hotKeysPanel, setImagePanel, defaultMsgPanel, customKeyboardPanel, setIconPanel, selectedLanguagePanel;
    public LinearLayout settingsButton, languageSettingButton;
    /**
     * Nine pages, one per entry of the list built in onCreateInputView, shown in emojiPager.
     */
    public EmojiPagerAdapter emojiAdapter;
    public ViewPager emojiPager;
    public ImageView numberKeyIcon, addMessageIcon,showMoreIcon;
    public ListView defaultMsgList,selectedLanguageList;
    public TextView emojiLabel1, emojiLabel2, emojiLabel3, emojiLabel4, emojiLabel5, emojiLabel6, emojiLabel7, emojiLabel8, emojiLabel9;
    public PhraseDatabaseHelper dbHelper;
    public final Handler handler = new Handler();
    public Runnable pendingRunnable;
    public  RelativeLayout emojiPanel ;

    /**
     * Builds the whole keyboard UI once per input view. Order matters: prefs must exist before the
     * first Keyboard is built from the saved layout id, each view must be found before a listener
     * or colour is set on it, and the tabs and backgroundView must be found before
     * highlightEmojiTab and applyBackground use them. Every listener gets this service so it can
     * read and change the public fields. The method ends by finding emojiPanel, which
     * onStartInputView hides on every field start.
     */
    @Override
    public View onCreateInputView() {
        prefs = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        inputView = getLayoutInflater().inflate(R.layout.tyfusidfsdf, null);
        keyboardView = inputView.findViewById(R.id.keyboard);
        // The saved value is itself an XML layout resource id; with nothing saved the plain qwerty
        // layout is used.
        keyboard = new Keyboard(this, prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();
        // Opened with the application context, so it is not bound to this view's lifetime.
        dbHelper=  new PhraseDatabaseHelper(getApplicationContext());
        keyboardPanel = inputView.findViewById(R.id.ll_keyboard);
        defaultMsgPanel = inputView.findViewById(R.id.ll_default_msg);
        customKeyboardPanel = inputView.findViewById(R.id.ll_custom_kbd);
        moreSettingPanel = inputView.findViewById(R.id.ll_more_setting);
        selectedLanguagePanel = inputView.findViewById(R.id.ll_selected_language);
        LinearLayout kbdSwitchBtn = inputView.findViewById(R.id.iv_kbd);
        kbdSwitchBtn.setOnClickListener(new ResetKeyboardClickListener(this));

        // Space, delete and enter get touch listeners instead of click listeners, so their
        // handlers see each down, move and up event rather than only a finished click.
        LinearLayout spaceBtn = inputView.findViewById(R.id.iv_space);
        spaceBtn.setOnTouchListener(new RepeatKeyTouchListener(this));
        LinearLayout deleteBtn = inputView.findViewById(R.id.iv_delete);
        deleteBtn.setOnTouchListener(new DeleteTouchListener(this));
        LinearLayout enterBtn = inputView.findViewById(R.id.iv_enter);
        enterBtn.setOnTouchListener(new EnterTouchListener(this));
        numberKeyIcon = inputView.findViewById(R.id.iv_123);
        defaultMsgList= inputView.findViewById(R.id.lv_default_msg);
        addMessageIcon= inputView.findViewById(R.id.iv_add_msg);

        settingsButton=inputView.findViewById(R.id.iv_s_setting);
        languageSettingButton=inputView.findViewById(R.id.iv_s_language);

        hotKeysPanel=inputView.findViewById(R.id.ll_hot_keys);
        themesPanel=inputView.findViewById(R.id.ll_themes);
        setImagePanel=inputView.findViewById(R.id.ll_set_image);
        setIconPanel=inputView.findViewById(R.id.ll_set_icon);

        addMessageIcon.setOnClickListener(new AddMessageClickListener(this));
        Button kbdSettingBtn = inputView.findViewById(R.id.iv_keyboard);
        kbdSettingBtn.setOnClickListener(new KeyboardButtonClickListener(this));
        LinearLayout emojiBtn = inputView.findViewById(R.id.iv_emoji);
        emojiBtn.setOnClickListener(new ShowMainPanelListener(this));

        LinearLayout digitBtn = inputView.findViewById(R.id.iv_digit);
        digitBtn.setOnClickListener(new ToggleNumberKeyboardListener(this));

        LinearLayout statusBtn = inputView.findViewById(R.id.iv_status);
        statusBtn.setOnClickListener(new StatusClickListener(this));

        LinearLayout moreSettingBtn = inputView.findViewById(R.id.iv_more_setting);
        moreSettingBtn.setOnClickListener(new MoreSettingClickListener(this));

        LinearLayout themeBtn = inputView.findViewById(R.id.iv_theme);
        themeBtn.setOnClickListener(new ThemeClickListener(this));

        LinearLayout voiceSearchBtn = inputView.findViewById(R.id.iv_voice_search);
        voiceSearchBtn.setOnClickListener(new VoiceSearchClickListener(this));
        LinearLayout googleBtn = inputView.findViewById(R.id.iv_google_search);
        googleBtn.setOnClickListener(new OpenShortcutActivityListener(this));
        LinearLayout homeSettingBtn = inputView.findViewById(R.id.iv_home_setting);
        homeSettingBtn.setOnClickListener(new OpenHomeActivityListener(this));
        // settingsButton and languageSettingButton are kept as fields, unlike most buttons here,
        // which are local and reachable only through their listeners.
        settingsButton.setOnClickListener(new OpenHomeFromSettingsListener(this));
        languageSettingButton.setOnClickListener(new LoadLanguagesClickListener(this));
        hotKeysPanel.setOnClickListener(new OpenHotKeysActivityListener(this));
        themesPanel.setOnClickListener(new OpenThemesActivityListener(this));
        setImagePanel.setOnClickListener(new OpenBackgroundSelectionListener(this));
        setIconPanel.setOnClickListener(new OpenKeyIconActivityListener(this));
        selectedLanguageList=inputView.findViewById(R.id.lv_selected_language);
        showMoreIcon= inputView.findViewById(R.id.iv_show_more_setting);

        ImageView addLanguageBtn = inputView.findViewById(R.id.iv_s_add_languages);
        addLanguageBtn.setOnClickListener(new AddLanguageClickListener(this));

        showMoreIcon.setOnClickListener(new ShowMoreClickListener(this));
        // Each new input view makes a new player, so the one before it is released.
        if (clickSound != null) {
            clickSound.release();
        }
        // Loaded from the raw "kbd" resource with the application context; onKey plays it from the
        // start on each key when sound is on.
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);
        ArrayList<String> emojiList = new ArrayList<>();

        // one page per emoji tab
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");
        emojiList.add(" ");



        // Found in tab order; highlightEmojiTab and the SelectTab listeners rely on emojiTab1
        // being page 0 through emojiTab9 being page 8.
        emojiTab1 = inputView.findViewById(R.id.ll_e1);
        emojiTab2 = inputView.findViewById(R.id.ll_e2);
        emojiTab3 = inputView.findViewById(R.id.ll_e3);
        emojiTab4 = inputView.findViewById(R.id.ll_e4);
        emojiTab5 = inputView.findViewById(R.id.ll_e5);
        emojiTab6 = inputView.findViewById(R.id.ll_e6);
        emojiTab7 = inputView.findViewById(R.id.ll_e7);
        emojiTab8 = inputView.findViewById(R.id.ll_e8);
        emojiTab9 = inputView.findViewById(R.id.ll_e9);
        // One typeface from the app's assets is shared by all nine tab labels.
        Typeface emojiFont = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");

        emojiLabel1 = inputView.findViewById(R.id.tv_e1);
        emojiLabel1.setTypeface(emojiFont);
        // codePointToString turns each code point into a String; one above 0xFFFF, like 0x1F600,
        // becomes a two-char surrogate pair, while 0x270C below it becomes a single char.
        emojiLabel1.setText(codePointToString(0x1F600));

        emojiLabel2 = inputView.findViewById(R.id.tv_e2);
        emojiLabel2.setTypeface(emojiFont);
        emojiLabel2.setText(codePointToString(0x1F49A));

        emojiLabel3 = inputView.findViewById(R.id.tv_e3);
        emojiLabel3.setTypeface(emojiFont);
        emojiLabel3.setText(codePointToString(0x270C));
        emojiLabel4 = inputView.findViewById(R.id.tv_e4);
        emojiLabel4.setTypeface(emojiFont);
        emojiLabel4.setText(codePointToString(0x1F429));

        emojiLabel5 = inputView.findViewById(R.id.tv_e5);
        emojiLabel5.setTypeface(emojiFont);
        emojiLabel5.setText(codePointToString(0x1F349));

        emojiLabel6 = inputView.findViewById(R.id.tv_e6);
        emojiLabel6.setTypeface(emojiFont);
        emojiLabel6.setText(codePointToString(0x1F3E0));

        emojiLabel7 = inputView.findViewById(R.id.tv_e7);
        emojiLabel7.setTypeface(emojiFont);
        emojiLabel7.setText(codePointToString(0x1F384));

        emojiLabel8 = inputView.findViewById(R.id.tv_e8);
        emojiLabel8.setTypeface(emojiFont);
        emojiLabel8.setText(codePointToString(0x1F45C));

        emojiLabel9 = inputView.findViewById(R.id.tv_e9);
        emojiLabel9.setTypeface(emojiFont);
        emojiLabel9.setText(codePointToString(0x1F4F5));

        // Listener names count from zero: emojiTab1 selects page 0, emojiTab6 uses
        // SelectTabFiveListener, and so on.
        emojiTab1.setOnClickListener(new SelectTabZeroListener(this));
        emojiTab2.setOnClickListener(new SelectTabOneListener(this));
        emojiTab3.setOnClickListener(new SelectTabTwoListener(this));
        emojiTab4.setOnClickListener(new SelectTabThreeListener(this));
        emojiTab5.setOnClickListener(new SelectTabFourListener(this));

        emojiTab6.setOnClickListener(new SelectTabFiveListener(this));
        emojiTab7.setOnClickListener(new SelectTabSixListener(this));
        emojiTab8.setOnClickListener(new SelectTabSevenListener(this));
        emojiTab9.setOnClickListener(new SelectTabEightListener(this));

        // The list only sets how many pages there are; each entry is a single space.
        emojiAdapter=new EmojiPagerAdapter(this,emojiList);
        emojiPager =inputView.findViewById(R.id.pager);
        emojiPager.setAdapter(emojiAdapter);
        // The page listener is attached further down, so selecting page 0 here fires nothing;
        // highlightEmojiTab(0) is called directly to colour the first tab.
        emojiPager.setCurrentItem(0);
        highlightEmojiTab(0);
        backgroundView = inputView.findViewById(R.id.iv_bg_image);
        darkOverlay = inputView.findViewById(R.id.iv_dark_image);
        // Always uses the portrait keys here; onStartInputView then picks portrait or landscape
        // keys from the stored orientation.
        applyBackground(prefs.getString("bg_uri",""), prefs.getInt("theme_bg",0), prefs.getInt("bg_color",0));

        // An empty listener: transition start and end trigger nothing.
        backgroundView.setTransitionListener(new KenBurnsView.TransitionListener(){
            public void onTransitionStart(Transition transition) {}
            public void onTransitionEnd(Transition transition) {}
        });
        // KenBurnsView's random generator gives each pan-and-zoom 3000 ms with an ease-in,
        // ease-out curve; resume starts the animation.
        backgroundView.setTransitionGenerator(new RandomTransitionGenerator(3000, new AccelerateDecelerateInterpolator()));
        backgroundView.resume();
        backgroundView.invalidate();

        // Keeps the tab highlight in step when the user swipes between emoji pages rather than
        // tapping a tab.
        emojiPager.setOnPageChangeListener(new  ViewPager.OnPageChangeListener(){


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightEmojiTab(position);
            }
        });

        emojiPanel=inputView.findViewById(R.id.rel_emoji);

        return inputView;
    }

    /**
     * Runs when a key goes down, before onKey. Mode and language keys switch layout here on press,
     * and every such case returns at once, so only keys in the default branch can reach the digit
     * timer below. Preview is turned off for those keys, so changing layout shows no popup.
     */
    @Override
    public void onPress(int keyCode) {
        int layoutResId = -1;

        switch (keyCode) {
            // 6001, Done and Delete only turn preview off; their work happens in onKey.
            case 6001:
            case Keyboard.KEYCODE_DONE:   // Enter key
            case Keyboard.KEYCODE_DELETE:   // Delete key
                disablePreview();
                return;

            // 5001 loads the capital layout in mode 1, so onKey commits one capital and then
            // returns to lower case. 5002 returns to mode 0 and plain qwerty, and 5011 keeps
            // capitals in mode 2.
            case 5001:
                keyboardMode = 1;
                disablePreview();
                layoutResId = R.xml.eng_qwerty_captial;
                loadKeyboardLayout(layoutResId);
                return;

            case 5002:
                keyboardMode = 0;
                disablePreview();
                layoutResId = R.xml.qwerty;
                loadKeyboardLayout(layoutResId);
                return;

            case 5011:
                keyboardMode = 2;
                disablePreview();
                layoutResId = R.xml.eng_qwert_cap_lock;
                loadKeyboardLayout(layoutResId);
                return;

            // 5003 and 5006 both load the first symbol layout; 5005 loads the second.
            case 5003:
                disablePreview();
                layoutResId = R.xml.sym_qwerty1;
                loadKeyboardLayout(layoutResId);
                return;

            // Returns to whatever language layout is saved under "selected_lang_id", the same one
            // loaded when a field starts.
            case 5004: // Selected language
                disablePreview();
                int savedLangId = prefs.getInt("selected_lang_id", R.xml.qwerty);
                loadKeyboardLayout(savedLangId);
                return;

            case 5005: // Symbol keyboard
                disablePreview();
                layoutResId = R.xml.sym_qwerty2;
                loadKeyboardLayout(layoutResId);
                return;

            case 5006:
                disablePreview();
                layoutResId = R.xml.sym_qwerty1;
                loadKeyboardLayout(layoutResId);
                return;

            case 5007:
                disablePreview();
                layoutResId = R.xml.hindi_qwerty1;
                loadKeyboardLayout(layoutResId);
                return;

            case 5008:
                disablePreview();
                layoutResId = R.xml.hindi_qwerty2;
                loadKeyboardLayout(layoutResId);
                return;

            case 5009:
                disablePreview();
                layoutResId = R.xml.guj_qwerty2;
                loadKeyboardLayout(layoutResId);
                return;

            case 5010:
                disablePreview();
                layoutResId = R.xml.guj_qwerty1;
                loadKeyboardLayout(layoutResId);
                return;

            // From 6011 to 6044 the codes come in pairs per language: the odd code loads that
            // language's "2" file and the even code its "1" file, e.g. 6029 gives russian2 and
            // 6030 russian1.
            case 6011:
                disablePreview();
                layoutResId = R.xml.hindi2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6012:
                disablePreview();
                layoutResId = R.xml.hindi1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6013:
                disablePreview();
                layoutResId = R.xml.gujarati2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6014:
                disablePreview();
                layoutResId = R.xml.gujarati1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6015:
                disablePreview();
                layoutResId = R.xml.urdu2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6016:
                disablePreview();
                layoutResId = R.xml.urdu1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6017:
                disablePreview();
                layoutResId = R.xml.bulgarian2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6018:
                disablePreview();
                layoutResId = R.xml.bulgarian1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6019:
                disablePreview();
                layoutResId = R.xml.georgian2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6020:
                disablePreview();
                layoutResId = R.xml.georgian1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6021:
                disablePreview();
                layoutResId = R.xml.greek2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6022:
                disablePreview();
                layoutResId = R.xml.greek1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6023:
                disablePreview();
                layoutResId = R.xml.japanese2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6024:
                disablePreview();
                layoutResId = R.xml.japanese1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6025:
                disablePreview();
                layoutResId = R.xml.korean2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6026:
                disablePreview();
                layoutResId = R.xml.korean1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6027:
                disablePreview();
                layoutResId = R.xml.norwegian2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6028:
                disablePreview();
                layoutResId = R.xml.norwegian1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6029:
                disablePreview();
                layoutResId = R.xml.russian2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6030:
                disablePreview();
                layoutResId = R.xml.russian1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6031:
                disablePreview();
                layoutResId = R.xml.serbian2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6032:
                disablePreview();
                layoutResId = R.xml.serbian1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6033:
                disablePreview();
                layoutResId = R.xml.swedish2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6034:
                disablePreview();
                layoutResId = R.xml.swedish1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6035:
                disablePreview();
                layoutResId = R.xml.thai2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6036:
                disablePreview();
                layoutResId = R.xml.thai1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6037:
                disablePreview();
                layoutResId = R.xml.turkish2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6038:
                disablePreview();
                layoutResId = R.xml.turkish1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6039:
                disablePreview();
                layoutResId = R.xml.ukrainian2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6040:
                disablePreview();
                layoutResId = R.xml.ukrainian1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6041:
                disablePreview();
                layoutResId = R.xml.azerty2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6042:
                disablePreview();
                layoutResId = R.xml.azerty1;
                loadKeyboardLayout(layoutResId);
                return;

            case 6043:
                disablePreview();
                layoutResId = R.xml.qwertzy2;
                loadKeyboardLayout(layoutResId);
                return;

            case 6044:
                disablePreview();
                layoutResId = R.xml.qwertzy1;
                loadKeyboardLayout(layoutResId);
                return;

            // Any other key, letters and digits included, shows a popup preview unless the
            // "preview" preference is false; with nothing saved preview is on.
            default:
                // Handle preview settings
                if (prefs.getBoolean("preview", true)) {
                    enablePreview();
                } else {
                    disablePreview();
                }
                break;
        }

        // Handle digit key long press
        if (keyCode >= 48 && keyCode <= 57) { // 0-9
            // A fresh timer is made on each digit press and stored over the last reference;
            // onRelease cancels whichever one is stored at release.
            digitHoldTimer = new DigitHoldTimer(this, 3000, 1000).start();
        }
    }

    /**
     * Finishes digit keys, which onKey leaves alone. Only keys 48 to 57 with a timer present are
     * handled: digitState picks between the saved hot-key text and the digit itself, then the
     * state is reset and the timer stopped. Other keys do nothing on release.
     */
    @Override
    public void onRelease(int keyCode) {
        try {
            if (keyCode >= 48 && keyCode <= 57 && digitHoldTimer != null) {
                // a long hold commits the hot-key text saved for the digit
                if (digitState <= 1) {
                    // Each digit n reads its own preference key "ed" followed by n, e.g. key 52
                    // reads "ed4"; with nothing saved an empty string is committed.
                    if (keyCode == 48) {
                        inputConnection.commitText(prefs.getString("ed0", ""), 1);
                    }
                    if (keyCode == 49) {
                        inputConnection.commitText(prefs.getString("ed1", ""), 1);
                    }
                    if (keyCode == 50) {
                        inputConnection.commitText(prefs.getString("ed2", ""), 1);
                    }
                    if (keyCode == 51) {
                        inputConnection.commitText(prefs.getString("ed3", ""), 1);
                    }
                    if (keyCode == 52) {
                        inputConnection.commitText(prefs.getString("ed4", ""), 1);
                    }
                    if (keyCode == 53) {
                        inputConnection.commitText(prefs.getString("ed5", ""), 1);
                    }
                    if (keyCode == 54) {
                        inputConnection.commitText(prefs.getString("ed6", ""), 1);
                    }
                    if (keyCode == 55) {
                        inputConnection.commitText(prefs.getString("ed7", ""), 1);
                    }
                    if (keyCode == 56) {
                        inputConnection.commitText(prefs.getString("ed8", ""), 1);
                    }
                    if (keyCode == 57) {
                        inputConnection.commitText(prefs.getString("ed9", ""), 1);
                    }
                }
                if (digitState >= 2) {
                    // The key code is the character code, so 48 commits "0" and 57 commits "9".
                    inputConnection.commitText(String.valueOf((char) keyCode), 1);
                }
                // Both steps run after either commit path, so the next press starts again from
                // state 4 with no timer running.
                digitState = 4;
                digitHoldTimer.cancel();
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Handles a finished key. It first stores the current input connection, then plays a system
     * tone chosen by key type, then does the key's work: delete, Enter or editor action, shift
     * toggle or committing a character. Vibration and the click sound follow for every key that
     * gets past the first preview check.
     */
    @Override
    public void onKey(int keyCode, int[] keyCodes) {

        // Turning preview off can fail, e.g. with no keyboard view yet; the key is then dropped
        // with no tone, text or vibration.
        if (keyCode == 6001 || keyCode == Keyboard.KEYCODE_DONE ||  keyCode == Keyboard.KEYCODE_DELETE) {
            try {
                disablePreview();
            } catch (Exception e) {
                return;
            }
        }

        int feedbackTone;
        inputConnection = getCurrentInputConnection();
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Tone trace: Delete gives the delete tone, 32 (space) the spacebar tone, Done or 10
        // (newline) the return tone, and every other code, layout keys included, the standard
        // tone.
        if (keyCode == Keyboard.KEYCODE_DELETE) {
            feedbackTone = AudioManager.FX_KEYPRESS_DELETE;
        } else if (keyCode == 32) {
            feedbackTone = AudioManager.FX_KEYPRESS_SPACEBAR;
        } else if (!(keyCode == Keyboard.KEYCODE_DONE || keyCode == 10)) {
            feedbackTone = AudioManager.FX_KEYPRESS_STANDARD;
        }else{
            feedbackTone = AudioManager.FX_KEYPRESS_RETURN;
        }
        audioManager.playSoundEffect(feedbackTone);
        if (keyCode == Keyboard.KEYCODE_DELETE) {
            disablePreview();
            // getTextBeforeCursor(1, 0) asks for at most one char without styling, though an
            // editor may still give styled text or null. At the start of a field the result is
            // empty and nothing is deleted.
            CharSequence selectedText = inputConnection.getTextBeforeCursor(1, 0);
            if (selectedText != null && selectedText.length() > 0) {
                char lastChar = selectedText.charAt(0);
                // Trace: a letter such as 'a' is an identifier start and removes one char; a digit
                // or space has a non left-to-right direction and also removes one; a char that is
                // left-to-right yet no identifier start removes two.
                if (Character.isUnicodeIdentifierStart(lastChar) || Character.getDirectionality(lastChar) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    inputConnection.deleteSurroundingText(1, 0);
                } else {
                    inputConnection.deleteSurroundingText(2, 0);
                }
            }
        } else if (keyCode == Keyboard.KEYCODE_DONE) {
            disablePreview();
            case_text_send:
            {
                EditorInfo editorInfo = getCurrentInputEditorInfo();
                // The mask keeps just the action bits of imeOptions, leaving out flag bits set
                // alongside them.
                int ime_action = editorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
                // Only GO, SEARCH and SEND fire the editor's action. Any other action, including
                // DONE, NEXT or none, sends a raw Enter key press and release, and the labelled
                // break skips sendDefaultEditorAction.
                if (!(ime_action == EditorInfo.IME_ACTION_GO || ime_action == EditorInfo.IME_ACTION_SEARCH || ime_action == EditorInfo.IME_ACTION_SEND)) {
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    break case_text_send;
                }
                sendDefaultEditorAction(true);
            }
        } else if (keyCode == Keyboard.KEYCODE_SHIFT) {
            disablePreview();
            capsOn = !capsOn;
            keyboard.setShifted(capsOn);
            keyboardView.invalidateAllKeys();
        } else {
            // The key code is used directly as a char, so only codes within the char range come
            // out as the intended character.
            char ch = (char) keyCode;
            if (Character.isLetter(ch) && capsOn) {
                ch = Character.toUpperCase((char) keyCode);
            }
            if (!(keyCode < 48 || keyCode > 57)) {
                // digits are committed in onRelease
            } else if (!(keyCode < 65 || keyCode > 90)) {
                // A code from 65 to 90 commits only in mode 1 or 2. In mode 1 the qwerty layout is
                // loaded and the mode reset after the commit, so one capital is typed before lower
                // case returns; mode 2 keeps committing capitals.
                if (keyboardMode == 1) {
                    inputConnection.commitText(String.valueOf(ch), 1);
                    loadKeyboardLayout(R.xml.qwerty);
                    keyboardMode = 0;
                }
                if (keyboardMode == 2) {
                    inputConnection.commitText(String.valueOf(ch), 1);
                }
            } else if (!(keyCode >= 5001 && keyCode <= 5011 || keyCode >= 6001 && keyCode <= 6044)) {
                // Layout and language keys (5001-5011, 6001-6044) were handled in onPress and
                // type nothing.
                inputConnection.commitText(String.valueOf(ch), 1);
            }
        }
        // Reads the key as spelled here, on by default. From API 26 a 50 ms one-shot effect at
        // default strength is used; older versions take the plain 50 ms vibrate call.
        boolean isEnabled = prefs.getBoolean("viberation", true);
        if (isEnabled) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else
                vibrator.vibrate(50);
        }
        // Also on by default; start replays the prepared click from the beginning once it has
        // finished playing.
        if (prefs.getBoolean("sound", true)){
            clickSound.start();
        }
    }

    /**
     * Text keys that send a whole string are ignored; only single key codes reach onKey.
     */
    @Override
    public void onText(CharSequence text) {

    }

    /**
     * Swipes over the keyboard are ignored; these empty methods only satisfy the listener
     * interface.
     */
    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }

    /**
     * Returns true on both paths, so every long press that reaches here counts as handled. Left
     * meta shows a short toast with empty text; other keys do nothing more.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_META_LEFT:

                Context context = getApplicationContext();
                CharSequence text = "";
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                return true;
        }
        return true;
    }

    /**
     * Runs for every field the keyboard opens on, restarts included. It shows the keyboard panels
     * and hides the settings, message and emoji panels, so the user always starts on letters. The
     * layout, background and overlay are then reloaded from prefs, so changes made in the app's
     * screens show up here. Any exception in that part is swallowed and the panels keep the state
     * set above.
     */
    @Override
    public void onStartInputView(final EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        inputConnection = getCurrentInputConnection();

        numberRowOpen = false;
        emojiOpen = false;
        symbolsOpen = false;

        moreSettingPanel.setVisibility(View.GONE);


        keyboardPanel.setVisibility(View.VISIBLE);
        customKeyboardPanel.setVisibility(View.VISIBLE);
        defaultMsgPanel.setVisibility(View.GONE);
        emojiPanel.setVisibility(View.GONE);

        try {
            // Resets to the saved language layout even if a symbol or capital layout was showing;
            // keyboardMode and capsOn are left as they are.
            loadKeyboardLayout(prefs.getInt("selected_lang_id", R.xml.qwerty));
            int dark_trans;
            // 0 means portrait, as stored by onConfigurationChanged; any other value uses the
            // landscape set with keys ending in 2.
            if (prefs.getInt("orientation", 0) == 0) {
                applyBackground(prefs.getString("bg_uri",""), prefs.getInt("theme_bg",0), prefs.getInt("bg_color",0));
                dark_trans = prefs.getInt("dark_bg_transparancy", 0);

            } else {
                applyBackground(prefs.getString("bg_uri2",""), prefs.getInt("theme_bg2",0), prefs.getInt("bg_color2",0));
                // Landscape defaults to 2 while portrait defaults to 0, so an unset landscape
                // overlay gets alpha 0.02.
                dark_trans = prefs.getInt("dark_bg_transparancy2", 2);
            }
            setDarkOverlayAlpha(dark_trans);
            refreshKeyboardView();
        } catch (Exception e) {
        }


    }


    /**
     * Character.toChars yields one char for a code point up to 0xFFFF and a surrogate pair above
     * it; an invalid code point throws IllegalArgumentException.
     */
    public static String codePointToString(int i) {
        return new String(Character.toChars(i));
    }

    /**
     * Static so it can be called without an instance; it does nothing while no input view has been
     * created.
     */
    public static void refreshKeyboardView() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }

    /**
     * Marks the tab for the given page, e.g. position 3 colours emojiTab4 as selected and the
     * other eight as unselected. Positions 0 to 8 each map to one tab; any other position changes
     * no colour.
     */
    public void highlightEmojiTab(int position) {
        int currentColor =  getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int transparentColor =  getApplicationContext().getResources().getColor(R.color.emoji_unselected);

        if (position == 0) {
            emojiTab1.setBackgroundColor(currentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }

        if (position == 1) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(currentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }

        if (position == 2) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(currentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }

        if (position == 3) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(currentColor);


            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }

        if (position == 4) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(currentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }
        if (position == 5) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);

            emojiTab6.setBackgroundColor(currentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }

        if (position == 6) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(currentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }

        if (position == 7) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(currentColor);
            emojiTab9.setBackgroundColor(transparentColor);
        }
        if (position == 8) {
            emojiTab1.setBackgroundColor(transparentColor);
            emojiTab2.setBackgroundColor(transparentColor);
            emojiTab3.setBackgroundColor(transparentColor);
            emojiTab4.setBackgroundColor(transparentColor);
            emojiTab5.setBackgroundColor(transparentColor);
            emojiTab6.setBackgroundColor(transparentColor);
            emojiTab7.setBackgroundColor(transparentColor);
            emojiTab8.setBackgroundColor(transparentColor);
            emojiTab9.setBackgroundColor(currentColor);
        }

    }

    /**
     * Both preview helpers need keyboardView set; called before onCreateInputView they throw.
     */
    public void disablePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    public void enablePreview() {
        keyboardView.setPreviewEnabled(true);
    }


    /**
     * Picks one background by precedence: a theme drawable id above 0 first, then a non-zero
     * colour, then a non-empty image uri, else the default bg2 picture. Trace: drawableId 0 and
     * colorCode 0xFF112233 give that solid colour even if a uri is saved. A colour of 0, fully
     * transparent, cannot be chosen, as 0 means no colour.
     */
    public void applyBackground(String imageUri, int drawableId, int colorCode) {
        // Glide's picture goes too, or it covers a colour; its clear puts the placeholder back.
        Glide.with(getApplicationContext()).clear(backgroundView);
        backgroundView.setImageDrawable(null);
        backgroundView.setBackgroundResource(0);
        // The drawable is also its own placeholder, so Glide shows it at once while the load runs.
        if (drawableId > 0) {
            Glide.with(getApplicationContext()).load(drawableId).placeholder(drawableId).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundView);
            backgroundView.invalidate();

        } else {
            if (colorCode != 0) {
                backgroundView.setBackgroundResource(0);
                backgroundView.setBackgroundColor(colorCode);

            } else {
                // The uri is loaded with bg2 as placeholder, so the default picture shows until
                // the chosen one arrives.
                if (!imageUri.equals("")) {
                    Glide.with(getApplicationContext()).load(Uri.parse(imageUri)).placeholder(R.mipmap.bg2).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundView);

                } else {
                    // No background selected
                    backgroundView.setBackgroundResource(R.mipmap.bg2);
                }
            }
        }
    }

    /**
     * The setting is a percentage: 40 gives alpha 0.4, 0 hides the overlay visually, 100 makes it
     * fully opaque. The view is made visible each time, since alpha alone is what sets how dark it
     * looks.
     */
    public void setDarkOverlayAlpha(int transValue) {
        darkOverlay.setVisibility(View.VISIBLE);
        darkOverlay.setAlpha(transValue / 100f);
    }

    /**
     * Builds a new Keyboard from the given XML layout and shows it; any mode or shift state stored
     * in this service is left unchanged.
     */
    public void loadKeyboardLayout(int layoutId) {
        keyboard = new Keyboard(this, layoutId);
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();


    }

    /**
     * Same as loadKeyboardLayout with the saved language id, but builds the Keyboard with the
     * application context.
     */
    public void reloadKeyboard() {

        keyboard = new Keyboard(getApplicationContext(), prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();


    }

    /**
     * Saves the new orientation and reapplies that orientation's background and overlay straight
     * away; the keyboard layout is not reloaded here. Errors, such as prefs not yet opened, are
     * swallowed.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int dark_trans;
        try {

            if (prefsEditor == null) {
                prefsEditor = prefs.edit();
            }
            // Portrait and landscape are stored as 0 and 1 in "orientation" so onStartInputView
            // picks the same set. Any other value returns before the overlay is touched.
            switch (configuration.orientation) {
                case Configuration.ORIENTATION_PORTRAIT:

                    prefsEditor.putInt("orientation",0);
                    // commit writes synchronously, so the stored orientation is in place before
                    // this returns.
                    prefsEditor.commit();
                    applyBackground(prefs.getString("bg_uri",""), prefs.getInt("theme_bg",0), prefs.getInt("bg_color",0));
                    dark_trans = prefs.getInt("dark_bg_transparancy", 0);

                    break;
                case Configuration.ORIENTATION_LANDSCAPE:


                    prefsEditor.putInt("orientation",1);
                    prefsEditor.commit();
                    applyBackground(prefs.getString("bg_uri2",""), prefs.getInt("theme_bg2",0), prefs.getInt("bg_color2",0));
                    dark_trans = prefs.getInt("dark_bg_transparancy2", 2);

                    break;
                default:
                    return;
            }
            // Reached only from the portrait or landscape case, so dark_trans is always set here.
            setDarkOverlayAlpha(dark_trans);
        } catch (Exception e) {
        }
    }

}
