/*
 * PopupWindow subclass adding nothing beyond passing context, attributes, style attribute and
 * style resource to the platform constructor.
 */
package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class CustomPopupWindow extends PopupWindow
{
    public CustomPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
