/*
 * Hands a typed query to whichever activity handles web searches, then closes this screen. The
 * search button and the keyboard's search action both end in onClick. onClick reads queryBox,
 * which onCreate sets, so a search only works once the screen is created.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The keyboard's search shortcut: the query typed here goes to the system's web search.
 */
public class ShortcutActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Public and set only in onCreate, so it is null before onCreate runs; tests type into it
     * directly.
     */
    public EditText queryBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shortcut_activity);
        queryBox = findViewById(R.id.ed_query);
        queryBox.setOnEditorActionListener(this);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    /** The keyboard's search action searches as the button does. */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The view passed on is the text field, not the button; onClick ignores its argument and
        // always reads queryBox.
        onClick(view);
        return true;
    }

    @Override
    public void onClick(View view) {
        // The text is trimmed, so a query of only spaces counts as empty and starts nothing.
        String query = queryBox.getText().toString().trim();
        if (query.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, query);
        try {
            startActivity(intent);
            // finish runs only after startActivity returns. When no activity takes the search, the
            // catch skips it and the screen stays open with the query.
            finish();
        } catch (ActivityNotFoundException e) {
        }
    }
}
