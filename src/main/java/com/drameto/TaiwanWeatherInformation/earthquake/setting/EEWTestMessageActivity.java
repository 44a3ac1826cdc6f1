/*
 * Shows the state of an alert test sent through the cloud server: whether the alert and general
 * pushes of the last test arrived, whether a new test is still cooling down, and whether the
 * request button is offered. updateTestStatus reads the pending time, deadline, wanted paths and
 * last send time from the "local_app_setting" store and redraws every result row and status line
 * from them. While a test is pending it re-posts pollRunnable after one second, so the screen
 * refreshes itself until the test finishes. onResume starts this refresh cycle and onPause cancels
 * it, so polling only runs while the screen is in the foreground.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.setting;

import BriveVo.AdBannerLoader;
import BriveVo.AdUnitIds;
import BriveVo.BaseActivity2;
import BriveVo.ButtonClickListener;
import BriveVo.DispatchRunnable4;
import BriveVo.EewStringIds;
import BriveVo.DetailIds;
import BriveVo.LayoutRes2;
import BriveVo.LocalSettings;
import BriveVo.SettingsStore;
import BriveVo.StringUtils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EEWTestMessageActivity extends BaseActivity2 {
    @Override
    public final String getScreenName() {
        return "eew_test";
    }

    @Override
    public final String getScreenGroup() {
        return "eew_test";
    }
    public static final int STATE_NONE = 0;
    /**
     * Bound to the main looper so the polled refresh touches views on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Queued only by updateTestStatus while a test is pending; it is removed before each re-post
     * and in onPause, so this class never leaves more than one copy queued.
     */
    public final DispatchRunnable4 pollRunnable = new DispatchRunnable4(17, this);

    public MaterialButton buttonRequestEewTest;
    public ProgressBar progressBar;
    public TextView tvTestState;
    public TextView tvTestStateDetail;
    public LinearLayout groupResults;
    public View rowResultAlert;
    public View rowResultGeneral;
    public TextView tvResultAlert;
    public TextView tvResultGeneral;
    public TextView tvResultAdvice;
    public TextView tvResultWhen;

    /**
     * Received wins over pending: a path that arrived is shown in the ok colour even while the
     * other path is still awaited.
     */
    public final int resultColor(boolean received, boolean testPending) {
        if (received) return getResources().getColor(EewStringIds.eew_test_ok, null);
        return testPending ? getResources().getColor(EewStringIds.eew_settings_warn, null) : getResources().getColor(EewStringIds.eew_test_fail, null);
    }

    /**
     * Reads the view fields bound in onCreate, so it must not run before onCreate.
     */
    public final void updateTestStatus() {
        progressBar.setVisibility(View.GONE);
        long now = System.currentTimeMillis();
        long pendingAt = SettingsStore.getInstanceIfInitialized("local_app_setting").getLong("EEW_TEST_PENDING_AT", 0L);
        long pendingDeadline = SettingsStore.getInstanceIfInitialized("local_app_setting").getLong("EEW_TEST_PENDING_DEADLINE", 0L);
        String pendingPathsStr = SettingsStore.getInstanceIfInitialized("local_app_setting").getString("EEW_TEST_PENDING_PATHS", "");
        boolean testPending = false;
        // A pending time of 0 means no test has been recorded, so the whole results group is
        // hidden.
        if (pendingAt > 0) {
            boolean within   = now < pendingDeadline;
            // A null paths string counts as wanting only the alert path. Otherwise each path is
            // wanted when its name appears in the string, so "alert,general" shows both rows.
            boolean wantAlert   = pendingPathsStr == null || pendingPathsStr.contains("alert");
            boolean wantGeneral = pendingPathsStr != null && pendingPathsStr.contains("general");

            rowResultAlert.setVisibility(wantAlert ? View.VISIBLE : View.GONE);
            rowResultGeneral.setVisibility(wantGeneral ? View.VISIBLE : View.GONE);

            boolean gotAlert   = wantAlert   && LocalSettings.isEewTestArrived("alert",   pendingAt);
            boolean gotGeneral = wantGeneral && LocalSettings.isEewTestArrived("general", pendingAt);

            // The test stays pending only while some wanted path is still missing and the deadline
            // has not passed. After the deadline, any missing path is shown as not received.
            testPending = (wantAlert && !gotAlert || wantGeneral && !gotGeneral) && within;

            tvResultAlert.setText(gotAlert ? "✅ 收到" : testPending ? "⏳ 等待中" : "❌ 沒收到");
            tvResultAlert.setTextColor(resultColor(gotAlert, testPending));
            tvResultGeneral.setText(gotGeneral ? "✅ 收到" : testPending ? "⏳ 等待中" : "❌ 沒收到");
            tvResultGeneral.setTextColor(resultColor(gotGeneral, testPending));

            // The time line is shown only for a finished test, labelling the result with the send
            // time as M/d HH:mm.
            if (testPending) {
                tvResultWhen.setVisibility(View.GONE);
            } else {
                tvResultWhen.setVisibility(View.VISIBLE);
                String whenStr = new SimpleDateFormat("M/d HH:mm", Locale.TAIWAN).format(new Date(pendingAt));
                tvResultWhen.setText(whenStr + " 那一次測試的結果");
            }

            // The advice looks only at the alert path, so a missing general push on its own shows
            // no advice. If the general push arrived but the alert did not, the text points to an
            // alert-only problem; otherwise it points to push delivery in general.
            boolean anyFail = wantAlert && !gotAlert;
            if (!testPending && anyFail) {
                tvResultAdvice.setVisibility(View.VISIBLE);
                tvResultAdvice.setText(gotGeneral
                        ? "這支手機收不到地震警報，但一般通知是正常的。\n請把這個畫面截圖給 Example Dev。"
                        : "這支手機現在收不到推播。\n請確認網路正常、通知權限有打開，再重開 App 試一次。");
            } else {
                tvResultAdvice.setVisibility(View.GONE);
            }
            groupResults.setVisibility(View.VISIBLE);
        } else {
            groupResults.setVisibility(View.GONE);
        }

        // A new test may only be requested 5 minutes after the last one
        long lastSentAt = SettingsStore.getInstanceIfInitialized("local_app_setting").getLong("LAST_EEW_TEST_MESSAGE_TIME", 0L);
        long elapsed    = now - lastSentAt;
        // A last send time of 0 means no test was ever sent, so there is no cooldown. Example:
        // with elapsed 120000, remainingMs is 180000, which gives 3 minutes, and the +1 makes it
        // 4. The +1 also keeps the message from saying 0: elapsed 299500 leaves 500 ms, which
        // shows as 1.
        boolean isTestCoolingDown = lastSentAt > 0 && elapsed < 300000L;

        // The pending message takes precedence over the cooldown message.
        if (testPending) {
            showStatusMessage("⏳ 等待中…", "送出時間 " + new SimpleDateFormat("HH:mm:ss", Locale.TAIWAN).format(new Date(lastSentAt))
                    + "。可以先離開這個畫面，警報到了一樣會跳出來，也會記錄。");

        } else if (isTestCoolingDown) {
            String timeStr   = new SimpleDateFormat("HH:mm", Locale.TAIWAN).format(new Date(lastSentAt));
            long remainingMs = 300000L - elapsed;
            long remainMin   = remainingMs / 1000 / 60 + 1;

            showStatusMessage(StringUtils.join("⏳ 剛才在 ", timeStr, " 測過"), "兩次測試之間要隔 5 分鐘，大約再等 " + remainMin + " 分鐘。");

        } else {
            tvTestState.setVisibility(View.GONE);
            tvTestStateDetail.setVisibility(View.GONE);
        }
        // The button is re-enabled on every refresh, but it is hidden while a test is pending or
        // cooling down.
        buttonRequestEewTest.setEnabled(true);
        buttonRequestEewTest.setVisibility((testPending || isTestCoolingDown) ? View.GONE : View.VISIBLE);
        // Removing before posting keeps repeated refreshes from stacking several polls.
        handler.removeCallbacks(pollRunnable);
        if (testPending) {
            handler.postDelayed(pollRunnable, 1000);
        }
    }

    public final void showStatusMessage(String title, String detail) {
        tvTestState.setVisibility(View.VISIBLE);
        tvTestState.setText(title);
        tvTestStateDetail.setVisibility(View.VISIBLE);
        tvTestStateDetail.setText(detail);
    }

    /**
     * The toolbar's up arrow acts the same as back.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.activity_eew_test_message);

        Toolbar toolbar = findViewById(DetailIds.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("雲端主機警報測試");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        buttonRequestEewTest = findViewById(DetailIds.button_request_eew_test_message);
        progressBar = findViewById(DetailIds.progressBar);
        tvTestState = findViewById(DetailIds.tv_test_state);
        tvTestStateDetail = findViewById(DetailIds.tv_test_state_detail);
        groupResults = findViewById(DetailIds.group_results);
        rowResultAlert = findViewById(DetailIds.row_result_alert);
        rowResultGeneral = findViewById(DetailIds.row_result_general);
        tvResultAlert = findViewById(DetailIds.tv_result_alert);
        tvResultGeneral = findViewById(DetailIds.tv_result_general);
        tvResultAdvice = findViewById(DetailIds.tv_result_advice);
        tvResultWhen = findViewById(DetailIds.tv_result_when);

        buttonRequestEewTest.setOnClickListener(new ButtonClickListener(12, this));

        new AdBannerLoader(this).loadAd("00000000-0000-0000-0000-000000000000", AdUnitIds.DEFAULT_BANNER);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops polling while the screen is not visible.
        handler.removeCallbacks(pollRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, which also restarts polling if the test is
        // still pending.
        updateTestStatus();
    }
}
