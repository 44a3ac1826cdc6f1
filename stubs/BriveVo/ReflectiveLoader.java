// Stand-in for the Mobile Ads SDK internal loader of one obfuscated method by reflection (not rebuilt: the SDK is not served).
package BriveVo;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

/** Names an encrypted class and method; method is set once found, and latch opens either way. */
public final class ReflectiveLoader {
    public final LoaderSource source;
    public final String classNameKey;
    public final String methodNameKey;
    public final Class<?>[] paramTypes;
    public final CountDownLatch latch = new CountDownLatch(1);
    public volatile Method method;

    public ReflectiveLoader(LoaderSource source, String classNameKey, String methodNameKey, Class<?>... paramTypes) {
        this.source = source;
        this.classNameKey = classNameKey;
        this.methodNameKey = methodNameKey;
        this.paramTypes = paramTypes;
    }
}
