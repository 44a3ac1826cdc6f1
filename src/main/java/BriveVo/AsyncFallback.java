package BriveVo;

/**
 * Turns a failure into a future of the replacement value (Guava's AsyncFunction applied to a
 * Throwable, as FutureFunction uses it).
 */
public interface AsyncFallback {
    AdResult apply(Throwable throwable);
}
