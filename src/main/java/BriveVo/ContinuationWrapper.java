/*
 * Runs a resource-scoped block as a resumable step. It opens the resource named by key through
 * source's opener, applies block to it, and passes the resource to ErrorNotifier.closeFinally on
 * both the normal and the failing path. transform and create make fresh instances bound to a new
 * continuation before invoking.
 */
package BriveVo;

public final class ContinuationWrapper extends SuspendBase implements ValueTransformer {
    public final String key;
    public final ValueTransformer block;
    public final SourceHolder source;

    public ContinuationWrapper(SourceHolder sourceHolder, String str, ValueTransformer valueTransformer, Continuation continuation) {
        super(1, continuation);
        this.source = sourceHolder;
        this.key = str;
        this.block = valueTransformer;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewModelSupport.throwIfFailed(obj);
        OpenedResource resource = this.source.opener.open(this.key);
        ValueTransformer valueTransformer = this.block;
        Object transform;
        try {
            transform = valueTransformer.transform(resource);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                ErrorNotifier.closeFinally(resource, th);
            }
        }
        ErrorNotifier.closeFinally(resource, null);
        return transform;
    }

    @Override
    public final Object transform(Object obj) {
        // Treats the argument as the continuation, builds a fresh instance for it and starts it
        // with JobCompletion.INSTANCE as the resumed value.
        return ((ContinuationWrapper) create((Continuation) obj)).invoke(JobCompletion.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        SourceHolder source = this.source;
        String key = this.key;
        return new ContinuationWrapper(source, key, this.block, continuation);
    }
}
