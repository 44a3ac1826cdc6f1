/*
 * Runs a background loop that checks whether this process is in the foreground, unlocked and
 * screen-on. If so, it finds the content root view of the current activity and posts a
 * ResumeCallback for it to that view's thread. extractContent walks a view tree, passing visible
 * text to a ContentSignatureTracker and posting WebTextRunnable jobs for web views. Each pass ends
 * with a sleep of sleepSeconds, after which the loop blocks on pauseLock for as long as paused is
 * true. pause sets that flag whenever there is nothing to extract, and the loop only goes on once
 * other code clears paused and notifies pauseLock.
 */
package BriveVo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.List;

public final class ContentFetchTask extends Thread {
    public final ImageTintHelper config;
    public final int idleThresholdMs;
    public boolean paused;
    public final Object pauseLock;
    public final int sleepSeconds;
    public final boolean textCollectionEnabled;
    public final int timeoutMs;
    public final boolean webCollectionEnabled;
    public boolean running = false;
    public final int minIntervalMs;
    public final int maxIntervalMs;
    public final int maxTextLength;
    public final int maxViewCount;
    public final int maxDepth;
    public final String excludedPattern;

    /**
     * All limits and flags are read once here, so config changes made later do not reach a running
     * thread.
     */
    public ContentFetchTask() {
        ImageTintHelper helper = new ImageTintHelper(11, (byte) 0);
        Object obj = new Object();
        this.config = helper;
        this.pauseLock = obj;
        this.paused = false;
        this.minIntervalMs = ((Long) LongConfig.minInterval.get()).intValue();
        this.maxIntervalMs = ((Long) LongConfig.maxInterval.get()).intValue();
        this.idleThresholdMs = ((Long) LongConfig.idleThreshold.get()).intValue();
        this.timeoutMs = ((Long) LongConfig.timeout.get()).intValue();
        this.maxTextLength = ((Integer) zzba.zzc().l(ConfigKeys.maxTextLength)).intValue();
        this.maxViewCount = ((Integer) zzba.zzc().l(ConfigKeys.maxViewCount)).intValue();
        this.maxDepth = ((Integer) zzba.zzc().l(ConfigKeys.maxDepth)).intValue();
        this.sleepSeconds = ((Long) LongConfig.sleepSeconds.get()).intValue();
        this.excludedPattern = (String) zzba.zzc().l(ConfigKeys.excludedPattern);
        this.textCollectionEnabled = ((Boolean) zzba.zzc().l(ConfigKeys.textCollectionEnabled)).booleanValue();
        this.webCollectionEnabled = ((Boolean) zzba.zzc().l(ConfigKeys.webCollectionEnabled)).booleanValue();
        ((Boolean) zzba.zzc().l(ConfigKeys.contentFetchFlag)).getClass();
        setName("ContentFetchTask");
    }

    /**
     * Holds pauseLock so the flag change is seen by the wait loop in run, which blocks at the end
     * of the current pass.
     */
    public final void pause() {
        synchronized (this.pauseLock) {
            this.paused = true;
            StringBuilder sb = new StringBuilder(40);
            sb.append("ContentFetchThread: ");
            sb.append("paused, pause = ");
            sb.append(true);
            String message = sb.toString();
            int zza = zze.zza;
            zzo.zzd(message);
        }
    }

    /**
     * Returns how many text entries were added and how many web views were queued under view. Null
     * views and other leaf views count zero. The visibility from getGlobalVisibleRect is passed
     * along with each entry's position and size.
     */
    public final ExtractCount extractContent(View view, ContentSignatureTracker contentSignatureTracker) {
        boolean visible;
        if (view == null) {
            return new ExtractCount(this, 0, 0);
        }
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect)) {
            visible = true;
        } else {
            visible = false;
        }
        // EditText is a TextView, so it is excluded explicitly and typed input is never collected;
        // empty text counts zero.
        if ((view instanceof TextView) && !(view instanceof EditText)) {
            CharSequence text = ((TextView) view).getText();
            if (!TextUtils.isEmpty(text)) {
                contentSignatureTracker.addTextEntry(text.toString(), visible, view.getX(), view.getY(), view.getWidth(), view.getHeight());
                return new ExtractCount(this, 1, 0);
            }
            return new ExtractCount(this, 0, 0);
        }
        // Checked before the ViewGroup case because WebView is a ViewGroup, so its children are
        // not walked. An AdViewHost falls through to the ViewGroup case instead.
        if ((view instanceof WebView) && !(view instanceof AdViewHost)) {
            WebView webView = (WebView) view;
            // The tracker's web view count is raised here, synchronously, before the posted job
            // can run on the view's thread.
            synchronized (contentSignatureTracker.lock) {
                contentSignatureTracker.webViewCount++;
            }
            webView.post(new WebTextRunnable(this, contentSignatureTracker, webView, visible));
            return new ExtractCount(this, 0, 1);
        }
        // Sums the children's counts. For example, a layout with two non-empty TextViews, one
        // empty TextView and a WebView returns 2 text and 1 web.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int webCount = 0;
            int textCount = 0;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                ExtractCount extractContent = extractContent(viewGroup.getChildAt(index), contentSignatureTracker);
                textCount += extractContent.textCount;
                webCount += extractContent.webCount;
            }
            return new ExtractCount(this, textCount, webCount);
        }
        return new ExtractCount(this, 0, 0);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                // Only extract while this process is in the foreground, unlocked and the screen is on
                boolean inForeground = false;
                try {
                    ActivityTracker activityTracker = zzt.zzg();
                    Context context;
                    synchronized (activityTracker.lock) {
                        AppActivityTracker state = activityTracker.state;
                        context = state != null ? state.application : null;
                    }
                    if (context != null) {
                        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
                        if (activityManager != null && keyguardManager != null) {
                            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                            if (runningAppProcesses != null) {
                                // Only this process's own entry is inspected. The loop breaks on
                                // it whatever the result, and a missing entry leaves inForeground
                                // false.
                                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
                                    if (android.os.Process.myPid() != runningAppProcessInfo.pid) {
                                        continue;
                                    }
                                    // Importance 100 is ActivityManager's foreground level; the
                                    // screen must also be on and the keyguard must not be
                                    // restricting input.
                                    if (runningAppProcessInfo.importance == 100 && !keyguardManager.inKeyguardRestrictedInputMode()) {
                                        PowerManager powerManager = (PowerManager) context.getSystemService("power");
                                        if (powerManager != null) {
                                            inForeground = powerManager.isScreenOn();
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any failure in the check is reported and treated as not being in the
                    // foreground.
                    zzt.zzh().lI("ContentFetchTask.isInForeground", th);
                }
                if (inForeground) {
                    Activity activity = zzt.zzg().getCurrentActivity();
                    // Without an activity the thread pauses, but an activity without a root view
                    // only skips this pass and tries again after the sleep.
                    if (activity == null) {
                        int zza = zze.zza;
                        zzo.zzd("ContentFetchThread: no activity. Sleeping.");
                        pause();
                    } else {
                        View view = null;
                        try {
                            if (activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
                                view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                            }
                        } catch (Exception e) {
                            zzt.zzh().lI("ContentFetchTask.extractContent", e);
                            int zza = zze.zza;
                            zzo.zzd("Failed getting root view of activity. Content not extracted.");
                        }
                        if (view != null) {
                            // Extraction itself happens on the view's thread through the posted
                            // callback; this thread only schedules it.
                            view.post(new ResumeCallback(this, view, false, 16));
                        }
                    }
                } else {
                    int zza = zze.zza;
                    String sleepingMessage = "ContentFetchTask: sleeping";
                    zzo.zzd(sleepingMessage);
                    pause();
                }
                // sleepSeconds is turned into milliseconds in int arithmetic, e.g. 10 gives 10000
                // ms. The sleep also runs after pause, before the wait.
                Thread.sleep(this.sleepSeconds * 1000);
            } catch (InterruptedException e) {
                int zza = zze.zza;
                zzo.zzg("Error in ContentFetchTask", e);
            } catch (Exception e) {
                int zza = zze.zza;
                zzo.zzg("Error in ContentFetchTask", e);
                zzt.zzh().lI("ContentFetchTask.run", e);
            }
            synchronized (this.pauseLock) {
                // Rechecks paused after each wake-up and swallows interrupts, so only a cleared
                // flag lets the loop run again.
                while (this.paused) {
                    try {
                        int zza = zze.zza;
                        String waitingMessage = "ContentFetchTask: waiting";
                        zzo.zzd(waitingMessage);
                        this.pauseLock.wait();
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }
}
