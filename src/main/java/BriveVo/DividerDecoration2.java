/*
 * Draws a divider drawable below preference rows in a RecyclerView and reserves space for it.
 * BasePreferenceFragment sets divider, dividerHeight and dividerAfterLastItem from its theme
 * style, and shouldDrawDividerBelow decides per row for both the offsets and the drawing.
 */
package BriveVo;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration2 extends RecyclerView.ItemDecoration 
{
    public boolean dividerAfterLastItem;
    public int dividerHeight;
    public Drawable divider;
    public final BasePreferenceFragment owner;

    public DividerDecoration2(BasePreferenceFragment owner) 
{
	this.owner = owner;
	this.dividerAfterLastItem = true;
}

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) 
    {
	// Uses the same test as onDraw, so space is reserved exactly below rows that would get a
	// divider, even while divider is null.
	if (shouldDrawDividerBelow(view, parent)) 
	{
	    outRect.bottom = this.dividerHeight;
	}
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) 
    {
	if (this.divider == null) 
	{
	    return;
	}
	int childCount = parent.getChildCount();
	int width = parent.getWidth();
	for (int childViewIndex = 0; childViewIndex < childCount; childViewIndex++) 
	{
	    View view = parent.getChildAt(childViewIndex);
	    if (shouldDrawDividerBelow(view, parent)) 
	    {
		// getY includes translation, so the divider follows rows while they animate; it spans the
		// full parent width.
		int top = (int) view.getY() + view.getHeight();
		int bottom = this.dividerHeight + top;
		this.divider.setBounds(0, top, width, bottom);
		this.divider.draw(canvas);
	    }
	}
    }

    public final boolean shouldDrawDividerBelow(View view, RecyclerView parent) 
    {
	RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
	boolean dividerAllowedBelow = (holder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) holder).isDividerAllowedBelow();
	if (!dividerAllowedBelow) 
	{
	    return false;
	}

	// For the last attached child there is no next row, so dividerAfterLastItem decides; otherwise
	// the next child must allow a divider above.
	boolean nextAllowed = this.dividerAfterLastItem;
	int index = parent.indexOfChild(view);
	if (index < parent.getChildCount() - 1) 
	{
	    RecyclerView.ViewHolder nextHolder = parent.getChildViewHolder(parent.getChildAt(index + 1));
	    nextAllowed = (nextHolder instanceof PreferenceViewHolder) && ((PreferenceViewHolder) nextHolder).isDividerAllowedAbove();
	}
	return nextAllowed;
    }
}
