/*
 * Reads, adds and deletes favourite rows for a url and user through the shared AppDatabase helper.
 * Each text value passes AppDatabase.text on the way in, so lookups and deletes still find rows
 * that were stored with null fields.
 */
package app.core.base.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.core.base.model.FavouriteItem;

import java.util.ArrayList;

/**
 * The m3u favourites: one row per channel url and user.
 */
public class FavouritesStore {

    private final AppDatabase database;

    public FavouritesStore(Context context) {
        database = AppDatabase.getInstance(context);
    }

    /**
     * Returns every row for the pair, lowest id first, or an empty list when none match. A pair
     * stored twice shows up twice.
     */
    public ArrayList<FavouriteItem> findFavourites(String url, int userId) {
        ArrayList<FavouriteItem> favourites = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws. The column indexes
        // below follow the projection order.
        try (Cursor cursor = database.getReadableDatabase().query(AppDatabase.TABLE_FAVOURITES,
                new String[]{"url", "user_id", "name", "stalker_id"}, "url = ? AND user_id = ?",
                new String[]{AppDatabase.text(url), String.valueOf(userId)}, null, null, "id")) {
            while (cursor.moveToNext()) {
                FavouriteItem item = new FavouriteItem();
                item.setUrl(cursor.getString(0));
                item.setUserId(cursor.getInt(1));
                item.setName(cursor.getString(2));
                item.setStalkerId(cursor.getString(3));
                favourites.add(item);
            }
        }
        return favourites;
    }

    public void addFavourite(FavouriteItem item) {
        ContentValues values = new ContentValues();
        values.put("url", AppDatabase.text(item.getUrl()));
        values.put("user_id", item.getUserId());
        values.put("name", AppDatabase.text(item.getName()));
        values.put("stalker_id", AppDatabase.text(item.getStalkerId()));
        // Adds a new row even when the url and user pair is already stored; nothing here keeps the
        // pair unique.
        database.getWritableDatabase().insert(AppDatabase.TABLE_FAVOURITES, null, values);
    }

    public void deleteFavourite(String url, int userId) {
        // Removes all rows for the pair, duplicates included, and does nothing when none exist.
        database.getWritableDatabase().delete(AppDatabase.TABLE_FAVOURITES, "url = ? AND user_id = ?",
                new String[]{AppDatabase.text(url), String.valueOf(userId)});
    }
}
