package BriveVo;

/**
 * One source of a ChainRegistry: while plugged in it observes owner and hands each value it has
 * not seen yet to observer.
 */
public final class Subscription implements EventCallback {
    public final BooleanHolder owner;
    public final EventCallback observer;
    /** The owner's version last handed on; -1 before the first. */
    public int version = -1;

    public Subscription(BooleanHolder owner, EventCallback observer) {
        this.owner = owner;
        this.observer = observer;
    }

    public void plug() {
        owner.addObserver(this);
    }

    public void unplug() {
        owner.removeObserver(this);
    }

    @Override
    public void onEvent(Object value) {
        if (version != owner.version) {
            version = owner.version;
            observer.onEvent(value);
        }
    }
}
