package BriveVo;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

/**
 * The label of a cluster icon: a TextView measured as a square (the larger side wins), drawn
 * centred in it (maps-utils' SquareTextView, whose offsets are private there).
 */
public final class ClusterTextView extends TextView {
    /** Horizontal and vertical room added by squaring; the text is drawn shifted by half of each. */
    public int offsetX = 0;
    public int offsetY = 0;

    public ClusterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int dimension = Math.max(width, height);
        if (width > height) {
            offsetY = width - height;
            offsetX = 0;
        } else {
            offsetY = 0;
            offsetX = height - width;
        }
        setMeasuredDimension(dimension, dimension);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }
}
