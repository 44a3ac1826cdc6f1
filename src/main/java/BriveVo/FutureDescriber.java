package BriveVo;

/**
 * Future whose description shows the tag of its Completer, or a notice once
 * the Completer has been garbage collected.
 */
public final class FutureDescriber extends BaseFuture {
    public final CompleterHolder owner;

    /**
     * Creates a future that tracks the given Completer holder.
     *
     * @param completerFinalizer the Completer holder to track
     */
    public FutureDescriber(CompleterHolder completerFinalizer) {
        owner = completerFinalizer;
    }

    @Override
    public final String describe() {
        // A null here means the Completer has been collected, and the description switches to the
        // notice.
        CompleterFinalizer finalizer = (CompleterFinalizer) owner.completerRef.get();
        if (finalizer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + String.valueOf(finalizer.tag) + "]";
    }
}
