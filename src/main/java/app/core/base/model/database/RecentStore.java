/*
 * Binds its arguments through matchArgs, whose order must follow the MATCH placeholders. Every
 * text value goes through AppDatabase.text, so null and empty are stored and matched alike. The
 * row id that deleteRecentItemById needs comes only from findRecentItems.
 */
package app.core.base.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import app.core.base.model.RecentItem;

import java.util.ArrayList;

/**
 * The recent store, which the providers other than m3u and stalker_api use as their favourites.
 * A row is found by stream id, stalker id, rating, user and stream type; it is deleted by those and
 * its name, or by its id and user.
 */
public class RecentStore {

    /**
     * The placeholders run in the order matchArgs fills them; changing one without the other binds
     * values to the wrong columns.
     */
    private static final String MATCH = "stream_id = ? AND stalker_id = ? AND rating = ? AND user_id = ? AND stream_type = ?";

    private final AppDatabase database;

    public RecentStore(Context context) {
        database = AppDatabase.getInstance(context);
    }

    /**
     * The rating is a separate argument because RecentItem has no field for it. It is stored as
     * given, so later finds and deletes must pass the same text.
     */
    public void addRecentItem(RecentItem item, String rating) {
        ContentValues values = new ContentValues();
        values.put("stream_id", item.getStreamId());
        values.put("stalker_id", AppDatabase.text(item.getStalkerId()));
        values.put("rating", AppDatabase.text(rating));
        values.put("name", AppDatabase.text(item.getName()));
        values.put("user_id", item.getUserId());
        values.put("stream_type", AppDatabase.text(item.getStreamType()));
        values.put("category_id", AppDatabase.text(item.getCategoryId()));
        // AUTOINCREMENT fills the id column; the item's own id is not written.
        database.getWritableDatabase().insert(AppDatabase.TABLE_RECENT, null, values);
    }

    /**
     * Ints are bound as decimal text, and SQLite converts that text for the INTEGER columns, so
     * streamId 42 matches a stored 42. Results come lowest id first, or empty when none match.
     */
    public ArrayList<RecentItem> findRecentItems(int streamId, String stalkerId, String rating, int userId, String streamType) {
        ArrayList<RecentItem> items = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query(AppDatabase.TABLE_RECENT,
                new String[]{"id", "stream_id", "stalker_id", "name", "user_id", "stream_type", "category_id"}, MATCH,
                matchArgs(streamId, stalkerId, rating, userId, streamType), null, null, "id")) {
            while (cursor.moveToNext()) {
                RecentItem item = new RecentItem();
                item.setId(cursor.getInt(0));
                item.setStreamId(cursor.getInt(1));
                item.setStalkerId(cursor.getString(2));
                item.setName(cursor.getString(3));
                item.setUserId(cursor.getInt(4));
                item.setStreamType(cursor.getString(5));
                item.setCategoryId(cursor.getString(6));
                items.add(item);
            }
        }
        return items;
    }

    public void deleteRecentItem(int streamId, String stalkerId, String rating, String name, int userId, String streamType) {
        // Example: matchArgs gives five values, args grows to six and the name goes last, lining
        // up with the " AND name = ?" appended to MATCH.
        String[] match = matchArgs(streamId, stalkerId, rating, userId, streamType);
        String[] args = new String[match.length + 1];
        System.arraycopy(match, 0, args, 0, match.length);
        args[match.length] = AppDatabase.text(name);
        database.getWritableDatabase().delete(AppDatabase.TABLE_RECENT, MATCH + " AND name = ?", args);
    }

    /**
     * Removes at most one row, since id is the primary key, and only when the user id matches too.
     */
    public void deleteRecentItemById(int id, int userId) {
        database.getWritableDatabase().delete(AppDatabase.TABLE_RECENT, "id = ? AND user_id = ?",
                new String[]{String.valueOf(id), String.valueOf(userId)});
    }

    /**
     * Null text becomes "", and the ints become their decimal text, because SQL arguments here are
     * strings.
     */
    private static String[] matchArgs(int streamId, String stalkerId, String rating, int userId, String streamType) {
        return new String[]{String.valueOf(streamId), AppDatabase.text(stalkerId), AppDatabase.text(rating),
                String.valueOf(userId), AppDatabase.text(streamType)};
    }
}
