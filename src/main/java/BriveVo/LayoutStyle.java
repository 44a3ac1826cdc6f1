package BriveVo;

/**
 * Style of the custom EEW alert screen ({@code EEWCustomScreenLayout}): A is the plain layout, B
 * puts the intensity box across the top (or on the side), C is the shortened layout with the box in
 * a corner.
 */
public enum LayoutStyle {
    A,
    B,
    C
}
