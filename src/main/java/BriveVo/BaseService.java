/*
 * Abstract Android Service base class that only holds the constant defaultFlags, set to 0.
 */
package BriveVo;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }
}
