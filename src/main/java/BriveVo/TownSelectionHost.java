package BriveVo;

/**
 * A screen that can make a town the current one.
 */
public interface TownSelectionHost {
    void selectTown(String townId, boolean moveToTop);
}
