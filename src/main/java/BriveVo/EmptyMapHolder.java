/*
 * Holds one EmptyMapHolder instance, created once during static initialization and shared through
 * INSTANCE.
 */
package BriveVo;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder INSTANCE;

    static {
        EmptyMapHolder emptyMapHolder = new EmptyMapHolder();
        Map emptyMap = Collections.EMPTY_MAP;
        INSTANCE = emptyMapHolder;
    }
}
