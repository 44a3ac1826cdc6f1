package BriveVo;

/**
 * Maps an API response to the model a screen shows; the RxJava map function of the forecast calls.
 */
public interface ApiMapper extends io.reactivex.functions.Function<Object, Object> {
    @Override
    Object apply(Object obj);
}
