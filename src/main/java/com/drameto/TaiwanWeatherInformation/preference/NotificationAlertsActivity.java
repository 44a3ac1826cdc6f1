/*
 * Builds the notification and alert settings screen: a weather-notification switch, a lock-screen
 * switch shown only while weather notifications are on, five alert-subscription rows, a
 * blocked-notifications card and a channel summary. onCreate looks up the views, wraps each
 * complete subscription row in a SwitchRowViews kept in rows, and attaches toggle and click
 * listeners. onResume clears the cached notification state and reloads every switch from stored
 * settings under the updatingSwitches guard. It then redraws row texts, divider tints, the weather
 * description and the channel summary. Each row's status comes from computeRowStatus, which checks
 * in a fixed order: the switch, a cached special-day result, delivery failures, channel importance
 * and, for eew rows, the earthquake reminders.
 */
package com.drameto.TaiwanWeatherInformation.preference;

import BriveVo.NotificationUtils;
import BriveVo.WeatherNotificationManager;
import BriveVo.ActionClickListener;
import BriveVo.StringUtils;
import BriveVo.DialogClickHandler;
import BriveVo.RowClickListener;
import BriveVo.BaseActivity2;
import BriveVo.ChineseDate;
import BriveVo.AlertSubscriptions;
import BriveVo.BooleanHolder;
import BriveVo.TaskRunnable3;
import BriveVo.ButtonClickListener;
import BriveVo.NotificationSettingsClickListener;
import BriveVo.SettingsToggleListener;
import BriveVo.NotificationToggleHandler;
import BriveVo.TaggedFlags;
import BriveVo.SwitchRowViews;
import BriveVo.ConfigItem;
import BriveVo.NotificationHelper;
import BriveVo.EewPreferenceManager;
import BriveVo.EewHistoryRepository;
import BriveVo.ColorIds;
import BriveVo.BriveVoResourceIds;
import BriveVo.SwitchToggleListener;
import BriveVo.ViewIds;
import BriveVo.IdRes;
import BriveVo.SduiLayoutIds;
import BriveVo.LocalSettings;
import BriveVo.CacheStore;

import android.content.res.ColorStateList;
import android.media.Ringtone;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.drameto.TaiwanWeatherInformation.fcm.FCMProtocol;

import java.util.ArrayList;
import java.util.List;

public class NotificationAlertsActivity extends BaseActivity2 {

    public static final int defaultFlag = 0;

    /**
     * Holds only subscription rows whose switch, row and description views were all found;
     * onResume and updateRowTints walk it in registration order (emergency, disaster, general,
     * test, exercise).
     */
    public final ArrayList<SwitchRowViews> rows = new ArrayList<>();
    public MaterialSwitch weatherNotificationSwitch;
    public MaterialSwitch lockScreenSwitch;
    public View lockScreenGroup;
    public TextView lockScreenDesc;
    public MaterialSwitch emergencySwitch;
    public MaterialSwitch disasterWarningSwitch;
    public MaterialSwitch generalMessageSwitch;
    public MaterialSwitch testSwitch;
    public MaterialSwitch exerciseSwitch;

    // 頂端警告卡:「通知被擋了」
    public View blockedCard;
    public View weatherNotificationTap;
    public View weatherNotificationChevron;
    public TextView weatherNotificationDesc;
    /**
     * Captured in onCreate before any warning colour is applied, so updateWeatherNotificationText
     * can restore the normal colour later.
     */
    public int defaultTextColor;

    /**
     * Lazily filled by computeRowStatus from CacheStore and cleared in onResume, so one evaluation
     * serves every row during a refresh.
     */
    public ChineseDate cachedHelper;
    /**
     * Null means not yet read since the last onResume; see areNotificationsEnabled.
     */
    public Boolean notificationsEnabled;

    public boolean updatingSwitches = false;  // 防止 silent sync 觸發 callback

    @Override
    public final String getScreenName() { return "notification_alerts"; }

    @Override
    public final int getAppBarLayoutId() { return IdRes.appbar_layout; }

    /**
     * Reads the system notification switch once and caches it until onResume clears it. If the
     * lookup throws any Exception or Error, notifications are assumed enabled, so the blocked card
     * stays hidden.
     */
    public final boolean areNotificationsEnabled() {
        if (notificationsEnabled == null) {
            boolean enabled = true;
            try {
                enabled = new NotificationHelper(this).notificationManager.areNotificationsEnabled();
            } catch (Error | Exception ignored) {}
            notificationsEnabled = enabled;
        }
        return notificationsEnabled;
    }

    /**
     * setChecked calls the OnCheckedChangeListener synchronously, so the flag is true exactly
     * while listeners run for this programmatic change. A null switch, from a view missing in the
     * layout, is ignored.
     */
    public final void setSwitchCheckedSilently(MaterialSwitch toggle, boolean checked) {
        if (toggle == null) return;
        updatingSwitches = true;
        toggle.setChecked(checked);
        updatingSwitches = false;
    }

    // 頻道在手機裡被關閉時,提示使用者並提供前往開啟的按鈕
    public final void showChannelOffDialog(String channelId, String label) {
        // The prompt appears only when the channel's importance is reported as 1 and the activity
        // can still host a dialog. Both buttons carry the channel id: the negative one uses
        // ActionClickListener and the positive one uses DialogClickHandler. Any failure, including
        // in the importance lookup, is swallowed and no dialog appears.
        try {
            if (channelId != null && NotificationUtils.getChannelImportance(this, channelId) == 1
                    && !isFinishing() && !isDestroyed()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("還差一步");
                builder.setMessage("「" + label + "」這類通知在手機裡是關的。\n\n現在打開了也不會出現通知。");
                builder.setNegativeButton("知道了", new ActionClickListener(4, channelId));
                builder.setPositiveButton("去開啟", new DialogClickHandler(this, 3, channelId));
                builder.show();
            }
        } catch (Exception | Error ignored) {}
    }

    /**
     * s.visible picks the warning colour; it does not mean the row is on. s.active controls
     * whether the icon is clickable and the arrow is shown.
     */
    public final void updateRowStatus(SwitchRowViews row) {
        // The status text replaces the title. A warning turns it warn_minor; otherwise the colour
        // saved in the row is restored, so a row that recovers loses the warning colour.
        TaggedFlags s = computeRowStatus(row);
        row.titleView.setText((String) s.type);
        row.titleView.setTextColor(
                s.visible
                        ? getColor(ColorIds.settings_warn_minor)
                        : row.originalColor);
        setRowState(row.iconView, row.arrowView, s.active);
    }

    /**
     * Shared by the subscription rows and the weather row, and either view may be null. Disabling
     * also makes the icon unfocusable and removes the arrow from the layout (GONE) rather than
     * just hiding it.
     */
    public static void setRowState(View icon, View arrow, boolean enabled) {
        if (icon != null) {
            icon.setClickable(enabled);
            icon.setFocusable(enabled);
        }
        if (arrow != null) {
            arrow.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    // 5 Rows divider tint:依狀態染色 — toggle off=outline 灰 / 活躍=primary / 警告=warn_minor
    public final void updateRowTints() {
        // Rows without a divider are skipped. A switched-off row gets the outline tint without
        // calling computeRowStatus. A switched-on row whose channel importance is 1 is a warning
        // and gets warn_minor. Any other switched-on row gets primary.
        for (SwitchRowViews row : rows) {
            if (row.dividerView == null) continue;
            int colorRes;
            if (!row.toggle.isChecked()) {
                colorRes = BriveVoResourceIds.md_theme_outline;
            } else {
                TaggedFlags s = computeRowStatus(row);
                colorRes = s.visible
                        ? ColorIds.settings_warn_minor
                        : BriveVoResourceIds.md_theme_primary;
            }
            row.dividerView.setBackgroundTintList(
                    ColorStateList.valueOf(getColor(colorRes)));
        }
    }

    /**
     * The first matching check wins: switch off, special day from the cached CacheStore result,
     * two or more delivery failures, channel importance 1, then (for eew) both earthquake
     * reminders off. Only when none match is the normal text built. The flags are (text, warning,
     * active).
     */
    public final TaggedFlags computeRowStatus(SwitchRowViews row) {
        CompoundButton toggle = row.toggle;
        String type = row.type;
        String actionLabel = row.actionLabel;
        // An off switch is never a warning and never active, whatever the channel reports.
        if (!toggle.isChecked()) {
            return new TaggedFlags("不接收", false, false);
        }

        if (cachedHelper == null) cachedHelper = new CacheStore(this).evaluate();
        if (cachedHelper.hasSpecialDay()) {
            return new TaggedFlags("⚠ 還沒開成功", true, false);
        }
        List subscriptionItems = AlertSubscriptions.senders;
        // The threshold is two: one failed delivery for this type still shows the normal status,
        // while two or more show the not-yet-working warning.
        if (LocalSettings.getDeliveryFailCount(type) >= 2) {
            return new TaggedFlags("⚠ 還沒開成功", true, false);
        }

        // 沒綁定 channel 時視為 5
        int expectedImportance = (actionLabel == null)
                ? 5
                : NotificationUtils.getChannelImportance(this, actionLabel);

        // In this warning case the clickable icon and arrow depend on the app-wide notification
        // switch, not on the channel.
        if (expectedImportance == 1) {
            boolean systemOn = areNotificationsEnabled();
            return new TaggedFlags("⚠ 手機關掉了這類通知", true, systemOn);
        }

        if ("eew".equals(type)) {
            EewPreferenceManager.getInstance();
            // The warning fires only when both isEewReceived and isNotificationEnabled are false;
            // if either one is on, the normal status is kept.
            if (!EewPreferenceManager.isEewReceived() && !EewPreferenceManager.isNotificationEnabled()) {
                return new TaggedFlags("⚠ 兩種提醒都關掉了（在地震設定裡）", true, false);
            }
        }

        String statusText = String.valueOf(row.originalText);
        // active is true only for importance 2 on a named channel other than the ongoing-weather
        // and silent channels. Every other normal-status row gets no clickable icon and no arrow.
        boolean willSound = expectedImportance == 2
                && actionLabel != null
                && !"kny_weather_ongoing_v1".equals(actionLabel)
                && !"kny_silent_v1".equals(actionLabel);

        // Without a channel id the text is the row's original text, unchanged.
        if (actionLabel != null) {
            int systemImportance = NotificationUtils.getChannelImportance(this, actionLabel);
            String suffix;
            // Suffixes are joined through StringUtils.join with " · ". With original text "abc"
            // and ordinal 0 the result is "abc · 手機裡已關閉". With ordinal 1 on the silent channel the
            // suffix is empty and "abc" stays. An empty original text becomes just the suffix.
            switch (StringUtils.ordinal(systemImportance)) {
                case 1:
                    // ONGOING / SILENT channel 本來就不該出聲
                    if ("kny_weather_ongoing_v1".equals(actionLabel)
                            || "kny_silent_v1".equals(actionLabel)) {
                        suffix = "";
                    } else {
                        suffix = "不會出聲";
                    }
                    break;
                case 0:
                    suffix = "手機裡已關閉";
                    break;
                default:
                    suffix = "";
                    break;
            }
            if (!suffix.isEmpty()) {
                statusText = statusText.isEmpty() ? suffix : StringUtils.join(statusText, " · ", suffix);
            }
        }
        return new TaggedFlags(statusText, false, willSound);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SduiLayoutIds.activity_notification_alerts);

        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("通知與警報");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        weatherNotificationSwitch = (MaterialSwitch) findViewById(ViewIds.switch_weather_notification);
        lockScreenSwitch = (MaterialSwitch) findViewById(ViewIds.switch_weather_lock_screen);
        lockScreenGroup = findViewById(ViewIds.group_weather_lock_screen);
        lockScreenDesc = (TextView) findViewById(ViewIds.desc_weather_lock_screen);
        emergencySwitch = (MaterialSwitch) findViewById(ViewIds.switch_sub_emergency_message);
        disasterWarningSwitch = (MaterialSwitch) findViewById(ViewIds.switch_sub_disaster_warning);
        generalMessageSwitch = (MaterialSwitch) findViewById(ViewIds.switch_sub_general_message);
        testSwitch = (MaterialSwitch) findViewById(ViewIds.switch_sub_test);
        exerciseSwitch = (MaterialSwitch) findViewById(ViewIds.switch_sub_exercise);

        // 通知被擋 warning card: 偵測到 !areNotificationsEnabled() 時 VISIBLE
        blockedCard = findViewById(ViewIds.card_notifications_blocked);
        // The card itself is shown or hidden in onResume; here only its row gets a click handler,
        // NotificationSettingsClickListener with code 0.
        View blockedRow = findViewById(ViewIds.row_notifications_blocked);
        if (blockedRow != null) {
            blockedRow.setOnClickListener(new NotificationSettingsClickListener(this, 0));
        }

        // 天氣通知 row
        weatherNotificationTap = findViewById(ViewIds.tap_weather_notification);
        weatherNotificationChevron = findViewById(ViewIds.chevron_weather_notification);
        weatherNotificationDesc = (TextView) findViewById(ViewIds.desc_weather_notification);
        if (weatherNotificationDesc != null) defaultTextColor = weatherNotificationDesc.getCurrentTextColor();

        // Arguments run type, label, key and switch, then the desc id as titleRes, the row id, the
        // lamp id as swboxRes, and the tap, chevron and swbox ids. Test and exercise pass 0 for
        // the last three, so tapping anywhere on their row toggles the switch.
        registerAlertRow("emergency-message", "緊急警報", "notify_emergency",  emergencySwitch,        ViewIds.desc_sub_emergency_message,  ViewIds.row_sub_emergency_message,  ViewIds.lamp_sub_emergency_message,  ViewIds.tap_sub_emergency_message,  ViewIds.chevron_sub_emergency_message,  ViewIds.swbox_sub_emergency_message);
        registerAlertRow("disaster-warning",   "災害警示", "notify_warning",    disasterWarningSwitch,     ViewIds.desc_sub_disaster_warning,   ViewIds.row_sub_disaster_warning,   ViewIds.lamp_sub_disaster_warning,   ViewIds.tap_sub_disaster_warning,   ViewIds.chevron_sub_disaster_warning,   ViewIds.swbox_sub_disaster_warning);
        registerAlertRow("general-message",    "一般消息", "notify_general", generalMessageSwitch,       ViewIds.desc_sub_general_message,    ViewIds.row_sub_general_message,    ViewIds.lamp_sub_general_message,    ViewIds.tap_sub_general_message,    ViewIds.chevron_sub_general_message,    ViewIds.swbox_sub_general_message);
        registerAlertRow("test",               "測試警報", "notify_test",       testSwitch,                ViewIds.desc_sub_test,               ViewIds.row_sub_test,               ViewIds.lamp_sub_test,               0, 0, 0);
        registerAlertRow("exercise",           "演練警報", "notify_exercise",   exerciseSwitch,            ViewIds.desc_sub_exercise,           ViewIds.row_sub_exercise,           ViewIds.lamp_sub_exercise,           0, 0, 0);

        int weatherTapId = ViewIds.tap_weather_notification;
        int weatherSwboxId = ViewIds.swbox_weather_notification;
        MaterialSwitch weatherSwitch = weatherNotificationSwitch;
        NotificationToggleHandler weatherHandler = new NotificationToggleHandler(this, 0);
        View weatherTap = findViewById(weatherTapId);
        View weatherSwbox = findViewById(weatherSwboxId);
        // All three views must exist, or the weather row gets no listeners at all. The tap area
        // opens settings through code 1, and the switch box toggles the switch.
        if (weatherTap != null && weatherSwbox != null && weatherSwitch != null) {
            weatherSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 1, weatherHandler));
            weatherTap.setOnClickListener(new NotificationSettingsClickListener(this, 1));
            weatherSwbox.setOnClickListener(new SwitchToggleListener(weatherSwitch, 3));
        }

        // 鎖螢幕資訊 row
        int lockRowId = ViewIds.row_weather_lock_screen;
        MaterialSwitch lockSwitch = lockScreenSwitch;
        NotificationToggleHandler lockHandler = new NotificationToggleHandler(this, 1);
        View lockRow = findViewById(lockRowId);
        // Here the whole row toggles the lock-screen switch; there is no separate tap area.
        if (lockRow != null && lockSwitch != null) {
            lockSwitch.setOnCheckedChangeListener(new SettingsToggleListener(this, 0, lockHandler));
            lockRow.setOnClickListener(new SwitchToggleListener(lockSwitch, 2));
        }

        // 「通知頻道」row
        int channelsRowId = ViewIds.row_notification_channels;
        TaskRunnable3 openChannels = new TaskRunnable3(1, this);
        View channelsRow = findViewById(channelsRowId);
        if (channelsRow != null) {
            channelsRow.setOnClickListener(new ButtonClickListener(openChannels, channelsRowId));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 重置 cache — 從系統設定或其他 Activity 返回後拿到最新狀態
        cachedHelper = null;
        notificationsEnabled = null;
        WeatherNotificationManager.disableStatusBarWeather(this);
        if (blockedCard != null) {
            // The card follows the freshly read system state, so returning from system settings
            // with notifications enabled hides it.
            blockedCard.setVisibility(areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        }
        // Switches are synced before any status is drawn because updateRowStatus and
        // updateRowTints read toggle.isChecked().
        setSwitchCheckedSilently(weatherNotificationSwitch, EewHistoryRepository.getInstance().isPerformanceEnabled());
        // The lock-screen state is read through the BooleanHolder in pending; the same value also
        // picks the description below.
        boolean lockOn = (Boolean) ((BooleanHolder) EewHistoryRepository.getInstance().pending).get();
        setSwitchCheckedSilently(lockScreenSwitch, lockOn);
        if (lockScreenDesc != null) {
            lockScreenDesc.setText(lockOn
                    ? "手機鎖住時，也會顯示目前天氣"
                    : "手機鎖住時不顯示，解鎖後才看得到");
        }
        if (lockScreenGroup != null) {
            // The lock-screen group is shown only while the weather-notification setting is on.
            lockScreenGroup.setVisibility(
                    EewHistoryRepository.getInstance().isPerformanceEnabled() ? View.VISIBLE : View.GONE);
        }
        setSwitchCheckedSilently(emergencySwitch,     LocalSettings.isEmergencyMessageEnabled());
        setSwitchCheckedSilently(disasterWarningSwitch,   LocalSettings.isDisasterWarningEnabled());
        setSwitchCheckedSilently(generalMessageSwitch,    LocalSettings.isGeneralMessageEnabled());
        setSwitchCheckedSilently(testSwitch,    LocalSettings.isTestEnabled());
        setSwitchCheckedSilently(exerciseSwitch,      LocalSettings.isExerciseEnabled());
        // Status text and tints both call computeRowStatus, which reuses the one cachedHelper
        // evaluated on the first call after the reset above.
        for (SwitchRowViews r : rows) updateRowStatus(r);
        updateRowTints();
        updateWeatherNotificationText();

        // 「通知頻道」摘要:顯示「有 N 類已關閉」或「由手機系統管」
        TextView channelsDesc = (TextView) findViewById(ViewIds.text_notification_channels_desc);
        if (channelsDesc != null) {
            try {
                int disableCount = 0;
                // Counts entries whose premium flag is false. Two such entries give "有 2 類在手機裡已關閉"
                // in warn_minor; none give the system-managed text in settings_desc. On any
                // failure the text keeps its previous value.
                for (Object channelStatus : NotificationUtils.getChannelStatuses(this)) {
                    if (!((ConfigItem) channelStatus).premium) disableCount++;
                }
                if (disableCount > 0) {
                    channelsDesc.setText("有 " + disableCount + " 類在手機裡已關閉");
                    channelsDesc.setTextColor(getColor(ColorIds.settings_warn_minor));
                } else {
                    channelsDesc.setText("由手機系統管，點進去逐一調整");
                    channelsDesc.setTextColor(getColor(ColorIds.settings_desc));
                }
            } catch (Exception | Error ignored) {}
        }
    }

    // 子訂閱 row:綁定 switch、描述、指示燈與頻道設定入口
    public final void registerAlertRow(String crumbsType, String displayLabel, String jsonKey, MaterialSwitch toggle,
                                  int titleRes, int rowRes, int swboxRes,
                                  int tapRes, int chevronRes,
                                  int swsobRes) {
        Ringtone ringtone = FCMProtocol.alarmRingtone;
        final String channelId;
        // earthquake-report and disaster-warning share the warning channel. Any other type,
        // including test and exercise, gets an empty id that becomes null below, so
        // computeRowStatus treats the row as importance 5 and adds no channel suffix.
        switch (crumbsType) {
            case "earthquake-report":
            case "disaster-warning":  channelId = "kny_warning_v1"; break;
            case "general-message":   channelId = "kny_general_v1"; break;
            case "emergency-message": channelId = "kny_emergency_v1"; break;
            case "eew":               channelId = "kny_eew_v1"; break;
            default:                  channelId = "";
        }
        String effectiveChannelId = channelId.isEmpty() ? null : channelId;
        View row      = findViewById(rowRes);
        TextView titleView = (TextView) findViewById(titleRes);
        View swbox    = findViewById(swboxRes);
        // An id of 0 means the row has no such view, so no lookup is made.
        View tap      = tapRes     == 0 ? null : findViewById(tapRes);
        View chevron  = chevronRes == 0 ? null : findViewById(chevronRes);
        View swsob    = swsobRes == 0 ? null : findViewById(swsobRes);
        // A row missing its switch, row view or description is dropped entirely: it gets no
        // listeners and is not added to rows, so later passes never meet those null views.
        if (toggle == null || row == null || titleView == null) return;
        SwitchRowViews vh = new SwitchRowViews(crumbsType, displayLabel, jsonKey, effectiveChannelId, toggle, titleView, row, swbox, tap, chevron, swsob);
        rows.add(vh);
        // The listener receives the SwitchRowViews itself, under code 2.
        toggle.setOnCheckedChangeListener(new SettingsToggleListener(this, 2, vh));

        // When a channel, a tap area and a switch box are all present, the tap area opens that
        // channel (RowClickListener code 15) and only the box toggles. Otherwise a tap anywhere on
        // the row toggles the switch.
        if (tap != null && swsob != null && effectiveChannelId != null) {
            tap.setOnClickListener(new RowClickListener(this, 15, effectiveChannelId));
            swsob.setOnClickListener(new SwitchToggleListener(toggle, 4));
        } else {
            row.setOnClickListener(new SwitchToggleListener(toggle, 1));
        }
    }

    /**
     * Starts by disabling the tap area and chevron, so only the warning case below can enable them
     * again.
     */
    public final void updateWeatherNotificationText() {
        if (weatherNotificationDesc == null) return;
        setRowState(weatherNotificationTap, weatherNotificationChevron, false);
        try {
            int importance = NotificationUtils.getChannelImportance(this, "kny_weather_ongoing_v1");
            // Importance 1 on the ongoing-weather channel shows the warning, and the tap area is
            // enabled only when app-wide notifications are on. If the lookup throws, the row stays
            // disabled and keeps its previous text.
            if (importance == 1) {
                setRowState(weatherNotificationTap, weatherNotificationChevron, areNotificationsEnabled());
                weatherNotificationDesc.setText("⚠ 手機關掉了這類通知");
                weatherNotificationDesc.setTextColor(getColor(ColorIds.settings_warn_minor));
                return;
            }
            weatherNotificationDesc.setText("常駐在通知列顯示目前天氣");
            weatherNotificationDesc.setTextColor(defaultTextColor);
        } catch (Exception | Error ignored) {}
    }

}
