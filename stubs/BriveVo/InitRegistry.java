// Stand-in for the androidx emoji2 internal EmojiCompat singleton (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 no emoji font is loaded).
package BriveVo;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class InitRegistry {
    private static final InitRegistry INSTANCE = new InitRegistry();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /** Callbacks waiting for initialization. */
    public final Set callbacks = new CopyOnWriteArraySet();

    public static InitRegistry getInstance() {
        return INSTANCE;
    }

    /** The emoji configuration; none without emoji2. */
    public Object getConfig() {
        return null;
    }

    /** Queues a callback for the end of initialization, which never comes without emoji2. */
    public void register(EmojiInitCallback callback) {
        callbacks.add(callback);
    }
}
