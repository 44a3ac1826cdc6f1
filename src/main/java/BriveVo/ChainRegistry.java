package BriveVo;

import java.util.HashMap;

/**
 * A holder fed by other holders (MediatorLiveData-style): each added source has a callback that
 * runs when the source changes, but only while this holder itself has active observers.
 */
public class ChainRegistry extends BooleanHolder {
    /** Each source with the subscription that relays it. */
    public final HashMap<BooleanHolder, Subscription> subscriptions = new HashMap<>();
    /** Set when the holder was created with the first value of a source that already had one. */
    public Object initialMarker;

    public ChainRegistry() {
        super();
    }

    public ChainRegistry(Object initial) {
        super(initial);
    }

    /**
     * Starts relaying source to onChanged. Adding the same source again with the same callback does
     * nothing; with another callback it is an error.
     */
    public void addSource(BooleanHolder source, EventCallback onChanged) {
        if (source == null) {
            throw new NullPointerException("source cannot be null");
        }
        Subscription subscription = new Subscription(source, onChanged);
        Subscription existing = subscriptions.get(source);
        if (existing != null && existing.observer != onChanged) {
            throw new IllegalArgumentException("This source was already added with the different observer");
        }
        if (existing != null) {
            return;
        }
        subscriptions.put(source, subscription);
        if (hasActiveObservers()) {
            subscription.plug();
        }
    }

    public void removeSource(BooleanHolder source) {
        Subscription subscription = subscriptions.remove(source);
        if (subscription != null) {
            subscription.unplug();
        }
    }

    @Override
    public void onActive() {
        for (Subscription subscription : subscriptions.values()) {
            subscription.plug();
        }
    }

    @Override
    public void onInactive() {
        for (Subscription subscription : subscriptions.values()) {
            subscription.unplug();
        }
    }
}
