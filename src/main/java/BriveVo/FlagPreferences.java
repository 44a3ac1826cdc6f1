/*
 * Holds a SharedPreferences instance passed at construction for later reads.
 */
package BriveVo;

import android.content.SharedPreferences;

public final class FlagPreferences {
    public final SharedPreferences prefs;

    public FlagPreferences(FlagReader flags, SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
