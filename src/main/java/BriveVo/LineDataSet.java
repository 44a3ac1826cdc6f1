/*
 * Extends the base series with line-chart styling: line width, draw mode, circle colors and radii,
 * cubic intensity and dash effect.
 */
package BriveVo;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public final class LineDataSet extends DataSetBase
{
  public float lineWidth;
  public int drawMode;
  public ArrayList<Integer> colors2;
  public int highlightColor2;
  public float circleRadius;
  public float circleHoleRadius;
  public final float cubicIntensity;
  public DashPathEffect dashPathEffect;
  public boolean drawCircles;
  public boolean drawCircleHole;

  public LineDataSet(String label, ArrayList<Entry> values)
  {
    super(label, values);
    Color.rgb(140, 234, 255);
    // The 2.5 default is kept as given, while setLineWidth stores a clamped value converted from
    // dp to pixels.
    this.lineWidth = 2.5F;
    this.drawMode = 1;
    this.colors2 = null;
    this.highlightColor2 = -1;
    this.circleRadius = 8.0F;
    this.circleHoleRadius = 4.0F;
    this.cubicIntensity = 0.2F;
    this.dashPathEffect = null;
    this.drawCircles = true;
    this.drawCircleHole = true;
    // Circle colors start as a single entry equal to the base series' default color.
    this.colors2 = new ArrayList<Integer>();
    this.colors2.clear();
    this.colors2.add(Integer.valueOf(Color.rgb(140, 234, 255)));
  }

  /**
   * Replaces every circle color with this one, creating the list if it is null.
   */
  public final void setCircleColor(int color)
  {
    if (this.colors2 == null)
      this.colors2 = new ArrayList<Integer>();
    this.colors2.clear();
    this.colors2.add(Integer.valueOf(color));
  }

  /**
   * Width is clamped to 0..10 before conversion by Utils.convertDpToPixel; 12 becomes 10 and -1
   * becomes 0.
   */
  public final void setLineWidth(float w2) {
    if (w2 < 0.0F)
      w2 = 0.0F;
    if (w2 > 10.0F)
      w2 = 10.0F;

    this.lineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(w2);
  }
}
