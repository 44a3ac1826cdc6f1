package BriveVo;

/** Opens FileConnections for a file storage, each resuming the same waiting continuation. */
public final class FileConnectionFactory {
    public final Continuation continuation;

    public FileConnectionFactory(Continuation continuation) {
        this.continuation = continuation;
    }
}
