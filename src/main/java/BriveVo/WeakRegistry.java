/*
 * Holds a WeakHashMap, so an entry disappears once its key has no strong references left.
 */
package BriveVo;

import java.util.WeakHashMap;

public final class WeakRegistry {
	public final WeakHashMap entries = new WeakHashMap<>();
}
