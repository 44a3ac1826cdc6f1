package BriveVo;

/**
 * A screen that follows the EEW sheet's settled state: sheetFullyOpen is set when the sheet
 * settles (true in the fully open state 6), then refresh redraws what depends on it.
 */
public abstract class SheetStateHost {
    public boolean sheetFullyOpen;

    public abstract void refresh();
}
