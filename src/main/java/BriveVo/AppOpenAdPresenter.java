/*
 * Shows an app open ad after a chain of checks, and reports when the ad is closed or destroyed.
 * show() picks a context and may log the request. It may then collect signals, refuse to show
 * while the app is in the background, and refuse when the response's consent revision differs from
 * the session's. It also refuses while adShowing is set; otherwise it asks the controller to show
 * and then sets adShowing. reportClosed sends an "ad_closed" event tagged with the query id and a
 * close-reason tag, and destroy2 logs a destroyed event and destroys the view host.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzdol;

public final class AppOpenAdPresenter extends BaseTask {

    /**
     * Set only after the controller's showAd returns without throwing; while true, show() reports
     * error 10 to the listener and shows nothing.
     */
    public boolean adShowing = false;

    public final AdActionLogger actionLogger;
    public final int adSlot;
    public final LogEventFactory reporter;
    public final EewDataManager eventSource;

    public final Context context;
    public final AdViewHost ad;
    public final AppOpenAdController adConfig;
    public final AdShowListener listener;
    public final SessionStore adState;
    public final boolean loggingEnabled;

    public AppOpenAdPresenter(
            AdEventReporter eventReporter,
            Context context,
            AdViewHost ad,
            int i,
            EewDataManager eventSource,
            AppOpenAdController adConfig,
            AdActionLogger actionLogger,
            AdShowListener listener,
            SessionStore adState,
            LogEventFactory reporter
    ) {
        super(eventReporter);
        this.ad = ad;
        this.context = context;
        this.adSlot = i;
        this.eventSource = eventSource;
        this.adConfig = adConfig;
        this.actionLogger = actionLogger;
        this.listener = listener;
        // Read once here, so every show() call on this instance makes the same logging choice,
        // while show() reads its other flags on each call.
        this.loggingEnabled = (Boolean) zzba.zzc().l(ConfigKeys.LOG_APP_OPEN_SHOW);
        this.adState = adState;
        this.reporter = reporter;
    }

    public final void show(Activity activity, boolean zzn) {
        // An Activity is preferred; with null, the constructor's context is used for signals, the
        // background check and the show itself.
        Context contextToUse = activity != null ? activity : this.context;
        SetWrapper actionLogger = this.actionLogger;
        AdShowListener listener = this.listener;
        if (this.loggingEnabled) {
            actionLogger.log(Response.SHOW_REQUESTED);
        }
        zzt.zzc();
        AppOpenAdController adConfig = this.adConfig;
        // The signal collection and background checks run only when this check on the controller's
        // value returns false.
        if (!zzs.zzR(adConfig.zzb())) {
            if (((Boolean) zzba.zzc().l(ConfigKeys.COLLECT_SHOW_SIGNALS)).booleanValue()) {
                zzt.zzc();
                zzs.zzQ(contextToUse, this.signals, this.reporter);
            }
            if (((Boolean) zzba.zzc().l(ConfigKeys.CHECK_APP_BACKGROUND)).booleanValue()) {
                zzt.zzc();
                // In the background the ad is not shown: the listener is told through zze and, if
                // enabled, the query id from the inherited server response is passed to a
                // ServiceConnector before returning.
                if (zzs.zzJ(contextToUse)) {
                    zzo.zzi("Interstitials that show when your app is in the background are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit https://goo.gle/admob-interstitial-policies");
                    listener.zze();
                    if (((Boolean) zzba.zzc().l(ConfigKeys.REPORT_BACKGROUND_SHOW)).booleanValue()) {
                        new ServiceConnector(contextToUse.getApplicationContext(), zzt.zzs().zza()).connectWithToken(((AdSlot) this.serverResponse.content.slot).queryId);
                        return;
                    }
                    return;
                }
            }
        }
        if (((Boolean) zzba.zzc().l(ConfigKeys.CHECK_CONSENT_FORM)).booleanValue()) {
            AdViewHost ad = this.ad;
            if (ad != null) {
                AdResponseConfig responseConfig = ad.getResponseConfig();
                if (responseConfig != null && responseConfig.hasConsentForm) {
                    int requiredRevision = responseConfig.consentRevision;
                    SessionStore state = this.adState;
                    int currentRevision;
                    // The session lock is taken before the consent state's lock, so the revision
                    // is read under both.
                    synchronized (state.lock) {
                        ConsentState consentState = state.consentState;
                        synchronized (consentState.lock) {
                            currentRevision = consentState.revision;
                        }
                    }
                    // Example: the response requires revision 2 while the session holds 3, so the
                    // listener gets error 12 and nothing is shown.
                    if (requiredRevision != currentRevision) {
                        zzo.zzi("The app open consent form has been shown.");
                        listener.zzc(ErrorUtils.createError(12, "The consent form has already been shown.", null));
                        return;
                    }
                }
            }
        }
        // This branch does not return; the separate check below is what skips the show.
        if (this.adShowing) {
            zzo.zzi("App open interstitial ad is already visible.");
            listener.zzc(ErrorUtils.createError(10, null, null));
        }
        if (!this.adShowing) {
            try {
                adConfig.showAd(zzn, contextToUse, this.listener);
                if (this.loggingEnabled) {
                    actionLogger.log(StringPool.SHOW_STARTED);
                }
            } catch (zzdol e10) {
                this.listener.onShowError(e10);
                return;
            }
            this.adShowing = true;
        }
    }

    /**
     * Logs the destroyed event first; with a null host only the event is logged.
     */
    public final void destroy2() {
        SetWrapper eventLogger = this.eventLogger;
        AdDestroyedEvent destroyedEvent = new AdDestroyedEvent(null);
        eventLogger.log(destroyedEvent);
        AdViewHost ad = this.ad;
        if (ad != null) {
            ad.destroy();
        }
    }

    public final void reportClosed(int code, long showTimeMs) {
        EewDataManager eventSource = this.eventSource;
        // The query id comes from the event source's server response, not from this presenter's
        // own fields.
        LogEvent event = ((LogEventFactory) eventSource.logEventFactory).create();
        event.put("gqi", ((AdSlot) ((ServerResponse) eventSource.serverResponse).content.slot).queryId);
        event.put("action", "ad_closed");
        event.put("show_time", String.valueOf(showTimeMs));
        event.put("ad_format", "app_open_ad");
        String acr;
        // Maps the 1-based close code to a short tag, for example code 3 gives "cc", while 0 or 6
        // fall through to "u".
        switch (code - 1) {
            case 0: acr = "h";      break;
            case 1: acr = "bb";     break;
            case 2: acr = "cc";     break;
            case 3: acr = "cb";     break;
            case 4: acr = "ac";     break;
            default: acr = "u";
        }
        event.put("acr", acr);
        event.send();
    }
}
