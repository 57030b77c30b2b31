/*
 * Manages a list of categories kept in the SQLite "category" table, which is reached through
 * PhraseDatabaseHelper. onCreate clears the shared category lists on ActivityLauncher, creates the
 * helper, stores this activity and its ListView in static fields, and then calls loadCategories.
 * loadCategories refills those lists from the table and builds a new CategoryAdapter over them.
 * The add button inserts non-empty text as a new cat_name row and then reloads the list.
 * loadCategories is static and reads the static fields, so it works only after onCreate has set
 * them and before onDestroy clears them.
 */
package com.veldemex.app.gokeyboard.theme.keyboardtheme;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import app.keyboard.background.ui.adapter.CategoryAdapter;
import app.keyboard.background.ui.util.ActivityLauncher;
import app.keyboard.helper.PhraseDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

public class sddfuigdfsf extends AppCompatActivity {
    public ImageView iv_back;
    public EditText ed_status;
    public Button iv_add_status;
    public static PhraseDatabaseHelper dbHelper;
    /**
     * Set in onCreate so that the static loadCategories has a context for the adapter. onDestroy
     * clears it only while it still points at this instance, so a newer instance that has already
     * replaced it is left alone.
     */
    public static sddfuigdfsf Activity;
    public static ListView lv_status;

    @Override
    public void onBackPressed() {
        // Empties the shared category lists before finishing, so they hold no rows from this
        // screen once it closes.
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        BackPressHelper.handleBackPress();
        finish();
    }

    public static CategoryAdapter categoryAdapter;


    public static void loadCategories() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Column 0 is read as the int id and column 1 as the name, so this select * relies on the
        // table's first two columns being the id and cat_name, in that order.
        Cursor cursor = db.rawQuery("select * from category order by cat_id desc", null);

        // Both lists are cleared before they are refilled, so the reload after each insert doesn't
        // duplicate rows. Ids and names are added in pairs, so a position in one list matches the
        // same position in the other.
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();

        while (cursor.moveToNext()) {
            ActivityLauncher.categoryIds.add(cursor.getInt(0));
            ActivityLauncher.categoryNames.add(cursor.getString(1));
        }
        cursor.close();

        // Each load builds a new adapter and sets it on the list, instead of updating the old one.
        categoryAdapter = new CategoryAdapter(Activity, ActivityLauncher.categoryIds, ActivityLauncher.categoryNames);
        lv_status.setAdapter(categoryAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ffguihdof);
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        iv_back = findViewById(R.id.iv_back);
        dbHelper = new PhraseDatabaseHelper(getApplicationContext());
        Activity = this;
        lv_status = findViewById(R.id.lv_status);


        loadCategories();

        ed_status = findViewById(R.id.ed_status);
        iv_add_status = findViewById(R.id.iv_add_status);


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        iv_add_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = ed_status.getText().toString();
                // Only an empty string is rejected with the warning toast; text made only of
                // spaces is not empty and is inserted.
                if (!text.isEmpty()) {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("cat_name", text);
                    db.insert("category", null, cv);
                    Toast.makeText(getApplicationContext(), "Text Add Successfull", Toast.LENGTH_SHORT).show();
                    ed_status.setText("");
                    // Clearing the field and reloading shows the new row among the others in
                    // cat_id descending order.
                    loadCategories();
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The statics would otherwise keep this closed screen, its list and adapter reachable.
        if (Activity == this) {
            Activity = null;
            lv_status = null;
            categoryAdapter = null;
        }
        super.onDestroy();
    }
}
