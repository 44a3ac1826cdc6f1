package BriveVo;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedRegistry {

    public final TaskExecutor host;

    public KeyedRegistry(TaskExecutor host) {
        this.host = host;
    }
    /**
     * Concurrent map, so entries can be read and written from several threads.
     */
    public final ConcurrentHashMap entries = new ConcurrentHashMap();
}
