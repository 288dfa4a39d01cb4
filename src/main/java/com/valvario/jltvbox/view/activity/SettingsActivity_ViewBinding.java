/*
 * Wires the settings screen's views into a SettingsActivity and later removes that wiring. The
 * constructor looks up each view by resource id inside a given root view and stores it in a field
 * on the activity. For the clickable tiles it also attaches a debouncing click listener, and every
 * one of those listeners forwards to the activity's single onViewClicked(View) handler. The
 * binding keeps its own reference to each view that got a listener, so unbind() can detach those
 * listeners and null both its references and the activity's view fields. The expected sequence is
 * one construction followed by at most one unbind().
 */
package com.valvario.jltvbox.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import fyahrebrands.smarters.playnowtv.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings with one call. An
 * instance is active from construction until unbind() sets target to null.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. A non-null value means the bindings are
     * active, and unbind() treats null here as the "already cleared" marker.
     */
    public SettingsActivity target;
    /**
     * Each View field from here on holds a view that received a click listener. It is kept only so
     * unbind() can remove that listener. Views that are looked up but never made clickable have no
     * field in this class.
     */
    public View rlPlayerCardView;
    public View playerSettingsCardView;
    public View rlParentalView;
    public View rlParentalCardView;
    public View rlEPGShiftView;
    public View rlEPGShiftCardView;
    public View rlStreamFormatView;
    public View rlStreamCardView;
    public View rlTimeFormatView;
    public View rlTimeCardView;
    public View rlAutomationView;
    public View rlAutomationCardView;
    public View rlGeneralSettingsView;
    public View multiscreenView;
    public View multiInnerView;
    public View rlGeneralSettingsCardView;
    public View rlPlayerSettingsView;
    public View cardAppUpdateView;
    public View llAppUpdateView;
    public View cardRateusView;
    public View speedTestCardView;
    public View llRateusView;
    public View speedTestLayoutView;
    public View cvExternalPlayersView;
    public View llExternalPlayerView;
    public View cardScreenTypeView;
    public View llScreenTypeView;
    public View cardBackupRestoreView;
    public View llBackupRestoreView;
    public View cvVpnView;
    public View llVpnView;
    public View llFeedbackCardView;
    public View cardFeedbackView;
    public View rlPlayerView;

    /**
     * The source view must already contain every id used below, for example the activity's view
     * after its content layout is set. A missing id, or a view of the wrong class, stops binding
     * with an exception instead of leaving a field null. target is final because each listener
     * class below captures it.
     */
    public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the view and casts it in one step. The quoted description
        // is used only in the exception message if either the lookup or the cast fails.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // For clickable views the lookup and the cast are done separately. The untyped View is
        // needed to attach the listener and to keep for unbind(), while the cast result goes into
        // the activity field.
        View rlPlayerCardView = Utils.findRequiredView(source, R.id.cv_player_card_, "field 'rlPlayerCard' and method 'onViewClicked'");
        // castView fails with an exception if the view found under this id is not a CardView, so
        // the layout and the activity field's type must stay in step.
        target.rlPlayerCard = Utils.castView(rlPlayerCardView, R.id.cv_player_card_, "field 'rlPlayerCard'", CardView.class);
        // Stored so unbind() can still reach this exact view to clear its listener after the
        // activity field has been nulled.
        this.rlPlayerCardView = rlPlayerCardView;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled and the gate reopens on the main thread. This keeps a quick double tap from
        // running onViewClicked twice.
        rlPlayerCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every tile forwards to the same handler and passes the clicked view, so
                // onViewClicked has to tell tiles apart, typically by v.getId(). A new clickable
                // tile added here also needs its id handled there.
                target.onViewClicked(v);
            }
        });
        // llPlayer is looked up but gets no listener, so a tap on it reaches onViewClicked only if
        // the event falls through to a clickable parent.
        target.llPlayer = Utils.findRequiredViewAsType(source, R.id.ll_player_selection, "field 'llPlayer'", LinearLayout.class);
        // The description names the field 'cvplayersettingscard', while the id reads
        // cv_player_settings. The text only appears in error messages, so it should match the
        // activity field for those messages to point to the right place.
        View playerSettingsCardView = Utils.findRequiredView(source, R.id.cv_player_settings, "field 'cvplayersettingscard' and method 'onViewClicked'");
        target.cvplayersettingscard = Utils.castView(playerSettingsCardView, R.id.cv_player_settings, "field 'cvplayersettingscard'", CardView.class);
        this.playerSettingsCardView = playerSettingsCardView;
        playerSettingsCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Parental settings are bound twice: as this inner LinearLayout and as the CardView below.
        // Both get listeners, so onViewClicked may receive either id for what the user sees as one
        // tile.
        View rlParentalView = Utils.findRequiredView(source, R.id.rl_parental, "field 'rlParental' and method 'onViewClicked'");
        target.rlParental = Utils.castView(rlParentalView, R.id.rl_parental, "field 'rlParental'", LinearLayout.class);
        this.rlParentalView = rlParentalView;
        rlParentalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same card-plus-inner-layout pattern. The same pairing is repeated for EPG shift, stream
        // format, time format, automation and general settings.
        View rlParentalCardView = Utils.findRequiredView(source, R.id.rl_parental_card, "field 'rlParentalCard' and method 'onViewClicked'");
        target.rlParentalCard = Utils.castView(rlParentalCardView, R.id.rl_parental_card, "field 'rlParentalCard'", CardView.class);
        this.rlParentalCardView = rlParentalCardView;
        rlParentalCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id is cast to LinearLayout. castView checks the class passed in against the actual
        // view, not the name prefix, so the declared type is what must match the layout.
        View rlEPGShiftView = Utils.findRequiredView(source, R.id.rl_epg_shift, "field 'rlEPGShift' and method 'onViewClicked'");
        target.rlEPGShift = Utils.castView(rlEPGShiftView, R.id.rl_epg_shift, "field 'rlEPGShift'", LinearLayout.class);
        this.rlEPGShiftView = rlEPGShiftView;
        rlEPGShiftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rlEPGShiftCardView = Utils.findRequiredView(source, R.id.rl_epg_shift_card, "field 'rlEPGShiftCard' and method 'onViewClicked'");
        target.rlEPGShiftCard = Utils.castView(rlEPGShiftCardView, R.id.rl_epg_shift_card, "field 'rlEPGShiftCard'", CardView.class);
        this.rlEPGShiftCardView = rlEPGShiftCardView;
        rlEPGShiftCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rlStreamFormatView = Utils.findRequiredView(source, R.id.rl_stream_format, "field 'rlStreamFormat' and method 'onViewClicked'");
        target.rlStreamFormat = Utils.castView(rlStreamFormatView, R.id.rl_stream_format, "field 'rlStreamFormat'", LinearLayout.class);
        this.rlStreamFormatView = rlStreamFormatView;
        rlStreamFormatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout id carries a _card suffix (rl_stream_format_card), while the activity field
        // is rlStreamCard. A rename on either side must be carried into this lookup, the cast and
        // unbind().
        View rlStreamCardView = Utils.findRequiredView(source, R.id.rl_stream_format_card, "field 'rlStreamCard' and method 'onViewClicked'");
        target.rlStreamCard = Utils.castView(rlStreamCardView, R.id.rl_stream_format_card, "field 'rlStreamCard'", CardView.class);
        this.rlStreamCardView = rlStreamCardView;
        rlStreamCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Time format pair. The inner layout and its card are bound one after the other, so either
        // one reaches the same handler.
        View rlTimeFormatView = Utils.findRequiredView(source, R.id.rl_time_format, "field 'rlTimeFormat' and method 'onViewClicked'");
        target.rlTimeFormat = Utils.castView(rlTimeFormatView, R.id.rl_time_format, "field 'rlTimeFormat'", LinearLayout.class);
        this.rlTimeFormatView = rlTimeFormatView;
        rlTimeFormatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rlTimeCardView = Utils.findRequiredView(source, R.id.rl_time_format_card, "field 'rlTimeCard' and method 'onViewClicked'");
        target.rlTimeCard = Utils.castView(rlTimeCardView, R.id.rl_time_format_card, "field 'rlTimeCard'", CardView.class);
        this.rlTimeCardView = rlTimeCardView;
        rlTimeCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Automation pair. Both views receive identical forwarding listeners, so any difference in
        // behaviour between the two ids has to live in onViewClicked.
        View rlAutomationView = Utils.findRequiredView(source, R.id.rl_automation, "field 'rlAutomation' and method 'onViewClicked'");
        target.rlAutomation = Utils.castView(rlAutomationView, R.id.rl_automation, "field 'rlAutomation'", LinearLayout.class);
        this.rlAutomationView = rlAutomationView;
        rlAutomationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View rlAutomationCardView = Utils.findRequiredView(source, R.id.rl_automation_card, "field 'rlAutomationCard' and method 'onViewClicked'");
        target.rlAutomationCard = Utils.castView(rlAutomationCardView, R.id.rl_automation_card, "field 'rlAutomationCard'", CardView.class);
        this.rlAutomationCardView = rlAutomationCardView;
        rlAutomationCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Inner layout for general settings. Its CardView counterpart is bound further down, after
        // the multiscreen pair. Order does not affect the result because each lookup is
        // independent of the others.
        View rlGeneralSettingsView = Utils.findRequiredView(source, R.id.rl_general_settings, "field 'rlGeneralSettings' and method 'onViewClicked'");
        target.rlGeneralSettings = Utils.castView(rlGeneralSettingsView, R.id.rl_general_settings, "field 'rlGeneralSettings'", LinearLayout.class);
        this.rlGeneralSettingsView = rlGeneralSettingsView;
        rlGeneralSettingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // multiscreen is a CardView and multi_inner a LinearLayout, forming another clickable
        // pair. Both ids must be handled by onViewClicked.
        View multiscreenView = Utils.findRequiredView(source, R.id.multiscreen, "field 'multiscreen' and method 'onViewClicked'");
        target.multiscreen = Utils.castView(multiscreenView, R.id.multiscreen, "field 'multiscreen'", CardView.class);
        this.multiscreenView = multiscreenView;
        multiscreenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View multiInnerView = Utils.findRequiredView(source, R.id.multi_inner, "field 'multi_inner' and method 'onViewClicked'");
        target.multi_inner = Utils.castView(multiInnerView, R.id.multi_inner, "field 'multi_inner'", LinearLayout.class);
        this.multiInnerView = multiInnerView;
        multiInnerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // General settings card. It completes the pair whose inner layout was bound before the
        // multiscreen views.
        View rlGeneralSettingsCardView = Utils.findRequiredView(source, R.id.rl_general_settings_card, "field 'rlGeneralSettingsCard' and method 'onViewClicked'");
        target.rlGeneralSettingsCard = Utils.castView(rlGeneralSettingsCardView, R.id.rl_general_settings_card, "field 'rlGeneralSettingsCard'", CardView.class);
        this.rlGeneralSettingsCardView = rlGeneralSettingsCardView;
        rlGeneralSettingsCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // date, time and logo are display-only views. The activity can update them through these
        // fields, but no clicks are wired to them.
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        // This inner layout pairs with the cvplayersettingscard card bound earlier. Either view
        // sends the click to onViewClicked with its own id.
        View rlPlayerSettingsView = Utils.findRequiredView(source, R.id.rl_player_settings, "field 'rlPlayerSettings' and method 'onViewClicked'");
        target.rlPlayerSettings = Utils.castView(rlPlayerSettingsView, R.id.rl_player_settings, "field 'rlPlayerSettings'", LinearLayout.class);
        this.rlPlayerSettingsView = rlPlayerSettingsView;
        rlPlayerSettingsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // App update pair: the card and the inner ll_app_update layout are both clickable.
        View cardAppUpdateView = Utils.findRequiredView(source, R.id.card_app_update, "field 'cardAppUpdate' and method 'onViewClicked'");
        target.cardAppUpdate = Utils.castView(cardAppUpdateView, R.id.card_app_update, "field 'cardAppUpdate'", CardView.class);
        this.cardAppUpdateView = cardAppUpdateView;
        cardAppUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llAppUpdateView = Utils.findRequiredView(source, R.id.ll_app_update, "field 'llAppUpdate' and method 'onViewClicked'");
        target.llAppUpdate = Utils.castView(llAppUpdateView, R.id.ll_app_update, "field 'llAppUpdate'", LinearLayout.class);
        this.llAppUpdateView = llAppUpdateView;
        llAppUpdateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Rate us card. Its inner ll_Rateus layout is bound after the speed test card, so
        // these two pairs are interleaved.
        View cardRateusView = Utils.findRequiredView(source, R.id.card_Rateus, "field 'cardRateus' and method 'onViewClicked'");
        target.cardRateus = Utils.castView(cardRateusView, R.id.card_Rateus, "field 'cardRateus'", CardView.class);
        this.cardRateusView = cardRateusView;
        cardRateusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The speed test card is stored as speedtest and its inner layout as speed_test. Both are
        // clickable, so onViewClicked needs both ids.
        View speedTestCardView = Utils.findRequiredView(source, R.id.speedtest, "field 'speedtest' and method 'onViewClicked'");
        target.speedtest = Utils.castView(speedTestCardView, R.id.speedtest, "field 'speedtest'", CardView.class);
        this.speedTestCardView = speedTestCardView;
        speedTestCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llRateusView = Utils.findRequiredView(source, R.id.ll_Rateus, "field 'll_Rateus' and method 'onViewClicked'");
        target.ll_Rateus = Utils.castView(llRateusView, R.id.ll_Rateus, "field 'll_Rateus'", LinearLayout.class);
        this.llRateusView = llRateusView;
        llRateusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View speedTestLayoutView = Utils.findRequiredView(source, R.id.speed_test, "field 'speed_test' and method 'onViewClicked'");
        target.speed_test = Utils.castView(speedTestLayoutView, R.id.speed_test, "field 'speed_test'", LinearLayout.class);
        this.speedTestLayoutView = speedTestLayoutView;
        speedTestLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The activity field is used under its declared name, cvExteranlPlayers. Renaming it there
        // means updating this assignment, the description and the matching line in unbind().
        View cvExternalPlayersView = Utils.findRequiredView(source, R.id.cv_external_players, "field 'cvExteranlPlayers' and method 'onViewClicked'");
        target.cvExteranlPlayers = Utils.castView(cvExternalPlayersView, R.id.cv_external_players, "field 'cvExteranlPlayers'", CardView.class);
        this.cvExternalPlayersView = cvExternalPlayersView;
        cvExternalPlayersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llExternalPlayerView = Utils.findRequiredView(source, R.id.ll_external_player, "field 'llExternalPlayer' and method 'onViewClicked'");
        target.llExternalPlayer = Utils.castView(llExternalPlayerView, R.id.ll_external_player, "field 'llExternalPlayer'", LinearLayout.class);
        this.llExternalPlayerView = llExternalPlayerView;
        llExternalPlayerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Screen type pair. The iv_screenType icon that follows is bound without a listener.
        View cardScreenTypeView = Utils.findRequiredView(source, R.id.card_screenType, "field 'card_screenType' and method 'onViewClicked'");
        target.card_screenType = Utils.castView(cardScreenTypeView, R.id.card_screenType, "field 'card_screenType'", CardView.class);
        this.cardScreenTypeView = cardScreenTypeView;
        cardScreenTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llScreenTypeView = Utils.findRequiredView(source, R.id.ll_screenType, "field 'll_screenType' and method 'onViewClicked'");
        target.ll_screenType = Utils.castView(llScreenTypeView, R.id.ll_screenType, "field 'll_screenType'", LinearLayout.class);
        this.llScreenTypeView = llScreenTypeView;
        llScreenTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Icon only. The activity receives the ImageView so it can change it, but a tap on it is
        // not routed to onViewClicked by this binding.
        target.iv_screenType = Utils.findRequiredViewAsType(source, R.id.iv_screenType, "field 'iv_screenType'", ImageView.class);
        // Backup and restore pair: the card and its inner layout each forward clicks.
        View cardBackupRestoreView = Utils.findRequiredView(source, R.id.card_backup_restore, "field 'card_backup_restore' and method 'onViewClicked'");
        target.card_backup_restore = Utils.castView(cardBackupRestoreView, R.id.card_backup_restore, "field 'card_backup_restore'", CardView.class);
        this.cardBackupRestoreView = cardBackupRestoreView;
        cardBackupRestoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llBackupRestoreView = Utils.findRequiredView(source, R.id.ll_backup_restore, "field 'll_backup_restore' and method 'onViewClicked'");
        target.ll_backup_restore = Utils.castView(llBackupRestoreView, R.id.ll_backup_restore, "field 'll_backup_restore'", LinearLayout.class);
        this.llBackupRestoreView = llBackupRestoreView;
        llBackupRestoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Icon for the backup and restore tile, looked up and cast with no listener.
        target.iv_backup_restore = Utils.findRequiredViewAsType(source, R.id.iv_backup_restore, "field 'iv_backup_restore'", ImageView.class);
        // VPN pair, bound the same way as the other tiles: card first, then the inner
        // LinearLayout.
        View cvVpnView = Utils.findRequiredView(source, R.id.cv_vpn, "field 'cv_vpn' and method 'onViewClicked'");
        target.cv_vpn = Utils.castView(cvVpnView, R.id.cv_vpn, "field 'cv_vpn'", CardView.class);
        this.cvVpnView = cvVpnView;
        cvVpnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llVpnView = Utils.findRequiredView(source, R.id.ll_vpn, "field 'll_vpn' and method 'onViewClicked'");
        target.ll_vpn = Utils.castView(llVpnView, R.id.ll_vpn, "field 'll_vpn'", LinearLayout.class);
        this.llVpnView = llVpnView;
        llVpnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Starts a run of icon ImageViews for the tiles above. None of them gets a listener, and
        // each is a required lookup, so removing one from the layout breaks binding.
        target.iv_back_button = Utils.findRequiredViewAsType(source, R.id.iv_back_button, "field 'iv_back_button'", ImageView.class);
        target.iv_general_settings = Utils.findRequiredViewAsType(source, R.id.iv_general_settings, "field 'iv_general_settings'", ImageView.class);
        target.iv_epg_shift = Utils.findRequiredViewAsType(source, R.id.iv_epg_shift, "field 'iv_epg_shift'", ImageView.class);
        target.iv_stream_format = Utils.findRequiredViewAsType(source, R.id.iv_stream_format, "field 'iv_stream_format'", ImageView.class);
        target.iv_automation = Utils.findRequiredViewAsType(source, R.id.iv_automation, "field 'iv_automation'", ImageView.class);
        target.iv_time_format = Utils.findRequiredViewAsType(source, R.id.iv_time_format, "field 'iv_time_format'", ImageView.class);
        target.iv_parental = Utils.findRequiredViewAsType(source, R.id.iv_parental, "field 'iv_parental'", ImageView.class);
        target.iv_player_selection = Utils.findRequiredViewAsType(source, R.id.iv_player_selection, "field 'iv_player_selection'", ImageView.class);
        target.iv_player_settings = Utils.findRequiredViewAsType(source, R.id.iv_player_settings, "field 'iv_player_settings'", ImageView.class);
        target.iv_external_player = Utils.findRequiredViewAsType(source, R.id.iv_external_player, "field 'iv_external_player'", ImageView.class);
        target.iv_multi_inner = Utils.findRequiredViewAsType(source, R.id.iv_multi_inner, "field 'iv_multi_inner'", ImageView.class);
        target.iv_speed_test = Utils.findRequiredViewAsType(source, R.id.iv_speed_test, "field 'iv_speed_test'", ImageView.class);
        target.iv_vpn = Utils.findRequiredViewAsType(source, R.id.iv_vpn, "field 'iv_vpn'", ImageView.class);
        target.iv_Rateus = Utils.findRequiredViewAsType(source, R.id.iv_Rateus, "field 'iv_Rateus'", ImageView.class);
        // For the feedback tile the inner LinearLayout (ll_feedback_crd) is bound before its card
        // (card_feedBack), the reverse of most pairs above.
        View llFeedbackCardView = Utils.findRequiredView(source, R.id.ll_feedback_crd, "field 'll_feedback_crd' and method 'onViewClicked'");
        target.ll_feedback_crd = Utils.castView(llFeedbackCardView, R.id.ll_feedback_crd, "field 'll_feedback_crd'", LinearLayout.class);
        this.llFeedbackCardView = llFeedbackCardView;
        llFeedbackCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View cardFeedbackView = Utils.findRequiredView(source, R.id.card_feedBack, "field 'card_feedBack' and method 'onViewClicked'");
        target.card_feedBack = Utils.castView(cardFeedbackView, R.id.card_feedBack, "field 'card_feedBack'", CardView.class);
        this.cardFeedbackView = cardFeedbackView;
        cardFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The feedback icon completes the feedback tile and is display-only.
        target.iv_feedback = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'iv_feedback'", ImageView.class);
        // The locked_* ImageViews and the frame_* FrameLayouts below are plain typed lookups with
        // no listeners. They cover parental, selection, set, external player and speed.
        target.locked_parental = Utils.findRequiredViewAsType(source, R.id.locked_parental, "field 'locked_parental'", ImageView.class);
        target.locked_selection = Utils.findRequiredViewAsType(source, R.id.locked_selection, "field 'locked_selection'", ImageView.class);
        target.locked_set = Utils.findRequiredViewAsType(source, R.id.locked_set, "field 'locked_set'", ImageView.class);
        target.locked_iv_external_player = Utils.findRequiredViewAsType(source, R.id.locked_iv_external_player, "field 'locked_iv_external_player'", ImageView.class);
        target.locked_speed = Utils.findRequiredViewAsType(source, R.id.locked_speed, "field 'locked_speed'", ImageView.class);
        // FrameLayout casts: if any of these ids is changed to a different layout class, castView
        // fails when binding rather than later.
        target.frame_parental = Utils.findRequiredViewAsType(source, R.id.frame_parental, "field 'frame_parental'", FrameLayout.class);
        target.frame_selection = Utils.findRequiredViewAsType(source, R.id.frame_selection, "field 'frame_selection'", FrameLayout.class);
        target.frame_set = Utils.findRequiredViewAsType(source, R.id.frame_set, "field 'frame_set'", FrameLayout.class);
        target.frame_external = Utils.findRequiredViewAsType(source, R.id.frame_external, "field 'frame_external'", FrameLayout.class);
        target.frame_speed = Utils.findRequiredViewAsType(source, R.id.frame_speed, "field 'frame_speed'", FrameLayout.class);
        // rl_player is the only view whose description has no field part. The activity has no
        // field for it, so rlPlayerView in this binding is its only stored reference, and it
        // exists only to carry a click listener.
        View rlPlayerView = Utils.findRequiredView(source, R.id.rl_player, "method 'onViewClicked'");
        this.rlPlayerView = rlPlayerView;
        // This listener captures target like all the others, so it too must be cleared in
        // unbind().
        rlPlayerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases everything the constructor set up. It may be called only once; a second call
     * throws.
     */
    @Override
    public void unbind() {
        // A local copy lets the method keep clearing the activity's fields after this.target has
        // been set to null.
        SettingsActivity target = this.target;
        // A null target means unbind() has already run. Throwing IllegalStateException makes a
        // double release visible instead of failing later on a null view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard above trips on any later call.
        this.target = null;
        // Nulling every view field on the activity lets the view hierarchy be released even if the
        // activity object lives longer. Code in the activity must not use these fields after
        // unbind().
        target.toolbar = null;
        target.rlPlayerCard = null;
        target.llPlayer = null;
        target.cvplayersettingscard = null;
        target.rlParental = null;
        target.rlParentalCard = null;
        target.rlEPGShift = null;
        target.rlEPGShiftCard = null;
        target.rlStreamFormat = null;
        target.rlStreamCard = null;
        target.rlTimeFormat = null;
        target.rlTimeCard = null;
        target.rlAutomation = null;
        target.rlAutomationCard = null;
        target.rlGeneralSettings = null;
        target.multiscreen = null;
        target.multi_inner = null;
        target.rlGeneralSettingsCard = null;
        // Display-only fields are cleared too, even though they never had listeners, because the
        // activity still held them.
        target.date = null;
        target.time = null;
        target.logo = null;
        target.rlPlayerSettings = null;
        target.cardAppUpdate = null;
        target.llAppUpdate = null;
        target.cardRateus = null;
        target.speedtest = null;
        target.ll_Rateus = null;
        target.speed_test = null;
        target.cvExteranlPlayers = null;
        target.llExternalPlayer = null;
        target.card_screenType = null;
        target.ll_screenType = null;
        // Icon and frame fields are cleared alongside the clickable ones, so every field the
        // constructor assigned on the activity ends up null.
        target.iv_screenType = null;
        target.card_backup_restore = null;
        target.ll_backup_restore = null;
        target.iv_backup_restore = null;
        target.cv_vpn = null;
        target.ll_vpn = null;
        target.iv_back_button = null;
        target.iv_general_settings = null;
        target.iv_epg_shift = null;
        target.iv_stream_format = null;
        target.iv_automation = null;
        target.iv_time_format = null;
        target.iv_parental = null;
        target.iv_player_selection = null;
        target.iv_player_settings = null;
        target.iv_external_player = null;
        target.iv_multi_inner = null;
        target.iv_speed_test = null;
        target.iv_vpn = null;
        target.iv_Rateus = null;
        target.ll_feedback_crd = null;
        target.card_feedBack = null;
        target.iv_feedback = null;
        target.locked_parental = null;
        target.locked_selection = null;
        target.locked_set = null;
        target.locked_iv_external_player = null;
        target.locked_speed = null;
        target.frame_parental = null;
        target.frame_selection = null;
        target.frame_set = null;
        target.frame_external = null;
        target.frame_speed = null;
        // Each listener is removed before its reference is dropped. The anonymous listener holds
        // the activity, so a view that is still attached would otherwise keep the activity
        // reachable and could still call onViewClicked on it.
        this.rlPlayerCardView.setOnClickListener(null);
        this.rlPlayerCardView = null;
        this.playerSettingsCardView.setOnClickListener(null);
        this.playerSettingsCardView = null;
        this.rlParentalView.setOnClickListener(null);
        this.rlParentalView = null;
        this.rlParentalCardView.setOnClickListener(null);
        this.rlParentalCardView = null;
        this.rlEPGShiftView.setOnClickListener(null);
        this.rlEPGShiftView = null;
        this.rlEPGShiftCardView.setOnClickListener(null);
        this.rlEPGShiftCardView = null;
        this.rlStreamFormatView.setOnClickListener(null);
        this.rlStreamFormatView = null;
        this.rlStreamCardView.setOnClickListener(null);
        this.rlStreamCardView = null;
        this.rlTimeFormatView.setOnClickListener(null);
        this.rlTimeFormatView = null;
        this.rlTimeCardView.setOnClickListener(null);
        this.rlTimeCardView = null;
        this.rlAutomationView.setOnClickListener(null);
        this.rlAutomationView = null;
        this.rlAutomationCardView.setOnClickListener(null);
        this.rlAutomationCardView = null;
        this.rlGeneralSettingsView.setOnClickListener(null);
        this.rlGeneralSettingsView = null;
        // The multiscreen pair is released here in the same listener-then-field order as every
        // other clickable view.
        this.multiscreenView.setOnClickListener(null);
        this.multiscreenView = null;
        this.multiInnerView.setOnClickListener(null);
        this.multiInnerView = null;
        this.rlGeneralSettingsCardView.setOnClickListener(null);
        this.rlGeneralSettingsCardView = null;
        this.rlPlayerSettingsView.setOnClickListener(null);
        this.rlPlayerSettingsView = null;
        this.cardAppUpdateView.setOnClickListener(null);
        this.cardAppUpdateView = null;
        this.llAppUpdateView.setOnClickListener(null);
        this.llAppUpdateView = null;
        this.cardRateusView.setOnClickListener(null);
        this.cardRateusView = null;
        this.speedTestCardView.setOnClickListener(null);
        this.speedTestCardView = null;
        this.llRateusView.setOnClickListener(null);
        this.llRateusView = null;
        this.speedTestLayoutView.setOnClickListener(null);
        this.speedTestLayoutView = null;
        this.cvExternalPlayersView.setOnClickListener(null);
        this.cvExternalPlayersView = null;
        this.llExternalPlayerView.setOnClickListener(null);
        this.llExternalPlayerView = null;
        this.cardScreenTypeView.setOnClickListener(null);
        this.cardScreenTypeView = null;
        this.llScreenTypeView.setOnClickListener(null);
        this.llScreenTypeView = null;
        this.cardBackupRestoreView.setOnClickListener(null);
        this.cardBackupRestoreView = null;
        this.llBackupRestoreView.setOnClickListener(null);
        this.llBackupRestoreView = null;
        this.cvVpnView.setOnClickListener(null);
        this.cvVpnView = null;
        this.llVpnView.setOnClickListener(null);
        this.llVpnView = null;
        this.llFeedbackCardView.setOnClickListener(null);
        this.llFeedbackCardView = null;
        this.cardFeedbackView.setOnClickListener(null);
        this.cardFeedbackView = null;
        // rlPlayerView, which has no activity field, is cleared last. Any new clickable view added
        // to the constructor needs the same two lines here.
        this.rlPlayerView.setOnClickListener(null);
        this.rlPlayerView = null;
    }
}
