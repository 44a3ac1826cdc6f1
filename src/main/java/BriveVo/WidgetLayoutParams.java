/*
 * ConstraintLayout helper that keeps a barrier type and forwards margin and gone-widget settings
 * to the Barrier in layoutParams, which must be set before those calls.
 */
package BriveVo;

import android.content.Context;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class WidgetLayoutParams extends ConstraintHelper
{
  public int type;
  public Barrier layoutParams;

  public WidgetLayoutParams(Context context)
  {
    super(context);
  }

  public boolean getAllowsGoneWidget()
  {
    return this.layoutParams.getAllowsGoneWidget();
  }

  public int getMargin()
  {
    return this.layoutParams.getMargin();
  }

  public int getType()
  {
    return this.type;
  }

  // Types 5 and 6 are resolved to 0 or 1 depending on the direction flag
  @Override
  public final void resolveRtl(ConstraintWidget item, boolean isVertical)
  {
    // With isVertical false, type 5 becomes 0 and 6 becomes 1; with it true, 5 becomes 1 and 6
    // becomes 0; other types pass through, and only a Barrier item receives the result.
    int i1 = this.type;
    if (isVertical)
    {
      if (this.type == 5)
        i1 = 1;
      else if (this.type == 6)
        i1 = 0;
    }
    else if (this.type == 5)
      i1 = 0;
    else if (this.type == 6)
      i1 = 1;

    if ((item instanceof Barrier))
      ((Barrier)item).setBarrierType(i1);
  }

  public void setAllowsGoneWidget(boolean allowsGoneWidget)
  {
    this.layoutParams.setAllowsGoneWidget(allowsGoneWidget);
  }

  public void setDpMargin(int margin)
  {
    float density = getResources().getDisplayMetrics().density;
    // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to 8.
    int px = (int)(margin * density + 0.5F);
    this.layoutParams.setMargin(px);
  }

  public void setMargin(int margin)
  {
    this.layoutParams.setMargin(margin);
  }

  public void setType(int type)
  {
    this.type = type;
  }
}
