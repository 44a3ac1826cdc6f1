/*
 * Shows whether earthquake alerts can reach this device right now, as an overall verdict, four
 * status rows and an optional diagnostics text. On every resume, refreshVerdict asks the
 * CacheStore for a fresh ChineseDate result. It maps that result's year, month, day and endDay
 * fields onto the push-token, system-notification, alert-channel and server-registration rows
 * through bindStatusRow and applyBadge. The same result feeds buildDiagnosticsText. The
 * registering flag is shared state that bindStatusRow reads when it redraws the registration
 * button.
 */
package com.drameto.TaiwanWeatherInformation.preference;

import BriveVo.BaseActivity2;
import BriveVo.CacheStore;
import BriveVo.ChineseDate;
import BriveVo.ColorIds;
import BriveVo.PushRegistration;
import BriveVo.IdRes;
import BriveVo.SduiLayoutIds;
import BriveVo.LocalSettings;
import BriveVo.ReadinessClickListener;
import BriveVo.StringUtils;
import BriveVo.ViewIds;

import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlertReadinessActivity extends BaseActivity2 {
    /**
     * One formatter shared by every instance, used only to print the last successful registration
     * time in Taiwan locale.
     */
    public static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);

    public View verdictDot;
    public TextView verdictText;
    public TextView verdictDetail;

    public LinearLayout diagnosticsLayout;
    public ImageView diagnosticsChevron;
    public TextView diagnosticsText;

    /**
     * Created in onCreate before any view work, because onResume, which runs after onCreate, calls
     * evaluate on it.
     */
    public CacheStore readinessChecker;

    /**
     * Starts false and is only read here, by bindStatusRow, so a change takes effect on the next
     * refreshVerdict.
     */
    public boolean registering = false;

    @Override public final String getScreenName() { return "alert_readiness"; }
    @Override public final int getAppBarLayoutId() { return IdRes.appbar_layout; }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SduiLayoutIds.activity_alert_readiness);

        // Must exist before onResume runs refreshVerdict.
        readinessChecker = new CacheStore(this);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle("警報接收狀態");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }

        verdictDot = findViewById(ViewIds.dot_verdict);
        verdictText = findViewById(ViewIds.text_verdict);
        verdictDetail = findViewById(ViewIds.text_verdict_detail);
        diagnosticsLayout = findViewById(ViewIds.layout_diagnostics);
        diagnosticsChevron = findViewById(ViewIds.chevron_diagnostics);
        diagnosticsText = findViewById(ViewIds.text_diagnostics);
        // Each clickable view gets its own listener built with this activity and a distinct index
        // from 0 to 5, so one listener class serves all six controls.
        findViewById(ViewIds.row_diagnostics).setOnClickListener(new ReadinessClickListener(this,0));
        findViewById(ViewIds.button_copy_diagnostics).setOnClickListener(new ReadinessClickListener(this,1));
        findViewById(ViewIds.button_push_token).setOnClickListener(new ReadinessClickListener(this,2));
        findViewById(ViewIds.button_system_notification).setOnClickListener(new  ReadinessClickListener(this,3));
        findViewById(ViewIds.button_alert_channel).setOnClickListener(new ReadinessClickListener(this,4));
        findViewById(ViewIds.button_server_registration).setOnClickListener(new ReadinessClickListener(this,5));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks on every return to the screen, so rows reflect settings the user may have
        // changed elsewhere.
        refreshVerdict();
    }

    /**
     * Builds a plain multi-line report with one labelled line per item. Fields that cannot be read
     * fall back to a fixed phrase instead of leaving the line blank.
     */
    public final String buildDiagnosticsText(ChineseDate c) {
        StringBuilder b = new StringBuilder();

        b.append("App　　 ");
        String version = "查不到";
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Any Exception or Error while reading package info is swallowed, leaving the fallback
            // text in place.
            version = pi.versionName + "（" + pi.getLongVersionCode() + "）";
        } catch (Exception | Error ignored) {
        }
        b.append(version);

        b.append("\n系統　　 Android ").append(Build.VERSION.RELEASE)
                .append("（API ").append(Build.VERSION.SDK_INT).append("）");
        b.append("\n機型　　 ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL);

        // 識別碼只顯示前 8 碼
        b.append("\n識別碼　 ");
        String token = LocalSettings.getOrCreateInstallId();
        if (token == null) token = "";
        // Keeps only the first 8 characters: a 12-character id prints 8 characters plus an
        // ellipsis, an id of exactly 8 prints whole, and a null id is treated as empty.
        if (token.isEmpty()) {
            b.append("（沒有）");
        } else if (token.length() > 8) {
            b.append(token.substring(0, 8)).append('…');
        } else {
            b.append(token);
        }

        // 收件地址只顯示最後 6 碼
        b.append("\n收件地址 ");
        String receiveKey = PushRegistration.getPushToken();
        // Keeps only the tail: for a 20-character token, substring(14) prints the last 6 after an
        // ellipsis.
        if (receiveKey == null || receiveKey.isEmpty()) {
            b.append("（還沒拿到）");
        } else if (receiveKey.length() > 6) {
            b.append('…').append(receiveKey.substring(receiveKey.length() - 6));
        } else {
            b.append(receiveKey);
        }

        b.append("\n上次加入 ");
        // A stored value of 0 or less counts as never registered.
        long regAt = LocalSettings.getInstance(this).getLong("push_reg_at");
        if (regAt > 0) {
            b.append(dateFormat.format(new Date(regAt)));
        } else {
            b.append("從來沒有成功過");
        }

        b.append('\n');
        String lastErr = LocalSettings.getInstance(this).getString("push_reg_last_error", "");
        if (lastErr == null) lastErr = "";
        // The failure line appears only when an error string was saved, so the report has no empty
        // line otherwise.
        if (!lastErr.isEmpty()) {
            b.append("上次失敗 ").append(lastErr).append('\n');
        }

        // Each symbol is printed just before its label, in the same year, month, day, endDay order
        // as the rows.
        b.append("檢查　　 ").append(statusSymbol(c.year))
                .append(" 推播管道　").append(statusSymbol(c.month))
                .append(" 系統通知　").append(statusSymbol(c.day))
                .append(" 警報通知　").append(statusSymbol(c.endDay))
                .append(" 速報名單");

        return b.toString();
    }

    /**
     * Uses the same StringUtils.ordinal mapping as bindStatusRow, so the symbol always matches the
     * badge shown for that row.
     */
    public static String statusSymbol(int status) {
        return switch (StringUtils.ordinal(status)) {
            case 0 -> "○";
            case 1 -> "✕";
            default -> "－";  // 看不出來
        };
    }

    public final void refreshVerdict() {
        // The verdict is chosen in priority order. First, hasSpecialDay means alerts cannot
        // arrive. Next, a raw month or day of 2 picks between two partial messages based on leap.
        // Anything else means alerts work.
        ChineseDate c = readinessChecker.evaluate();

        // 現在這個時間點，拿到警報這件事本身能不能成立
        verdictText.setText(c.hasSpecialDay()
                ? "現在收不到地震速報"
                : (c.month == 2 || c.day == 2)
                ? (c.leap ? "不會有通知也不會出聲，但畫面還是會跳出來" : "地震來的時候不會有任何提示")
                : "可以收到地震速報");

        // 四項看得出來的項目，有幾項是真的要處理
        int problemCount = c.countTwos();
        // A count of zero gets the active colour and the all-clear text. Otherwise the dot is
        // danger-coloured when hasSpecialDay holds and warn-coloured when it does not.
        if (problemCount == 0) {
            if (verdictDot != null) {
                verdictDot.setBackgroundTintList(
                        ColorStateList.valueOf(getColor(ColorIds.settings_badge_active_text)));
            }
            verdictDetail.setText("四項檢查都正常。");
        } else {
            int color = c.hasSpecialDay()
                    ? ColorIds.settings_badge_danger_bg
                    : ColorIds.settings_badge_warn_bg;
            if (verdictDot != null) {
                verdictDot.setBackgroundTintList(ColorStateList.valueOf(getColor(color)));
            }
            verdictDetail.setText("下面有 " + problemCount + " 項要處理。");
        }
        verdictDetail.setVisibility(View.VISIBLE);

        bindStatusRow(c.year, ViewIds.badge_push_token, ViewIds.action_push_token, ViewIds.hint_push_token, ViewIds.button_push_token,
                "手機還沒拿到收件地址，所以現在收不到任何推播。");
        bindStatusRow(c.month, ViewIds.badge_system_notification, ViewIds.action_system_notification, ViewIds.hint_system_notification,ViewIds.button_system_notification,
                "系統通知被關掉了。警報還是收得到，但畫面上不會出現。");
        bindStatusRow(c.day, ViewIds.badge_alert_channel, ViewIds.action_alert_channel, ViewIds.hint_alert_channel,ViewIds.button_alert_channel,
                "「地震速報與緊急警報」這一類的通知被關掉了。速報進來時不會出現通知，也不會發出聲音。");
        // The hint for the registration row depends on the stored push_reg_blocked flag, so a
        // blocked device is told to re-enable notifications before retrying.
        bindStatusRow(c.endDay, ViewIds.badge_server_registration, ViewIds.action_server_registration, ViewIds.hint_server_registration,ViewIds.button_server_registration,
                LocalSettings.getInstance(this).getBool("push_reg_blocked")
                        ? "這支手機的推播管道被擋住了，所以收不到地震速報。通常是通知曾經被徹底關閉造成的 —— 先把上面的通知打開，再回來按一次。"
                        : "這支手機還沒加入地震速報的名單，所以收不到速報。");
        // Skips rebuilding the report while the panel is hidden; the text is only refreshed when
        // the layout is visible.
        if (diagnosticsLayout != null && diagnosticsLayout.getVisibility() == View.VISIBLE)
            diagnosticsText.setText(buildDiagnosticsText(c));
    }

    /**
     * Sets one row's badge, action area and hint from a status value. Only the ordinal-1 case
     * fills in hintText and shows the action, so hints are never shown for healthy or unknown
     * rows.
     */
    public final void bindStatusRow(int status, int badgeId, int actionId, int hintId, int buttonId, String hintText) {
        TextView badge = findViewById(badgeId);
        View action = findViewById(actionId);
        switch (StringUtils.ordinal(status)) {
            case 0:
                applyBadge(badge, "正常",ColorIds.settings_badge_active_bg , ColorIds.settings_badge_active_text);
                action.setVisibility(View.GONE);
                break;
            case 1:
                applyBadge(badge, "要處理", ColorIds.settings_badge_warn_bg, ColorIds.settings_badge_warn_text);
                ((TextView) findViewById(hintId)).setText(hintText);
                action.setVisibility(View.VISIBLE);
                break;
            default:
                applyBadge(badge, "無法判斷",ColorIds.settings_badge_neutral_bg , ColorIds.settings_badge_neutral_text);
                action.setVisibility(View.GONE);
                break;
        }
        // The button is looked up for every row, but only the server-registration button is
        // changed here.
        MaterialButton btn = findViewById(buttonId);
        // 只有名單這列的按鈕會跟著處理中狀態切換
        if (buttonId == ViewIds.button_server_registration) {
            btn.setEnabled(!registering);
            btn.setText(registering ? "處理中…" : "重新加入名單");
        }
    }

    /**
     * Tints the badge background and colours its text from resource ids, then forces it visible in
     * case the layout started it hidden.
     */
    public final void applyBadge(TextView badge, String text, int bgColorId, int textColorId) {
        badge.setText(text);
        badge.setBackgroundTintList(ColorStateList.valueOf(getColor(bgColorId)));
        badge.setTextColor(getColor(textColorId));
        badge.setVisibility(View.VISIBLE);
    }
}
