package BriveVo;

import java.lang.ref.WeakReference;

/**
 * The future side of a CompleterFinalizer (CallbackToFutureAdapter's SafeFuture role): it holds
 * the completer only weakly, so a dropped completer can be collected (and then fails the future),
 * and keeps the outcome in delegate.
 */
public final class CompleterHolder {
    public final WeakReference completerRef;
    public final FutureDescriber delegate;

    public CompleterHolder(CompleterFinalizer completer) {
        this.completerRef = new WeakReference(completer);
        this.delegate = new FutureDescriber(this);
    }
}
