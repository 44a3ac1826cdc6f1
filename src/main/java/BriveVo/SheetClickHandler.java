/*
 * Click listener whose action selects one of three behaviours for the bottom sheet in holder.
 * Action 0 toggles the sheet. Action 1 opens the favourites drawer and collapses the sheet. Any
 * other value stores the onboarding dismissal, collapses the sheet and picks a town for the main
 * screen. holder.sheet must be a BottomSheetBehavior and holder.context an AppCompatActivity for
 * the casts to succeed.
 */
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
                // Any state other than 4, such as a dragging or settling state, leads to collapse.
                if (sheet.getState() == 4) {
                    sheet.setState(3);
                } else {
                    sheet.setState(4);
                }
                break;
            }
            case 1: {
                AppCompatActivity activityHost = (AppCompatActivity) holder.context;
                // A host that is not MainActivity skips the drawer, and the sheet is still
                // collapsed.
                if (activityHost instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activityHost;
                    DrawerLayout drawer = mainActivity.drawerLayout;
                    // Opens the favourite-locations drawer, where a town can be picked.
                    if (drawer != null && mainActivity.favoriteLocationView != null) {
                        drawer.openDrawer(mainActivity.favoriteLocationView);
                    }
                }
                ((BottomSheetBehavior) holder.sheet).setState(4);
                break;
            }
            default: {
                TownPreferences wPref = TownPreferences.getInstance((AppCompatActivity) holder.context);
                TownLocationStore locationStore = (TownLocationStore) ((TaggedHelper) wPref.secondary).obj2;
                // Records that the onboarding was dismissed (Assertions 21 sets
                // onboarding_dismissed) and waits for the write. A failure is ignored so the sheet
                // still collapses and the town still loads.
                try {
                    locationStore.dataStore.submit(new Assertions(21)).await();
                } catch (Exception e) {
                    e.getMessage();
                }
                ((BottomSheetBehavior) holder.sheet).setState(4);
                // loader is the main screen's ActivityHolder (set by MainActivityTask).
                ActivityHolder screen = (ActivityHolder) holder.loader;
                if (screen != null) {
                    MainActivity mainActivity1 = (MainActivity) screen.activity;
                    // A town is selected only once the main activity's favourite panel exists.
                    if (mainActivity1.favoriteLocationPanel != null) {
                        mainActivity1.getApplicationContext();
                        wPref = TownPreferences.getInstance(mainActivity1);
                        String newTownId = null;
                        // With auto mode on, or with no saved town, the newest usable location
                        // wins. A background fix younger than a day is tried first, then a
                        // foreground fix younger than an hour, then the saved town, then a fixed
                        // default id. With auto mode off and a saved town present, that saved id
                        // is used directly.
                        if (wPref.resolveAutoMode() || (newTownId = wPref.getTownId()) == null) {
                            LocationData cachedEntry = wPref.getBackgroundLocation();
                            // A background fix 2 hours old is used, while one 25 hours old falls
                            // through to the foreground fix.
                            if (cachedEntry != null && !cachedEntry.isOlderThan(86400000L)) {
                                newTownId = cachedEntry.town.townId;
                                cachedEntry.toString();
                            } else {
                                cachedEntry = wPref.getForegroundLocation();
                                if (cachedEntry != null && !cachedEntry.isOlderThan(3600000L)) {
                                    newTownId = cachedEntry.town.townId;
                                    cachedEntry.toString();
                                } else {
                                    newTownId = wPref.getTownId();
                                    if (newTownId == null) {
                                        // Used when there is no fresh location and no saved town,
                                        // so this branch always ends with an id.
                                        newTownId = "63000020";
                                    }
                                }
                            }
                        }
                        if (newTownId != null) {
                            // Makes it the current town; the change reloads the shown page.
                            mainActivity1.selectTown(newTownId, false);
                        }
                    }
                }
                break;
            }
        }
    }

}
