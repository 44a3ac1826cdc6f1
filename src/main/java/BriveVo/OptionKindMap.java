package BriveVo;

import java.util.LinkedHashMap;

/**
 * Option button id to the data kind it shows, in the order the buttons were added.
 */
public final class OptionKindMap extends LinkedHashMap<Integer, ButtonShowKindIndex> {
}
