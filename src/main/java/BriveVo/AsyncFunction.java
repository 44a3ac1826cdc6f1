package BriveVo;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future of the next value (Guava's AsyncFunction). */
public interface AsyncFunction {
    ListenableFuture apply(Object input) throws Exception;

    /** The async form of a plain mapper: a future already done with mapper's value. */
    static AsyncFunction of(ValueMapper mapper) {
        mapper.getClass();
        return input -> {
            ResolvableFuture done = ResolvableFuture.create();
            done.set(mapper.apply(input));
            return done;
        };
    }
}
