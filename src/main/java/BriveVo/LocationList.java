package BriveVo;

import java.util.List;

/**
 * The tab row of a map screen, built from its flags: the tabs (LocationItem), whether the row is
 * enabled and whether the chosen order may be reversed.
 */
public final class LocationList {
    public final Object items;
    public final boolean enabled;
    public final boolean reversible;

    /** type holds the tab list, visible enables the row and active allows reversing. */
    public LocationList(TaggedFlags flags) {
        this.items = flags.type;
        this.enabled = flags.visible;
        this.reversible = flags.active;
    }

    public final LocationItem get(int index) {
        return (LocationItem) ((List) items).get(index);
    }
}
