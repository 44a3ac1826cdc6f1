/*
 * Backs a RecyclerView list of favorite locations, held in the public items list, whose rows can
 * be reordered by dragging and removed by swiping. A drag moves an item inside items through
 * onMoveItem. A swipe whose result is 2 gets a RemoveItemSwipeAction, which deletes the row at
 * once and reports the removal to the EventListener once the slide animation ends. Dragging and
 * swiping share one touch test, isHitDragHandle: a drag may start only on the handle, and a touch
 * on the handle gets swipe reaction 0 instead of 2. Row and title clicks are forwarded to the same
 * listener with the bound item.
 */
package com.drameto.myfavoritelocation;

import com.drameto.TaiwanWeatherInformation.R;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionRemoveItem;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.common.model.MyFavoriteLocationItemType;
import com.drameto.knylibrary.view.ViewUtils;

import java.util.ArrayList;

public class MyFavoriteLocationListAdpater extends RecyclerView.Adapter implements DraggableItemAdapter, SwipeableItemAdapter {
    private static final String TAG = MyFavoriteLocationListAdpater.class.getSimpleName();
    /**
     * Assigned from outside; a null list makes getItemCount report zero rows.
     */
    public ArrayList<MyFavoriteLocationItem> items;
    /**
     * Optional receiver for removals and clicks; every call site checks it for null first.
     */
    public EventListener listener;
    boolean enabled = false;

    /**
     * Callbacks the screen implements to learn about user actions on rows.
     */
    public interface EventListener {
        void onItemRemoved(int position, MyFavoriteLocationItem myFavoriteLocationItem);

        void onItemViewClicked(View view, MyFavoriteLocationItem myFavoriteLocationItem);
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
    public void onItemDragStarted(int position) {
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
    public void onSwipeItemStarted(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Swipe result that removes one row; it keeps the adapter and position given at swipe time.
     */
    static final class RemoveItemSwipeAction extends SwipeResultActionRemoveItem {
        private MyFavoriteLocationListAdpater adapter;
        private MyFavoriteLocationItem removedItem;
        private final int position;

        RemoveItemSwipeAction(MyFavoriteLocationListAdpater adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public final void onPerformAction() {
            super.onPerformAction();
            // The item is captured before removal so that onSlideAnimationEnd, which runs after
            // the list no longer holds it, can still pass it to the listener.
            this.removedItem = this.adapter.items.get(this.position);
            this.adapter.items.remove(this.position);
            this.adapter.notifyItemRemoved(this.position);
        }

        @Override
        public final void onSlideAnimationEnd() {
            super.onSlideAnimationEnd();
            if (this.adapter.listener != null) {
                // The reported position is the one the item had before removal, so it may now hold
                // a different item or lie past the end of the list.
                this.adapter.listener.onItemRemoved(this.position, this.removedItem);
            }
        }

        @Override
        public final void onCleanUp() {
            super.onCleanUp();
            // Drops the adapter reference once the action is finished, so the action does not keep
            // the adapter alive.
            this.adapter = null;
        }
    }

    public MyFavoriteLocationListAdpater() {
        // Stable ids come from each item's getId in getItemId, so two items in the list should not
        // share an id.
        setHasStableIds(true);
    }

    /**
     * Marks as selected only the items equal to the argument and clears the flag on every other
     * item. Passing null or an item not in the list leaves all items unselected. Any exception,
     * such as the one thrown when items is null, is swallowed and leaves the items as they were up
     * to that point. Only the item flags change; rows show the new state the next time they are
     * bound.
     */
    public final void setSelectedItem(MyFavoriteLocationItem myFavoriteLocationItem) {
        try {
            int i = 0;
            while (i < this.items.size()) {
                MyFavoriteLocationItem myFavoriteLocationItem2 = this.items.get(i);
                myFavoriteLocationItem2.setSelected(myFavoriteLocationItem2.equals(myFavoriteLocationItem));
                this.items.set(i, myFavoriteLocationItem2);
                i++;
            }
        } catch (Throwable e) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        return this.items.get(position).getId();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The enum ordinal serves as the view type, which onCreateViewHolder compares against
        // TOWN.
        return this.items.get(position).getType().ordinal();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only TOWN rows get a holder; for any other view type this method returns null.
        if (viewType == MyFavoriteLocationItemType.TOWN.ordinal()) {
            return new MyFavoriteLocationItemViewHolder(this , inflater.inflate(R.layout.item_favorite_town, parent, false));
        }
        MyFavoriteLocationItemType.AD.ordinal();
        return null;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this holder type.
        MyFavoriteLocationItemViewHolder myFavoriteLocationItemViewHolder = (MyFavoriteLocationItemViewHolder) holder;
        myFavoriteLocationItemViewHolder.setData(this.items.get(position));
        int dragState = myFavoriteLocationItemViewHolder.getDragStateFlags();
        int swipeState = myFavoriteLocationItemViewHolder.getSwipeStateFlags();
        // 0x80000000: state updated, 2: active, 1: dragging / swiping
        if ((dragState & 0x80000000) != 0 || (swipeState & 0x80000000) != 0) {
            int bgResId;
            if ((dragState & 2) != 0) {
                bgResId = R.drawable.bg_item_dragging_active_state;
                // The foreground's state is cleared only for the actively dragged row, so a
                // lingering pressed or focused look is dropped while it moves.
                DrawableUtils.clearState(myFavoriteLocationItemViewHolder.mContainer.getForeground());
            } else if ((dragState & 1) != 0) {
                bgResId = R.drawable.bg_item_dragging_state;
            } else if ((swipeState & 2) != 0) {
                bgResId = R.drawable.bg_item_swiping_active_state;
            } else if ((swipeState & 1) != 0) {
                bgResId = R.drawable.bg_item_swiping_state;
            } else {
                bgResId = R.drawable.bg_item_normal_state;
            }
            myFavoriteLocationItemViewHolder.mContainer.setBackgroundResource(bgResId);
        }
        // Rebound rows start with no horizontal slide, so a recycled view does not keep the offset
        // of the row it last showed.
        myFavoriteLocationItemViewHolder.setSwipeItemHorizontalSlideAmount(0.0f);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<MyFavoriteLocationItem> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Drags can start only when the touch lands on the row's drag handle.
        return isHitDragHandle((MyFavoriteLocationItemViewHolder) holder, x, y);
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        return null;
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
    public void onMoveItem(int fromPosition, int toPosition) {
        // Requests with equal positions or with either position outside the list are ignored.
        if (fromPosition != toPosition && fromPosition >= 0 && fromPosition < this.items.size() && toPosition >= 0 && toPosition < this.items.size()) {
            MyFavoriteLocationItem myFavoriteLocationItem = this.items.get(fromPosition);
            // The item is removed first and then inserted at toPosition in the shortened list. For
            // example, moving 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A], which matches
            // what notifyItemMoved(0, 2) tells the view.
            this.items.remove(fromPosition);
            this.items.add(toPosition, myFavoriteLocationItem);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop position is accepted.
        return true;
    }

    /**
     * Row view holder that binds one favorite location and forwards its clicks to the adapter's
     * listener.
     */
    public static class MyFavoriteLocationItemViewHolder extends AbstractDraggableSwipeableItemViewHolder implements View.OnClickListener {
        private MyFavoriteLocationListAdpater adapter;
        public RelativeLayout mContainer;
        public View mDragHandle;
        public MyFavoriteLocationItem mItem;
        public ImageView mImage;
        public RadioButton mTitle;

        public MyFavoriteLocationItemViewHolder(MyFavoriteLocationListAdpater adapter, View itemView) {
            super(itemView);
            // The row itself, its container and its title radio button each forward clicks, so a
            // tap anywhere on the row reaches the listener.
            itemView.setOnClickListener(this);
            this.adapter = adapter;
            this.mContainer = (RelativeLayout) itemView.findViewById(R.id.container);
            this.mContainer.setOnClickListener(this);
            this.mDragHandle = itemView.findViewById(R.id.drag_handle);
            this.mTitle = (RadioButton) itemView.findViewById(R.id.title);
            this.mImage = (ImageView) itemView.findViewById(R.id.image);
            this.mTitle.setChecked(false);
            this.mTitle.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View v) {
                    // A title tap reports mContainer as the clicked view, not the radio button, so
                    // listeners see the same view as for a container tap.
                    MyFavoriteLocationItemViewHolder.this.click();
                }
            });
        }

        public void click() {
            if (this.adapter.listener != null) {
                this.adapter.listener.onItemViewClicked(this.mContainer, this.mItem);
            }
        }

        @Override // com.h6ah4i.android.widget.advrecyclerview.swipeable.ISwipeableItemViewHolder
        public View getSwipeableContainerView() {
            // The library slides this view during swipes; isHitDragHandle also measures touch
            // points from its position.
            return this.mContainer;
        }

        /**
         * With a null item, mItem becomes null but the title text and checked state keep whatever
         * the previous binding set.
         */
        public void setData(MyFavoriteLocationItem item) {
            this.mItem = item;
            if (item != null) {
                // Html.fromHtml returns styled text, but concatenating it with a String turns it
                // into plain text. Only the markup's visible text is kept, followed by a space and
                // the town name.
                this.mTitle.setText(Html.fromHtml(item.getCityName()) + " " + item.getTownName());
                this.mTitle.setChecked(item.isSelected());
                setSwipeItemHorizontalSlideAmount(0.0f);
            }
        }

        @Override
        public void onClick(View view) {
            if (this.adapter.listener != null) {
                this.adapter.listener.onItemViewClicked(view, this.mItem);
            }
        }
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int type) {
        // Swipe background types other than 0, 1 and 3 leave the resource at 0, and
        // setBackgroundResource(0) removes the row's background.
        int bgRes = 0;
        switch (type) {
            case 0 :
                bgRes = R.drawable.bg_swipe_item_neutral;
                break;
            case 1 :
                bgRes = R.drawable.bg_swipe_item_left;
                break;
            case 3 :
                bgRes = R.drawable.bg_swipe_item_right;
                break;
        }
        ((MyFavoriteLocationItemViewHolder) holder).itemView.setBackgroundResource(bgRes);
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // A touch on the drag handle gets reaction 0, so that touch is left to
        // onCheckCanStartDrag. Touches anywhere else get reaction 2.
        if (isHitDragHandle((MyFavoriteLocationItemViewHolder) holder, x, y)) {
            return 0;
        }
        return 2;
    }

    @Override // com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, int position, int result) {
        // Only result 2 removes the row; for every other result this method returns null.
        if (result != 2) {
            return null;
        }
        return new RemoveItemSwipeAction(this, position);
    }

    private static boolean isHitDragHandle(MyFavoriteLocationItemViewHolder holder, int x, int y) {
        View containerView = holder.mContainer;
        // The touch point is converted into the container's coordinates by subtracting its left
        // and top edges plus its translation, rounded by adding 0.5 and truncating. For example,
        // left 0 and translationX 12.6 give (int) 13.1 = 13, so x = 50 is tested as 37 against the
        // handle.
        return ViewUtils.hitTest(holder.mDragHandle, x - (containerView.getLeft() + ((int) (ViewCompat.getTranslationX(containerView) + 0.5f))), y - (containerView.getTop() + ((int) (ViewCompat.getTranslationY(containerView) + 0.5f))));
    }
}
