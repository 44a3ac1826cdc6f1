package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.R;

import java.util.ArrayList;

public abstract class PoolingContainerHelper {
    public static final int isPoolingContainerTagKey = R.id.is_pooling_container_tag;
    public static final int listenerHolderTagKey = R.id.pooling_container_listener_holder_tag;

    // Walks the view and its descendants, giving each a listener holder tag if it has none.
    public static final void getHolderForPoolingList(View view) {
        // The view first, then its descendants depth first (core-ktx View.allViews).
        java.util.Iterator iterator = androidx.core.view.ViewKt.getAllViews(view).iterator();
        while (iterator.hasNext()) {
            View view2 = (View) iterator.next();
            ItemHolder itemHolder = (ItemHolder) view2.getTag(listenerHolderTagKey);
            if (itemHolder == null) {
                itemHolder = new ItemHolder();
                view2.setTag(listenerHolderTagKey, itemHolder);
            }
            ArrayList items = itemHolder.items;
            // size is the last index, so -1 < size means the list is not empty. That case throws,
            // so the walk only completes when every holder has no items.
            int size = items.size() - 1;
            if (-1 < size) {
                throw Helpers.castError(size, items);
            }
        }
    }
}
