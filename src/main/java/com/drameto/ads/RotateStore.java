/*
 * Reads and writes each unit's rotation position under the rotate key of the shared ad cache.
 * Reads give null and writes are skipped when no cache holder is set, and setRotate records a
 * position only for units that rotate.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.AdCache;

/** 各單位輪播位置的存取。 */
public abstract class RotateStore {

    public static String getRotate(String host) {
        AdCache cfg = AdRuntime.adConfigHolder;
        if (cfg != null) {
            return cfg.read("rotate", host);
        }
        return null;
    }

    /** 只有會輪播的單位才記。 */
    public static void setRotate(String host, AdUnitFile file, String rotate) {
        if (file != null && file.rotates()) {
            AdCache cfg = AdRuntime.adConfigHolder;
            if (cfg != null) {
                cfg.write("rotate", host, rotate);
            }
        }
    }

    public static String hostKey(String host) {
        return "h:" + host;
    }
}
