/*
 * Owns the app's SQLite file holding phrase categories and keyboard languages. When the file is
 * first created, onCreate builds both tables and seeds eight phrase rows and 41 language rows.
 * Raising the version passed to the superclass makes onUpgrade drop both tables and run onCreate
 * again. updateLanguageSelected writes the selection flag of one language through a writable
 * database opened on demand.
 */
package app.keyboard.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhraseDatabaseHelper extends SQLiteOpenHelper {

    public PhraseDatabaseHelper(Context context) {
        // SQLiteOpenHelper calls onCreate when the database is first created and onUpgrade when
        // version 1 is raised above the stored version; null selects the default cursor factory.
        super(context, "SQLiteExample6.db", null, 1);
    }

    /**
     * Changes only the row whose id matches; other rows keep their flags. For example, (11, 1)
     * runs "UPDATE language SET lang_selected='1' WHERE lang_id=11". Always returns true, because
     * a failing statement throws from execSQL instead.
     */
    public boolean updateLanguageSelected(int lang_id, int lang_selected) {
        // The flag is quoted as text, but the INTEGER column's affinity stores '1' as the integer
        // 1. getWritableDatabase may create the file here, which runs onCreate first.
        getWritableDatabase().execSQL("UPDATE language SET lang_selected='" + lang_selected + "' WHERE lang_id=" + lang_id);
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // cat_id and lang_id are INTEGER PRIMARY KEY, so they alias SQLite's rowid and the
        // explicit ids below are stored as given; a repeated id would make its insert throw.
        db.execSQL("CREATE TABLE category(cat_id INTEGER PRIMARY KEY, cat_name TEXT)");
        db.execSQL("CREATE TABLE language(lang_id INTEGER PRIMARY KEY, lang_name TEXT, lang_selected INTEGER)");
        // Each insert gives every column in table order with no column list, so adding or
        // reordering a column means changing each row here too.
        db.execSQL("INSERT INTO category VALUES(1,'I Miss You')");
        db.execSQL("INSERT INTO category VALUES(2,'I Love You')");
        db.execSQL("INSERT INTO category VALUES(3,'Call you later')");
        db.execSQL("INSERT INTO category VALUES(4,'I am busy')");
        db.execSQL("INSERT INTO category VALUES(5,'How r you dear?')");
        db.execSQL("INSERT INTO category VALUES(6,'whats up bro')");
        db.execSQL("INSERT INTO category VALUES(7,'Good Morning')");
        db.execSQL("INSERT INTO category VALUES(8,'Good Night,Have a sweat dream.')");


        // The third value is lang_selected: English, id 1, is inserted as 1 and every other
        // language as 0.
        db.execSQL("INSERT INTO language VALUES(1,'English',1)");
        db.execSQL("INSERT INTO language VALUES(2,'English(AZERTY)',0)");
        db.execSQL("INSERT INTO language VALUES(3,'English(QWERTZ)',0)");
        db.execSQL("INSERT INTO language VALUES(4,'Arabic',0)");
        db.execSQL("INSERT INTO language VALUES(5,'Bulgarian',0)");
        db.execSQL("INSERT INTO language VALUES(6,'Catalan',0)");
        db.execSQL("INSERT INTO language VALUES(7,'Croatian',0)");
        db.execSQL("INSERT INTO language VALUES(8,'Czech',0)");
        db.execSQL("INSERT INTO language VALUES(9,'Danish',0)");
        db.execSQL("INSERT INTO language VALUES(10,'Dutch',0)");
        db.execSQL("INSERT INTO language VALUES(11,'French',0)");
        db.execSQL("INSERT INTO language VALUES(12,'Finnish',0)");
        db.execSQL("INSERT INTO language VALUES(13,'Gujarati',0)");
        db.execSQL("INSERT INTO language VALUES(14,'Georgian',0)");
        db.execSQL("INSERT INTO language VALUES(15,'German',0)");
        db.execSQL("INSERT INTO language VALUES(16,'Greek',0)");
        db.execSQL("INSERT INTO language VALUES(17,'Hindi',0)");
        db.execSQL("INSERT INTO language VALUES(18,'Hebrew',0)");
        db.execSQL("INSERT INTO language VALUES(19,'Hungarian',0)");
        db.execSQL("INSERT INTO language VALUES(20,'Indonesian',0)");
        db.execSQL("INSERT INTO language VALUES(21,'Italian',0)");
        db.execSQL("INSERT INTO language VALUES(22,'Japanese',0)");
        db.execSQL("INSERT INTO language VALUES(23,'Korean',0)");
        db.execSQL("INSERT INTO language VALUES(24,'Lithuanian',0)");
        db.execSQL("INSERT INTO language VALUES(25,'Malay',0)");
        db.execSQL("INSERT INTO language VALUES(26,'Norwegian',0)");
        db.execSQL("INSERT INTO language VALUES(27,'Parsian',0)");
        db.execSQL("INSERT INTO language VALUES(28,'Portuguese',0)");
        db.execSQL("INSERT INTO language VALUES(29,'Romenian',0)");
        db.execSQL("INSERT INTO language VALUES(30,'Russian',0)");
        db.execSQL("INSERT INTO language VALUES(31,'Serbian',0)");
        db.execSQL("INSERT INTO language VALUES(32,'Spanish',0)");
        db.execSQL("INSERT INTO language VALUES(33,'Slovak',0)");
        db.execSQL("INSERT INTO language VALUES(34,'Swedish',0)");
        db.execSQL("INSERT INTO language VALUES(35,'Tagalog',0)");
        db.execSQL("INSERT INTO language VALUES(36,'Thai',0)");
        db.execSQL("INSERT INTO language VALUES(37,'Turkish',0)");
        db.execSQL("INSERT INTO language VALUES(38,'Urdu',0)");
        db.execSQL("INSERT INTO language VALUES(39,'Ukrainian',0)");
        db.execSQL("INSERT INTO language VALUES(40,'Vietnam',0)");
        db.execSQL("INSERT INTO language VALUES(41,'Kannada',0)");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS stops the drop from failing when a table is absent. Both tables are removed,
        // so saved selections are replaced by the seed rows that onCreate inserts.
        db.execSQL("DROP TABLE IF EXISTS category");
        db.execSQL("DROP TABLE IF EXISTS language");

        // create new table
        onCreate(db);
    }
}
