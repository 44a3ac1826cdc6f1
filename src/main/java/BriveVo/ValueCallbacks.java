package BriveVo;

import android.os.Bundle;

/**
 * Callbacks a screen part gets on state restore, cache clearing, sheet changes and memory trims.
 */
public interface ValueCallbacks {
    void restoreState(Bundle state);

    void clearCache();

    /** name is the sheet shown, e.g. "detail". */
    void onDetail(String name);

    void onDispose();

    void onReset();

    void trimMemory(int level);
}
