/*
 * Describes a future by its completer's tag, read through a reference that may have been cleared;
 * a cleared reference yields a note that the future will fail soon instead.
 */
package BriveVo;

public final class CompleterTagDescriber extends BaseFuture {
    public final CompleterHolder completerRef;

    public CompleterTagDescriber(CompleterHolder completerFuture) {
        this.completerRef = completerFuture;
    }

    @Override
    public final String describe() {
        CompleterFinalizer completer = (CompleterFinalizer) this.completerRef.completerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
