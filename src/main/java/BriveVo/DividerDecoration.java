package BriveVo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin divider line between the rows of a vertical list, in the given colour (callers pass the
 * theme's appListRowDivider). The last row gets no line below it.
 */
public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    /** Line thickness in px: 1 dp, at least 1 px. */
    public final int thickness;

    public DividerDecoration(Context context, int color) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        thickness = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    /** Uses the theme's appListRowDivider colour. */
    public DividerDecoration(Context context) {
        this(context, resolveDividerColor(context));
    }

    public static int resolveDividerColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(ResourceAttrs.appListRowDivider, value, true);
        return value.data;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Space for the line under every row but the last.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            int top = child.getBottom() + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + thickness, paint);
        }
    }
}
