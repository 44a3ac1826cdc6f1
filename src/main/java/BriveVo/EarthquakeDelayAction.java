/*
 * Variant of AdEventForwarder whose zzk records FlagSet.SHOWN without notifying loadListener.
 * Every other callback behaves as it does in the parent.
 */
package BriveVo;

public final class EarthquakeDelayAction extends AdEventForwarder {

    /**
     * Same object as the eventRecorder passed to super, kept here under its own field name.
     */
    public final EventRecorder eventRecorder;

    public EarthquakeDelayAction(AdClickListener adClickListener, DispatchPolicy dispatchPolicy, AdLoadListener2 adLoadListener2, ScriptConfig scriptConfig, AppLeaveListener appLeaveListener, LifecycleHandler lifecycleHandler, WebViewSettings webViewSettings, FlaggedSet flaggedSet, EventRecorder eventRecorder, ErrorSink errorSink) {
        super(adClickListener, dispatchPolicy, adLoadListener2, scriptConfig, appLeaveListener, lifecycleHandler, webViewSettings, flaggedSet, eventRecorder, errorSink);
        this.eventRecorder = eventRecorder;
    }

    @Override
    public final void zzk() {
        // Unlike the parent, loadListener.onStart is not called here.
        this.eventRecorder.record(FlagSet.SHOWN);
    }
}
