/*
 * System properties drive each choice, with defaults: provider.type (m3u), screen (live),
 * list.type, category.name and category.id (live, Live, 1), plus provider.port through
 * startProvider. On the live path it opens the list through LiveHarness, runs the main looper for
 * two more seconds so late icons can arrive, and prints each row from its view holder. Either
 * screen's decor view is then laid out at a fixed 720 by 1280 and drawn with native graphics into
 * a bitmap saved as PNG. The provider is stopped in finally whatever fails.
 */
package fyahrebrands.smarters.playnowtv;

import static fyahrebrands.smarters.playnowtv.LiveHarness.openLive;
import static fyahrebrands.smarters.playnowtv.LiveHarness.row;
import static fyahrebrands.smarters.playnowtv.LiveHarness.startProvider;
import static fyahrebrands.smarters.playnowtv.LiveHarness.waitUntil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.telnerex.fireblazingbox.view.activity.LiveAllDataSingleActivity;
import com.telnerex.fireblazingbox.view.adapter.LiveAllDataRightSideAdapter;
import com.valvario.jltvbox.view.activity.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import provider.ProviderServer;

/**
 * The app's start here, with Robolectric as its Android host (not a test: Surefire runs it only
 * when named). It starts the provider stand-in on loopback, saves the login that the login screen
 * would save, opens the live list of a category (or the settings screen), prints what each row
 * shows and writes a PNG of the screen to target/. See README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ProviderServer server = startProvider(System.getProperty("provider.type", "m3u"));
        try {
            System.out.println("Provider stand-in at " + server.getUrl());
            Activity shown;
            // Only the exact value "settings" picks the settings screen; any other value, or none,
            // opens the live list.
            if (System.getProperty("screen", "live").equals("settings")) {
                shown = Robolectric.setupActivity(SettingsActivity.class);
            } else {
                LiveAllDataSingleActivity live = openLive(System.getProperty("list.type", "live"),
                        System.getProperty("category.name", "Live"), System.getProperty("category.id", "1")).get();
                shown = live;
                // openLive returns once there is an adapter or the no-channels message shows, so a
                // null adapter means no rows.
                int rows = live.adapter == null ? 0 : live.adapter.getItemCount();
                long end = System.currentTimeMillis() + 2000;
                // waitUntil serves here as a two-second real-time pump of the main looper, well
                // under its own ten-second limit, so icon loads posted to it can finish.
                waitUntil(() -> System.currentTimeMillis() > end);
                System.out.println(rows + " channel(s)" + (live.noChannelsMessage.getVisibility() == View.VISIBLE ? ": " + live.noChannelsMessage.getText() : ""));
                for (int i = 0; i < rows; i++) {
                    LiveAllDataRightSideAdapter.ViewHolder row = row(live, i);
                    System.out.println("  " + i + ": " + row.SeriesName.getText()
                            + (row.SeriesName.getVisibility() == View.VISIBLE ? "" : " (name hidden)")
                            + (row.MovieImage.getDrawable() != null ? ", icon shown" : ", no icon")
                            + (row.ivFavourite.getVisibility() == View.VISIBLE ? ", favourite" : ""));
                }
            }
            View screen = shown.getWindow().getDecorView();
            // Measured and laid out by hand at exact sizes so the drawing is always 720 by 1280.
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // Named from the screen property, for example screen-settings.png; FileOutputStream
            // fails if target does not exist.
            File png = new File("target", "screen-" + System.getProperty("screen", "live") + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so Android ignores the quality of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
