/*
 * Abstract base whose three fields are filled differently by each constructor: from a number and
 * two non-null strings, from a HelperHost with a fresh HelperState, or from a layout manager with
 * a Rect scratch and a MIN_VALUE total-space sentinel. Subclasses supply view measurements and
 * padding, child offsetting, and SQLiteConnection callbacks for table creation, dropping, opening,
 * migration and schema validation.
 */
package BriveVo;

import android.graphics.Rect;
import android.view.View;
import androidx.sqlite.SQLiteConnection;

public abstract class LayoutOrientationHelper {
    public int mLastTotalSpace;
    public final Object mLayoutManager;
    public final Object mScratch;

    public LayoutOrientationHelper(int number, String first, String second) {
        // getClass() throws NullPointerException on a null string, so neither argument can be
        // null.
        first.getClass();
        second.getClass();
        this.mLastTotalSpace = number;
        mLayoutManager = first;
        mScratch = second;
    }

    public LayoutOrientationHelper(HelperHost host) {
        mLastTotalSpace = 0;
        mScratch = new HelperState();
        mLayoutManager = host;
    }

    public LayoutOrientationHelper(androidx.recyclerview.widget.II layoutManager) {
        mLastTotalSpace = Integer.MIN_VALUE;
        mScratch = new Rect();
        mLayoutManager = layoutManager;
    }

    /** Creates a helper for the horizontal (0) or vertical (1) orientation. */
    public static LayoutOrientationHelper createOrientationHelper(androidx.recyclerview.widget.II layoutManager, int orientation) {
        if (orientation != 0) {
            if (orientation == 1) {
                return new AxisOrientationHelper(layoutManager, 1);
            }
            // Any orientation other than 0 or 1 reaches this; null is returned only if that call
            // returns.
            ErrorLogger.failIllegalArgument("invalid orientation");
            return null;
        }
        return new AxisOrientationHelper(layoutManager, 0);
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getTotalSpace();

    /**
     * Returns how far the total space moved since mLastTotalSpace was set; for example, 1200 now
     * against 1080 stored gives 120. The MIN_VALUE sentinel from the layout-manager constructor
     * yields 0, while the HelperHost constructor's 0 makes the first change equal getTotalSpace().
     */
    public int getTotalSpaceChange() {
        if (Integer.MIN_VALUE == mLastTotalSpace) {
            return 0;
        }
        return getTotalSpace() - mLastTotalSpace;
    }

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract void createTables(SQLiteConnection connection);

    public abstract int getEndAfterPadding();

    public abstract void offsetChildren(int amount);

    public abstract void dropTables(SQLiteConnection connection);

    public abstract int getEndPadding();

    public abstract void onCreate(SQLiteConnection connection);

    public abstract void onOpen(SQLiteConnection connection);

    public abstract void createAllTables(SQLiteConnection connection);

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getStartAfterPadding();

    public abstract void beforeMigrate(SQLiteConnection connection);

    public abstract FetchFlags validateSchema(SQLiteConnection connection);

    public abstract int getTotalSpaceInOther();

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract int getEndAfterPaddingInOther();

    public abstract int getEnd();
}
