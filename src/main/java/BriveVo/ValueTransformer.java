package BriveVo;

import kotlin.jvm.functions.Function1;

public interface ValueTransformer extends Marker2, Function1<Object, Object> {
    Object transform(Object obj);

    /** Room (DBUtil.performBlocking) and Kotlin call a transformer as a one-argument function. */
    @Override
    default Object invoke(Object obj) {
        return transform(obj);
    }
}
