package BriveVo;

/**
 * The drag handler of the EEW custom screen's sheet that EEWCustomScreenLayout consults on every
 * touch and layout change; SheetController is its implementation (the layout casts to it).
 */
public interface SheetGestureListener {
}
