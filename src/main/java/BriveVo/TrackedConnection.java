/*
 * Wraps an SQLite connection so that statement preparation goes through a cache, and closing trims
 * that cache before the wrapped connection is closed. SuspendLock calls (reset, wrap) are
 * forwarded to an internal StateHolder3. The coroutine and acquiredStack fields are set from
 * outside and read by appendStatus, which writes an indented status report for this connection.
 */
package BriveVo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import androidx.sqlite.SQLiteConnection;

/**
 * Connection wrapper that holds a lock, caches prepared statements
 * and records who acquired it.
 */
public final class TrackedConnection implements SQLiteConnection, SuspendLock {

    /**
     * Receives every SuspendLock call; it is created in the constructor and never replaced.
     */
    public final SuspendLock debugger;
    /**
     * In appendStatus, a non-null value here, like a non-null coroutine, marks the connection as
     * acquired.
     */
    public Throwable acquiredStack;

    public IIllIlIIIl coroutine;

    public final ConfigCacheLoader statementCache;

    public final SQLiteConnection delegate;

    @Override
    public final void reset(Object settings) {
        this.debugger.reset(null);
    }

    @Override // SuspendLock
    public final Object wrap(IIlIlllIll continuation) {
        return this.debugger.wrap(continuation);
    }

    public TrackedConnection(SQLiteConnection delegate) {
        StateHolder3 debugger = new StateHolder3();
        this.delegate = delegate;
        this.debugger = debugger;
        // The cache is created last, after delegate and debugger are assigned, because it receives
        // this wrapper.
        this.statementCache = new ConfigCacheLoader(this);
    }

    @Override // SQLiteConnection
    public final DbStatement prepareStatement(String sql) {
        ConfigCacheLoader configCacheLoader = this.statementCache;
        // Each call looks the SQL up in the cache and wraps the cached object in a new
        // DelegatingRowReader, so the wrapper is new on every call.
        if (configCacheLoader != null) {
            Object cached = configCacheLoader.get(sql);
            DbStatement statement = (DbStatement) cached;
            return new DelegatingRowReader(statement);
        }
        return this.delegate.prepareStatement(sql);
    }

    @Override
    public final void close() throws Exception {
        ConfigCacheLoader configCacheLoader = this.statementCache;
        if (configCacheLoader != null) {
            // The cache is trimmed with a size of -1 before the delegate closes, so any eviction
            // work it does runs against a connection that is still open.
            configCacheLoader.trimToSize(-1);
        }
        this.delegate.close();
    }

    @Override
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    public final void appendStatus(StringBuilder sb) {
        // The connection is reported as free only when neither a coroutine nor an acquiring stack
        // is recorded; either one alone makes it acquired.
        if (this.coroutine == null && this.acquiredStack == null) {
            sb.append("\t\tStatus: Free connection");
            sb.append('\n');
        } else {
            sb.append("\t\tStatus: Acquired connection");
            sb.append('\n');
            IIllIlIIIl coroutineContext = this.coroutine;
            if (coroutineContext != null) {
                sb.append("\t\tCoroutine: " + coroutineContext);
                sb.append('\n');
            }
            Throwable th = this.acquiredStack;
            if (th != null) {
                sb.append("\t\tAcquired:");
                sb.append('\n');
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                th.printStackTrace(printWriter);
                printWriter.flush();
                String string = stringWriter.toString();
                // The trace text is turned into a sequence by IIIIIIlIIlIl.Illll and passed
                // through CollectionUtils.drop, and each remaining element is written with two
                // leading tabs.
                Iterator it = CollectionUtils.drop(IIIIIIlIIlIl.Illll(string)).iterator();
                while (it.hasNext()) {
                    sb.append("\t\t" + ((String) it.next()));
                    sb.append('\n');
                }
            }
        }
        ConfigCacheLoader configCacheLoader = this.statementCache;
        if (configCacheLoader != null) {
            int size;
            // size is read under the cache's lock, so the reported count matches the cache's state
            // at one moment even while other threads update it.
            synchronized (configCacheLoader.lock) {
                size = configCacheLoader.size;
            }
            sb.append("\t\t" + ("Prepared Statement Cache Size: " + size));
            sb.append('\n');
        }
    }

    @Override // SQLiteConnection
    public final String toString() {
        return this.delegate.toString();
    }

}
