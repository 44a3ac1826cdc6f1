package BriveVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * The cross-process lock on a database file: an exclusive lock on "<database>.lck" beside it, held
 * through lockChannel until that channel is closed (closing releases the lock).
 */
public final class ProcessFileLock {
    public final String lockFilename;
    public FileChannel lockChannel;

    public ProcessFileLock(String fileName) {
        this.lockFilename = fileName + ".lck";
    }

    /** Blocks until no other process holds the lock. */
    public void lock() throws IOException {
        if (this.lockChannel != null) {
            return;
        }
        File file = new File(this.lockFilename);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        FileChannel channel = new FileOutputStream(file).getChannel();
        try {
            channel.lock();
        } catch (IOException | RuntimeException e) {
            channel.close();
            throw e;
        }
        this.lockChannel = channel;
    }
}
