package app.core.base.model;

import java.util.ArrayList;

/**
 * The channels of the open category and the continue-watching channels, shared by the live list
 * and the player.
 */
public class ChannelCache {

    private static final ChannelCache INSTANCE = new ChannelCache();

    /**
     * Replaced whole on each category load, so a position into it only holds until the next load.
     */
    private ArrayList<ChannelItem> channels = new ArrayList<>();
    /**
     * Final and never replaced, so it outlives category loads; the player appends to it.
     */
    private final ArrayList<ChannelItem> continueWatchingChannels = new ArrayList<>();

    public static ChannelCache getInstance() {
        return INSTANCE;
    }

    public ArrayList<ChannelItem> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<ChannelItem> channels) {
        this.channels = channels;
    }

    public ArrayList<ChannelItem> getContinueWatchingChannels() {
        return continueWatchingChannels;
    }
}
