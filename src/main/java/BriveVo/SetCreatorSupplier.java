/*
 * Factory chosen by an int type. Each get() fetches the current listener set from setSupplier and
 * wraps it in the dispatcher class for that type, returning a new instance on every call.
 */
package BriveVo;

import java.util.Set;

public final class SetCreatorSupplier implements AggregateSupplier {
    public final ListenerSetSupplier setSupplier;
    public final int type;

    public SetCreatorSupplier(ListenerSetSupplier setSupplier, int type) {
        // type is fixed at construction, so a given supplier always builds the same class.
        this.type = type;
        this.setSupplier = setSupplier;
    }

    @Override
    public final Object get() {
        // Types 0 to 23 each map to one class. For example, 0 gives AdClickDispatcher, which sends
        // kind 21 per click, and 1 gives AdLifecycleDispatcher, which sends kinds 15, 16 and 17.
        switch (this.type) {
            case 0: {
                // The set is fetched inside each branch, so every result wraps whatever set the
                // supplier returns at that moment.
                Set listeners = this.setSupplier.get();
                return new AdClickDispatcher(listeners);
            }
            case 1: {
                Set listeners = this.setSupplier.get();
                return new AdLifecycleDispatcher(listeners);
            }
            case 2: {
                Set listeners = this.setSupplier.get();
                ImpressionDispatcher dispatcher = new ImpressionDispatcher(listeners);
                // ImpressionDispatcher (type 2) has its reported flag cleared before it is
                // returned, as ClickTrackingDispatcher (type 10) does below.
                dispatcher.reported = false;
                return dispatcher;
            }
            case 3: {
                Set listeners = this.setSupplier.get();
                return new AdLoadDispatcher(listeners);
            }
            case 4: {
                Set listeners = this.setSupplier.get();
                return new ScriptConfig(listeners);
            }
            case 5: {
                Set listeners = this.setSupplier.get();
                return new AdOpenDispatcher(listeners);
            }
            case 6: {
                Set listeners = this.setSupplier.get();
                return new AdCloseDispatcher(listeners);
            }
            case 7: {
                Set listeners = this.setSupplier.get();
                return new AdLeaveDispatcher(listeners);
            }
            case 8: {
                Set listeners = this.setSupplier.get();
                return new AdExpandDispatcher(listeners);
            }
            case 9: {
                Set listeners = this.setSupplier.get();
                return new WebViewSettings(listeners);
            }
            case 10: {
                Set listeners = this.setSupplier.get();
                ClickTrackingDispatcher dispatcher = new ClickTrackingDispatcher(listeners);
                // Same reset as type 2, so each new click-tracking dispatcher starts as not yet
                // reported.
                dispatcher.reported = false;
                return dispatcher;
            }
            case 11: {
                Set listeners = this.setSupplier.get();
                return new VideoEventDispatcher(listeners);
            }
            case 12: {
                Set listeners = this.setSupplier.get();
                return new ReportingSetAction(listeners);
            }
            case 13: {
                Set listeners = this.setSupplier.get();
                return new RewardEventDispatcher(listeners);
            }
            case 14: {
                Set listeners = this.setSupplier.get();
                return new LifecycleHandler(listeners);
            }
            case 15: {
                Set listeners = this.setSupplier.get();
                return new PaidEventDispatcher(listeners);
            }
            case 16: {
                Set listeners = this.setSupplier.get();
                return new AppOpenDispatcher(listeners);
            }
            case 17: {
                Set listeners = this.setSupplier.get();
                return new ContentDispatcher(listeners);
            }
            case 18: {
                Set listeners = this.setSupplier.get();
                return new ResumeDispatcher(listeners);
            }
            case 19: {
                Set listeners = this.setSupplier.get();
                return new DisconnectBroadcaster(listeners);
            }
            case 20: {
                Set listeners = this.setSupplier.get();
                return new DispatchPolicy(listeners);
            }
            case 21: {
                Set listeners = this.setSupplier.get();
                return new QueuedDispatcher(listeners);
            }
            case 22: {
                Set listeners = this.setSupplier.get();
                return new SubscriberSet(listeners);
            }
            case 23: {
                Set listeners = this.setSupplier.get();
                return new PlainSet(listeners);
            }
        }
        // Any type outside 0 to 23, negatives included, falls through to SetWrapper.
        Set listeners = this.setSupplier.get();
        return new SetWrapper(listeners);
    }
}
