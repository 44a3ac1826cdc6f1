/*
 * Handles the fallback step of a future. doTransform casts the stored function to AsyncFallback,
 * applies it to the failure and rejects a null result with a message. setResult then links this
 * future to the returned AdResult through setFuture.
 */
package BriveVo;

public final class FutureFunction extends FallbackFuture {
    @Override
    public final Object doTransform(Object obj, Throwable throwable) {
        AsyncFallback fallback = (AsyncFallback) obj;
        AdResult apply = fallback.apply(throwable);
        Checks.checkNotNull(apply, fallback, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
        return apply;
    }

    @Override
    public final void setResult(Object obj) {
        setFuture((AdResult) obj);
    }

    public FutureFunction(AdResult actionResult, Class cls, Object obj) {
        super(actionResult, cls, obj);
    }
}
