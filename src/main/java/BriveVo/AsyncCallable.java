package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/** Starts work whose result arrives as a future (Guava's AsyncCallable). */
public interface AsyncCallable {
    ListenableFuture call() throws Exception;
}
