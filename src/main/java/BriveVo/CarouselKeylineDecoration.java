/*
 * Draws one line per entry of keylines onto the RecyclerView canvas in onDraw, taking its
 * endpoints from the CarouselLayoutManager's IIlll field. lIIIll() chooses the orientation: true
 * draws a line along the y-axis at x = 0, false draws one along the x-axis at y = 0. One Paint is
 * shared by every line and is reconfigured before each one is drawn.
 */
package BriveVo;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselKeylineDecoration extends ItemDecoration {
    public final Paint paint = new Paint();
    public final List keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselKeylineDecoration() {
        this.paint.setStrokeWidth(5.0f);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Stroke width is re-read from the dimension resource on every draw, replacing the 5.0f
        // set in the constructor.
        this.paint.setStrokeWidth(recyclerView.getResources().getDimension(DimenResources.m3_carousel_debug_keyline_width));
        for (Keyline keyline : (List<Keyline>) this.keylines) {
            keyline.getClass();
            this.paint.setColor(ColorMixer.mix(-65281, 0.0f, -16776961));
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).lIIIll()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).IIlll.Ill(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).IIlll.ll(), this.paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).IIlll.III(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).IIlll.IIl(), 0.0f, this.paint);
            }
        }
    }
}
