/*
 * Tries a list of Glide DataFetchers one at a time while acting as each one's callback: the first
 * non-null data goes to the caller's callback, and a failure or null result moves on to the next
 * fetcher. Exceptions gather in a list taken from the pool in loadData and released in cleanup;
 * after the last fetcher fails they reach the caller together in one GlideException. loadData must
 * run first, since it stores the priority, callback and list the other paths use.
 */
package BriveVo;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public final ArrayList fetchers;
    public final Pools.Pool listPool;
    public int currentIndex;
    public boolean cancelled;
    public Priority priority;
    public DataFetcher.DataCallback callback;
    public List exceptions;

    public MultiFetcher(ArrayList list, Pools.Pool listPool) {
        this.listPool = listPool;
        if (list.isEmpty()) {
            MultiTypeHandler.failIllegalArgument("Must not be empty.");
            // Even if the helper returns, throw null ends construction, so an empty list never
            // gets through and index 0 always exists for getDataClass and getDataSource.
            throw null;
        }
        this.fetchers = list;
        this.currentIndex = 0;
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.listPool.release(list);
        }
        this.exceptions = null;
        ArrayList fetchers = this.fetchers;
        int size = fetchers.size();
        int i = 0;
        while (i < size) {
            Object fetcher = fetchers.get(i);
            i++;
            ((DataFetcher) fetcher).cleanup();
        }
    }

    public final void startNextOrFail() {
        // Once cancelled, neither the next fetcher nor the caller's failure callback is reached.
        if (this.cancelled) {
            return;
        }
        // With three fetchers, failures at index 0 and 1 start fetchers 1 and 2; a failure at
        // index 2 is the last one, so the gathered exceptions are reported.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            loadData(priority, callback);
            return;
        }
        Checks.checkNotNull(this.exceptions);
        // The copy keeps the report intact after cleanup hands the pooled list back.
        callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        List list = this.exceptions;
        Checks.checkNotNullWithMessage(list, "Argument must not be null");
        list.add(exc);
        startNextOrFail();
    }

    @Override
    public final void onDataReady(Object obj) {
        if (obj != null) {
            callback.onDataReady(obj);
        } else {
            // Null data counts as a failure but adds no exception to the list.
            startNextOrFail();
        }
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        ArrayList fetchers = this.fetchers;
        int size = fetchers.size();
        int i = 0;
        while (i < size) {
            Object fetcher = fetchers.get(i);
            i++;
            ((DataFetcher) fetcher).cancel();
        }
    }

    @Override
    public final Class getDataClass() {
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final DataSource getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        this.exceptions = (List) listPool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // A cancel that arrived while the fetcher was being started is passed on again, so that
        // fetcher is cancelled too.
        if (this.cancelled) {
            cancel();
        }
    }
}
