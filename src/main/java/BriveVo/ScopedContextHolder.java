/*
 * Pairs an Android Context with a name string, while a static map, empty at start, is shared by
 * every instance.
 */
package BriveVo;

import android.content.Context;

import java.util.HashMap;

public final class ScopedContextHolder {
    public static final HashMap registry = new HashMap();
    public final Context context;
    public final String name;

    public ScopedContextHolder(Context context, String str) {
        this.context = context;
        this.name = str;
    }
}
