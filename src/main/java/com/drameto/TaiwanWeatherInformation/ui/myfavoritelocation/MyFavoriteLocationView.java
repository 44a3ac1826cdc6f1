/*
 * Shows the favorite-town list with a current-location entry and keeps its selection matched to a
 * shared favorites manager. While attached, the view is registered with that manager, and each
 * callback reloads the manager's list into the presenter. The reload keeps the selected town and
 * applies a manual choice still waiting for its town to appear. The location methods switch the
 * header between locating, success, unknown and no-permission states through the status notifier,
 * whose Handler also runs an 18-second locating timeout.
 */
package com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation;

import BriveVo.MiscUtils;
import BriveVo.SessionListener;
import BriveVo.FavoriteTownManager;
import BriveVo.TownInfoRepository;
import BriveVo.NearestWeatherTask;
import BriveVo.StringUtils;
import BriveVo.LocationStatus;
import BriveVo.FavoriteLocationClickListener;
import BriveVo.LocationEventListener;
import BriveVo.ButtonClickListener;
import BriveVo.AdRequest2;
import BriveVo.ActionRunnable2;
import BriveVo.FavoriteLocationPresenter;
import BriveVo.ViewIds;
import BriveVo.SduiLayoutIds;

import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyFavoriteLocationView extends ConstraintLayout implements SessionListener {
    public static final int DEFAULT_MODE = 0;
    /**
     * Deadline for the locating timeout; showLocating restarts it on every call.
     */
    private static final long LOCATION_TIMEOUT_MS = 18000;
    public final RadioButton hereLocationButton;
    public final TextView townNameView;
    public final RecyclerView recyclerView;
    public final ImageButton refreshGpsButton;
    public final ProgressBar gpsProgressBar;
    public final View hereLocationBackground;
    public final View addLocationBackground;
    public final View addLocationButton;
    public FavoriteTownManager locationManager;
    public FavoriteLocationPresenter presenter;
    public LocationEventListener eventListener;
    public ItemTouchHelper requestController;
    /**
     * Town id asked for by setManualLocationById before it was in the presenter list; a later
     * syncSelection selects it, and auto mode discards it.
     */
    public String manualLocationId = null;
    /**
     * Its aux slot holds the pending timeout runnable, and extra is cast to the Handler that runs
     * it.
     */
    public AdRequest2 statusNotifier;
    /**
     * Shared by the here-location button and its background; the other two listeners use the same
     * class with different int arguments.
     */
    public final FavoriteLocationClickListener clickHandler = new FavoriteLocationClickListener(this, 0);

    public MyFavoriteLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.OnClickListener clickLis0 = new FavoriteLocationClickListener(this, 1);
        View.OnClickListener clickLis1 = new FavoriteLocationClickListener(this, 2);
        // Must run before the lookups below; any id missing from the layout leaves its field null,
        // which the null checks allow.
        LayoutInflater.from(context).inflate(SduiLayoutIds.view_my_favorite_town_list, this, true);

        hereLocationButton = findViewById(ViewIds.here_location);
        townNameView = findViewById(ViewIds.town_name);
        recyclerView = findViewById(ViewIds.recycler_view);
        refreshGpsButton = findViewById(ViewIds.button_refresh_gps);
        gpsProgressBar = findViewById(ViewIds.progress_gps_loading);
        hereLocationBackground = findViewById(ViewIds.view_bg_here_location);
        addLocationBackground = findViewById(ViewIds.view_bg_add_location);
        addLocationButton = findViewById(ViewIds.button_add_location);

        statusNotifier = new AdRequest2(12);
        statusNotifier.payload = new NearestWeatherTask(9, this);
        if (hereLocationButton != null) {
            hereLocationButton.setOnClickListener(clickHandler);
        }
        if (hereLocationBackground != null) {
            hereLocationBackground.setOnClickListener(clickHandler);
        }
        if (addLocationBackground != null) {
            addLocationBackground.setOnClickListener(clickLis0);
        }
        if (addLocationButton != null) {
            addLocationButton.setOnClickListener(clickLis0);
        }
        if (refreshGpsButton != null) {
            refreshGpsButton.setOnClickListener(clickLis1);
        }
    }

    /**
     * Returns the presenter's own list object, or null once detachment has cleared the presenter.
     */
    public ArrayList<MyFavoriteLocationItem> getFavoriteLocations() {
        if (presenter == null) return null;
        return (ArrayList) presenter.items;
    }

    /**
     * Rebuilds the presenter list from the manager and keeps the user's choice: e.g. with
     * presenter towns A and B, B selected, and a manager list A, B, C, the copy's B is marked
     * selected. If B is gone, this method marks nothing. Returns at once while the presenter or
     * the manager is unset.
     */
    public final void syncSelection() {
        FavoriteLocationPresenter p = presenter;
        FavoriteTownManager fm = locationManager;
        if (p == null || fm == null) return;

        try {
            // 對照 View 的選擇，以 presenter 清單為準
            String selectedTownId = null;

            ArrayList<MyFavoriteLocationItem> current = (ArrayList<MyFavoriteLocationItem>) p.items;
            if (current != null) {
                for (MyFavoriteLocationItem item : current) {
                    if (item != null && item.isSelected()) {
                        selectedTownId = item.getTownId();
                        break;
                    }
                }
            }

            // 以 manager 的最新清單更新 presenter，並保留原本的選擇
            ArrayList<MyFavoriteLocationItem> dbList = fm.getFavorites();
            ArrayList<MyFavoriteLocationItem> dbSnapshot = new ArrayList<>(dbList);

            if (selectedTownId != null) {
                for (MyFavoriteLocationItem dbItem : dbSnapshot) {
                    if (dbItem != null && selectedTownId.equals(dbItem.getTownId())) {
                        dbItem.setSelected(true);
                        dbItem.getTownName();
                        break;
                    }
                }
            }

            // The new list must be in place before the pending manual id is applied, because
            // removeFavoriteById searches presenter.items.
            p.items = dbSnapshot;
            p.notifyChanged();
            dbList.size();
            // 尚待套用的人工選擇位置，若已出現在清單中就選取並清除
            if (manualLocationId != null) {
                if (removeFavoriteById(manualLocationId)) {
                    manualLocationId = null;
                }
            }
        } catch (Exception e) {
            // 防止崩潰
        }
    }

    /**
     * Selects the first presenter item whose town id matches, refreshes the presenter and returns
     * true; a null presenter, a null or empty id, a null or empty list, or no match gives false.
     */
    public final boolean removeFavoriteById(String townId) {
        if (presenter == null || townId == null || townId.isEmpty()) return false;
        ArrayList<MyFavoriteLocationItem> list = (ArrayList<MyFavoriteLocationItem>) presenter.items;
        if (list == null || list.isEmpty()) return false;

        for (MyFavoriteLocationItem item : list) {
            if (item != null && townId.equals(item.getTownId())) {
                presenter.selectItem(item);
                presenter.notifyChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * All three session callbacks do the same reload, so any manager event, a message included,
     * resyncs the list and the selection.
     */
    @Override
    public final void onStart() {
        syncSelection();
    }

    @Override
    public final void onMessage(String msg) {
        syncSelection();
    }

    @Override
    public final void onStop() {
        syncSelection();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getInstance returns a shared manager, so this registration has to be undone on detach,
        // or the manager's listener list would keep this view.
        locationManager = FavoriteTownManager.getInstance(getContext());
        locationManager.addListener(this);
        // A detach nulls the notifier, so reattaching rebuilds it with the constructor's
        // arguments.
        if (statusNotifier == null) {
            statusNotifier = new AdRequest2(12);
            statusNotifier.payload = new NearestWeatherTask(9, this);
        }
        this.post(new ActionRunnable2(27, this));
    }

    @Override
    public final void onDetachedFromWindow() {
        if (locationManager != null) {
            CopyOnWriteArrayList<SessionListener> listeners = locationManager.listeners;
            listeners.remove(this);
            listeners.size();
        }
        if (statusNotifier != null) {
            // Cancels a locating timeout that may still be queued, so it cannot fire after
            // detachment.
            ActionRunnable2 pending = (ActionRunnable2) statusNotifier.aux;
            if (pending != null) {
                ((Handler) statusNotifier.extra).removeCallbacks(pending);
                statusNotifier.aux = null;
            }
            statusNotifier.payload = null;
            statusNotifier = null;
        }
        if (requestController != null) {
            requestController.attachToRecyclerView(null);
            requestController = null;
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        // With no presenter, syncSelection and removeFavoriteById do nothing and
        // getFavoriteLocations returns null until a new presenter is assigned.
        presenter = null;
        super.onDetachedFromWindow();
    }

    /**
     * Idle header state: refresh button visible and spinner gone; the unknown, no-permission and
     * showLocation paths call this.
     */
    public final void showGpsButton() {
        if (refreshGpsButton != null) refreshGpsButton.setVisibility(View.VISIBLE);
        if (gpsProgressBar != null) gpsProgressBar.setVisibility(View.GONE);
    }

    public final void showLocating() {
        if (statusNotifier != null) {
            statusNotifier.showLocationStatus(LocationStatus.LOCATING, null);
            // 重新排程定位逾時
            ActionRunnable2 pending = (ActionRunnable2) statusNotifier.aux;
            Handler handler = (Handler) statusNotifier.extra;
            if (pending != null) {
                handler.removeCallbacks(pending);
                statusNotifier.aux = null;
            }
            ActionRunnable2 timeout = new ActionRunnable2(22, statusNotifier);
            statusNotifier.aux = timeout;
            handler.postDelayed(timeout, LOCATION_TIMEOUT_MS);
        }
        if (townNameView != null) {
            townNameView.setVisibility(View.GONE);
        }
        if (refreshGpsButton != null) {
            refreshGpsButton.setVisibility(View.GONE);
        }
        if (gpsProgressBar != null) {
            gpsProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public final void showUnknownLocation() {
        new Exception("showUnknownLocation called from");
        showGpsButton();
        if (statusNotifier != null)
            statusNotifier.showLocationStatus(LocationStatus.LOCATION_UNKNOWN, null);
        if (townNameView != null)
            townNameView.setVisibility(View.GONE);
    }

    public final void showNoPermission() {
        showGpsButton();
        if (statusNotifier != null)
            statusNotifier.showLocationStatus(LocationStatus.NO_PERMISSION, null);
        if (townNameView != null)
            townNameView.setVisibility(View.GONE);
        if (hereLocationButton == null) return;
        hereLocationButton.setOnClickListener(new ButtonClickListener(24, this));
    }

    /**
     * With no notifier the call is ignored. Permission is checked before id, so even a valid id
     * shows the no-permission state when location permission is missing; b chooses one of two
     * prefixes and one of two suffixes.
     */
    public final void showLocation(String id, boolean b) {
        if (statusNotifier == null) return;

        showGpsButton();
        boolean hasPermission = MiscUtils.hasLocationPermission(getContext());
        RadioButton button0 = hereLocationButton;

        if (!hasPermission) {
            statusNotifier.showLocationStatus(LocationStatus.NO_PERMISSION, null);
            if (townNameView != null) townNameView.setVisibility(View.GONE);
            if (button0 != null)
                button0.setOnClickListener(new ButtonClickListener(24, this));
            return;
        }

        // A null or empty id, or one the TownInfoRepository cannot resolve, ends in
        // LOCATION_UNKNOWN; every branch hides townNameView.
        if (id != null && !id.isEmpty()) {
            TownInfo townInfo = TownInfoRepository.getInstance(getContext()).getTownInfo(id);
            if (townInfo != null) {
                String iconPart = b ? "\uD83D\uDCCD " : "\uD83D\uDCCC ";
                String namePart = StringUtils.appendWithSuffix((new StringBuilder()).append(townInfo.cityName).append(" "), townInfo.townName, " ");
                String str = "(\u5373\u6642)";
                if (!b) {
                    str = "(\u4E0A\u6B21)";
                }
                String siginNamc = StringUtils.join(iconPart, namePart, str);
                SpannableString spannableString = new SpannableString(siginNamc);
                // The half-size span covers only the suffix and relies on it ending the joined
                // string: e.g. a 4-character suffix on a 20-character label gives indices 16 to
                // 20.
                int statusStartIndex = siginNamc.length() - str.length();
                spannableString.setSpan(new RelativeSizeSpan(0.5F), statusStartIndex, siginNamc.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                final String CitySpace_townName = (new StringBuilder()).append(townInfo.cityName).append(" ").append(townInfo.townName).toString();
                statusNotifier.showLocationStatus(LocationStatus.GPS_SUCCESS, CitySpace_townName);
                if (button0 != null) button0.setText(spannableString);
                if (townNameView != null) townNameView.setVisibility(View.GONE);
            } else {
                statusNotifier.showLocationStatus(LocationStatus.LOCATION_UNKNOWN, null);
                if (townNameView != null) townNameView.setVisibility(View.GONE);
            }
        } else {
            statusNotifier.showLocationStatus(LocationStatus.LOCATION_UNKNOWN, null);
            if (townNameView != null) townNameView.setVisibility(View.GONE);
        }
    }

    /**
     * Checking the button clears the presenter's selection and drops any pending manual id, but
     * only when a presenter exists; unchecking changes only the button.
     */
    public void setAutoMode(boolean isChecked) {
        if (hereLocationButton != null) {
            hereLocationButton.setChecked(isChecked);
        }

        if (isChecked) {
            if (presenter != null) {
                presenter.clearSelection();
                if (manualLocationId != null) {
                    // 切換為自動模式時，清除待套用的人工 ID
                    manualLocationId = null;
                }
            }
        }
    }

    public void setOnLocationEventListener(LocationEventListener l) {
        this.eventListener = l;
    }

    /**
     * Leaves auto mode, then selects the town now or remembers it: e.g. id X, if not yet listed,
     * is stored, and a later manager callback whose list contains X selects it and clears the
     * pending id.
     */
    public void setManualLocationById(String id) {
        if (hereLocationButton != null) {
            hereLocationButton.setChecked(false);
        }
        if (id == null || id.isEmpty()) return;
        boolean removed = removeFavoriteById(id);

        // 清單中尚無此位置時，留待清單更新後再選取
        if (!removed) {
            manualLocationId = id;
        } else {
            manualLocationId = null;
        }
    }
}
