package BriveVo;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An observable value holder, LiveData-style: observers (EventCallback) receive each new value on
 * the main thread, lifecycle-bound ones only while their owner is at least STARTED, and get the
 * latest value when they become active. Despite its name it holds any value (flags, results,
 * lists). get()/set() serve callers that use it like an AtomicReference.
 */
public class BooleanHolder {
    /** Marks "no value yet" in data, and "nothing posted" in pending. */
    public static final Object NOT_SET = new Object();
    /** The value pending is reset to after a post is delivered; the same marker as NOT_SET. */
    public static final Object SENTINEL = NOT_SET;

    /** Guards pending between posting threads and the main thread. */
    public final Object lock = new Object();
    public volatile Object data;
    public volatile Object pending = NOT_SET;
    /** Grows by one on every new value; an observer gets a value only once per version. */
    public int version;

    public final ArrayList<ObserverWrapper> observers = new ArrayList<>();
    /** How many observers are active; onActive/onInactive run when it leaves or reaches 0. */
    public int activeCount;
    public boolean dispatching;
    public boolean dispatchInvalidated;

    /** Delivers the posted value on the main thread; posts made meanwhile keep only the last. */
    public final Runnable postRunnable = new Runnable() {
        @Override
        public void run() {
            Object obj;
            synchronized (lock) {
                obj = pending;
                pending = SENTINEL;
            }
            deliver(obj);
        }
    };

    public BooleanHolder() {
        this.data = NOT_SET;
        this.version = -1;
    }

    public BooleanHolder(Object initial) {
        this.data = initial;
        this.version = 0;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Observes while owner is at least STARTED; the observer is dropped when owner is destroyed. */
    public void observe(LifecycleOwner owner, EventCallback observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        if (find(observer) != null) {
            return;
        }
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        observers.add(wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Observes for good, whatever lifecycle; removeObserver stops it. */
    public void addObserver(EventCallback observer) {
        if (find(observer) != null) {
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.add(wrapper);
        wrapper.activeStateChanged(true);
    }

    /** Same as addObserver: the listener stays until cancel. */
    public void setListener(EventCallback observer) {
        addObserver(observer);
    }

    public void removeObserver(EventCallback observer) {
        ObserverWrapper wrapper = find(observer);
        if (wrapper == null) {
            return;
        }
        observers.remove(wrapper);
        wrapper.detach();
        wrapper.activeStateChanged(false);
    }

    /** Same as removeObserver. */
    public void cancel(EventCallback observer) {
        removeObserver(observer);
    }

    public ObserverWrapper find(EventCallback observer) {
        for (ObserverWrapper wrapper : observers) {
            if (wrapper.observer == observer) {
                return wrapper;
            }
        }
        return null;
    }

    /** Sets the value and notifies the active observers; main thread only. */
    public void setValue(Object value) {
        if (!isMainThread()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        version++;
        data = value;
        dispatchingValue(null);
    }

    /**
     * Hands the value to the main thread. Only the last of several posts made before the main
     * thread runs is delivered.
     */
    public void postValue(Object value) {
        boolean postTask;
        synchronized (lock) {
            postTask = pending == NOT_SET;
            pending = value;
        }
        if (postTask) {
            new Handler(Looper.getMainLooper()).post(postRunnable);
        }
    }

    /** setValue on the main thread, postValue from any other thread. */
    public void deliver(Object value) {
        if (isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** Same as deliver; the name used by the result holders. */
    public void set(Object value) {
        deliver(value);
    }

    /** Same as deliver; the name used for load states. */
    public void setState(Object value) {
        deliver(value);
    }

    /** Same as deliver. */
    public void update(Object value) {
        deliver(value);
    }

    /** Same as deliver. */
    public void publish(Object value) {
        deliver(value);
    }

    /**
     * Same as postValue: the value is delivered later on the main thread. Used to reset a one-shot
     * trigger right after setting it, so the trigger does not stay set.
     */
    public void setPending(Object value) {
        postValue(value);
    }

    /** The current value; null before any value was set. */
    public Object getValue() {
        Object value = data;
        return value != NOT_SET ? value : null;
    }

    /** Same as getValue. */
    public Object get() {
        return getValue();
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /** Called when the number of active observers goes from 0 to 1. */
    public void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    public void onInactive() {
    }

    /** Sends the current value to one observer (initiator), or to all when it is null. */
    public void dispatchingValue(ObserverWrapper initiator) {
        if (dispatching) {
            dispatchInvalidated = true;
            return;
        }
        dispatching = true;
        do {
            dispatchInvalidated = false;
            if (initiator != null) {
                considerNotify(initiator);
                initiator = null;
            } else {
                // A copy, so observers may add or remove observers while being notified.
                for (Iterator<ObserverWrapper> it = new ArrayList<>(observers).iterator(); it.hasNext(); ) {
                    considerNotify(it.next());
                    if (dispatchInvalidated) {
                        break;
                    }
                }
            }
        } while (dispatchInvalidated);
        dispatching = false;
    }

    public void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active) {
            return;
        }
        // The owner may have stopped without its event reaching us yet.
        if (!wrapper.shouldBeActive()) {
            wrapper.activeStateChanged(false);
            return;
        }
        if (wrapper.lastVersion >= version) {
            return;
        }
        wrapper.lastVersion = version;
        wrapper.observer.onEvent(data);
    }

    /** One observer and what it has seen; always active unless lifecycle-bound. */
    public class ObserverWrapper {
        public final EventCallback observer;
        public boolean active;
        public int lastVersion = -1;

        public ObserverWrapper(EventCallback observer) {
            this.observer = observer;
        }

        public boolean shouldBeActive() {
            return true;
        }

        public void detach() {
        }

        public void activeStateChanged(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            int before = activeCount;
            activeCount += active ? 1 : -1;
            if (before == 0 && active) {
                onActive();
            } else if (activeCount == 0 && !active) {
                onInactive();
            }
            // Becoming active brings the observer up to date.
            if (active) {
                dispatchingValue(this);
            }
        }
    }

    /** An observer that follows its owner's lifecycle: active from STARTED, removed at DESTROYED. */
    public class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
        public final LifecycleOwner owner;

        public LifecycleBoundObserver(LifecycleOwner owner, EventCallback observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public boolean shouldBeActive() {
            return owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(shouldBeActive());
        }

        @Override
        public void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
