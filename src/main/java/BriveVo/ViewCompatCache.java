package BriveVo;

import java.util.WeakHashMap;

/**
 * The per-view maps of the view compat helpers: cache maps a view to its property animator, tagMap a
 * view to its saved tags. Both hold their views weakly, so a view that goes away leaves them.
 */
public final class ViewCompatCache {
    public static final WeakHashMap cache = new WeakHashMap();
    public static final WeakHashMap tagMap = new WeakHashMap();
}
