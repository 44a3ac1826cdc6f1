package BriveVo;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Several callback roles share this class, and the kind picks the role:
 * 0 completes a Deferred's completer when the Deferred finishes (JsonParser.toListenableFuture);
 * 4 is the connection callback of the Mobile Ads SDK's bound "HpoaService" client (ServiceBinder;
 * the SDK is not served, so that client never connects and no event arrives);
 * other kinds are callbacks of other roles that hand their target on.
 */
public final class CallbackAdapter implements Function1<Throwable, Unit> {
    public final int kind;
    public final Object target;
    public final Object source;

    public CallbackAdapter(int kind) {
        this(kind, null);
    }

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.source = null;
    }

    public CallbackAdapter(CompleterFinalizer completer, int kind, Deferred deferred) {
        this.kind = kind;
        this.target = completer;
        this.source = deferred;
    }

    /** Completion of the Deferred (kind 0): its value, failure or cancellation goes to the completer. */
    @Override
    public final Unit invoke(Throwable cause) {
        switch (this.kind) {
            case 0: {
                CompleterFinalizer completer = (CompleterFinalizer) this.target;
                Deferred deferred = (Deferred) this.source;
                if (cause == null) {
                    completer.complete(deferred.getCompleted());
                } else if (cause instanceof CancellationException) {
                    completer.future.cancel(false);
                } else {
                    completer.future.setException(cause);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CallbackAdapter kind " + this.kind + " is no completion handler");
        }
    }
}
