package app.core.base.utils.cast;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.base.model.ChannelCache;
import app.core.base.model.ChannelItem;
import app.core.base.model.database.ProviderUtils;
import app.core.base.utils.common.AppUtils;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import fyahrebrands.smarters.playnowtv.R;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The built-in player. Given a position, it plays the channel at that position of the full channel
 * list and adds it to the continue-watching channels. Opened without one while a cast session
 * plays, it shows what the cast device plays.
 */
public class PlayerActivity extends AppCompatActivity {

    public static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        TextView nowPlaying = findViewById(R.id.tv_now_playing);
        ArrayList<ChannelItem> channels = ChannelCache.getInstance().getChannels();
        // Gives -1 when the extra is absent, which leads to the cast branch.
        int position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        // The position points into the list of the last category loaded; one past its end also
        // leads to the cast branch.
        if (position >= 0 && position < channels.size()) {
            ChannelItem channel = channels.get(position);
            nowPlaying.setText(channel.getName());
            VideoView videoView = findViewById(R.id.video_view);
            videoView.setVideoURI(Uri.parse(streamUrl(channel)));
            videoView.start();
            addToContinueWatching(channel);
        } else {
            CastSession castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            // With no connected session, or no media on it, the text is left as the layout sets
            // it.
            if (castSession != null && castSession.isConnected() && castSession.getRemoteMediaClient().getMediaInfo() != null) {
                MediaInfo media = castSession.getRemoteMediaClient().getMediaInfo();
                // Shows the title, then the content id on its own line.
                nowPlaying.setText(media.getMetadata().getString(MediaMetadata.KEY_TITLE) + "\n" + media.getContentId());
            }
        }
    }

    /**
     * Adds the channel once: a channel with the same stream id and url, even from an earlier load of
     * the list, is there already.
     */
    private static void addToContinueWatching(ChannelItem channel) {
        ArrayList<ChannelItem> continueWatching = ChannelCache.getInstance().getContinueWatchingChannels();
        for (ChannelItem watched : continueWatching) {
            // Objects.equals is used because either field may be null. Matching on both keeps
            // channels that share a stream id but differ in url.
            if (Objects.equals(watched.getStreamId(), channel.getStreamId()) && Objects.equals(watched.getUrl(), channel.getUrl())) {
                return;
            }
        }
        // Stores the cached object itself, not a copy.
        continueWatching.add(channel);
    }

    /**
     * m3u: the channel's url; onestream_api: the format that the "allowedFormat" preference picks
     * from the url's formats, the other one when it lacks that format, none for another preference;
     * other providers: the stream's URL on the saved server.
     */
    private String streamUrl(ChannelItem channel) {
        String providerType = ProviderUtils.getProviderType(this);
        // An empty provider type, meaning no saved login, takes the last branch.
        if (providerType.equals("m3u")) {
            return channel.getUrl();
        }
        if (providerType.equals("onestream_api")) {
            String allowedFormat = getSharedPreferences("allowedFormat", Context.MODE_PRIVATE).getString("allowedFormat", "");
            try {
                // Here the url holds a JSON object. A url that is not JSON, or lacks both keys,
                // throws and gives "".
                JSONObject formats = new JSONObject(channel.getUrl());
                // For example, ".ts" with only an "m3u8" key returns the m3u8 URL.
                if (allowedFormat.equals(".ts")) {
                    return formats.has("ts") ? formats.getString("ts") : formats.getString("m3u8");
                }
                if (allowedFormat.equals(".m3u8")) {
                    return formats.has("m3u8") ? formats.getString("m3u8") : formats.getString("ts");
                }
            } catch (Exception e) {
            }
            return "";
        }
        // Always asks for m3u8 on the live path. A null stream id puts -1 in the URL, and a
        // non-number puts 0.
        return AppUtils.buildStreamUrl(this, AppUtils.parseIntSafe(channel.getStreamId()), "m3u8", "live");
    }
}
