// Stand-in for Firebase Performance's network request metric builder (not rebuilt: firebase-perf is not served; only the members called).
package BriveVo;

/** Times of one network request, in microseconds; completionTime stays -1 until set. */
public final class RequestMetricBuilder {
    public long completionTime = -1L;

    public RequestMetricBuilder setCompletionTime(long micros) {
        this.completionTime = micros;
        return this;
    }
}
