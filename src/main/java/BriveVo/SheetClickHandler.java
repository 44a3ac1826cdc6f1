package BriveVo;

import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drameto.TaiwanWeatherInformation.MainActivity;

public final class SheetClickHandler implements View.OnClickListener {
    public final int action;
    public final Refreshable holder;

    public SheetClickHandler(Refreshable holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // toggle between collapsed (4) and expanded (3)
                BottomSheetBehavior sheet = (BottomSheetBehavior) holder.sheet;
                if (sheet.state == 4) {
                    sheet.setState(3);
                } else {
                    sheet.setState(4);
                }
                break;
            }
            case 1: {
                // Only a MainActivity host has a drawer. The sheet is collapsed either way.
                AppCompatActivity activityHost = (AppCompatActivity) holder.context;
                if (activityHost instanceof MainActivity) {
                    DrawerLayout drawer = ((MainActivity) activityHost).drawerLayout;
                    if (drawer != null) {
                        drawer.lll();
                    }
                }
                ((BottomSheetBehavior) holder.sheet).setState(4);
                break;
            }
            default: {
                TownPreferences wPref = TownPreferences.getInstance((AppCompatActivity) holder.context);
                LocationCache locationCache = (LocationCache) ((TownLocationStore) wPref.secondary).cache;
                // Waits for the cache task to finish. A failure is ignored so the sheet still
                // collapses and the town still loads.
                try {
                    locationCache.runner.run(new CacheTask(21)).await();
                } catch (Exception e) {
                    e.getMessage();
                }
                ((BottomSheetBehavior) holder.sheet).setState(4);
                SmallestY mainActivity = (SmallestY) holder.loader;
                if (mainActivity != null) {
                    ActionModeCallback callback = (ActionModeCallback) mainActivity.delegate;
                    MainActivity mainActivity1 = (MainActivity) callback.target;
                    if (mainActivity1.townPanel != null) {
                        mainActivity1.getApplicationContext();
                        wPref = TownPreferences.getInstance(mainActivity1);
                        String newTownId = null;
                        // A saved town is used directly unless location is in use or nothing is
                        // saved.
                        if (wPref.resolveAutoMode() || (newTownId = wPref.getTownId()) == null) {
                            LocationData cachedEntry = wPref.getBackgroundLocation();
                            // Cached locations are preferred in order: the primary if no older
                            // than one day, then the secondary if no older than one hour.
                            // Whichever is chosen is marked used.
                            if (cachedEntry != null && !cachedEntry.isOlderThan(86400000L)) {
                                newTownId = cachedEntry.town.townId;
                                cachedEntry.toString();
                            } else {
                                cachedEntry = wPref.getForegroundLocation();
                                if (cachedEntry != null && !cachedEntry.isOlderThan(3600000L)) {
                                    newTownId = cachedEntry.town.townId;
                                    cachedEntry.toString();
                                } else {
                                    // With no usable cached location, the saved town is used.
                                    // Failing that, a fixed default id is used.
                                    newTownId = wPref.getTownId();
                                    if (newTownId == null) {
                                        newTownId = "63000020";
                                    }
                                }
                            }
                        }
                        if (newTownId != null) {
                            // Selects the town in the callback first, then loads it without the
                            // flag set.
                            callback.selectTown(newTownId);
                            mainActivity1.loadTown(newTownId, false);
                        }
                    }
                }
                break;
            }
        }
    }

}
