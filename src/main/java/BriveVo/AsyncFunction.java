package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future of the next value (Guava's AsyncFunction). */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;
}
