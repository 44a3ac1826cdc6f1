/*
 * Keeps one shared empty table, INSTANCE, built over EntryArrayMap.EMPTY with size 0; asMap
 * returns the inherited map field.
 */
package BriveVo;

import java.util.Map;

/**
 * 空的單一實體（INSTANCE）。
 */
public final class EmptyImmutableMap extends ImmutableTable {

    public static final EmptyImmutableMap INSTANCE = new EmptyImmutableMap(EntryArrayMap.EMPTY, 0);

    @Override
    public final Map asMap() { 
        return map;
    }

    public EmptyImmutableMap(ImmutableMap emptyMap, int size) {
        super(emptyMap, size);
    }

}
