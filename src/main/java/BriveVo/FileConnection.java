package BriveVo;

import java.io.File;

/** A file storage's connection to its file, with the continuation waiting for it. */
public final class FileConnection {
    public final Continuation continuation;
    public final File file;

    public FileConnection(Continuation continuation, File file) {
        this.continuation = continuation;
        this.file = file;
    }
}
