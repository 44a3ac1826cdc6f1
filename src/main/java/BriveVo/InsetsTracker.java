package BriveVo;

import android.util.Pair;

import java.util.ArrayList;

/**
 * The window insets last applied to a view (NearestWeatherTask as its insets listener): the
 * offsets and sizes of system bars plus cutout, and the entries waiting on them.
 */
public final class InsetsTracker {
    public final ArrayList entries = new ArrayList();
    public Pair lastFirst;
    public Pair lastSecond;
}
