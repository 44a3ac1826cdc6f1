/*
 * Holds the key and executor that its two HashCodeMessageListeners (actions 0 and 1) read when an
 * event arrives.
 */
package BriveVo;

public final class ListenerRegistry {
    public final String key;
    public final ListenerConfig config;
    public final ExecutorRef executor;

    /**
     * Passing this before the constructor body is safe here because listeners read key only later.
     */
    public final HashCodeMessageListener onHashCodeListener = new HashCodeMessageListener(this, 0);
    public final HashCodeMessageListener onHashCodeListenerAlt = new HashCodeMessageListener(this, 1);
    public WatchdogTimer listener;

    public ListenerRegistry(String key, ListenerConfig config, ExecutorRef executor) {
        this.key = key;
        this.config = config;
        this.executor = executor;
    }
}
