/*
 * Sets the gaps around each menu row in a RecyclerView. Vertical gaps come from the row at the
 * same adapter position in the supplied list. By default that is half of halfSpacing above and
 * below, replaced by the section's margin values converted from dp to pixels. Single-span cells in
 * a grid also split edgeSpacing across the columns.
 */
package BriveVo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MarginSpec;

import java.util.ArrayList;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {

    public final int halfSpacing;
    public final ArrayList items;

    public final int edgeSpacing;

    public MarginItemDecoration(ArrayList items, int halfSpacing, int edgeSpacing) {
        this.halfSpacing = halfSpacing;
        this.edgeSpacing = edgeSpacing;
        this.items = items;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // NO_POSITION (-1), or a position past the end of the list, leaves rect untouched.
        if (position == -1 || position >= this.items.size()) {
            return;
        }
        MenuRow menuRow = (MenuRow) this.items.get(position);
        int spacing = this.halfSpacing;
        // With halfSpacing 16, the default is 8 px above and 8 px below.
        int topOffset = spacing / 2;
        int bottomOffset = topOffset;

        // Margins from the row's spec are in dp and override the default spacing.
        MarginSpec marginSpec = menuRow.section.margin;
        if (marginSpec != null) {
            Integer top = marginSpec.top;
            // For example, a top margin of 12 dp at density 2.0 rounds to 24 px.
            topOffset = top != null ? Math.round(top.intValue() * view.getResources().getDisplayMetrics().density) : topOffset;
            Integer bottom = menuRow.section.margin.bottom;
            bottomOffset = bottom != null ? Math.round(bottom.intValue() * view.getResources().getDisplayMetrics().density) : bottomOffset;
        }
        rect.top = topOffset;
        rect.bottom = bottomOffset;
        rect.left = 0;
        rect.right = 0;

        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams &&
                recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams positionedLayoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            int span = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();

            if (positionedLayoutParams.getSpanSize() == 1 && span > 0) {
                int column = positionedLayoutParams.getSpanIndex();
                int gap = this.edgeSpacing;
                // Splits gap so that each cell's left and right insets add to the same total. With
                // span 3 and gap 30: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
                // and column 2 gets 20 and 0. Cells that span several columns keep zero side
                // insets.
                rect.left = (column * gap) / span;
                rect.right = gap - (((column + 1) * gap) / span);
            }
        }
    }
}
