/*
 * Opens the SQLite file that holds the favourites and recent tables and hands one helper to both
 * stores. The text() method is the shared null rule for every value they bind.
 */
package app.core.base.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database of the favourites and recent stores, opened once per application.
 */
public class AppDatabase extends SQLiteOpenHelper {

    public static final String TABLE_FAVOURITES = "live_favourites";
    public static final String TABLE_RECENT = "live_recent";

    private static AppDatabase instance;

    private final Context application;

    private AppDatabase(Context application) {
        super(application, "live_channels.db", null, 1);
        this.application = application;
    }

    public static synchronized AppDatabase getInstance(Context context) {
        // The helper is tied to the application context, so activities that pass themselves still
        // share one instance. synchronized keeps two threads from each building one.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first created at version 1; onUpgrade does nothing.
        db.execSQL("CREATE TABLE " + TABLE_FAVOURITES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, user_id INTEGER, name TEXT, stalker_id TEXT)");
        // RecentStore writes and matches the rating column but never copies it into a RecentItem.
        db.execSQL("CREATE TABLE " + TABLE_RECENT + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id INTEGER, stalker_id TEXT, rating TEXT, name TEXT, user_id INTEGER, stream_type TEXT, category_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stored and matched text is never null, so that a missing field still matches itself.
     */
    static String text(String value) {
        // For example, a null stalker id is stored as "" and a later search with null also binds
        // "", so the two match, where SQL's = never matches NULL.
        return value == null ? "" : value;
    }
}
