package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * A future that applies a function to input's value once input is done (Guava's
 * AbstractTransformFuture role); it runs as input's listener. A failed input fails it with the
 * same cause, a cancelled input cancels it, and cancelling it cancels input.
 */
public abstract class AbstractTransform extends BaseFuture implements Runnable {
    public ListenableFuture input;
    public Object function;

    public AbstractTransform(AdResult input, Object function) {
        input.getClass();
        function.getClass();
        this.input = input;
        this.function = function;
    }

    /** Applies function to the input's value. */
    public abstract Object applyFunction(Object function, Object value) throws Exception;

    /** Stores what applyFunction returned. */
    public abstract void dispatchValue(Object value);

    @Override
    public final void run() {
        ListenableFuture localInput = this.input;
        Object localFunction = this.function;
        // Fields already cleared mean this ran before or was cancelled.
        if (isCancelled() | localInput == null | localFunction == null) {
            return;
        }
        this.input = null;
        if (localInput.isCancelled()) {
            setFuture(localInput);
            return;
        }
        Object sourceResult;
        try {
            sourceResult = FeatureFlags.getDone(localInput);
        } catch (CancellationException e) {
            cancel(false);
            return;
        } catch (Throwable e) {
            // getDone rethrows the input's ExecutionException unchanged: its cause is the failure.
            setException(e instanceof ExecutionException ? e.getCause() : e);
            return;
        }
        Object result;
        try {
            result = applyFunction(localFunction, sourceResult);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            this.function = null;
        }
        dispatchValue(result);
    }

    @Override
    public void afterDone() {
        ListenableFuture localInput = this.input;
        if (localInput != null && isCancelled()) {
            localInput.cancel(wasInterrupted());
        }
        this.input = null;
        this.function = null;
    }

    @Override
    public String describe() {
        ListenableFuture localInput = this.input;
        Object localFunction = this.function;
        String superString = super.describe();
        String resultString = localInput != null ? "inputFuture=[" + localInput + "], " : "";
        if (localFunction != null) {
            return resultString + "function=[" + localFunction + "]";
        }
        if (superString != null) {
            return resultString + superString;
        }
        return null;
    }
}
