package BriveVo;

import android.content.Context;

public final class WidgetLayoutParams extends BaseLayoutParams
{
  public int type;
  public LayoutParamsImpl layoutParams;

  public WidgetLayoutParams(Context context)
  {
    super(context);
  }

  /**
   * The constructor does not set layoutParams, so these accessors need it assigned first.
   */
  public boolean getAllowsGoneWidget()
  {
    return this.layoutParams.allowsGoneWidget;
  }

  public int getMargin()
  {
    return this.layoutParams.margin;
  }

  public int getType()
  {
    return this.type;
  }

  // Types 5 and 6 are resolved to 0 or 1 depending on the direction flag
  @Override
  public final void resolveRtl(LayoutItem item, boolean isVertical)
  {
    // Vertical maps 5 to 1 and 6 to 0, horizontal does the reverse, and other types pass through
    // unchanged.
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

    // Items of any other class are left untouched.
    if ((item instanceof LayoutParamsImpl))
      ((LayoutParamsImpl)item).barrierType = i1;
  }

  public void setAllowsGoneWidget(boolean allowsGoneWidget)
  {
    this.layoutParams.allowsGoneWidget = allowsGoneWidget;
  }

  public void setDpMargin(int margin)
  {
    float density = getResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.625 gives 26.25 + 0.5,
    // stored as 26.
    int px = (int)(margin * density + 0.5F);
    this.layoutParams.margin = px;
  }

  public void setMargin(int margin)
  {
    this.layoutParams.margin = margin;
  }

  public void setType(int type)
  {
    this.type = type;
  }
}
