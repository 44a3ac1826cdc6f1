/*
 * Combines a loader's cached ForecastResult with four selections (data kind, index, sort key and
 * an enabled flag) into one result held in uiState. Each source is registered on uiState with a
 * ValueConsumer tagged 0 to 4. publishState reads all five current values, replaces nulls with
 * defaults and maps the loader status to a loading, success, cached, error or empty result,
 * calling the subclass's fetchData to shape the data. loadData either reuses fresh in-memory data
 * or starts a LoadTask on the loader's executor. forceReload discards the stored result first.
 * onCleared runs and drops the loader's pending task, then shuts down its executor.
 */
package BriveVo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.common.store.WeatherDataCache;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;

/**
 * Subclasses supply the loader, the default kind, the parsing in fetchData and the set of accepted
 * kinds. uiState registers five sources, each with a ValueConsumer tagged 0 to 4.
 */
public abstract class AbstractWeatherViewModel extends AndroidViewModel {

    /**
     * Created once in the constructor by the subclass; its cache, executor, loading flag and fetch
     * timestamps drive loadData and publishState.
     */
    public final DataFetcher loader;

    public final ChainRegistry uiState = new ChainRegistry();

    /**
     * Despite the type name, these holders carry a ShowDataKind, an Integer index, a SortKey and
     * Booleans; busyState is written but is not registered as a uiState source.
     */
    public final BooleanHolder kindState;
    public final BooleanHolder indexState;
    public final BooleanHolder locationState;
    public final BooleanHolder enabledState;
    public final BooleanHolder busyState;

    /**
     * Holds the last data object processed, compared by reference in publishState to tell new data
     * from data already seen.
     */
    public Object lastRawData;

    public AbstractWeatherViewModel(Application application) {
        super(application);
        // Runs from the superclass constructor, so a subclass's own instance fields are still
        // unset when createLoader executes.
        this.loader = createLoader(application);

        this.kindState = new BooleanHolder(defaultDataKind());
        // -1 marks that no index has been chosen yet.
        this.indexState = new BooleanHolder(Integer.valueOf(-1));
        this.busyState = new BooleanHolder(Boolean.FALSE);
        this.locationState = new BooleanHolder(SortKey.LOCATION);
        this.enabledState = new BooleanHolder(Boolean.TRUE);
        // The tag order 0 to 4 matches the order of sources: loader cache, kind, index, sort key,
        // enabled.
        uiState.addSource(loader.cache, new ValueConsumer(this, 0));
        uiState.addSource(kindState, new ValueConsumer(this, 1));
        uiState.addSource(indexState, new ValueConsumer(this, 2));
        uiState.addSource(locationState, new ValueConsumer(this, 3));
        uiState.addSource(enabledState, new ValueConsumer(this, 4));
        String.valueOf(defaultDataKind());
    }

    public abstract DataFetcher createLoader(Application application);

    public abstract ShowDataKind defaultDataKind();

    public abstract ShowDataState fetchData(Object rawData, ShowDataKind kind, int index, SortKey location, boolean enabled);

    public abstract boolean isKindSupported(ShowDataKind kind);

    @Override
    public void onCleared() {
        if (loader != null) {
            // Clears the field before running the action, so the action runs at most once even if
            // onCleared is called again.
            Runnable clearAction = loader.pendingTask;
            loader.pendingTask = null;
            if (clearAction != null) {
                try {
                    clearAction.run();
                } catch (Exception e) {
                    // a failing clear action must not keep the executor from shutting down
                }
            }
            ExecutorService service = loader.executor;
            if (service != null && !service.isShutdown()) {
                loader.executor.shutdownNow();
            }
        }
    }

    public final void loadData()
    {
        // Busy is set before any early return; only publishState sets it back to false when the
        // status is not loading.
        this.busyState.setValue(Boolean.TRUE);
        // compareAndSet lets only a call that finds started false submit the TaskDispatcher, so
        // concurrent calls cannot submit it twice.
        if (loader.getDataType() != null && loader.started.compareAndSet(false, true)) {
            Type type = loader.getDataType();
            String key = loader.getKey();
            WeatherDataCache.getInstance(loader.context).executor.execute(new TaskDispatcher(1, loader, key, type));
        }
        // reuse the data in memory while it is still fresh
        if (loader.result != null && loader.lastFetchTime != 0L
                && System.currentTimeMillis() - loader.lastFetchTime < loader.timeoutMillis && loader.result != null) {
            // Example: timeoutMillis 60000 and a fetch 30000 ms ago gives 30000 < 60000, so
            // LoadTask tag 0 reuses the result instead of fetching.
            loader.cache.setValue(ForecastResult.loading("載入快取資料..."));
            loader.executor.execute(new LoadTask(loader, 0));
            return;
        }
        // A fetch already in flight is not duplicated; busy stays true until the next published
        // status.
        if (loader.loading) {
            return;
        }
        loader.loading = true;
        loader.cache.setValue(ForecastResult.loading("載入資料中..."));
        loader.executor.execute(new LoadTask(loader, 1));
    }

    public final void forceReload()
    {
        this.busyState.setValue(Boolean.TRUE);
        if (loader.loading) {
            return;
        }
        // Zeroing result and lastFetchTime keeps a later loadData freshness check from reusing the
        // discarded data.
        loader.result = null;
        loader.lastFetchTime = 0L;
        loader.loading = true;
        loader.cache.setValue(ForecastResult.loading("載入資料中..."));
        loader.executor.execute(new LoadTask(loader, 1));
    }

    public final void setDataKind(ShowDataKind dataKind)
    {
        String.valueOf(dataKind);
        if( !isKindSupported(dataKind)){
            String.valueOf(dataKind);
            return;
        }
        // Writing only on a reference change keeps an unchanged kind from notifying the kindState
        // source again.
        if(kindState.getValue() != dataKind){
            kindState.setValue(dataKind);
        }

    }

    public final void publishState() {
        ForecastResult state = (ForecastResult) this.loader.cache.getValue();
        ShowDataKind datakind_ = (ShowDataKind) this.kindState.getValue();
        Integer index_ = (Integer) indexState.getValue();
        SortKey location_ = (SortKey) this.locationState.getValue();
        Boolean enabled_ = (Boolean) this.enabledState.getValue();

        // No loader value yet gives an empty result without reading the other selections.
        if (state == null)
        {
            uiState.setValue(ForecastResult.empty("尚未載入資料"));
            return;
        }
        String message = state.message;
        ShowDataKind datakind;
        if (datakind_ == null) {
            datakind = defaultDataKind();
            // A null kind is replaced by the default and written back, so later reads see it set.
            this.kindState.setValue(datakind);
        }else{
            datakind = datakind_;
        }
        Integer index;
        if (index_ == null) {
            index = -1;
        }else{
            index = index_;
        }

        SortKey location;
        if (location_ == null) {
            location = SortKey.LOCATION;
        }else{
            location = location_;
        }

        Boolean enabled;
        if (enabled_ == null) {
            enabled = Boolean.TRUE;
        }else{
            enabled = enabled_;
        }

        // Cases depend on the declaration order of the status enum; reordering its constants
        // changes which branch runs.
        switch (state.status.ordinal()) {
            case 0: // loading
                this.busyState.setValue(Boolean.TRUE);
                uiState.setValue(ForecastResult.loading(message));
                break;
            case 1: // data available
                this.busyState.setValue(Boolean.FALSE);
                try {
                    int resolvedIndex = index;
                    // For a data object already seen, the index probe is skipped and the stored
                    // index is used directly.
                    if (state.data != this.lastRawData) {
                        this.lastRawData = state.data;
                        // let new data pick its own index first
                        ShowDataState temp = fetchData(state.data, datakind, -1, location, enabled);
                        resolvedIndex = temp.position;
                        // Example: stored index 2; the probe returns 5, so indexState becomes 5
                        // and 5 is used; a probe of -1 keeps 2; a probe of 2 uses 2 without
                        // writing.
                        if (resolvedIndex >= INITIAL_VALUE && resolvedIndex != index) {
                            indexState.setValue(resolvedIndex);
                        } else if (resolvedIndex < INITIAL_VALUE) {
                            resolvedIndex = index;
                        }
                    }
                    ShowDataState show = fetchData(state.data, datakind, resolvedIndex, location, enabled);
                    if (state.cached) {
                        uiState.setValue(ForecastResult.cached(show, state.lastUpdatedMillis, message));
                    } else {
                        uiState.setValue(ForecastResult.success(show));
                    }
                } catch (Exception e) {
                    // Any exception from fetchData becomes an error result carrying the exception
                    // message.
                    uiState.setValue(ForecastResult.error("資料處理失敗: " + e.getMessage()));
                }
                break;
            case 2: // failed
                this.busyState.setValue(Boolean.FALSE);
                uiState.setValue(ForecastResult.error(message));
                break;
            case 3: // nothing to show
                busyState.setValue(Boolean.FALSE);
                uiState.setValue(ForecastResult.empty(message));
                break;
            // Other ordinals leave uiState unchanged.
            default:
                break;
        }
    }


    /**
     * Lowest index that publishState accepts from fetchData's probe.
     */
    public static final int INITIAL_VALUE = 0;

}
