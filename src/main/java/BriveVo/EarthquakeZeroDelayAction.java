/*
 * Subclass of ForwardingAdListener whose zzk only records FlagSet.SHOWN on eventRecorder. The
 * constructor passes all eleven arguments to super, in the order they were received.
 */
package BriveVo;

public final class EarthquakeZeroDelayAction extends ForwardingAdListener {

    public final EventRecorder eventRecorder;

    public EarthquakeZeroDelayAction(AdClickListener adClickListener, DispatchPolicy dispatchPolicy, AdLoadListener2 adLoadListener2, ScriptConfig scriptConfig, AppLeaveListener appLeaveListener, ErrorSink errorSink, LifecycleHandler lifecycleHandler, FlaggedSet flaggedSet, WebViewSettings webViewSettings, SubscriberSet subscriberSet, EventRecorder eventRecorder) {
        super(adClickListener, dispatchPolicy, adLoadListener2, scriptConfig, appLeaveListener, errorSink, lifecycleHandler, flaggedSet, webViewSettings, subscriberSet, eventRecorder);
        // This is the same recorder that was passed to super; this class keeps its own reference
        // to it for zzk.
        this.eventRecorder = eventRecorder;
    }

    @Override
    public final void zzk() {
        // Records the shown event and does nothing else.
        this.eventRecorder.record(FlagSet.SHOWN);
    }
}
