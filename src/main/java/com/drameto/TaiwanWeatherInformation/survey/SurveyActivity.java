/*
 * Hosts a survey page in a WebView and reports how the user leaves it. The page and survey JSON
 * are served from local files. onCreate parses intent params, vets an optional follow-up link,
 * restores or derives earthquake-alert context, then loads the survey by id in the background.
 * onStop records when the app went to the background, reads the page result and schedules a draft
 * reminder. onStart then either submits a background event once the timeout has passed, or
 * reschedules drafts and a 30-second session timeout. Exits first read the page result; finish
 * then may relaunch the app and open the follow-up link.
 */
package com.drameto.TaiwanWeatherInformation.survey;

import BriveVo.DraftReminder;
import BriveVo.ReasonResultHandler;
import BriveVo.ClickHandler;
import BriveVo.SurveyLoadTask;
import BriveVo.SurveyRunnable;
import BriveVo.SurveyTask;
import BriveVo.SurveyResultHandler;
import BriveVo.DraftScheduleTask;
import BriveVo.SurveyEventBuilder;
import BriveVo.SurveyLinks;
import BriveVo.SurveyFiles;
import BriveVo.EewAlert;
import BriveVo.SurveyHistory;
import BriveVo.PurchaseManager;
import BriveVo.CommonUtils2;
import BriveVo.SurveyPayload;
import BriveVo.BaseActivity2;
import BriveVo.ScriptResultCallback;
import BriveVo.EewMonitor;
import BriveVo.SurveyWebViews;
import BriveVo.ObjectTriple;
import BriveVo.EventTask;
import androidx.work.WorkManager;
import androidx.work.ExistingWorkPolicy;
import androidx.core.view.ViewCompat;
import BriveVo.ViewIds;
import BriveVo.LayoutIds;
import BriveVo.AppWebViewClient;
import BriveVo.AppExecutors;
import BriveVo.SurveySession;
import BriveVo.PaddingInsetsListener;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.common.action.MenuAction;
import com.drameto.TaiwanWeatherInformation.common.action.MenuActionLauncher;
import com.drameto.TaiwanWeatherInformation.common.action.MenuActionResolver;
import com.drameto.TaiwanWeatherInformation.common.action.MenuTarget;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class SurveyActivity extends BaseActivity2
{
    public static final int DEFAULT_FLAG;
    public WebView webView;
    public View loadingView;
    public View failureView;
    public String surveyId;
    /**
     * Per-session answer id, kept across recreation through saved state and used to name the draft
     * work, so it must stay stable for one session.
     */
    public String answerId = "";
    public String surveyUrl;
    /**
     * Set once an exit has begun, so that a repeated back press or finish call does not fetch the
     * page result again.
     */
    public boolean exitRequested;
    /**
     * Gates every script call into the page. While false, fetchSurveyResult answers null at once
     * and onStart skips the timeout submit.
     */
    public boolean pageReady;
    public boolean backgrounded;
    public long backgroundedAtMillis;
    public boolean closeRequested;
    public boolean launchedExternal;
    public boolean launchedHome;
    /**
     * Once true, submitEvent and sendBackgroundEvent post nothing, and finish closes without
     * fetching the page result.
     */
    public boolean finishing;
    /**
     * Filtered intent params, passed by reference into each built event.
     */
    public final LinkedHashMap params = new LinkedHashMap();
    public SurveyPayload lastEvent;
    public String source = "unknown";
    public Integer rank;
    public boolean isCompleted;
    public Long eewMillis;
    public boolean autoStart;
    /**
     * Alert context at open: magnitude (Double), intensity (String), and milliseconds from alert
     * receipt to open (Long). All three are null when no alert matched.
     */
    public ObjectTriple eewState;
    /**
     * Drafts every 600 s and a 300 s background timeout by default. Both are seconds and are
     * multiplied by 1000 where they are used.
     */
    public int draftIntervalSeconds;
    public int backgroundTimeoutSeconds;
    public final Handler mainHandler;
    /**
     * Posted 30 s after returning from the background, and removed on stop, submit and destroy.
     */
    public final SurveyRunnable sessionTimeoutTask;
    public long createdAtMillis;
    public long createdElapsedMillis;

    static
    {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final int getBottomPaddingViewId()
    {
        return ViewIds.survey_root;
    }

    public SurveyActivity()
    {
        this.eewState = new ObjectTriple(2, null, null, null);
        this.draftIntervalSeconds = 600;
        this.backgroundTimeoutSeconds = 300;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.sessionTimeoutTask = new SurveyRunnable(this, 2);
    }

    /**
     * Copies only String-to-String entries from the serialized map extra; a missing, non-map or
     * failing extra yields nothing. "from" defaults to "unknown", so the result always holds it.
     * Example: {from=push, n=5 as Integer} gives {from=push}.
     */
    public static LinkedHashMap parseSurveyParams(Intent intent)
    {
        LinkedHashMap out = new LinkedHashMap<>();

        try
        {
            Serializable ser = intent.getSerializableExtra("survey_link_params");
            if (ser instanceof HashMap)
            {
                for (Object o : ((HashMap<?, ?>)ser).entrySet())
                {
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>)o;
                    if (e.getKey() instanceof String && e.getValue() instanceof String)
                    {
                        out.put((String)e.getKey(), (String)e.getValue());
                    }
                }
            }
        }
        catch (Exception | Error ex)
        {
        }

        if (!out.containsKey("from"))
        {
            out.put("from", "unknown");
        }

        return out;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Starts with all-null fields, so a fresh open with no matching alert records no alert
        // context.
        ObjectTriple openStateCandidate = new ObjectTriple(2, null, null, null);
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.activity_survey);
        this.createdAtMillis = System.currentTimeMillis();
        this.createdElapsedMillis = SystemClock.elapsedRealtime();
        String override = savedInstanceState != null ? savedInstanceState.getString("answer_id") : null;
        // A saved id is reused only if it has the lowercase UUID shape; otherwise a new random
        // UUID is made. A restored activity therefore keeps the same draft work names.
        this.answerId = override != null && override.matches("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$") ? override : UUID.randomUUID().toString();

        this.loadingView = this.findViewById(ViewIds.survey_loading);
        this.failureView = this.findViewById(ViewIds.survey_failure);
        this.findViewById(ViewIds.survey_failure_close).setOnClickListener(new ClickHandler(1, this));
        ViewGroup content = this.findViewById(ViewIds.survey_content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new PaddingInsetsListener(15));

        // Creation can return null. The last branch of onCreate treats that as a load failure.
        this.webView = SurveyWebViews.create(this, "SurveyActivity");

        if (this.webView != null)
        {
            // -1 is MATCH_PARENT for both width and height.
            content.addView(this.webView, new ViewGroup.LayoutParams(-1, -1));
            CommonUtils2.configureWebView(this.webView, true);
            this.webView.getSettings().setTextZoom(100);
            // Color 0 is fully transparent, so the page is drawn over the activity background.
            this.webView.setBackgroundColor(0);
            this.webView.setWebViewClient(new AppWebViewClient(this, 2));
        }

        LinkedHashMap initParams = parseSurveyParams(this.getIntent());

        this.autoStart = "1".equals(initParams.get("auto"));

        // Whether the survey was opened from inside the app. This decides which follow-up link
        // schemes are kept and how the link is opened in finish.
        boolean fromInside = this.getIntent().getBooleanExtra("survey_from_inside", false);
        String then = (String)initParams.get("then");
        String target = null;
        // Keep the follow-up link only for schemes allowed from this entry point.
        label131:
        {
            if (then != null)
            {
                then = then.trim();
                URI uri = SurveyLinks.parseUri(then);
                // A missing scheme becomes "", which matches no case. The host falls back to the
                // raw authority when URI host parsing yields none, and links with no authority at
                // all are dropped.
                String scheme = uri != null && uri.getScheme() != null ? uri.getScheme().toLowerCase(Locale.ROOT) : "";
                String host = uri == null ? null : (uri.getHost() != null ? uri.getHost() : uri.getRawAuthority());
                if (host != null && !host.isEmpty())
                {
                    switch (scheme)
                    {
                        // Web links are kept from any entry point.
                        case "https":
                        case "http":
                            target = then;
                            break label131;
                        // Kept only when opened from inside; otherwise the break leaves target
                        // null.
                        case "knytweewx":
                            if (fromInside)
                            {
                                target = then;
                                break label131;
                            }
                            break;
                        case "knytweew":
                            // The host and path are joined. From outside, the joined paths web,
                            // news, image and video are refused and target stays null. Other
                            // paths, and every path when opened from inside, are kept.
                            String path = CommonUtils2.joinPath(host, uri.getPath());
                            if (!fromInside)
                            {
                                byte i = -1;
                                switch (path)
                                {
                                    case "web":
                                        i = 0;
                                        break;
                                    case "news":
                                        i = 1;
                                        break;
                                    case "image":
                                        i = 2;
                                        break;
                                    case "video":
                                        i = 3;
                                        break;
                                }

                                switch (i)
                                {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                        break label131;
                                }
                            }
                            target = then;
                            break label131;
                    }
                }
            }
        }

        // Null means finish has no follow-up link to open.
        this.surveyUrl = target;
        this.source = initParams.containsKey("from") ? (String)initParams.get("from") : "unknown";
        this.params.putAll(initParams);

        if (savedInstanceState != null)
        {
            // Rebuilds the alert context from saved keys; any key that was not saved comes back
            // null.
            if (savedInstanceState.getBoolean("eew_at_open", false))
            {
                openStateCandidate = new ObjectTriple(2, savedInstanceState.containsKey("eew_at_open_magnitude") ? Double.valueOf(savedInstanceState.getDouble("eew_at_open_magnitude")) : null, savedInstanceState.getString("eew_at_open_intensity"), savedInstanceState.containsKey("eew_at_open_ms") ? Long.valueOf(savedInstanceState.getLong("eew_at_open_ms")) : null);
            }
        }
        else
        {
            String eewId = (String)this.params.get("eewId");
            EewAlert lastEew = EewMonitor.latest;
            long openMs = this.createdAtMillis;
            // A fresh open links the alert only when the "eewId" param equals the latest alert's
            // id. The open delay is creation time minus receipt time, clamped at 0. Example:
            // received at 1,000,000 ms and created at 1,004,500 ms gives 4500.
            if (eewId != null && !eewId.isEmpty() && lastEew != null && eewId.equals((String)lastEew.id))
            {
                openStateCandidate = new ObjectTriple(2, (Double)lastEew.magnitude, (String)lastEew.intensity, Long.valueOf(Math.max(0L, openMs - lastEew.receivedAtMillis)));
            }
        }

        this.eewState = openStateCandidate;

        String id = this.getIntent().getStringExtra("survey_id");
        this.surveyId = id != null ? id.trim() : null;
        // Reported to events as completedBefore.
        this.isCompleted = this.surveyId != null && SurveyHistory.completedIds(this).contains(this.surveyId);

        // An invalid id or a missing WebView sets finishing before showing failure, so finish
        // closes without fetching a result.
        if (!SurveyLinks.isValidId(this.surveyId))
        {
            this.finishing = true;
            this.showFailureState();
        }
        else if (this.webView == null)
        {
            this.finishing = true;
            this.showFailureState();
        }
        else
        {
            String currentId = this.surveyId;
            Context appContext = this.getApplicationContext();
            // The load runs on the background executor with the application context and the
            // trimmed id.
            AppExecutors.background.execute(new SurveyLoadTask(this, appContext, currentId));
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        this.refreshSystemUi();
        if (this.webView != null)
        {
            this.webView.onResume();
        }

    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Acts only after onStop marked the activity as backgrounded.
        if (this.backgrounded)
        {
            this.backgrounded = false;
            if (!this.finishing)
            {
                // Example: with the 300 s default, stopping at t and returning at t + 301 s
                // submits a "background" event and closes. Returning at t + 200 s reschedules
                // instead.
                if (this.pageReady && System.currentTimeMillis() - this.backgroundedAtMillis >= (long)this.backgroundTimeoutSeconds * 1000L)
                {
                    // A null payload skips event building. The finish action still runs.
                    this.submitEvent((SurveyPayload)null, "background", new SurveyRunnable(this, 0));
                }
                else
                {
                    Context appContext = this.getApplicationContext();
                    try
                    {
                        // Cancels the draft work named from this session's answer id before it is
                        // scheduled again.
                        WorkManager.getInstance(appContext.getApplicationContext()).cancelUniqueWork("survey-draft-" + this.answerId);
                    }
                    catch (Exception | Error e)
                    {
                    }

                    // Passes the timeout and interval in milliseconds (300000 and 600000 by
                    // default) and runs on the background executor.
                    AppExecutors.background.execute(new DraftScheduleTask((long)this.backgroundTimeoutSeconds * 1000L, (long)this.draftIntervalSeconds * 1000L, this.getApplicationContext(), this.answerId));
                    if (this.webView != null && this.pageReady)
                    {
                        try
                        {
                            // Passes false to the page's visibility hook; onStop passes true.
                            // Script failures are ignored.
                            this.webView.evaluateJavascript("window.knySurvey && knySurvey.visibility(false)", null);
                        }
                        catch (Exception | Error e)
                        {
                        }
                    }

                    // Removing before posting keeps at most one session timeout pending.
                    this.mainHandler.removeCallbacks(this.sessionTimeoutTask);
                    this.mainHandler.postDelayed(this.sessionTimeoutTask, 30000L);
                }
            }
        }

    }

    @Override
    public final void onStop()
    {
        super.onStop();
        // Ends an active session that has not ended, unless the activity is finishing. The reason
        // is "locked" when the keyguard is locked or cannot be read, and "not_user_exit"
        // otherwise.
        if (!this.isFinishing() && SurveySession.active != null && !SurveySession.ended)
        {
            Context sessionContext = SurveySession.appContext;
            String reason;
            if (sessionContext != null)
            {
                try
                {
                    KeyguardManager keyguard = (KeyguardManager)sessionContext.getSystemService(Context.KEYGUARD_SERVICE);
                    reason = keyguard == null || !keyguard.isKeyguardLocked() ? "not_user_exit" : "locked";
                }
                catch (Exception | Error e)
                {
                    reason = "locked";
                }
            }
            else
            {
                reason = "locked";
            }

            SurveySession.end(reason);
        }

        // Marks the activity as backgrounded only when no exit is under way, so a closing survey
        // does not schedule drafts.
        if (!this.finishing && !this.exitRequested && !this.isFinishing())
        {
            this.backgrounded = true;
            // onStart compares against this time to decide whether the background timeout has
            // passed.
            this.backgroundedAtMillis = System.currentTimeMillis();
            this.mainHandler.removeCallbacks(this.sessionTimeoutTask);
            if (this.webView != null && this.pageReady)
            {
                try
                {
                    this.webView.evaluateJavascript("window.knySurvey && knySurvey.visibility(true)", null);
                }
                catch (Exception | Error e)
                {
                }
            }

            // Reads the page result before the app goes idle. A page that is not ready gives the
            // handler null.
            this.fetchSurveyResult(new SurveyResultHandler(this, 1));
            // The reminder delay equals the background timeout, and REPLACE is passed for each
            // stop.
            DraftReminder.schedule((long)this.backgroundTimeoutSeconds * 1000L, ExistingWorkPolicy.REPLACE, this.getApplicationContext(), this.answerId);
        }

    }

    @Override
    public final void onPause()
    {
        // The WebView pauses before the activity does.
        if (this.webView != null)
        {
            this.webView.onPause();
        }

        super.onPause();
    }

    @Override
    public final void onDestroy()
    {
        // A null token removes every pending callback, including the session timeout and the
        // one-second result fallbacks, so none runs after destroy.
        this.mainHandler.removeCallbacksAndMessages((Object)null);
        if (this.webView != null)
        {
            // The WebView is detached from its parent before destroy, then cleared so later null
            // checks skip it.
            ViewGroup parent = (ViewGroup)this.webView.getParent();
            if (parent != null)
            {
                parent.removeView(this.webView);
            }

            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("answer_id", this.answerId);
        ObjectTriple open = this.eewState;
        // Always written as true, so a recreated activity always takes the restore branch. Null
        // alert fields are skipped and restore as null.
        outState.putBoolean("eew_at_open", true);
        if (open.first != null)
        {
            outState.putDouble("eew_at_open_magnitude", (Double)open.first);
        }

        if (open.second != null)
        {
            outState.putString("eew_at_open_intensity", (String)open.second);
        }

        if (open.third != null)
        {
            outState.putLong("eew_at_open_ms", (Long)open.third);
        }

    }

    @Override
    public final void handleBackPressed()
    {
        // When already finishing, back closes at once. Otherwise only the first press fetches the
        // result with reason "back"; later presses are ignored.
        if (this.finishing)
        {
            this.finish();
        }
        else
        {
            if (this.exitRequested)
            {
                return;
            }

            this.exitRequested = true;
            this.fetchSurveyResult(new ReasonResultHandler(this, 1, "back"));
        }

    }

    @Override
    public final boolean interceptsBack()
    {
        // True while not finishing. Once finishing, it is true only when finish would still
        // relaunch the app as task root or open a pending follow-up link.
        return !this.finishing || !this.autoStart && !this.launchedHome && this.isTaskRoot() || this.hasPendingExternalUrl();
    }

    @Override
    public final void finish()
    {
        if (!this.finishing)
        {
            String id = this.surveyId;
            // The first finish with a valid id and no exit under way only starts the result fetch
            // and returns before super.finish.
            if (id != null && SurveyLinks.isValidId(id) && !this.exitRequested)
            {
                this.exitRequested = true;
                this.fetchSurveyResult(new SurveyResultHandler(this, 2));
                return;
            }
        }

        // Becomes true when the pending link resolves to an external browser or intent target, or
        // when resolving throws. It stays false when no link is pending.
        boolean alreadyOpened = this.hasPendingExternalUrl();
        if (alreadyOpened)
        {
            try
            {
                MenuAction action = new MenuAction();
                action.kind = "web";
                action.url = this.surveyUrl;
                // From outside the app the link is set to open in the browser. From inside, open
                // stays null and the resolver picks the target.
                action.open = this.getIntent().getBooleanExtra("survey_from_inside", false) ? null : "browser";
                MenuTarget target = MenuActionResolver.resolve(action, null, PurchaseManager.isAdRewardActive()).target;
                alreadyOpened = target == MenuTarget.EXTERNAL_BROWSER || target == MenuTarget.INTENT;
            }
            catch (Exception | Error e)
            {
                alreadyOpened = true;
            }
        }

        // The relaunch happens before the link opens, and both happen before super.finish.
        this.relaunchAppIfRoot();
        if (this.hasPendingExternalUrl())
        {
            // Set before launching, so the link counts as handled even if the launch throws and a
            // repeated finish does not open it again.
            this.launchedExternal = true;
            try
            {
                MenuAction action = new MenuAction();
                action.kind = "web";
                action.url = this.surveyUrl;
                action.open = this.getIntent().getBooleanExtra("survey_from_inside", false) ? null : "browser";
                MenuActionLauncher.launch(this, action, null, PurchaseManager.isAdRewardActive());
            }
            catch (Exception | Error e)
            {
            }
        }

        SurveySession.onClosed(alreadyOpened);
        super.finish();
    }

    public final void relaunchAppIfRoot()
    {
        // Runs only when this activity is the task root and was not auto-started. launchedHome
        // limits it to one relaunch, and a missing launch intent skips it.
        if (!this.autoStart && !this.launchedHome && this.isTaskRoot())
        {
            this.launchedHome = true;

            try
            {
                Intent home = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
                if (home != null)
                {
                    this.startActivity(home);
                }
            }
            catch (Exception | Error e)
            {
            }

        }
    }

    public final boolean hasPendingExternalUrl()
    {
        // A link counts as pending until a close request or an external launch clears it.
        return this.surveyUrl != null && !this.closeRequested && !this.launchedExternal;
    }

    public final void fetchSurveyResult(Consumer<Object> onFinished)
    {
        // Without a ready page, onFinished gets null at once.
        if (this.webView != null && this.pageReady)
        {
            // A one-element array acts as a mutable flag shared by the one-second timeout task and
            // the script callback. The catch path checks and sets it so it does not call
            // onFinished a second time.
            boolean[] called = new boolean[]{false};
            SurveyTask timeout = new SurveyTask(called, 0, onFinished);
            this.mainHandler.postDelayed(timeout, 1000L);

            try
            {
                this.webView.evaluateJavascript("window.knySurvey ? knySurvey.result() : null", new ScriptResultCallback(this, called, timeout, onFinished, 1));
            }
            catch (Exception | Error e)
            {
                this.mainHandler.removeCallbacks(timeout);
                if (!called[0])
                {
                    called[0] = true;
                    onFinished.accept(null);
                }

            }
        }
        else
        {
            onFinished.accept(null);
        }
    }

    public final void submitEvent(SurveyPayload event, String submitAction, Runnable finishAction)
    {
        // Only the first submission while a survey id is set posts an event. finishing is set
        // first, so later calls here and in sendBackgroundEvent post nothing.
        if (!this.finishing && this.surveyId != null)
        {
            this.finishing = true;
            this.mainHandler.removeCallbacks(this.sessionTimeoutTask);
            Object finalEvent = event;
            // A null event stays null. A non-null event gets the device and survey context plus
            // the trigger.
            if (event != null)
            {
                SurveyEventBuilder builder = this.buildEventParams(event);
                builder.trigger = submitAction;
                finalEvent = builder.build();
            }

            SurveyPayload snapshot = (SurveyPayload)finalEvent;
            AppExecutors.background.execute(new SurveyTask(this, 2, snapshot));
            // finishAction runs in both branches, right after the post is queued.
            finishAction.run();
        }
        else
        {
            finishAction.run();
        }

    }

    public final void sendBackgroundEvent(SurveyPayload event)
    {
        // Does not set finishing, so it can post more than once before a submit.
        if (!this.finishing && this.surveyId != null)
        {
            Object finalEvent = event;
            if (event != null)
            {
                SurveyEventBuilder builder = this.buildEventParams(event);
                builder.trigger = "background";
                finalEvent = builder.build();
            }

            SurveyPayload snapshot = (SurveyPayload)finalEvent;
            // Uses the background start time while the activity is backgrounded, and 0 otherwise.
            long startedAt = backgrounded ? backgroundedAtMillis : 0L;
            AppExecutors.background.execute(new EventTask(this, snapshot, startedAt, 4));
        }

    }

    public final SurveyEventBuilder buildEventParams(SurveyPayload event)
    {
        Configuration configuration = this.getResources().getConfiguration();
        SurveyEventBuilder builder = new SurveyEventBuilder();
        // Defaults are set first; the fields are then overwritten just below.
        builder.surveyId = "";
        builder.from = "unknown";
        // An invalid id is reported as "unknown".
        String surveyId = SurveyLinks.isValidId(this.surveyId) ? this.surveyId : "unknown";
        Integer rank = this.rank;
        builder.surveyId = surveyId;
        // A rank below 1 is left out.
        builder.rank = rank == null || rank < 1 ? null : rank;
        builder.from = this.source != null && !this.source.isEmpty() ? this.source : "unknown";
        builder.params = this.params;
        builder.eewMillis = this.eewMillis;
        builder.payload = event;
        builder.completedBefore = this.isCompleted;
        boolean dark = (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        float fontScale = configuration.fontScale;
        builder.theme = (dark ? "dark" : "light");
        // The font scale is clamped to 0.5–4.0 and rounded to two decimals. Example: 1.15 stays
        // 1.15, and 5.0 becomes 4.0.
        double scale = (double)Math.max(0.5F, Math.min(4.0F, fontScale));
        builder.fontScale = Math.round(scale * 100.0) / 100.0;
        String manufacturer = Build.BRAND;
        String model = Build.MODEL;
        builder.brand = manufacturer;
        builder.model = model;
        String eewId = (String)this.params.get("eewId");
        // Alert fields are added only when an "eewId" param is present. They may still be null
        // when no alert matched at open.
        if (eewId != null && !eewId.isEmpty()) {
            ObjectTriple state = this.eewState;
            Double magnitude = (Double) state.first;
            String intensity = (String) state.second;
            Long millis = (Long) state.third;
            builder.eewId = eewId;
            builder.eewMagnitude = magnitude;
            builder.eewIntensity = intensity;
            builder.eewOpenMillis = millis;
        }
        return builder;
    }

    // Serves the survey page and cached survey JSON from local files.
    public final WebResourceResponse resolveLocalResponse(Uri uri)
    {
        // Only https requests to the survey host are handled; anything else returns null.
        if ("https".equals(uri.getScheme()) && "survey.weather.example".equals(uri.getHost()))
        {
            String path = uri.getPath();
            if (path != null)
            {
                Context context = this.getApplicationContext();
                if ("/v1/page/index.html".equals(path))
                {
                    return fileResponse(new File(SurveyFiles.pageDir(context), "page.html"), "text/html");
                }

                if (path.startsWith("/v1/surveys/") && path.endsWith(".json"))
                {
                    // Strips the 12-character "/v1/surveys/" prefix and the 5-character ".json"
                    // suffix. Example: "/v1/surveys/abc.json" gives "abc".
                    String id = path.substring(12, path.length() - 5);
                    if (!SurveyLinks.isValidId(id))
                    {
                        // An invalid id gets an empty 404 response without touching the files.
                        return new WebResourceResponse("text/plain", "utf-8", 404, "Not Found", new HashMap(), new ByteArrayInputStream(new byte[0]));
                    }
                    else
                    {
                        File cache = SurveyFiles.surveyFile(context, id);
                        if (!cache.isFile())
                        {
                            // The survey is fetched only when no cached file exists. If the file
                            // still cannot be read, fileResponse answers 404.
                            SurveyFiles.fetchSurvey(context, id);
                        }

                        return fileResponse(cache, "application/json");
                    }
                }
            }
        }

        return null;
    }

    public static WebResourceResponse fileResponse(File file, String mimeType)
    {
        // An unreadable file gives an empty 404 response; otherwise the response is 200 with a
        // no-store header and a UTF-8 body.
        String text = SurveyFiles.readText(file);
        if (text == null)
        {
            return new WebResourceResponse("text/plain", "utf-8", 404, "Not Found", new HashMap(), new ByteArrayInputStream(new byte[0]));
        }
        else
        {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Cache-Control", "no-store");
            return new WebResourceResponse(mimeType, "utf-8", 200, "OK", headers, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        }
    }

    public final void showFailureState()
    {
        // An auto-started survey whose page never became ready closes instead. closeRequested
        // stops the follow-up link from opening.
        if (this.autoStart && !this.pageReady)
        {
            this.closeRequested = true;
            this.finish();
        }
        else
        {
            this.loadingView.setVisibility(View.GONE);
            if (this.webView != null)
            {
                // INVISIBLE hides the WebView but keeps its layout space.
                this.webView.setVisibility(View.INVISIBLE);
            }

            this.failureView.setVisibility(View.VISIBLE);
        }
    }

    public static String encodeUrlComponent(String value)
    {
        try
        {
            // Form encoding turns spaces into "+", which is then replaced with %20. A literal "+"
            // is already encoded as %2B, so it is not affected. Example: "a b&c" gives
            // "a%20b%26c". On an exception the input is returned unchanged.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        }
        catch (Exception e)
        {
            return value;
        }
    }
}
