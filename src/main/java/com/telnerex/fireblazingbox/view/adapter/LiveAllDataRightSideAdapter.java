/*
 * Shows live channels as RecyclerView rows and narrows them by name through a Filter. Rows come
 * from the full channel list or, when listType is "continue_watching", from a continue-watching
 * list. A tap plays the channel on a connected cast device, opens PlayerActivity if that stream is
 * already casting, or else starts the built-in player. A long press toggles a mark kept per
 * provider: FavouritesStore by URL for m3u, a server id list sent through FavouriteUpdater for
 * stalker_api, and RecentStore for the rest. The stalker path is asynchronous: pendingChannelId is
 * reset, set by addFavourite or removeFavourite, then applied in onLiveFavouriteResult. Toggles
 * set dataChanged and notify LiveAllDataSingleActivity.
 */
package com.telnerex.fireblazingbox.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.telnerex.fireblazingbox.view.activity.LiveAllDataSingleActivity;

import app.core.base.utils.cast.CastLauncher;
import app.core.base.utils.cast.PlayerActivity;
import app.core.base.utils.common.AppState;
import app.core.base.utils.common.AppUtils;
import app.core.base.model.ChannelCache;
import app.core.base.model.ChannelItem;
import app.core.base.model.FavouriteItem;
import app.core.base.model.FavouriteStore;
import app.core.base.model.RecentItem;
import app.core.base.model.callback.TokenCallback;
import app.core.base.model.callback.FavouriteCallback;
import app.core.base.model.callback.ProfileCallback;
import app.core.base.model.callback.ChannelListCallback;
import app.core.base.model.callback.CategoryListCallback;
import app.core.base.model.callback.GenreListCallback;
import app.core.base.model.callback.VodListCallback;
import app.core.base.model.callback.SeriesListCallback;
import app.core.base.model.callback.LinkCallback;
import app.core.base.model.database.FavouritesStore;
import app.core.base.model.database.ProviderUtils;
import app.core.base.model.database.RecentStore;
import app.core.base.presenter.FavouriteUpdater;
import app.core.base.view.data.prefs.DeviceInfo;
import app.core.base.view.listener.AdapterListener;

import fyahrebrands.smarters.playnowtv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * RecyclerView adapter for the live channel rows. As a Filterable it returns one of two filter
 * instances, and as an AdapterListener it is handed to FavouriteUpdater as the listener for
 * stalker favourite requests.
 */
public class LiveAllDataRightSideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable, AdapterListener {

    /**
     * Unfiltered continue-watching channels. ContinueWatchingFilter reads from this list and
     * builds a new result list, so filtering does not change it.
     */
    public final ArrayList<ChannelItem> continueWatchingAll;
    public Context context;
    public Boolean enabledFlag = Boolean.FALSE;
    /**
     * Set by the constructor. The value "continue_watching" switches getFilter, getItemCount and
     * onBindViewHolder to the continue-watching lists, and any other value uses the channel lists.
     */
    public String listType = "";
    /**
     * Unfiltered channel list. ChannelFilter searches it and findPosition returns indexes into it,
     * so the player position refers to the whole list rather than to the filtered rows.
     */
    public ArrayList<ChannelItem> allChannels;
    /**
     * Rows shown when listType is not "continue_watching". Each ChannelFilter result replaces this
     * list.
     */
    public ArrayList<ChannelItem> filteredChannels;
    public ChannelFilter channelFilter = new ChannelFilter();
    public ContinueWatchingFilter continueFilter = new ContinueWatchingFilter();
    /**
     * Rows shown for the continue-watching list. Each ContinueWatchingFilter result replaces this
     * list.
     */
    public ArrayList<ChannelItem> continueWatchingFiltered;
    /**
     * Local store that holds the mark for providers other than m3u and stalker_api. It is read to
     * pick the favourite icon and the menu items.
     */
    public RecentStore recentStore;
    public SharedPreferences selectedPlayerPrefs;
    /**
     * Local favourites keyed by stream URL and user id, used for m3u providers.
     */
    public FavouritesStore favouritesStore;
    /**
     * Either "tv" or "mobile", decided once in the constructor. Only "mobile" fetches a cast
     * session up front.
     */
    public String deviceType = "mobile";
    public String searchQuery = "";
    /**
     * One Animation instance shared by all rows, started on the favourite icon when a mark is
     * added.
     */
    public Animation bounceAnimation;
    /**
     * Set to true by the toggle paths and when onBindViewHolder applies the default focus. The
     * host reads it through isDataChanged and clears it with resetDataChanged.
     */
    public boolean dataChanged = false;
    /**
     * Adapter position of the row whose Movie view has focus, or -1 after that view loses focus.
     * FocusPositionListener writes it.
     */
    public int focusedPosition = -1;
    /**
     * Stalker favourite channel ids, read from FavouriteStore at construction and read again on
     * each successful result. contains(int) calls on it autobox the int to Integer, so they
     * compare values, not indexes.
     */
    public List<Integer> favouriteChannelIds;
    public String pendingQuery = "";
    /**
     * Sends the comma-joined favourite id list to the server for stalker_api. It is built with
     * this adapter as its listener.
     */
    public FavouriteUpdater favouriteUpdater;
    public String selectedId = "0";
    public String streamUrl = "";
    public String selectedName = "";
    public String selectedTitle = "";
    public int selectedIndex = 0;
    /**
     * Passed through to openPlayer together with categoryId.
     */
    public String categoryName = "";
    /**
     * Category of the shown rows. The value "-6" makes every long press open the item menu instead
     * of toggling the mark directly. The value is also passed to openPlayer.
     */
    public String categoryId = "0";
    /**
     * Reset to "" at the start of each cast click, then filled from the session's remote media
     * client when it has media.
     */
    public String castContentId = "";
    /**
     * Channel id of the stalker favourite request in flight. 0 means none, and
     * onLiveFavouriteResult makes no list change for 0.
     */
    public int pendingChannelId = 0;
    /**
     * Handler on the main looper, passed to CastLauncher.loadRemoteMedia.
     */
    public Handler mainHandler;
    /**
     * Current cast session, or null. Each click refreshes it, so a session started after
     * construction is still found.
     */
    public CastSession castSession;

    /**
     * The channel lists come from the ChannelCache singleton, so the adapter starts with whatever
     * that cache holds at construction time.
     */
    public LiveAllDataRightSideAdapter(final Context context, String listType, String categoryName, String categoryId) {
        this.context = context;
        allChannels = ChannelCache.getInstance().getChannels();
        // The source list and the shown list both start from getChannels. A filter later replaces
        // only the shown list.
        filteredChannels = ChannelCache.getInstance().getChannels();
        continueWatchingAll = ChannelCache.getInstance().getContinueWatchingChannels();
        continueWatchingFiltered = ChannelCache.getInstance().getContinueWatchingChannels();
        recentStore = new RecentStore(context);
        favouritesStore = new FavouritesStore(context);
        bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce);
        this.listType = listType;
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        // Snapshot of the stalker favourite ids at construction.
        favouriteChannelIds = FavouriteStore.getInstance().getFavouriteIds();
        favouriteUpdater = new FavouriteUpdater(this, context);
        DeviceInfo deviceInfo = new DeviceInfo(context);
        // getDeviceType is compared with AppState.DEVICE_TYPE_TV. Any other value counts as
        // mobile.
        if (deviceInfo.getDeviceType().equals(AppState.DEVICE_TYPE_TV)) {
            deviceType = "tv";
        } else {
            deviceType = "mobile";
        }
        mainHandler = new Handler(Looper.getMainLooper());
        if (deviceType.equals("mobile")) {
            // CastContext.getSharedInstance can throw, for example when Google Play services are
            // unavailable. The exception is swallowed and castSession stays null.
            try {
                castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Among the AdapterListener callbacks, only onLiveFavouriteResult and onLiveFavouriteFailed do
     * anything in this adapter. The rest, this one included, are empty.
     */
    @Override
    public void onTokenFailed(String message) {
    }

    @Override
    public void onCategoriesFailed(String message) {
    }

    @Override
    public void onProfileFailed(String message) {
    }

    @Override
    public void onSeriesListFailed(String message) {
    }

    @Override
    public void onSeriesFavouriteFailed(SeriesAllDataRightSideAdapter.ViewHolder holder, int position) {
    }

    @Override
    public void onSeriesFavouriteResult(FavouriteCallback response, SeriesAllDataRightSideAdapter.ViewHolder holder, int position) {
    }

    @Override
    public void onVodFavouriteResult(FavouriteCallback response, VodAllDataRightSideAdapter.ViewHolder holder, int position) {
    }

    @Override
    public void onVodFavouriteFailed(VodAllDataRightSideAdapter.ViewHolder holder, int position) {
    }

    /**
     * A failed stalker request only dismisses the progress dialog opened before the request.
     * favouriteChannelIds, pendingChannelId and the icon are left as they were.
     */
    @Override
    public void onLiveFavouriteFailed(String message) {
        try {
            AppUtils.hideProgressDialog();
        } catch (Exception e) {
        }
    }

    @Override
    public void onGenresFailed(String message) {
    }

    @Override
    public void onVodListFailed(String successMessage) {
    }

    @Override
    public void onChannelsFailed(String message) {
    }

    /**
     * Every row inflates the same live_all_data_right_adapter layout, matching the constant 0 from
     * getItemViewType.
     */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.live_all_data_right_adapter, viewGroup, false);
        return new LiveAllDataRightSideAdapter.ViewHolder(view);
    }

    @Override
    public void onProfileReceived(ProfileCallback response) {
    }

    @Override
    public void onChannelsReceived(ChannelListCallback response, int position) {
    }

    @Override
    public void onTokenReceived(TokenCallback response) {
    }

    @Override
    public void onVodListReceived(VodListCallback response) {
    }

    @Override
    public void onSeriesListReceived(SeriesListCallback response) {
    }

    @Override
    public void onLinkReceived(LinkCallback response) {
    }

    @Override
    public void onCategoriesReceived(CategoryListCallback response) {
    }

    @Override
    public void onGenresReceived(GenreListCallback response) {
    }

    /**
     * Remove channel from favourites (stalker API)
     */
    public final void removeFavourite(final int channelId, final LiveAllDataRightSideAdapter.ViewHolder holder) {
        // Builds the favourite list without channelId and sends it as a "removed" update. The icon
        // and FavouriteStore change later, in onLiveFavouriteResult.
        try {
            if (favouriteChannelIds != null) {
                // The Object cast selects List.remove(Object), which removes the value. Without
                // the cast, remove(int) would remove the element at index channelId.
                favouriteChannelIds.remove((Object) channelId);
                StringBuilder favouriteIds = new StringBuilder();
                // Joins the remaining ids, each followed by a comma. For example, [5, 9, 12] minus
                // 9 gives "5,12,".
                for (int i = 0; i < favouriteChannelIds.size(); i++) {
                    favouriteIds.append(favouriteChannelIds.get(i)).append(",");
                }
                // the local list is only updated once the server confirms
                favouriteChannelIds.add(channelId);
                String favourites = "";
                // Drops the final comma, so "5,12," becomes "5,12". If the removed id was the only
                // one, the builder is empty and "" is sent.
                if (favouriteIds.toString().contains(",")) {
                    favourites = favouriteIds.substring(0, favouriteIds.lastIndexOf(","));
                } else {
                    favourites = favouriteIds.toString();
                }
                // Remembered so onLiveFavouriteResult knows which id to take out of the list.
                pendingChannelId = channelId;
                String url = ProviderUtils.getServerUrl(context);
                String username = ProviderUtils.getUsername(context);
                // Sends the joined list with the action text "removed". onLiveFavouriteResult
                // treats any value other than "added" as a removal.
                favouriteUpdater.updateFavourites(username, url, holder, favourites, "removed", "");
            } else {
                // No id list is known, so nothing is sent, and the progress dialog from the long
                // press or menu is closed here.
                AppUtils.hideProgressDialog();
            }
        } catch (Exception e) {
            // Any failure while building or sending also closes the dialog, so the spinner does
            // not stay on screen.
            AppUtils.hideProgressDialog();
        }
    }

    /**
     * The streamId argument is compared with "added", the action text that addFavourite passes to
     * FavouriteUpdater. Every other value runs the removal branch.
     */
    @Override
    public void onLiveFavouriteResult(FavouriteCallback response, LiveAllDataRightSideAdapter.ViewHolder holder, String streamId, String type) {
        try {
            // The dialog is closed before any checks, so it goes away even when the status is
            // missing or false.
            AppUtils.hideProgressDialog();
            // A null response, a null status or a false status leaves the list and the icon
            // unchanged.
            if (response != null && response.getStatus() != null) {
                if (response.getStatus().equals(Boolean.TRUE)) {
                    // Read from FavouriteStore again before the change is applied, and written
                    // back with setFavouriteIds afterwards.
                    favouriteChannelIds = FavouriteStore.getInstance().getFavouriteIds();
                    if (streamId.equals("added")) {
                        // A pendingChannelId of 0 adds nothing, but the list is still saved and
                        // the icon is still shown.
                        if (pendingChannelId != 0) {
                            favouriteChannelIds.add(pendingChannelId);
                        }
                        FavouriteStore.getInstance().setFavouriteIds(favouriteChannelIds);
                        // Shows the icon with the shared bounce animation.
                        holder.ivFavourite.startAnimation(bounceAnimation);
                        holder.ivFavourite.setVisibility(View.VISIBLE);
                    } else {
                        // Removal uses the Object overload, so the id value is removed, not an
                        // index. With a 0 id the store is not written.
                        if (pendingChannelId != 0) {
                            favouriteChannelIds.remove((Object) pendingChannelId);
                            FavouriteStore.getInstance().setFavouriteIds(favouriteChannelIds);
                        }
                        holder.ivFavourite.setVisibility(View.INVISIBLE);
                    }
                    // Marks the data as changed. When the hosting context is
                    // LiveAllDataSingleActivity, it is told that favourites changed.
                    dataChanged = true;
                    if (context instanceof LiveAllDataSingleActivity) {
                        ((LiveAllDataSingleActivity) context).onFavouritesChanged();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Add channel to favourites (stalker API)
     */
    public final void addFavourite(int channelId, final LiveAllDataRightSideAdapter.ViewHolder holder) {
        // Appends channelId to the known ids and sends the full list with the action "added". For
        // example, [5, 12] plus 7 sends "5,12,7", and an empty or null list sends "7".
        try {
            StringBuilder favouriteIds = new StringBuilder();
            if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                for (int i = 0; i < favouriteChannelIds.size(); i++) {
                    favouriteIds.append(favouriteChannelIds.get(i)).append(",");
                }
            }
            favouriteIds.append(channelId);
            // The id reaches favouriteChannelIds only after onLiveFavouriteResult sees a true
            // status.
            pendingChannelId = channelId;
            String url = ProviderUtils.getServerUrl(context);
            String username = ProviderUtils.getUsername(context);
            favouriteUpdater.updateFavourites(username, url, holder, favouriteIds.toString(), "added", "");
        } catch (Exception e) {
            // Closes the progress dialog if anything throws before or during the send.
            AppUtils.hideProgressDialog();
        }
    }

    /**
     * Chosen from listType on each call, so the filter works on the same list that getItemCount
     * and onBindViewHolder read.
     */
    @Override
    public Filter getFilter() {
        if (listType.equals("continue_watching")) {
            return continueFilter;
        } else {
            return channelFilter;
        }
    }

    /**
     * Counts the list that onBindViewHolder reads. A null list gives 0, for example after a filter
     * ran while its source list was null.
     */
    @Override
    public int getItemCount() {
        if (listType.equals("continue_watching")) {
            if (continueWatchingFiltered == null || continueWatchingFiltered.size() <= 0) {
                return 0;
            }
            return continueWatchingFiltered.size();
        }
        if (filteredChannels == null || filteredChannels.size() <= 0) {
            return 0;
        }
        return filteredChannels.size();
    }

    /**
     * One view type for all rows.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Adds a RecentItem for the current user, built from the channel at position, and passes the
     * average rating separately to addRecentItem. It then shows the icon with the bounce.
     */
    public final void saveRecentItem(RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveStreams) {
        LiveAllDataRightSideAdapter.ViewHolder viewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
        RecentItem recentItem = new RecentItem();
        recentItem.setStalkerId(liveStreams.get(position).getStalkerId());
        // parseIntSafe turns the text stream id into an int.
        recentItem.setStreamId(AppUtils.parseIntSafe(liveStreams.get(position).getStreamId()));
        recentItem.setStreamType(liveStreams.get(position).getStreamType());
        recentItem.setName(liveStreams.get(position).getName());
        recentItem.setCategoryId(liveStreams.get(position).getCategoryId());
        recentItem.setUserId(ProviderUtils.getUserId(context));
        recentStore.addRecentItem(recentItem, liveStreams.get(position).getAverageRating());
        viewHolder.ivFavourite.startAnimation(bounceAnimation);
        viewHolder.ivFavourite.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the channel at position from the list chosen by listType: the name, the icon, the
     * favourite mark, and the click, long-click and focus listeners. Every exception inside is
     * swallowed, so a bad row does not stop the bind.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        getItemViewType(position);

        //Get Stored Preference
        SharedPreferences visibilityPreferences = context.getSharedPreferences("showhidemoviename", Context.MODE_PRIVATE);
        // Name visibility comes from the "showhidemoviename" preferences under the key
        // "livestream". 1, the default, shows the name, and any other value hides it.
        int isVisible = visibilityPreferences.getInt("livestream", 1);
        LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
        // The listeners below capture this list, so a long press acts on the list that was shown
        // at bind time.
        ArrayList<ChannelItem> boundChannels = listType.equals("continue_watching") ? continueWatchingFiltered : filteredChannels;
        try {

            // A null or empty list binds nothing, and the row keeps whatever text and listeners it
            // had.
            if (boundChannels != null && boundChannels.size() > 0) {

                Log.e("honey", "onBindViewHolder: " + position);
                String movieName = "";
                String catId = "";
                String avgRating = "";
                String tmdbURL = "";
                String pvrURL = "";
                String imageURL = "";
                String stUrl = "";
                String stalkerId = "";
                int streamId = 0;
                String type = "";

                if (context != null) {

                    selectedPlayerPrefs = context.getSharedPreferences("selectedPlayer", Context.MODE_PRIVATE);
                    String selectedPlayer = selectedPlayerPrefs.getString("selectedPlayer", "");

                    ChannelItem channelItem = boundChannels.get(position);
                    catId = channelItem.getCategoryId() != null ? channelItem.getCategoryId() : "";
                    movieName = channelItem.getName() != null ? channelItem.getName() : "";
                    avgRating = channelItem.getAverageRating() != null ? channelItem.getAverageRating() : "";

                    // Stream id rules: null gives -1 and text that is not an int gives 0. For
                    // example, "1021" gives 1021 and "abc" gives 0. This int feeds the favourite
                    // checks, findPosition and the player.
                    if (channelItem.getStreamId() != null) {
                        try {
                            streamId = Integer.parseInt(channelItem.getStreamId());
                        } catch (NumberFormatException e) {
                            streamId = 0;
                        }
                    } else {
                        streamId = -1;
                    }

                    // type takes whatever getStreamType returns. If the getter throws, type stays
                    // "".
                    type = "";
                    try {
                        type = channelItem.getStreamType();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A null icon, URL or stalker id becomes "", so the equals checks below never
                    // run on null.
                    imageURL = channelItem.getStreamIcon() != null ? channelItem.getStreamIcon() : "";
                    stUrl = channelItem.getUrl() != null ? channelItem.getUrl() : "";
                    stalkerId = channelItem.getStalkerId() != null ? channelItem.getStalkerId() : "";
                    pvrURL = channelItem.getPvrUrl();
                    tmdbURL = channelItem.getTmdbUrl();

                    //Trim and Replace String
                    String movieNameToShow = movieName.trim().replace("'", " ");
                    // Shows the trimmed name with apostrophes replaced by spaces, so " Today's
                    // News " is shown as "Today s News".
                    liveStreamViewHolder.SeriesName.setText(movieNameToShow);
                    if (isVisible == 1) {
                        liveStreamViewHolder.SeriesName.setVisibility(View.VISIBLE);
                    } else {
                        liveStreamViewHolder.SeriesName.setVisibility(View.GONE);
                    }

                    // Loads the icon with Picasso, with no fade and no placeholder. A failed load,
                    // a thrown exception or an empty URL loads the selector_button drawable from
                    // an android.resource URI instead.
                    if (!imageURL.equals("")) {
                        try {
                            Picasso.with(context).load(imageURL).noFade().noPlaceholder().into(liveStreamViewHolder.MovieImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    Picasso.with(context).load("android.resource://" + context.getPackageName() + "/" + R.drawable.selector_button).noFade().noPlaceholder().into(liveStreamViewHolder.MovieImage, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                        }
                                    });
                                    // After a failed image load, the name is shown whatever the
                                    // showhidemoviename setting says.
                                    liveStreamViewHolder.SeriesName.setVisibility(View.VISIBLE);
                                }
                            });
                        } catch (Exception e) {
                            // An exception while starting the load falls back to the same drawable
                            // and also shows the name.
                            Picasso.with(context).load("android.resource://" + context.getPackageName() + "/" + R.drawable.selector_button).noFade().noPlaceholder().into(liveStreamViewHolder.MovieImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                            liveStreamViewHolder.SeriesName.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no icon URL, the fallback drawable is loaded directly and the name
                        // is shown.
                        Picasso.with(context).load("android.resource://" + context.getPackageName() + "/" + R.drawable.selector_button).noFade().noPlaceholder().into(liveStreamViewHolder.MovieImage, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                        liveStreamViewHolder.SeriesName.setVisibility(View.VISIBLE);
                    }

                    //Check Channel is Favourite or not
                    if (ProviderUtils.getProviderType(context).equals("m3u")) {
                        // m3u: the icon shows when FavouritesStore has any entry for this URL and
                        // user.
                        ArrayList<FavouriteItem> favourite = favouritesStore.findFavourites(stUrl, ProviderUtils.getUserId(context));
                        if (favourite.size() > 0) {
                            liveStreamViewHolder.ivFavourite.setVisibility(View.VISIBLE);
                        } else {
                            liveStreamViewHolder.ivFavourite.setVisibility(View.INVISIBLE);
                        }
                    } else if (ProviderUtils.getProviderType(context).equals("stalker_api")) {
                        // stalker_api: the icon shows when the parsed streamId is in
                        // favouriteChannelIds. A null or empty list hides it.
                        if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                            if (favouriteChannelIds.contains(streamId)) {
                                liveStreamViewHolder.ivFavourite.setVisibility(View.VISIBLE);
                            } else {
                                liveStreamViewHolder.ivFavourite.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            liveStreamViewHolder.ivFavourite.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // Other providers: the icon shows when RecentStore has an item matching
                        // the stream id, stalker id, rating, user and type.
                        ArrayList<RecentItem> recent = recentStore.findRecentItems(streamId, stalkerId, avgRating, ProviderUtils.getUserId(context), type);
                        if (recent.size() > 0) {
                            liveStreamViewHolder.ivFavourite.setVisibility(View.VISIBLE);
                        } else {
                            liveStreamViewHolder.ivFavourite.setVisibility(View.INVISIBLE);
                        }
                    }

                    // Effectively final copies for the anonymous listeners below, which cannot
                    // capture the reassigned locals.
                    String finalStUrl = stUrl;
                    String finalType = type;
                    int finalStreamId = streamId;
                    String finalImageURL = imageURL;
                    String finalAvgRating = avgRating;
                    String finalStalkerId = stalkerId;
                    // Tap on the card: works out the player position, then plays on the cast
                    // device or in the built-in player.
                    liveStreamViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This is the channel's index in the full, unfiltered list, so the
                            // player can step through all channels. m3u looks it up by URL.
                            // onestream_api looks it up by stream id, as text.
                            // Everything else uses the numeric id as text.
                            int channelPosition = 0;
                            // Example: for m3u, with allChannels URLs [u1, u2, u3] and finalStUrl
                            // u3, channelPosition is 2.
                            if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                //from m3u it will work
                                channelPosition = findPosition(finalStUrl, "m3u");
                            } else if (ProviderUtils.getProviderType(context).equals("onestream_api")) {
                                //from onestream it will working
                                channelPosition = findPosition(String.valueOf(finalStreamId), "onestream_api");
                            } else {
                                channelPosition = findPosition(String.valueOf(finalStreamId), "api");
                            }
                            // The session is fetched again on each click. If getSharedInstance
                            // throws, castSession keeps its previous value.
                            try {
                                castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                            } catch (Exception e) {
                            }
                            // Casts only when a session exists and is connected. Otherwise the
                            // built-in player opens below.
                            if (castSession != null && castSession.isConnected()) {

                                castContentId = "";
                                if (castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaInfo() != null && castSession.getRemoteMediaClient().getMediaInfo().getContentId() != null) {
                                    // castContentId holds what the current cast session plays
                                    // (empty while it plays nothing). It is compared below to
                                    // decide whether to just open the player.
                                    castContentId = castSession.getRemoteMediaClient().getMediaInfo().getContentId();
                                }

                                String movieUrl = "";

                                // m3u casts its stored URL as it is.
                                if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                    movieUrl = finalStUrl;
                                } else if (ProviderUtils.getProviderType(context).equals("onestream_api")) {
                                    try {
                                        // For onestream_api, the stored URL is parsed as a JSON
                                        // object keyed by format, such as "ts" and "m3u8". The
                                        // allowedFormat preference picks which key to use.
                                        JSONObject obj = new JSONObject(finalStUrl);
                                        SharedPreferences preferences = context.getSharedPreferences("allowedFormat", Context.MODE_PRIVATE);
                                        String allowedFormat = preferences.getString("allowedFormat", "");
                                        String ext = "";
                                        // ".ts" prefers the "ts" key and falls back to "m3u8". For
                                        // example, with only an "m3u8" key, ext becomes "m3u8".
                                        if (allowedFormat != null && !allowedFormat.isEmpty() && allowedFormat.equals(".ts")) {
                                            Iterator<String> iterator = obj.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (key.equals("ts")) {
                                                    ext = "ts";
                                                    break;
                                                }
                                            }
                                            if (ext.equals("")) {
                                                iterator = obj.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    if (key.equals("m3u8")) {
                                                        ext = "m3u8";
                                                        break;
                                                    }
                                                }
                                            }
                                            // If neither key exists, ext stays "", getString
                                            // throws JSONException and the catch leaves movieUrl
                                            // empty.
                                            movieUrl = obj.getString(ext);
                                        }

                                        // ".m3u8" is the mirror case: "m3u8" first, then "ts". Any
                                        // other allowedFormat, including the default "", leaves
                                        // movieUrl empty.
                                        if (allowedFormat != null && !allowedFormat.isEmpty() && allowedFormat.equals(".m3u8")) {
                                            Iterator<String> iterator = obj.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (key.equals("m3u8")) {
                                                    ext = "m3u8";
                                                    break;
                                                }
                                            }
                                            if (ext.equals("")) {
                                                iterator = obj.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    if (key.equals("ts")) {
                                                        ext = "ts";
                                                        break;
                                                    }
                                                }
                                            }
                                            movieUrl = obj.getString(ext);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {

                                    // Other providers build an HLS ("m3u8") live URL from the
                                    // numeric stream id through AppUtils.buildStreamUrl.
                                    movieUrl = AppUtils.buildStreamUrl(context, finalStreamId, "m3u8", "live");

                                }
                                // This card handler, like the image and row handlers, compares
                                // the cast content id with the media URL. A match (never on an
                                // empty URL) opens PlayerActivity without reloading media;
                                // otherwise the media is loaded on the cast device with the
                                // name and icon as metadata.
                                if (!movieUrl.isEmpty() && castContentId.equals(movieUrl)) {
                                    Intent running = new Intent(context, PlayerActivity.class);
                                    context.startActivity(running);
                                } else {
                                    // Metadata for the cast device: the displayed name and the
                                    // icon URL. The movie media type is used for live channels
                                    // too.
                                    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                                    mediaMetadata.putString(MediaMetadata.KEY_TITLE, movieNameToShow);
                                    mediaMetadata.addImage(new WebImage(Uri.parse(finalImageURL)));
                                    // Loads the URL on the session's remote media client through
                                    // the main-thread handler.
                                    CastLauncher.loadRemoteMedia(mainHandler, castSession.getRemoteMediaClient(), movieUrl, mediaMetadata, context);
                                }
                            } else {
                                // No connected session: opens the built-in player with the stream
                                // id, the rating, the channelPosition in the full list, and the
                                // category id and name.
                                AppUtils.openPlayer(context, "Built-in Player ( Default )", finalStreamId, finalAvgRating, channelPosition, "", "", "", categoryId, "", categoryName);
                            }

                        }
                    });

                    // Same flow as the card click.
                    liveStreamViewHolder.MovieImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int channelPosition = 0;
                            if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                //from m3u it will work
                                channelPosition = findPosition(finalStUrl, "m3u");
                            } else if (ProviderUtils.getProviderType(context).equals("onestream_api")) {
                                //from onestream it will working
                                channelPosition = findPosition(String.valueOf(finalStreamId), "onestream_api");
                            } else {
                                channelPosition = findPosition(String.valueOf(finalStreamId), "api");
                            }
                            try {
                                castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                            } catch (Exception e) {
                            }
                            if (castSession != null && castSession.isConnected()) {
                                castContentId = "";
                                if (castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaInfo() != null && castSession.getRemoteMediaClient().getMediaInfo().getContentId() != null) {
                                    castContentId = castSession.getRemoteMediaClient().getMediaInfo().getContentId();
                                }

                                String movieUrl = "";

                                if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                    movieUrl = finalStUrl;
                                } else if (ProviderUtils.getProviderType(context).equals("onestream_api")) {
                                    try {
                                        JSONObject obj = new JSONObject(finalStUrl);
                                        SharedPreferences preferences = context.getSharedPreferences("allowedFormat", Context.MODE_PRIVATE);
                                        String allowedFormat = preferences.getString("allowedFormat", "");
                                        String ext = "";
                                        if (allowedFormat != null && !allowedFormat.isEmpty() && allowedFormat.equals(".ts")) {
                                            Iterator<String> iterator = obj.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (key.equals("ts")) {
                                                    ext = "ts";
                                                    break;
                                                }
                                            }
                                            if (ext.equals("")) {
                                                iterator = obj.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    if (key.equals("m3u8")) {
                                                        ext = "m3u8";
                                                        break;
                                                    }
                                                }
                                            }
                                            movieUrl = obj.getString(ext);
                                        }

                                        if (allowedFormat != null && !allowedFormat.isEmpty() && allowedFormat.equals(".m3u8")) {
                                            Iterator<String> iterator = obj.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (key.equals("m3u8")) {
                                                    ext = "m3u8";
                                                    break;
                                                }
                                            }
                                            if (ext.equals("")) {
                                                iterator = obj.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    if (key.equals("ts")) {
                                                        ext = "ts";
                                                        break;
                                                    }
                                                }
                                            }
                                            movieUrl = obj.getString(ext);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {

                                    movieUrl = AppUtils.buildStreamUrl(context, finalStreamId, "m3u8", "live");

                                }
                                if (!movieUrl.isEmpty() && castContentId.equals(movieUrl)) {
                                    Intent running = new Intent(context, PlayerActivity.class);
                                    context.startActivity(running);
                                } else {
                                    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                                    mediaMetadata.putString(MediaMetadata.KEY_TITLE, movieNameToShow);
                                    mediaMetadata.addImage(new WebImage(Uri.parse(finalImageURL)));
                                    CastLauncher.loadRemoteMedia(mainHandler, castSession.getRemoteMediaClient(), movieUrl, mediaMetadata, context);
                                }
                            } else {
                                AppUtils.openPlayer(context, "Built-in Player ( Default )", finalStreamId, finalAvgRating, channelPosition, "", "", "", categoryId, "", categoryName);
                            }

                        }
                    });
                    // Tap on the row layout, handled with the same steps as the card and image
                    // handlers.
                    liveStreamViewHolder.Movie.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int channelPosition = 0;
                            if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                //from m3u it will work
                                channelPosition = findPosition(finalStUrl, "m3u");
                            } else if (ProviderUtils.getProviderType(context).equals("onestream_api")) {
                                //from onestream it will working
                                channelPosition = findPosition(String.valueOf(finalStreamId), "onestream_api");
                            } else {
                                channelPosition = findPosition(String.valueOf(finalStreamId), "api");
                            }
                            try {
                                castSession = CastContext.getSharedInstance(context).getSessionManager().getCurrentCastSession();
                            } catch (Exception e) {

                            }
                            if (castSession != null && castSession.isConnected()) {

                                castContentId = "";
                                if (castSession != null && castSession.getRemoteMediaClient() != null && castSession.getRemoteMediaClient().getMediaInfo() != null && castSession.getRemoteMediaClient().getMediaInfo().getContentId() != null) {
                                    castContentId = castSession.getRemoteMediaClient().getMediaInfo().getContentId();
                                }

                                String movieUrl = "";

                                if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                    movieUrl = finalStUrl;
                                } else if (ProviderUtils.getProviderType(context).equals("onestream_api")) {
                                    try {
                                        JSONObject obj = new JSONObject(finalStUrl);
                                        SharedPreferences preferences = context.getSharedPreferences("allowedFormat", Context.MODE_PRIVATE);
                                        String allowedFormat = preferences.getString("allowedFormat", "");
                                        String ext = "";
                                        if (allowedFormat != null && !allowedFormat.isEmpty() && allowedFormat.equals(".ts")) {
                                            Iterator<String> iterator = obj.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (key.equals("ts")) {
                                                    ext = "ts";
                                                    break;
                                                }
                                            }
                                            if (ext.equals("")) {
                                                iterator = obj.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    if (key.equals("m3u8")) {
                                                        ext = "m3u8";
                                                        break;
                                                    }
                                                }
                                            }
                                            movieUrl = obj.getString(ext);
                                        }

                                        if (allowedFormat != null && !allowedFormat.isEmpty() && allowedFormat.equals(".m3u8")) {
                                            Iterator<String> iterator = obj.keys();
                                            while (iterator.hasNext()) {
                                                String key = iterator.next();
                                                if (key.equals("m3u8")) {
                                                    ext = "m3u8";
                                                    break;
                                                }
                                            }
                                            if (ext.equals("")) {
                                                iterator = obj.keys();
                                                while (iterator.hasNext()) {
                                                    String key = iterator.next();
                                                    if (key.equals("ts")) {
                                                        ext = "ts";
                                                        break;
                                                    }
                                                }
                                            }
                                            movieUrl = obj.getString(ext);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {

                                    movieUrl = AppUtils.buildStreamUrl(context, finalStreamId, "m3u8", "live");

                                }
                                if (!movieUrl.isEmpty() && castContentId.equals(movieUrl)) {
                                    Intent running = new Intent(context, PlayerActivity.class);
                                    context.startActivity(running);
                                } else {
                                    MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
                                    mediaMetadata.putString(MediaMetadata.KEY_TITLE, movieNameToShow);
                                    mediaMetadata.addImage(new WebImage(Uri.parse(finalImageURL)));
                                    CastLauncher.loadRemoteMedia(mainHandler, castSession.getRemoteMediaClient(), movieUrl, mediaMetadata, context);
                                }

                            } else {
                                AppUtils.openPlayer(context, "Built-in Player ( Default )", finalStreamId, finalAvgRating, channelPosition, "", "", "", categoryId, "", categoryName);
                            }
                        }
                    });

                    // Long press on item (Favourites & Recent)
                    liveStreamViewHolder.Movie.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Category "-6" shows the popup menu instead of toggling. The menu
                            // then toggles through M3uMenuListener or ItemMenuListener.
                            if (categoryId.equals("-6")) {
                                buildItemMenu(holder, position, boundChannels);
                            } else {
                                // m3u: toggles the FavouritesStore entry for this URL.
                                if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                    //if its m3u link then refresh live streams for favourite option
                                    ArrayList<FavouriteItem> favourite = favouritesStore.findFavourites(finalStUrl, ProviderUtils.getUserId(context));
                                    refreshFavourite(favourite, holder, position, boundChannels);
                                } else if (ProviderUtils.getProviderType(context).equals("stalker_api")) {
                                    // The dialog opened here is closed in onLiveFavouriteResult,
                                    // in onLiveFavouriteFailed, and in the error branches of
                                    // addFavourite and removeFavourite.
                                    AppUtils.showProgressDialog(context);
                                    // pendingChannelId is cleared before each request, so a stale
                                    // id from an earlier toggle cannot be applied if this request
                                    // fails early.
                                    pendingChannelId = 0;
                                    try {
                                        // Removes the id when it is already a favourite and adds
                                        // it otherwise. With no known ids it adds. For example, id
                                        // 42 with [7, 42] is removed, and with [7] or an empty
                                        // list it is added.
                                        if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                                            if (favouriteChannelIds.contains(finalStreamId)) {
                                                removeFavourite(finalStreamId, liveStreamViewHolder);
                                            } else {
                                                addFavourite(finalStreamId, liveStreamViewHolder);
                                            }
                                        } else {
                                            addFavourite(finalStreamId, liveStreamViewHolder);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else {
                                    // Other providers: toggles the RecentStore item that matches
                                    // this stream.
                                    ArrayList<RecentItem> recent = recentStore.findRecentItems(finalStreamId, finalStalkerId, finalAvgRating, ProviderUtils.getUserId(context), finalType);
                                    refreshRecent(recent, holder, position, boundChannels);
                                }
                            }
                            // Returning true consumes the long press, so no click follows it.
                            return true;
                        }
                    });

                    // Long press on image (Favourites & Recent)
                    liveStreamViewHolder.MovieImage.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (categoryId.equals("-6")) {
                                buildItemMenu(holder, position, boundChannels);
                            } else {
                                // Same three-way toggle as the row long press, with the
                                // stalker_api check first. Each provider gets the same result as
                                // there.
                                if (ProviderUtils.getProviderType(context).equals("stalker_api")) {
                                    AppUtils.showProgressDialog(context);
                                    pendingChannelId = 0;
                                    try {
                                        if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                                            if (favouriteChannelIds.contains(finalStreamId)) {
                                                removeFavourite(finalStreamId, liveStreamViewHolder);
                                            } else {
                                                addFavourite(finalStreamId, liveStreamViewHolder);
                                            }
                                        } else {
                                            addFavourite(finalStreamId, liveStreamViewHolder);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                    ArrayList<FavouriteItem> favourite = favouritesStore.findFavourites(finalStUrl, ProviderUtils.getUserId(context));
                                    refreshFavourite(favourite, holder, position, boundChannels);
                                } else {
                                    ArrayList<RecentItem> recent = recentStore.findRecentItems(finalStreamId, finalStalkerId, finalAvgRating, ProviderUtils.getUserId(context), finalType);
                                    refreshRecent(recent, holder, position, boundChannels);
                                }
                            }
                            return true;
                        }
                    });

                    // Whole Card Press (Favourites & Recent)
                    liveStreamViewHolder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (categoryId.equals("-6")) {
                                buildItemMenu(holder, position, boundChannels);
                            } else {
                                // Card long press: same toggle as the image long press.
                                if (ProviderUtils.getProviderType(context).equals("stalker_api")) {
                                    AppUtils.showProgressDialog(context);
                                    pendingChannelId = 0;
                                    try {
                                        if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                                            if (favouriteChannelIds.contains(finalStreamId)) {
                                                removeFavourite(finalStreamId, liveStreamViewHolder);
                                            } else {
                                                addFavourite(finalStreamId, liveStreamViewHolder);
                                            }
                                        } else {
                                            addFavourite(finalStreamId, liveStreamViewHolder);
                                        }
                                    } catch (Exception e) {
                                    }
                                } else if (ProviderUtils.getProviderType(context).equals("m3u")) {
                                    ArrayList<FavouriteItem> favourite = favouritesStore.findFavourites(finalStUrl, ProviderUtils.getUserId(context));
                                    refreshFavourite(favourite, holder, position, boundChannels);
                                } else {
                                    ArrayList<RecentItem> recent = recentStore.findRecentItems(finalStreamId, finalStalkerId, finalAvgRating, ProviderUtils.getUserId(context), finalType);
                                    refreshRecent(recent, holder, position, boundChannels);
                                }
                            }
                            return true;
                        }
                    });

                    // Applies a one-time default focus. When this row's position equals
                    // AppState.position and focusOnDefault is set, the row takes focus and both
                    // globals are reset, so later binds do not take focus again.
                    if (position == AppState.position && AppState.focusOnDefault) {
                        dataChanged = true;
                        AppState.focusOnDefault = false;
                        liveStreamViewHolder.Movie.requestFocus();
                        AppState.position = 0;
                    }
                }
                // A new listener on each bind carries the current position into focusedPosition.
                liveStreamViewHolder.Movie.setOnFocusChangeListener(new FocusPositionListener(position));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Position of a stream in the full channel list
     */
    public int findPosition(String streamId, String type) {
        // Returns the index in allChannels of the first channel whose URL (type "m3u") or stream
        // id text (any other type) equals streamId. No match, an empty list or an exception gives
        // 0, the same as the first channel. For example, ids ["10", "20", "30"] and "30" give 2.
        int position = 0;
        try {
            if (allChannels != null && allChannels.size() > 0) {
                if (type.equals("m3u")) {
                    for (int i = 0; i < allChannels.size(); i++) {
                        // A null URL or stream id met before a match throws, and the catch returns
                        // 0.
                        if (allChannels.get(i).getUrl().equals(streamId)) {
                            position = i;
                            break;
                        }
                    }
                } else {
                    for (int i = 0; i < allChannels.size(); i++) {
                        if (allChannels.get(i).getStreamId().equals(streamId)) {
                            position = i;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return position;
    }

    /**
     * Show options for favourites & live streams
     */
    public final void buildItemMenu(RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveFavouriteStreams) {
        // Shows the recently-watched popup anchored on the card, with one of its first two items
        // visible: item 0 when the channel has no stored mark, item 1 when it has one.
        try {
            PopupMenu popupMenu = null;
            if (ProviderUtils.getProviderType(context).equals("m3u")) {
                // A null or empty list shows no menu.
                if (liveFavouriteStreams == null || liveFavouriteStreams.size() <= 0) {
                    return;
                }
                final LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
                popupMenu = new PopupMenu(context, liveStreamViewHolder.cardView);
                popupMenu.inflate(R.menu.menu_recently_watched);
                final String url = liveFavouriteStreams.get(position).getUrl();
                // m3u looks up the mark in FavouritesStore by URL and user.
                ArrayList<FavouriteItem> favourite = favouritesStore.findFavourites(url, ProviderUtils.getUserId(context));
                if (favourite.size() > 0) {
                    popupMenu.getMenu().getItem(0).setVisible(false);
                    popupMenu.getMenu().getItem(1).setVisible(true);
                } else {
                    popupMenu.getMenu().getItem(0).setVisible(true);
                    popupMenu.getMenu().getItem(1).setVisible(false);
                }
                // The listener keeps the favourites found now, but it looks them up again when an
                // item is clicked.
                popupMenu.setOnMenuItemClickListener(new M3uMenuListener(favourite, liveStreamViewHolder, position, liveFavouriteStreams, url));
            } else {
                if (liveFavouriteStreams == null || liveFavouriteStreams.size() <= 0) {
                    return;
                }
                final LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
                popupMenu = new PopupMenu(context, liveStreamViewHolder.cardView);
                popupMenu.inflate(R.menu.menu_recently_watched);
                ChannelItem liveFavouriteStream = liveFavouriteStreams.get(position);
                // Same stream id rules as in onBindViewHolder: null gives -1 and text that is not
                // an int gives 0.
                int streamId = -1;
                if (liveFavouriteStream.getStreamId() != null) {
                    try {
                        streamId = Integer.parseInt(liveFavouriteStream.getStreamId());
                    } catch (NumberFormatException e) {
                        streamId = 0;
                    }
                }
                String streamType = "";
                try {
                    streamType = liveFavouriteStream.getStreamType();
                } catch (Exception e) {
                }
                // Other providers look up the mark in RecentStore. The items found go to the
                // listener, whose remove action deletes the first one.
                ArrayList<RecentItem> recent = recentStore.findRecentItems(streamId, liveFavouriteStream.getStalkerId(), liveFavouriteStream.getAverageRating(), ProviderUtils.getUserId(context), streamType);
                if (recent.size() > 0) {
                    popupMenu.getMenu().getItem(0).setVisible(false);
                    popupMenu.getMenu().getItem(1).setVisible(true);
                } else {
                    popupMenu.getMenu().getItem(0).setVisible(true);
                    popupMenu.getMenu().getItem(1).setVisible(false);
                }
                popupMenu.setOnMenuItemClickListener(new ItemMenuListener(recent, liveStreamViewHolder, position, liveFavouriteStreams, streamId));
            }
            // Any exception before this point is swallowed and no menu is shown.
            popupMenu.show();
        } catch (Exception e) {
        }
    }

    /**
     * Toggles an m3u favourite: deletes it when favouriteItems has any entry and saves it
     * otherwise. It then marks the data as changed and notifies the activity.
     */
    public final void refreshFavourite(ArrayList<FavouriteItem> favouriteItems, RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveFavouriteStreams) {
        if (favouriteItems.size() > 0) {
            deleteFavouriteItem(holder, position, liveFavouriteStreams);
        } else {
            saveFavouriteItem(holder, position, liveFavouriteStreams);
        }
        dataChanged = true;
        if (context instanceof LiveAllDataSingleActivity) {
            ((LiveAllDataSingleActivity) context).onFavouritesChanged();
        }
    }

    /**
     * Tells the host whether marks or focus changed since the last resetDataChanged.
     */
    public boolean isDataChanged() {
        return dataChanged;
    }

    /**
     * -1 when no row currently has focus.
     */
    public int getFocusedPosition() {
        return focusedPosition;
    }

    public void resetDataChanged() {
        dataChanged = false;
    }

    /**
     * Deletes the m3u favourite for this URL and user, and hides the icon.
     */
    public final void deleteFavouriteItem(RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveFavouriteStreams) {
        LiveAllDataRightSideAdapter.ViewHolder viewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
        favouritesStore.deleteFavourite(liveFavouriteStreams.get(position).getUrl(), ProviderUtils.getUserId(context));
        viewHolder.ivFavourite.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the URL, user id, name and stalker id of the channel at position, then shows the icon
     * with the bounce.
     */
    public final void saveFavouriteItem(RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveFavouriteStreams) {
        LiveAllDataRightSideAdapter.ViewHolder viewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
        FavouriteItem favouriteItem = new FavouriteItem();
        favouriteItem.setUrl(liveFavouriteStreams.get(position).getUrl());
        favouriteItem.setUserId(ProviderUtils.getUserId(context));
        favouriteItem.setName(liveFavouriteStreams.get(position).getName());
        favouriteItem.setStalkerId(liveFavouriteStreams.get(position).getStalkerId());
        favouritesStore.addFavourite(favouriteItem);
        viewHolder.ivFavourite.startAnimation(bounceAnimation);
        viewHolder.ivFavourite.setVisibility(View.VISIBLE);
    }

    /**
     * Same toggle as refreshFavourite but against RecentStore, for providers other than m3u and
     * stalker_api.
     */
    public final void refreshRecent(ArrayList<RecentItem> recentItems, RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveStreams) {
        if (recentItems.size() > 0) {
            deleteRecentItem(holder, position, liveStreams);
        } else {
            saveRecentItem(holder, position, liveStreams);
        }
        dataChanged = true;
        if (context instanceof LiveAllDataSingleActivity) {
            ((LiveAllDataSingleActivity) context).onFavouritesChanged();
        }
    }

    /**
     * Deletes the RecentItem that matches the stream id, stalker id, rating, name, user and type
     * of the channel at position, then hides the icon.
     */
    public final void deleteRecentItem(RecyclerView.ViewHolder holder, int position, ArrayList<ChannelItem> liveStreams) {
        LiveAllDataRightSideAdapter.ViewHolder viewHolder = (LiveAllDataRightSideAdapter.ViewHolder) holder;
        recentStore.deleteRecentItem(AppUtils.parseIntSafe(liveStreams.get(position).getStreamId()), liveStreams.get(position).getStalkerId(), liveStreams.get(position).getAverageRating(), liveStreams.get(position).getName(), ProviderUtils.getUserId(context), liveStreams.get(position).getStreamType());
        viewHolder.ivFavourite.setVisibility(View.INVISIBLE);
    }

    /**
     * Name search over allChannels. As with any Android Filter, performFiltering runs on a worker
     * thread and publishResults on the main thread.
     */
    public class ChannelFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence query) {
            // Lower-cases the query and each name with the default locale. An empty query matches
            // every channel, because every string contains "".
            final String lowerCaseQuery = query.toString().toLowerCase();
            final FilterResults oReturn = new FilterResults();
            final ArrayList<ChannelItem> results = new ArrayList<ChannelItem>();
            if (allChannels != null) {
                final int count = allChannels.size();
                for (int i = 0; i < count; i++) {
                    final ChannelItem c = allChannels.get(i);
                    // Case-insensitive substring match: "news" matches both "World NEWS" and
                    // "Newsline".
                    if (c.getName().toLowerCase().contains(lowerCaseQuery) || c.getName().contains(lowerCaseQuery)) {
                        results.add(c);
                    }
                }

                oReturn.values = results;
                oReturn.count = results.size();

            } else {
                // A null source publishes null, which publishResults ignores, so the previous rows
                // stay.
                oReturn.values = null;
                oReturn.count = 0;
            }
            return oReturn;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The casts assume the context is a LiveAllDataSingleActivity. Any other context
            // throws, and the catch skips the view updates after notifyDataSetChanged.
            try {
                // Replaces the shown list and redraws. An empty result hides the list and shows
                // the "no channel found" text, and a non-empty one shows the list again.
                filteredChannels = (ArrayList<ChannelItem>) results.values;

                if (filteredChannels != null) {
                    notifyDataSetChanged();
                    if (filteredChannels != null && filteredChannels.size() == 0) {
                        ((LiveAllDataSingleActivity) context).hideChannels();
                        ((LiveAllDataSingleActivity) context).showNoChannelsMessage(context.getResources().getString(R.string.no_channel_found));
                    } else {
                        ((LiveAllDataSingleActivity) context).hideNoChannelsMessage();
                        ((LiveAllDataSingleActivity) context).showChannels();
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same search as ChannelFilter, but over continueWatchingAll, with results published into
     * continueWatchingFiltered.
     */
    public class ContinueWatchingFilter extends Filter {


        @Override
        public FilterResults performFiltering(CharSequence query) {
            final String lowerCaseQuery = query.toString().toLowerCase();
            final FilterResults oReturn = new FilterResults();
            final ArrayList<ChannelItem> results = new ArrayList<ChannelItem>();
            if (continueWatchingAll != null) {
                final int count = continueWatchingAll.size();
                for (int i = 0; i < count; i++) {
                    final ChannelItem c = continueWatchingAll.get(i);
                    if (c.getName().toLowerCase().contains(lowerCaseQuery) || c.getName().contains(lowerCaseQuery)) {
                        results.add(c);
                    }
                }

                oReturn.values = results;
                oReturn.count = results.size();

            } else {
                oReturn.values = null;
                oReturn.count = 0;
            }
            return oReturn;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Null values, meaning there was no source list, skip the update. An empty list
                // switches the activity to its no-channel message.
                continueWatchingFiltered = (ArrayList<ChannelItem>) results.values;

                if (continueWatchingFiltered != null) {
                    notifyDataSetChanged();
                    if (continueWatchingFiltered.size() == 0) {
                        ((LiveAllDataSingleActivity) context).hideChannels();
                        ((LiveAllDataSingleActivity) context).showNoChannelsMessage(context.getResources().getString(R.string.no_channel_found));
                    } else {
                        ((LiveAllDataSingleActivity) context).hideNoChannelsMessage();
                        ((LiveAllDataSingleActivity) context).showChannels();
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Holds the bound position of one row. Gaining focus sets focusedPosition to it, and losing
     * focus sets -1.
     */
    public class FocusPositionListener implements View.OnFocusChangeListener {
        public int position = 0;

        public FocusPositionListener(int position) {
            this.position = position;
        }

        @Override
        @SuppressLint("ResourceType")
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                focusedPosition = position;
            } else {
                focusedPosition = -1;
            }
        }
    }

    /**
     * Menu handler for m3u. Both menu items run the same toggle, which reads the current
     * FavouritesStore state at click time and adds or removes based on it.
     */
    private class M3uMenuListener implements PopupMenu.OnMenuItemClickListener {
        ArrayList<FavouriteItem> favourites;
        LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder;
        int position;
        String url;
        ArrayList<ChannelItem> liveFavouriteStreams;

        public M3uMenuListener(ArrayList<FavouriteItem> favourites, LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder, int position, ArrayList<ChannelItem> liveFavouriteStreams, String url) {
            this.favourites = favourites;
            this.liveStreamViewHolder = liveStreamViewHolder;
            this.position = position;
            this.liveFavouriteStreams = liveFavouriteStreams;
            this.url = url;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                // Add and remove both call refreshFavourite with a fresh lookup, so the action
                // follows the stored state rather than which item was tapped.
                case R.id.nav_add_favourite:
                    ArrayList<FavouriteItem> favourite2 = favouritesStore.findFavourites(url, ProviderUtils.getUserId(context));
                    refreshFavourite(favourite2, liveStreamViewHolder, position, liveFavouriteStreams);
                    return true;

                case R.id.nav_remove_favourite:
                    ArrayList<FavouriteItem> favourite1 = favouritesStore.findFavourites(url, ProviderUtils.getUserId(context));
                    refreshFavourite(favourite1, liveStreamViewHolder, position, liveFavouriteStreams);
                    return true;
            }


            // Other menu items are not handled.
            return false;
        }
    }

    /**
     * Menu listener for onestream_api & stalker_api
     */
    private class ItemMenuListener implements PopupMenu.OnMenuItemClickListener {
        /**
         * Recent items found when the menu was built. The remove action deletes the first one.
         */
        ArrayList<RecentItem> recentItems;
        LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder;
        int position;
        int streamId;
        ArrayList<ChannelItem> liveFavouriteStreams;

        public ItemMenuListener(ArrayList<RecentItem> recentItems, LiveAllDataRightSideAdapter.ViewHolder liveStreamViewHolder, int position, ArrayList<ChannelItem> liveFavouriteStreams, int streamId) {
            this.recentItems = recentItems;
            this.liveStreamViewHolder = liveStreamViewHolder;
            this.position = position;
            this.liveFavouriteStreams = liveFavouriteStreams;
            this.streamId = streamId;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // stalker_api: both menu items toggle by membership in favouriteChannelIds, as the
            // long press does.
            if (ProviderUtils.getProviderType(context).equals("stalker_api")) {
                switch (item.getItemId()) {

                    // Shows the dialog and resets pendingChannelId before the request, as the long
                    // press does.
                    case R.id.nav_add_favourite:
                        AppUtils.showProgressDialog(context);
                        pendingChannelId = 0;
                        try {
                            if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                                if (favouriteChannelIds.contains(streamId)) {
                                    removeFavourite(streamId, liveStreamViewHolder);
                                } else {
                                    addFavourite(streamId, liveStreamViewHolder);
                                }
                            } else {
                                addFavourite(streamId, liveStreamViewHolder);
                            }
                        } catch (Exception e) {
                        }
                        return true;

                    case R.id.nav_remove_favourite:
                        AppUtils.showProgressDialog(context);
                        pendingChannelId = 0;
                        try {
                            if (favouriteChannelIds != null && favouriteChannelIds.size() > 0) {
                                if (favouriteChannelIds.contains(streamId)) {
                                    removeFavourite(streamId, liveStreamViewHolder);
                                } else {
                                    addFavourite(streamId, liveStreamViewHolder);
                                }
                            } else {
                                addFavourite(streamId, liveStreamViewHolder);
                            }
                        } catch (Exception e) {
                        }

                        return true;
                }
            } else {
                // Other providers: add saves a RecentItem for the channel, and remove deletes a
                // stored item by its id.
                switch (item.getItemId()) {
                    case R.id.nav_add_favourite:
                        // Saves the channel at position to RecentStore and shows the icon with the
                        // bounce.
                        saveRecentItem(liveStreamViewHolder, position, liveFavouriteStreams);
                        return true;

                    case R.id.nav_remove_favourite:
                        // Uses the id of the first item found when the menu was built, for the
                        // current user.
                        recentStore.deleteRecentItemById(recentItems.get(0).getId(), ProviderUtils.getUserId(context));
                        liveStreamViewHolder.ivFavourite.setVisibility(View.INVISIBLE);
                        // Marks the data as changed and notifies the activity, like the other
                        // toggles.
                        dataChanged = true;
                        if (context instanceof LiveAllDataSingleActivity) {
                            ((LiveAllDataSingleActivity) context).onFavouritesChanged();
                        }
                        return true;
                }
            }

            return false;
        }
    }

    /**
     * Not built by onCreateViewHolder, which creates ViewHolder rows only.
     */
    public static class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {

        protected ContinueWatchingViewHolder() {
            super(null);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.Movie)
        public RelativeLayout Movie;

        @BindView(R.id.SeriesName)
        public TextView SeriesName;

        @BindView(R.id.cardView)
        public CardView cardView;

        @BindView(R.id.MovieImage)
        public ImageView MovieImage;

        @BindView(R.id.ivFavourite)
        public ImageView ivFavourite;

        @BindView(R.id.tvStreamOptions)
        public TextView tvStreamOptions;

        @BindView(R.id.llMenu)
        public LinearLayout llMenu;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields to views inside itemView. Before this call the fields are
            // null.
            ButterKnife.bind(this, itemView);
        }

    }


}
