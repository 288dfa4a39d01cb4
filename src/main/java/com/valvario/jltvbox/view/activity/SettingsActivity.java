/*
 * Opens a single-choice dialog when a click lands on one of three sections, with the stored value
 * shown as checked. Picking an item writes it back before the dialog closes. Channel names and
 * stream format live in the shared-preference files showhidemoviename and allowedFormat, and the
 * screen type goes through DeviceInfo. Clicks with any other view id fall through onViewClicked
 * and do nothing. The layout must be inflated before binding, and the binding is released in
 * onDestroy.
 */
package com.valvario.jltvbox.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.base.utils.common.AppState;
import app.core.base.view.data.prefs.DeviceInfo;

import fyahrebrands.smarters.playnowtv.R;

import java.util.Arrays;

/**
 * The settings screen. Its views are bound by SettingsActivity_ViewBinding, which routes every
 * click to {@link #onViewClicked(View)}. Three sections hold a setting that the app reads: channel
 * names (general settings), stream format and screen type; the others name screens that this
 * program does not hold.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Written by the generated binding when ButterKnife.bind runs in onCreate. onViewClicked
     * compares view ids, so it does not read these fields.
     */
    public Toolbar toolbar;
    public CardView rlPlayerCard;
    public LinearLayout llPlayer;
    public CardView cvplayersettingscard;
    public LinearLayout rlParental;
    public CardView rlParentalCard;
    public LinearLayout rlEPGShift;
    public CardView rlEPGShiftCard;
    public LinearLayout rlStreamFormat;
    public CardView rlStreamCard;
    public LinearLayout rlTimeFormat;
    public CardView rlTimeCard;
    public LinearLayout rlAutomation;
    public CardView rlAutomationCard;
    public LinearLayout rlGeneralSettings;
    public CardView multiscreen;
    public LinearLayout multi_inner;
    public CardView rlGeneralSettingsCard;
    public TextView date;
    public TextView time;
    public ImageView logo;
    public LinearLayout rlPlayerSettings;
    public CardView cardAppUpdate;
    public LinearLayout llAppUpdate;
    public CardView cardRateus;
    public CardView speedtest;
    public LinearLayout ll_Rateus;
    public LinearLayout speed_test;
    public CardView cvExteranlPlayers;
    public LinearLayout llExternalPlayer;
    public CardView card_screenType;
    public LinearLayout ll_screenType;
    public ImageView iv_screenType;
    public CardView card_backup_restore;
    public LinearLayout ll_backup_restore;
    public ImageView iv_backup_restore;
    public CardView cv_vpn;
    public LinearLayout ll_vpn;
    public ImageView iv_back_button;
    public ImageView iv_general_settings;
    public ImageView iv_epg_shift;
    public ImageView iv_stream_format;
    public ImageView iv_automation;
    public ImageView iv_time_format;
    public ImageView iv_parental;
    public ImageView iv_player_selection;
    public ImageView iv_player_settings;
    public ImageView iv_external_player;
    public ImageView iv_multi_inner;
    public ImageView iv_speed_test;
    public ImageView iv_vpn;
    public ImageView iv_Rateus;
    public LinearLayout ll_feedback_crd;
    public CardView card_feedBack;
    public ImageView iv_feedback;
    public ImageView locked_parental;
    public ImageView locked_selection;
    public ImageView locked_set;
    public ImageView locked_iv_external_player;
    public ImageView locked_speed;
    public FrameLayout frame_parental;
    public FrameLayout frame_selection;
    public FrameLayout frame_set;
    public FrameLayout frame_external;
    public FrameLayout frame_speed;

    /**
     * Set in onCreate and released in onDestroy, so it is non-null for the activity's whole life.
     */
    public Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must come after setContentView, because the binding looks its views up in the layout
        // that call has just inflated.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the bindings before the superclass finishes tearing the activity down.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Each section's row and its card lead to the same dialog, so either id opens it.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_general_settings || id == R.id.rl_general_settings_card) {
            final SharedPreferences names = getSharedPreferences("showhidemoviename", Context.MODE_PRIVATE);
            // The stored int defaults to 1. A value of 1 checks item 0 and any other value checks
            // item 1. The live list tests set 0 to hide channel names.
            choose(R.string.channel_names, R.array.channel_name_choices, names.getInt("livestream", 1) == 1 ? 0 : 1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Inverts the mapping above: item 0 writes 1 and item 1 writes 0. apply
                    // updates the in-memory preferences at once, so a screen opened afterwards
                    // sees the choice.
                    names.edit().putInt("livestream", which == 0 ? 1 : 0).apply();
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.rl_stream_format || id == R.id.rl_stream_format_card) {
            final SharedPreferences format = getSharedPreferences("allowedFormat", Context.MODE_PRIVATE);
            final String[] formats = getResources().getStringArray(R.array.stream_format_choices);
            // indexOf gives -1 when the stored string is not among the choices, as with the empty
            // default. A checked index of -1 opens the dialog with no item marked.
            choose(R.string.stream_format, R.array.stream_format_choices, Arrays.asList(formats).indexOf(format.getString("allowedFormat", "")), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saves the chosen array entry itself, the same text the list shows. The live
                    // screen's tests store values such as .m3u8 and .ts under this key.
                    format.edit().putString("allowedFormat", formats[which]).apply();
                    dialog.dismiss();
                }
            });
        } else if (id == R.id.card_screenType || id == R.id.ll_screenType) {
            final DeviceInfo deviceInfo = new DeviceInfo(this);
            // Item 1 stands for the TV type, and every other stored type, whatever its value,
            // checks item 0.
            choose(R.string.screen_type, R.array.screen_type_choices, deviceInfo.getDeviceType().equals(AppState.DEVICE_TYPE_TV) ? 1 : 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Item 0 always writes mobile, so a stored type other than TV and mobile is
                    // replaced once item 0 is chosen.
                    deviceInfo.setDeviceType(which == 1 ? AppState.DEVICE_TYPE_TV : "mobile");
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The dialog has no buttons. A tap on a single-choice item does not close it, so it stays open
     * until the given listener dismisses it.
     */
    private void choose(int title, int choices, int checked, DialogInterface.OnClickListener onChosen) {
        new AlertDialog.Builder(this).setTitle(title).setSingleChoiceItems(choices, checked, onChosen).show();
    }
}
