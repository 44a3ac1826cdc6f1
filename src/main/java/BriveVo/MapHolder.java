/*
 * Holds one HashMap, created the same way whatever the constructor argument, and exposes a shared
 * BufferLoaderFactory built with 1.
 */
package BriveVo;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;
    public MapHolder(int i) {
        switch(i){
            case 1:
                map = new HashMap();
                break;
            default:
                map = new HashMap();
                break;
        }
    }
    public static final BufferLoaderFactory LOADER_FACTORY = new BufferLoaderFactory(1);
}
