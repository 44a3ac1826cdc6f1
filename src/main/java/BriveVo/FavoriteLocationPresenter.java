package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

import java.util.ArrayList;

/**
 * One class, three roles chosen by kind:
 * kind 0: adapter of the favourite towns in the drawer (MyFavoriteLocationView). Each row shows
 * "city town" with the selected town checked; a tap hands the item to itemListener, a swipe is
 * handled by FavoriteTouchCallback.
 * kind 1: pager adapter of the earthquake tab (EarthquakeTabView): page 0 the report list
 * (AdListView), page 1 the EEW history (EewHistoryView).
 * kind 5: MainActivity's presenter of the drawer's current-location row: keeps the "here" button
 * in step with auto mode and shows whether the location can be read.
 */
public final class FavoriteLocationPresenter extends Adapter2 {

    /** Receives a tapped favourite (kind 0). */
    public interface ItemListener {
        void onItemClick(MyFavoriteLocationItem item);
    }

    public final int kind;

    /** Kind 0: the favourites shown, in order. */
    public ArrayList<MyFavoriteLocationItem> items = new ArrayList<>();
    public ItemListener itemListener;

    /** Kind 1: the two pages. */
    public Object listView;
    public Object historyView;

    /** Kind 5: the activity, the drawer panel, the GPS controller and the location manager. */
    public Object owner;
    public Object target;
    public Object helper;
    public Object manager;
    public Object tabController;

    public FavoriteLocationPresenter() {
        this.kind = 0;
    }

    public FavoriteLocationPresenter(EarthquakeTabView tabView) {
        this.kind = 1;
        Context context = tabView.getContext();
        this.listView = new AdListView(context, null);
        this.historyView = new EewHistoryView(context, null);
    }

    public FavoriteLocationPresenter(MainActivity activity, FavoriteLocationManager manager, MyFavoriteLocationView panel,
                                     PageSelectionListener tabController, ReloadButtonController gps, int kind) {
        this.kind = kind;
        this.owner = activity;
        this.manager = manager;
        this.target = panel;
        this.tabController = tabController;
        this.helper = gps;
    }

    // ── kind 0 and 1: adapter ──

    @Override
    public final int getItemCount() {
        if (kind == 1) {
            return 2;
        }
        return kind == 0 && items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        if (kind == 0) {
            return items.get(position).getId();
        }
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        return kind == 1 ? position : 0;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 1) {
            View page = (View) (viewType == 0 ? listView : historyView);
            // A page can be attached only once; the pager keeps both holders.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new BaseViewHolder(page) {
            };
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(SduiLayoutIds.item_favorite_town, parent, false);
        return new FavoriteLocationViewHolder(this, row);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        if (kind != 0 || !(holder instanceof FavoriteLocationViewHolder)) {
            return;
        }
        ((FavoriteLocationViewHolder) holder).bind(items.get(position));
    }

    /** Checks the given town and unchecks all others; the caller refreshes the rows. */
    public final void selectItem(MyFavoriteLocationItem selected) {
        for (MyFavoriteLocationItem item : items) {
            item.setSelected(item.equals(selected));
        }
    }

    /** Unchecks every town (auto location took over) and redraws the rows. */
    public final void clearSelection() {
        for (MyFavoriteLocationItem item : items) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /** The current-location row was chosen: no favourite stays checked. */
    public final void onLocationReady() {
        clearSelection();
    }

    public final void notifyChanged() {
        notifyDataSetChanged();
    }

    /** Redraws one row, e.g. to bring back a row whose swipe was refused. */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** A row was tapped. */
    public final void onItemClicked(MyFavoriteLocationItem item) {
        if (item != null && itemListener != null) {
            itemListener.onItemClick(item);
        }
    }

    // ── kind 5: current-location row ──

    /** Sets the "here" button from the stored auto mode, then the row's state. */
    public final void updateAutoMode() {
        MyFavoriteLocationView panel = (MyFavoriteLocationView) target;
        FavoriteLocationManager locationManager = (FavoriteLocationManager) manager;
        if (panel != null && locationManager != null) {
            panel.setAutoMode(((TownPreferences) locationManager.store).queryAutoMode());
        }
        refreshState();
    }

    /**
     * While no GPS fix is running, the row says why no location is shown: no permission, or not
     * located yet.
     */
    public final void refreshState() {
        MyFavoriteLocationView panel = (MyFavoriteLocationView) target;
        ReloadButtonController gps = (ReloadButtonController) helper;
        if ((gps == null || !gps.loading) && panel != null) {
            if (!MiscUtils.hasLocationPermission((Context) owner)) {
                panel.showNoPermission();
            } else {
                panel.showUnknownLocation();
            }
        }
    }
}
