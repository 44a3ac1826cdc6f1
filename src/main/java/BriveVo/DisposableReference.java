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
             DisposableSlot s = (DisposableSlot) getAndSet(null);

             if ((s != null)) {

                  try {

                       ErrorUtils.dispose(s.handle);
                  }

                  catch(Throwable error) {

                         DiffDispatcher.logFatal(error);

                         ErrorUtils.report(error);
                  }
             }
        }
    }
}
