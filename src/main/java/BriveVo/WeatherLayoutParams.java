/*
 * Layout params with an extra layoutMode. It is 1 when built from a width and height, and stays at
 * the default 0 when inflated from XML attributes.
 */
package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeatherLayoutParams extends ViewGroup.LayoutParams {
    public int layoutMode;

    public WeatherLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeatherLayoutParams(int i, int i2) {
        super(i, i2);
        this.layoutMode = 1;
    }
}
