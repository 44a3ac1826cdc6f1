package BriveVo;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;

/**
 * Observes the home background for a list page: a background with its own text colour recolours
 * the page's rows, any other background (or none) gives them the theme's colours back. The shown
 * rows are then bound again in place, keeping the list's scroll position.
 */
public final class RecyclerScrollObserver implements Observer {
    public final BaseVideoPageView page;
    public final RecyclerView list;

    public RecyclerScrollObserver(BaseVideoPageView page, RecyclerView list) {
        this.page = page;
        this.list = list;
    }

    @Override
    public final void onChanged(Object value) {
        BackgroundImageData data = (BackgroundImageData) value;
        if (page instanceof AdListListener) {
            AdListListener listener = (AdListListener) page;
            if (data != null && data.hasBackgroundImage() && data.getTextColor() != null) {
                listener.applyForegroundColor(data.getTextColor());
            } else {
                listener.resetForegroundColor();
            }
        }
        RecyclerView.Adapter adapter = page.getItemAdapter();
        // Only a list that shows this adapter has rows to bind again.
        if (adapter != null && list != null && list.getAdapter() == adapter) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }
}
