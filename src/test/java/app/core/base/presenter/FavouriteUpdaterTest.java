/*
 * Runs FavouriteUpdater against a local stalker_api ProviderServer and records every
 * AdapterListener call through a dynamic proxy. Three calls cover a confirmed change, an
 * unconfirmed one from an empty user name, and a failure once the server has stopped. nextAnswer
 * hands back the recorded calls in arrival order.
 */
package app.core.base.presenter;

import static fyahrebrands.smarters.playnowtv.LiveHarness.waitUntil;
import static org.junit.Assert.assertEquals;

import app.core.base.model.callback.FavouriteCallback;
import app.core.base.view.listener.AdapterListener;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import provider.ProviderServer;

@RunWith(RobolectricTestRunner.class)
public class FavouriteUpdaterTest {

    /**
     * Synchronized because answers may be added off the test thread while nextAnswer polls the
     * list and removes from it.
     */
    private final List<Object[]> answers = Collections.synchronizedList(new ArrayList<>());

    /** Records each answer as its method name followed by its arguments. */
    private final AdapterListener listener = (AdapterListener) Proxy.newProxyInstance(AdapterListener.class.getClassLoader(),
            new Class<?>[]{AdapterListener.class}, (proxy, method, args) -> {
                Object[] answer = new Object[args.length + 1];
                answer[0] = method.getName();
                System.arraycopy(args, 0, answer, 1, args.length);
                answers.add(answer);
                return null;
            });

    @Test
    public void theProviderAnswerReachesTheListenerWithTheGivenAction() throws Exception {
        ProviderServer server = new ProviderServer(0, "stalker_api");
        FavouriteUpdater updater = new FavouriteUpdater(listener, RuntimeEnvironment.getApplication());

        updater.updateFavourites("viewer", server.getUrl(), null, "5,9", "added", "live");
        Object[] confirmed = nextAnswer();
        // Status is true, the third listener argument is null, and the action and stream type come
        // back unchanged.
        assertEquals(Arrays.asList("onLiveFavouriteResult", Boolean.TRUE, null, "added", "live"),
                Arrays.asList(confirmed[0], ((FavouriteCallback) confirmed[1]).getStatus(), confirmed[2], confirmed[3], confirmed[4]));
        // The provider now holds ids 5 and 9 for viewer, taken from the comma-separated list
        // "5,9".
        assertEquals(Arrays.asList(5, 9), server.favouriteIds("viewer"));

        updater.updateFavourites("", server.getUrl(), null, "5", "removed", "");
        Object[] unconfirmed = nextAnswer();
        // An empty user name gets status false, yet the action is still passed back.
        assertEquals(Arrays.asList("onLiveFavouriteResult", Boolean.FALSE, "removed"),
                Arrays.asList(unconfirmed[0], ((FavouriteCallback) unconfirmed[1]).getStatus(), unconfirmed[3]));

        server.stop();
        updater.updateFavourites("viewer", server.getUrl(), null, "5", "removed", "");
        assertEquals("onLiveFavouriteFailed", nextAnswer()[0]);
        // After the failure the provider's list is still the one the first call set.
        assertEquals(Arrays.asList(5, 9), server.favouriteIds("viewer"));
    }

    private Object[] nextAnswer() {
        // Blocks until at least one call is recorded. Removing index 0 keeps the answers first in,
        // first out.
        waitUntil(() -> !answers.isEmpty());
        return answers.remove(0);
    }
}
