package BriveVo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The locks taken while a database file is opened: one in-process lock shared by every opener of
 * the same file, and, when asked for, the cross-process file lock (null otherwise).
 */
public final class DatabaseLock {
    private static final Map<String, ReentrantLock> THREAD_LOCKS = new HashMap<>();

    public final ReentrantLock threadLock;
    public final ProcessFileLock fileLock;

    public DatabaseLock(String fileName, boolean processLock) {
        synchronized (THREAD_LOCKS) {
            ReentrantLock lock = THREAD_LOCKS.get(fileName);
            if (lock == null) {
                lock = new ReentrantLock();
                THREAD_LOCKS.put(fileName, lock);
            }
            this.threadLock = lock;
        }
        this.fileLock = processLock ? new ProcessFileLock(fileName) : null;
    }
}
