/*
 * Pairs two id arrays with index constants numbered in the alphabetical order of their suffixes:
 * ERMIScaleView has two entries and UVIScaleView eight.
 */
package BriveVo;

public abstract class ScaleViewAttributeIds {
    public static int[] ERMIScaleView = new int[]{2130969127, 2130969128};
    public static int ERMIScaleView_ermiScaleHeight = 0;
    public static int ERMIScaleView_ermiValue = 1;

    public static int[] UVIScaleView = new int[]{2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130970214};
    public static int UVIScaleView_scaleHeight = 0;
    public static int UVIScaleView_scaleLabelSpacing = 1;
    public static int UVIScaleView_scalePaddingBottom = 2;
    public static int UVIScaleView_scalePaddingLeft = 3;
    public static int UVIScaleView_scalePaddingRight = 4;
    public static int UVIScaleView_scalePaddingTop = 5;
    public static int UVIScaleView_scaleTextSize = 6;
    /**
     * The last index, 7, points to the highest id in UVIScaleView.
     */
    public static int UVIScaleView_uviValue = 7;
}
