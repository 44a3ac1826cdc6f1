// Stand-in for the androidx.emoji2 internal FontRequestEmojiCompatConfig's metadata loader (androidx.emoji2 is not served): the executor it loads on, set under its lock.
package BriveVo;

import java.util.concurrent.Executor;

public abstract class ExecutorHolder implements ResponseListener2 {
    public final Object lock = new Object();
    public Executor executor;
}
