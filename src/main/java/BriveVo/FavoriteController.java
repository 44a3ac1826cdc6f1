package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

/**
 * The location picker ("location_picker"): a full-screen list with the current-location row first
 * and the favourite towns after it. A tap picks a town or auto location, the toolbar's add item
 * opens the town picker, a swipe removes a favourite with undo and a drag reorders them.
 * The favourites live in FavoriteTownManager; the choice of town in TownPreferences.
 */
public final class FavoriteController extends DialogFragment {

    public View rootView;
    public LocationListAdapter locationAdapter;
    /** Swipe (and drag) helper of the list; a row's drag handle starts a drag through it. */
    public ItemTouchHelper touchHelper;
    public FavoriteTownManager favoriteManager;
    /** The favourite swiped away but not yet removed (undo is still offered), and its label. */
    public String pendingTownId;
    public String pendingTownName;
    /** Set by a drag; the new order is saved when the drag ends. */
    public boolean orderChanged;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar);
        this.favoriteManager = FavoriteTownManager.getInstance(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        MaterialToolbar toolbar = new MaterialToolbar(context);
        toolbar.setTitle("選擇地點");
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new ButtonClickListener(23, this));
        // Item 1 is the only one TownSelectionHandler handles.
        toolbar.getMenu().add(Menu.NONE, 1, Menu.NONE, "新增地點").setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new TownSelectionHandler(this)::onMenuItemClick);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.locationAdapter = new LocationListAdapter(new WeatherImageHolder(0, this));
        this.locationAdapter.selectionListener = new TownSelectionHandler(this);
        recyclerView.setAdapter(this.locationAdapter);
        this.touchHelper = new ItemTouchHelper(new FavoriteSwipeCallback(this,
                androidx.core.content.ContextCompat.getDrawable(context, android.R.drawable.ic_menu_delete),
                newDeletePaint()));
        this.touchHelper.attachToRecyclerView(recyclerView);
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        this.rootView = root;
        return root;
    }

    private static android.graphics.Paint newDeletePaint() {
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(0xFFE53935);
        return paint;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        // A removal still waiting for its undo bar is carried out when the screen goes.
        setPendingTown(null);
        this.rootView = null;
        this.locationAdapter = null;
        super.onDestroyView();
    }

    /** Dismisses the picker; allowStateLoss picks dismissAllowingStateLoss. */
    public final void dismissWithResult(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final boolean isActive() {
        return isAdded() && !isRemoving();
    }

    /** A delayed reload is skipped once the list is gone. */
    public final boolean canReload() {
        return isActive() && this.locationAdapter != null;
    }

    public final Context getHostContext() {
        return getContext();
    }

    /** The activity presenting the picker; null once detached. */
    public final Object getPresenter() {
        return getActivity();
    }

    public final void reload() {
        updateLocation(false, true);
    }

    /** Re-reads the favourites from the store, then refreshes the list. */
    public final void reloadLocations() {
        updateLocation(true, true);
    }

    /**
     * Refreshes the list: the favourites (without the one pending removal) and the location row's
     * status are gathered off the main thread by CapAlertTask, which posts UpdateFavoritesTask.
     * reloadStore re-reads the favourites from their database first.
     */
    public final void updateLocation(boolean reloadStore, boolean useCache) {
        Context context = getContext();
        FavoriteTownManager manager = this.favoriteManager;
        if (context == null || manager == null) {
            return;
        }
        if (reloadStore) {
            manager.reload();
        }
        ArrayList<MyFavoriteLocationItem> favorites = new ArrayList<>();
        for (MyFavoriteLocationItem item : manager.getFavorites()) {
            if (this.pendingTownId == null || !this.pendingTownId.equals(item.getTownId())) {
                favorites.add(item);
            }
        }
        Dispatcher2.execute(new CapAlertTask(this, context.getApplicationContext(), useCache, favorites));
    }

    /** Hides the favourite pending removal from the list (or shows it again after an undo). */
    public final void refreshState() {
        reload();
    }

    /** The label of the favourite pending removal: "city town", empty when unknown. */
    public final String buildTownName() {
        if (this.pendingTownId == null || this.favoriteManager == null) {
            return "";
        }
        for (MyFavoriteLocationItem item : this.favoriteManager.getFavorites()) {
            if (this.pendingTownId.equals(item.getTownId())) {
                return ((item.getCityName() != null ? item.getCityName() + " " : "")
                        + (item.getTownName() != null ? item.getTownName() : "")).trim();
            }
        }
        return "";
    }

    /**
     * Carries out the pending removal. A null townId removes whatever is pending; otherwise only
     * when that town is still the pending one, so an older undo bar cannot remove a newer swipe.
     */
    public final void setPendingTown(String townId) {
        String pending = this.pendingTownId;
        if (pending == null || (townId != null && !townId.equals(pending))) {
            return;
        }
        this.pendingTownId = null;
        this.pendingTownName = null;
        if (this.favoriteManager != null && this.favoriteManager.removeFavorite(pending)) {
            logLocationEvent("location_remove", pending);
        }
        if (this.locationAdapter != null) {
            reload();
        }
    }

    /**
     * Status of the current-location row. Outside auto mode the town is chosen by hand. In auto
     * mode: no permission, location services off, then the last foreground fix: fresh within an
     * hour, older only with useCache (shown as stale); no usable fix reads as not yet located.
     */
    public static LocationStatus resolveLocationStatus(Context context, boolean useCache) {
        TownPreferences store = TownPreferences.getInstance(context);
        if (!store.resolveAutoMode()) {
            return LocationStatus.MANUAL;
        }
        if (!MiscUtils.hasLocationPermission(context)) {
            return LocationStatus.NO_PERMISSION;
        }
        android.location.LocationManager locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null && !androidx.core.location.LocationManagerCompat.isLocationEnabled(locationManager)) {
            return LocationStatus.LOCATION_DISABLED;
        }
        LocationData location = store.getForegroundLocation();
        if (location == null || location.town == null) {
            return LocationStatus.LOCATION_UNKNOWN;
        }
        if (!location.isOlderThan(3600000L)) {
            return LocationStatus.GPS_SUCCESS;
        }
        return useCache ? LocationStatus.GPS_STALE : LocationStatus.LOCATION_UNKNOWN;
    }

    public final void logLocationEvent(String event, String townId) {
        try {
            Analytics.logEventValue(event, "location_picker", townId);
        } catch (Exception | Error e) {
            // Analytics never stops the picker.
        }
    }
}
