/*
 * Helpers for building views in code: setLayoutSize replaces a view's layout params with
 * LinearLayout params of the given size, and createTextView uses it to make a tagged, styled
 * TextView with a bottom margin given in dp.
 */
package BriveVo;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

public abstract class ViewLayoutUtils {

    public static void setLayoutSize(View view, int height, int width) {
        ViewGroup.LayoutParams source = view.getLayoutParams();
        // A view without params gets fresh TableRow params only as a copy source; note that height
        // comes before width in the parameters.
        if (source == null) source = new TableRow.LayoutParams();
        LinearLayout.LayoutParams target = new LinearLayout.LayoutParams(source);
        target.width = width;
        target.height = height;
        view.setLayoutParams(target);
    }

    public static TextView createTextView(Context context, String text, int resId, int color, float bottomMarginDp, String tag) {
        TextView textView = new TextView(context);
        textView.setTag(tag);
        setLayoutSize(textView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ViewGroup.LayoutParams source = textView.getLayoutParams();
        if (source == null) source = new TableRow.LayoutParams();
        // These margin params replace the LinearLayout params just set, keeping their width and
        // height; e.g. 8 dp at density 2.0 gives a 16 px bottom margin, truncated toward zero by
        // the int cast.
        ViewGroup.MarginLayoutParams target = new ViewGroup.MarginLayoutParams(source);
        target.bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                bottomMarginDp,
                textView.getResources().getDisplayMetrics()
        );
        textView.setLayoutParams(target);

        // The appearance is applied before the colour, so setTextColor overrides any colour from
        // the style resource.
        textView.setTextAppearance(context, resId);
        textView.setTextColor(color);
        textView.setText(text);
        return textView;
    }

}
