/*
 * Lets threads in this process, and optionally other processes, take turns on one named resource.
 * The constructor finds or creates a ReentrantLock for the name in the static map. acquire takes
 * that lock first; when useChannel is true it also opens the lock file and blocks on an exclusive
 * FileChannel lock. release closes the channel, which drops the file lock, and then unlocks.
 */
package BriveVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class CrossProcessLock {
    /**
     * The shown methods only add to this map, so every instance built with the same name shares
     * one ReentrantLock.
     */
    public static final HashMap LOCKS = new HashMap();

    public final File lockFile;

    public final Lock lock;

    public final boolean processLock;

    /**
     * Set by acquire once the file lock is held; null when no file lock was taken or opening or
     * locking failed.
     */
    public FileChannel channel;

    public CrossProcessLock(String name, File fileParent, boolean processLock) {
        this.processLock = processLock;
        this.lockFile = fileParent == null ? null : new File(fileParent, name.concat(""));
        HashMap hashMap = LOCKS;
        // Synchronized so two constructors for the same name cannot each create their own lock.
        synchronized (hashMap) {
            Lock lock2 = (Lock) hashMap.get(name);
            if (lock2 == null) {
                lock2 = new ReentrantLock();
                hashMap.put(name, lock2);
            }
            this.lock = lock2;
        }
    }

    public final void release() {
        try {
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (IOException ignored) {
        }
        // Runs after the channel is closed, so the file lock is gone before another thread here
        // can enter.
        this.lock.unlock();
    }

    public final void acquire(boolean useChannel) {
        this.lock.lock();
        if (useChannel) {
            File file = this.lockFile;
            try {
                if (file == null) {
                    throw new IOException("No lock directory was provided.");
                }
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                channel.lock();
                this.channel = channel;
            } catch (IOException e) {
                // acquire still returns holding the in-process lock; a null channel is the only
                // sign that no file lock was taken.
                this.channel = null;
            }
        }
    }
}
