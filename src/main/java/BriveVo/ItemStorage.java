package BriveVo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The floating time label of a list page: while the list scrolls, a chip at the top shows the
 * time label (HeaderProvider.getHeaderText) of the first visible row that has one, e.g. "5 分鐘前",
 * so the reader sees how old the rows passing by are. It disappears once the list comes to rest;
 * adapters that give no labels show nothing.
 */
public final class ItemStorage extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint chipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF chip = new RectF();
    public boolean scrolling = false;

    public ItemStorage(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        float density = recyclerView.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12f * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        chipPaint.setColor(0xCC333333);
    }

    /** Starts drawing the label over the list and following its scroll state. */
    public void attach() {
        recyclerView.addItemDecoration(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView list, int newState) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                list.invalidate();
            }
        });
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!scrolling || !(parent.getAdapter() instanceof HeaderProvider)) {
            return;
        }
        HeaderProvider provider = (HeaderProvider) parent.getAdapter();
        String text = null;
        // Header and status rows have no label, so the first row that has one is used.
        for (int i = 0; i < parent.getChildCount() && (text == null || text.isEmpty()); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                text = provider.getHeaderText(position);
            }
        }
        if (text == null || text.isEmpty()) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        float halfWidth = textPaint.measureText(text) / 2f + 12f * density;
        float centerX = parent.getWidth() / 2f;
        float top = 8f * density;
        chip.set(centerX - halfWidth, top, centerX + halfWidth, top + 24f * density);
        canvas.drawRoundRect(chip, 12f * density, 12f * density, chipPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, centerX, chip.centerY() - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
