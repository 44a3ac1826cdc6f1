/*
 * This scheduled job runs one maintenance routine chosen by taskType on the owner. Type 0 trims a
 * journal cache and rebuilds its journal when needed, recording failures in flags. Type 1 writes a
 * ping on a multiplexed connection. Type 2 evicts at most one idle pooled connection and computes
 * when to check again. Any other type calls get on a supplier. Types 0 and 1 and the default
 * return -1, while type 2 returns 0, -1 or a nanosecond wait. The two constructors differ only in
 * argument order.
 */
package BriveVo;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class WorkerTask extends NamedJob {
    public final int taskType;
    public final Object owner;

    public WorkerTask(String name, Object owner, int taskType) {
        super(name, true);
        this.taskType = taskType;
        this.owner = owner;
    }

    public WorkerTask(Object owner, String name, int taskType) {
        super(name, true);
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public long getValue() {
        switch (taskType) {
            case 0:
                JournalCache writer = (JournalCache)this.owner;
                synchronized(writer) {
                    // Maintenance runs only once the cache is initialized and before it is closed,
                    // all under the cache's lock.
                    if (writer.initialized && !writer.closed) {
                        try {
                            writer.trimToSize();
                        } catch (IOException e) {
                            // A trim failure only sets a flag, so the rebuild check below still
                            // runs.
                            writer.trimFailed = true;
                        }

                        try {
                            if (writer.needsRebuild()) {
                                writer.rebuildJournal();
                                // The redundant-operation count is reset only after a successful
                                // rebuild.
                                writer.redundantOpCount = 0;
                            }
                        } catch (IOException e) {
                            writer.rebuildFailed = true;
                            // After a failed rebuild, journal writes go to a discarding sink, so
                            // later writes are dropped instead of throwing.
                            writer.journalWriter = new BufferingSink(new DiscardSink());
                        }
                    }

                    return -1L;
                }
            case 1:
                MultiplexedConnection http2Connection = (MultiplexedConnection)this.owner;

                try {
                    http2Connection.frameWriter.writePing(2, 0, false);
                } catch (IOException e) {
                    // A failed ping write closes the whole connection, passing the exception
                    // along.
                    http2Connection.closeWithError(2, 2, e);
                }

                return -1L;
            case 2:
                IdleConnectionPool pool = (IdleConnectionPool)this.owner;
                long now = System.nanoTime();
                PooledConnection longestIdle = (PooledConnection)null;
                // The scan starts at Long.MIN_VALUE so that the first idle connection always
                // becomes the candidate.
                long longestIdleNs = Long.MIN_VALUE;
                int idleConnectionCount = 0;
                int inUseConnectionCount = 0;
                Iterator iterator = ((ConcurrentLinkedQueue) pool.connections).iterator();

                while(iterator.hasNext()) {
                    PooledConnection connection = (PooledConnection)iterator.next();
                    synchronized(connection) {
                        // Connections that still have active calls count as in use and are never
                        // chosen for eviction.
                        if (pool.activeCallCount(connection, now) > 0) {
                            ++inUseConnectionCount;
                        } else {
                            ++idleConnectionCount;
                            long idleDurationNs = now - connection.idleAtNs;
                            if (idleDurationNs > longestIdleNs) {
                                longestIdleNs = idleDurationNs;
                                longestIdle = connection;
                            }
                        }
                    }
                }

                long keepAliveDurationNs = pool.keepAliveDurationNs;
                // Nothing is evicted while the longest idle time is below keep-alive and at most
                // five connections are idle.
                if (longestIdleNs < keepAliveDurationNs && idleConnectionCount <= 5) {
                    if (idleConnectionCount > 0) {
                        // Worked example: with a 300 s keep-alive and 3 idle connections, the
                        // longest idle for 120 s, the next check is due in 180 s.
                        return keepAliveDurationNs - longestIdleNs;
                    }
                    // With no idle connections, the result is a full keep-alive wait if any
                    // connection is in use, and -1 for an empty pool.
                    return inUseConnectionCount > 0 ? keepAliveDurationNs : -1L;
                } else {
                    longestIdle.getClass();
                    synchronized(longestIdle) {
                        // The candidate may have picked up a call since the scan, so 0 asks for an
                        // immediate rescan.
                        if (!longestIdle.calls.isEmpty()) {
                            return 0L;
                        }
                        // If idleAtNs changed after the scan, the connection was used and released
                        // again, so it is rescanned instead of evicted.
                        if (longestIdle.idleAtNs + longestIdleNs != now) {
                            return 0L;
                        }

                        // The connection is flagged and removed under its own lock, so no new
                        // exchange can start on it once it leaves the pool.
                        longestIdle.noNewExchanges = true;
                        ((ConcurrentLinkedQueue) pool.connections).remove(longestIdle);
                    }

                    // The socket is closed after the lock is released.
                    HttpUtil.closeSocket(longestIdle.socket);
                    // Once the pool is empty, pending cleanup tasks are cancelled.
                    if (((ConcurrentLinkedQueue) pool.connections).isEmpty()) {
                        ((CleanupQueue) pool.cleanupQueue).cancelAll();
                    }

                    return 0L;
                }
            default:
                ((DataSupplier)this.owner).get();
                return -1L;
        }
    }
}
