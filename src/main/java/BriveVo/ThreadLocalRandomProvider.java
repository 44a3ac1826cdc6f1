/*
 * Supplies Kotlin's platform random from ThreadLocalRandom.current(), fetched on every getImpl
 * call so that each thread uses its own generator.
 */
package BriveVo;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends kotlin.random.AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random;
    }
}
