package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The widget worker's callback for one town: a fetched item goes into the shared map, and the
 * latch counts down once, whichever of success, error or the worker's own catch comes first.
 */
public final class FetchCallback implements TownNowCallback {
    public final AtomicBoolean finished;
    public final ConcurrentHashMap<String, TownNowItem> fetched;
    public final String townId;
    public final CountDownLatch done;

    public FetchCallback(AtomicBoolean finished, ConcurrentHashMap<String, TownNowItem> fetched, String townId, CountDownLatch done) {
        this.finished = finished;
        this.fetched = fetched;
        this.townId = townId;
        this.done = done;
    }

    @Override
    public void onSuccess(TownNowItem item) {
        if (item != null) {
            fetched.put(townId, item);
        }
        if (finished.compareAndSet(false, true)) {
            done.countDown();
        }
    }

    @Override
    public void onError(String message) {
        if (finished.compareAndSet(false, true)) {
            done.countDown();
        }
    }
}
