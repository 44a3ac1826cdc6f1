package BriveVo;

import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.tasks.Task;

/**
 * Holds the measurement client (the served play-services-measurement GoogleApi); toFuture turns
 * one of its Tasks into a future through the Task-backed role of WeatherImageHolder.
 */
public final class MeasurementClientHolder {
    public final zzmm client;

    public MeasurementClientHolder(zzmm client) {
        this.client = client;
    }

    /** A future that is cancelled, set or failed as the task ends; listeners run on the thread that ends it. */
    public static ResponseSink toFuture(Task<Object> task) {
        ResponseSink future = new ResponseSink();
        task.addOnCompleteListener(Runnable::run, new WeatherImageHolder(1, future));
        return future;
    }
}
