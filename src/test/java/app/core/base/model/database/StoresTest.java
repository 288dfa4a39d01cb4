/*
 * Checks which fields FavouritesStore and RecentStore match on when they find and delete rows, and
 * that rows outlive the store object that wrote them. Each test builds its own store on the
 * Robolectric application context, writes through it and reads back.
 */
package app.core.base.model.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.core.base.model.FavouriteItem;
import app.core.base.model.RecentItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesAreFoundAndDeletedByUrlAndUserOnly() {
        FavouritesStore store = new FavouritesStore(context);
        // The same URL is stored for two users, plus a second URL for user 1. Each find below can
        // pass only if both the URL and the user narrow the match.
        store.addFavourite(favourite("http://a/1.ts", 1));
        store.addFavourite(favourite("http://a/1.ts", 2));
        store.addFavourite(favourite("http://a/2.ts", 1));

        assertEquals(1, store.findFavourites("http://a/1.ts", 1).size());
        assertEquals("http://a/1.ts", store.findFavourites("http://a/1.ts", 1).get(0).getUrl());
        // User 3 has no rows and gets an empty list, not null.
        assertEquals(0, store.findFavourites("http://a/1.ts", 3).size());

        store.deleteFavourite("http://a/1.ts", 1);
        assertEquals(0, store.findFavourites("http://a/1.ts", 1).size());
        assertEquals(1, store.findFavourites("http://a/1.ts", 2).size());
        // A new store object still finds the untouched row, so rows live behind the store rather
        // than in the instance.
        assertEquals(1, new FavouritesStore(context).findFavourites("http://a/2.ts", 1).size());
    }

    private static FavouriteItem favourite(String url, int userId) {
        FavouriteItem item = new FavouriteItem();
        item.setUrl(url);
        item.setUserId(userId);
        item.setName("One");
        return item;
    }

    @Test
    public void recentItemsMatchOnlyWithEveryIdentifyingField() {
        RecentStore store = new RecentStore(context);
        // The category is passed separately. The row is stored under "4", not the item's own "1",
        // and the finds below must ask for "4".
        store.addRecentItem(recent(), "4");

        assertEquals(1, store.findRecentItems(101, "s1", "4", 1, "live").size());
        // From here each find changes one argument of the matching call: stream id, stalker id,
        // category, user, then type. Each field is therefore proven part of the match.
        assertEquals(0, store.findRecentItems(102, "s1", "4", 1, "live").size());
        assertEquals(0, store.findRecentItems(101, "s2", "4", 1, "live").size());
        assertEquals(0, store.findRecentItems(101, "s1", "5", 1, "live").size());
        assertEquals(0, store.findRecentItems(101, "s1", "4", 2, "live").size());
        assertEquals(0, store.findRecentItems(101, "s1", "4", 1, "radio").size());

        // Deletion also compares the name, so "Other name" removes nothing.
        store.deleteRecentItem(101, "s1", "4", "Other name", 1, "live");
        assertEquals(1, store.findRecentItems(101, "s1", "4", 1, "live").size());
        store.deleteRecentItem(101, "s1", "4", "One", 1, "live");
        assertEquals(0, store.findRecentItems(101, "s1", "4", 1, "live").size());
    }

    @Test
    public void recentItemsAreDeletedByIdForTheirUserOnly() {
        RecentStore store = new RecentStore(context);
        store.addRecentItem(recent(), "4");
        // The store assigns the id, so the test reads it back instead of setting it on the item.
        int id = store.findRecentItems(101, "s1", "4", 1, "live").get(0).getId();

        // With the wrong user the row stays, so deletion by id is also scoped to the user.
        store.deleteRecentItemById(id, 2);
        assertEquals(1, store.findRecentItems(101, "s1", "4", 1, "live").size());
        store.deleteRecentItemById(id, 1);
        assertEquals(0, store.findRecentItems(101, "s1", "4", 1, "live").size());
    }

    private static RecentItem recent() {
        RecentItem item = new RecentItem();
        item.setStreamId(101);
        item.setStalkerId("s1");
        item.setStreamType("live");
        item.setName("One");
        item.setCategoryId("1");
        item.setUserId(1);
        return item;
    }
}
