/*
 * Releases a time-ordered list of string items as a moving time passes, and also keeps a per-title
 * timestamp map for expiry checks. items and times are public parallel arrays, and drainDue
 * assumes times is in ascending order. reset returns every field to its initial value.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class TimedValueTracker {
    public final HashMap timestamps = new HashMap();
    public String[] items = new String[0];
    public double[] times = new double[0];
    public int cursor = 0;
    /**
     * The latest time passed to drainDue, and -1 before the first call.
     */
    public double horizon = -1.0d;
    public boolean active = false;
    public boolean pending = false;
    public double startTime = 0.0d;
    public double endTime = Double.MAX_VALUE;
    public LatLng lastLocation = null;
    public String lastTitle = null;
    public boolean finished = false;

    public TimedValueTracker() {
    }

    /**
     * Returns true only while the tracker is active and the title has a timestamp at or below
     * horizon; unknown or null titles give false. Example: a timestamp of 5.0 with horizon 7.0
     * gives true.
     */
    public final boolean isExpired(String title) {
        Double ts;
        if (!this.active || title == null || (ts = (Double) this.timestamps.get(title)) == null || !(ts.doubleValue() <= this.horizon)) {
            return false;
        }
        return true;
    }

    public final void reset() {
        this.timestamps.clear();
        this.items = new String[0];
        this.times = new double[0];
        this.cursor = 0;
        this.horizon = -1.0d;
        this.active = false;
        this.pending = false;
        this.startTime = 0.0d;
        this.endTime = Double.MAX_VALUE;
        this.lastLocation = null;
        this.lastTitle = null;
        this.finished = false;
    }

    // Returns the items whose time has been reached since the last call; going back in time rewinds.
    public final List drainDue(double now) {
        if (!this.active) {
            return Collections.emptyList();
        }
        if (this.finished) {
            this.pending = false;
            return Collections.emptyList();
        }
        // Moving back in time rewinds the cursor to 0, sets pending and returns nothing, so later
        // calls release the earlier items again. Example: with times {1,3,5}, drainDue(4) returns
        // items 0 and 1; drainDue(2) rewinds; drainDue(4) then returns items 0 and 1 again.
        if (now < this.horizon) {
            this.horizon = now;
            this.cursor = 0;
            this.pending = true;
            return Collections.emptyList();
        }
        this.pending = false;
        this.horizon = now;
        List due = null;
        // Requires items to be at least as long as times. The cursor only moves forward here, so
        // each item is released once per pass.
        while (this.cursor < this.times.length && this.times[this.cursor] <= now) {
            if (due == null) {
                due = new ArrayList(4);
            }
            due.add(this.items[this.cursor]);
            this.cursor++;
        }
        // When nothing is due, the immutable empty list is returned instead of a new one.
        return due == null ? Collections.emptyList() : due;
    }
}
