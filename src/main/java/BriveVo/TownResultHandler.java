package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/** Hands the answer of one town request to its callback, on the main thread. */
public final class TownResultHandler {
    public final Refreshable owner;
    public final TownCallback callback;
    public final TownRequest request;

    public TownResultHandler(Refreshable owner, TownCallback callback, TownRequest request) {
        this.owner = owner;
        this.callback = callback;
        this.request = request;
    }

    /** A town, or no town and a message saying why. */
    public void deliver(TownInfo town, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(town, message));
    }
}
