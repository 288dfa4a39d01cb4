/*
 * Shows one category's live channels. onCreate reads the extras, turns on TV default focus, wires
 * the search field to the adapter's filter, then fetches the channel JSON on a background thread.
 * On success it stores the parsed list in ChannelCache on the main thread before building the
 * adapter, because the player looks channels up in that cache by position. Any failure hides the
 * list and shows a message.
 */
package com.telnerex.fireblazingbox.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerex.fireblazingbox.view.adapter.LiveAllDataRightSideAdapter;

import app.core.base.model.ChannelCache;
import app.core.base.model.ChannelItem;
import app.core.base.model.database.ProviderUtils;
import app.core.base.utils.common.AppState;
import app.core.base.utils.common.AppUtils;
import app.core.base.view.data.prefs.DeviceInfo;

import fyahrebrands.smarters.playnowtv.R;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The live channel list of one category: loads the category's channels from the provider at the
 * saved login's server URL, then lists them (or the continue-watching channels for list type
 * "continue_watching") with a search field.
 */
public class LiveAllDataSingleActivity extends AppCompatActivity {

    public static final String EXTRA_LIST_TYPE = "list_type";
    public static final String EXTRA_CATEGORY_NAME = "category_name";
    public static final String EXTRA_CATEGORY_ID = "category_id";

    public RecyclerView channelList;
    public TextView noChannelsMessage;
    public LiveAllDataRightSideAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_all_data_single);
        channelList = findViewById(R.id.rv_channels);
        noChannelsMessage = findViewById(R.id.tv_no_channels);
        channelList.setLayoutManager(new LinearLayoutManager(this));
        // Missing extras become empty text, so the URL encoding below never gets null; an empty
        // category id still requests "/channels?category_id=".
        final String listType = textExtra(EXTRA_LIST_TYPE);
        final String categoryName = textExtra(EXTRA_CATEGORY_NAME);
        final String categoryId = textExtra(EXTRA_CATEGORY_ID);
        // The flag is only ever set to true here; on other devices it keeps whatever value an
        // earlier screen left.
        if (new DeviceInfo(this).getDeviceType().equals(AppState.DEVICE_TYPE_TV)) {
            AppState.focusOnDefault = true;
        }
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the load finishes finds no adapter, so nothing is filtered.
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The category id is URL-encoded as UTF-8; for example, "a b" is sent as
                    // "a+b".
                    String url = ProviderUtils.getServerUrl(LiveAllDataSingleActivity.this) + "/channels?category_id=" + URLEncoder.encode(categoryId, "UTF-8");
                    // With a null body httpRequest makes a GET and throws for any status but 200.
                    // That, and any JSON error, goes to the catch below.
                    final ArrayList<ChannelItem> channels = parseChannels(AppUtils.httpRequest(url, null));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The cache is replaced wholesale before the adapter is built, so the
                            // positions the player receives refer to this load's order.
                            ChannelCache.getInstance().setChannels(channels);
                            adapter = new LiveAllDataRightSideAdapter(LiveAllDataSingleActivity.this, listType, categoryName, categoryId);
                            channelList.setAdapter(adapter);
                        }
                    });
                } catch (Exception e) {
                    // A network error, a non-200 status and malformed JSON all end here with the
                    // same message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideChannels();
                            showNoChannelsMessage(getString(R.string.no_channel_found));
                        }
                    });
                }
            }
        }).start();
    }

    private String textExtra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /**
     * Throws when the text isn't a JSON array or an element isn't an object. optString gives ""
     * for a missing key, so a channel without stream_id later parses to 0. An empty array yields
     * an empty list, not an error, so the no-channels message isn't shown for it here.
     */
    private static ArrayList<ChannelItem> parseChannels(String json) throws Exception {
        JSONArray array = new JSONArray(json);
        ArrayList<ChannelItem> channels = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            ChannelItem channel = new ChannelItem();
            channel.setName(object.optString("name"));
            channel.setStreamId(object.optString("stream_id"));
            channel.setStreamType(object.optString("stream_type"));
            channel.setStreamIcon(object.optString("stream_icon"));
            channel.setUrl(object.optString("url"));
            channel.setStalkerId(object.optString("stalker_id"));
            channel.setCategoryId(object.optString("category_id"));
            // The provider's key is "rating", kept as averageRating.
            channel.setAverageRating(object.optString("rating"));
            channels.add(channel);
        }
        return channels;
    }

    public void hideChannels() {
        channelList.setVisibility(View.GONE);
    }

    public void showChannels() {
        channelList.setVisibility(View.VISIBLE);
    }

    /**
     * Only shows the message; the list's visibility is set separately with hideChannels or
     * showChannels.
     */
    public void showNoChannelsMessage(String message) {
        noChannelsMessage.setText(message);
        noChannelsMessage.setVisibility(View.VISIBLE);
    }

    public void hideNoChannelsMessage() {
        noChannelsMessage.setVisibility(View.GONE);
    }

    /**
     * A favourite was added or removed: the rows show their marks anew.
     */
    public void onFavouritesChanged() {
        if (adapter != null) {
            // Rebinds every row, since the changed row isn't passed in.
            adapter.notifyDataSetChanged();
        }
    }
}
