package BriveVo;

import java.util.ArrayList;

/** One group of items of an InsetsTracker. */
public final class InsetsEntry {
    public final ArrayList items = new ArrayList();
}
