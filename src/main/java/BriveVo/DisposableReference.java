package BriveVo;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference implements StatusCallback {

    private static final long serialVersionUID=5718521705281392066L;

    public DisposableReference(Object s) {

        super(s);
    }

    @Override
    public final void onComplete() {

        if ((get() != null)) {

             // getAndSet(null) lets only one caller take the slot, so dispose runs at most once
             // even on repeated or concurrent calls.
             // The slot holds the Cancellable to run once (as RxJava's CancellableDisposable).
             io.reactivex.functions.Cancellable s = (io.reactivex.functions.Cancellable) getAndSet(null);

             if ((s != null)) {

                  try {

                       s.cancel();
                  }

                  catch(Throwable error) {

                         io.reactivex.exceptions.Exceptions.throwIfFatal(error);

                         io.reactivex.plugins.RxJavaPlugins.onError(error);
                  }
             }
        }
    }
}
