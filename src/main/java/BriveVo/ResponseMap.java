/*
 * Lookup backed by a map; find ignores the integer argument and returns the map's value for the
 * string key, cast to WorkerFactory.
 */
package BriveVo;

import java.util.Map;

public final class ResponseMap implements Lookup {

    public final Map lookupMap;

    public ResponseMap(Map lookupMap) {
        this.lookupMap = lookupMap;
    }

    @Override
    public final WorkerFactory find(int startIndex, String urlToFind) {
        return (WorkerFactory) this.lookupMap.get(urlToFind);
    }
}
