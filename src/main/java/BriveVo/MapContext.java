package BriveVo;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What a block run over keys sees: the keys, the list it adds its finishing actions to, and the
 * enclosing context (null at the top).
 */
public final class MapContext {
    public final List<Object> keys;
    public final List<Function0<?>> results;
    public final MapContext parent;

    public MapContext(List<Object> keys, List<Function0<?>> results, MapContext parent) {
        this.keys = keys;
        this.results = results;
        this.parent = parent;
    }
}
