/*
 * Holds one shared Maps tile with width and height -1 and null data.
 */
package BriveVo;

import com.google.android.gms.maps.model.Tile;

public interface TileConstants {
    Tile EMPTY_TILE = new Tile(-1, -1, (byte[]) null);
}
