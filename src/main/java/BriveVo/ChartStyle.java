/*
 * Default drawing settings for a chart element: visible, black, stroke width and corner radius
 * 5.0, and 10 dp of text converted to pixels.
 */
package BriveVo;

import android.graphics.Color;

public abstract class ChartStyle {
    public boolean visible = true;
    public float strokeWidth = 5.0f;
    public float cornerRadius = 5.0f;
    public float textSize = com.github.mikephil.charting.utils.Utils.convertDpToPixel(10.0f);
    public int color = Color.BLACK;
}
