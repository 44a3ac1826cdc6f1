package BriveVo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The root of a timed-text (TTML) document tree, as its subtitle reads it: the event times of all
 * nodes, the image samples and the text cues active at a time, and the style and region merge.
 */
public abstract class ReportIndex {
    /** Id of the root's region; cues of this tree default to it. */
    public String rootKey;

    /** Adds the start and end time of every node to times; includeChildren limits it to this node. */
    public abstract void collectEventTimes(TreeSet times, boolean includeChildren);

    /** Adds (regionId, imageId) pairs of the image samples active at timeUs. */
    public abstract void collectEvents(long timeUs, String regionId, List out);

    /** Adds the text of the nodes active at timeUs to the cue builder of their region. */
    public abstract void collectMessages(long timeUs, boolean descendsPNode, String regionId, TreeMap out);

    /** Applies the styles of the nodes active at timeUs to the text in their region's builder. */
    public abstract void mergeAll(long timeUs, Map styles, Map regions, String regionId, TreeMap out);
}
