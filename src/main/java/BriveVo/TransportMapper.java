package BriveVo;

/**
 * Joins two results into one (an RxJava zip function): a station catalog with its latest
 * readings, for example.
 */
public interface TransportMapper extends io.reactivex.functions.BiFunction<Object, Object, Object> {
    @Override
    Object apply(Object first, Object second);
}
