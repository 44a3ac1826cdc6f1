package BriveVo;

public final class CompleterTagDescriber extends ResolvableFutureBase {
    public final CompleterFuture completerRef;

    public CompleterTagDescriber(CompleterFuture completerFuture) {
        this.completerRef = completerFuture;
    }

    /**
     * The reference yields null once the completer is gone, and the message then warns that the
     * future will fail.
     */
    @Override
    public final String pendingToString() {
        FutureCompleter completer = (FutureCompleter) this.completerRef.completerReference.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
