package BriveVo;

import android.os.Bundle;

/**
 * Targeting of a loaded ad: the request info and the extras of the request that loaded it.
 */
public final class AdTargeting {
    public RequestInfo requestInfo;
    public Bundle extras;
}
