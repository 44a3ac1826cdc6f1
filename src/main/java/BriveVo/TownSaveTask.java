/*
 * Applies a GPS town result to a HomeLocationFragment. It sets the fragment's GPS id and guide
 * flag, then saves or blanks the last GPS town in settings unless skipSave is set. It then
 * refreshes titles and updates the location guide and background. It passes the id to the first
 * home view unless that view is pinned, and finally renames the first location entry when the name
 * changed. Those location steps run only while the first location entry has a null id.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

public final class TownSaveTask implements Runnable {
    public final HomeLocationFragment owner;
    public final String townId;
    public final String displayName;
    public final boolean skipSave, gpsFailed;

    public TownSaveTask(HomeLocationFragment owner, String townId, String displayName, boolean skipSave, boolean gpsFailed) {
        this.owner = owner;
        this.townId = townId;
        this.displayName = displayName;
        this.skipSave = skipSave;
        this.gpsFailed = gpsFailed;
    }

    public void run() {
        // An empty id is treated as null, so later checks only test for null.
        String townId = (this.townId == null || this.townId.isEmpty()) ? null : this.townId;
        owner.gpsTownId = townId;
        owner.forceGuide = gpsFailed;
        // A GPS failure discards the name, which clears the saved values and skips the rename at
        // the end.
        String displayName = gpsFailed ? null : this.displayName;
        if (!skipSave) {
            // If the fragment has no context, the null dereference below is thrown inside the try
            // and swallowed, so nothing is written.
            Context appContext = owner.getContext();
            String saveId = gpsFailed ? null : owner.gpsTownId;
            try {
                // Both values must be non-empty to be saved. Otherwise both keys are blanked
                // together, so a stored id never lacks its name.
                if (saveId != null && !saveId.isEmpty() && displayName != null && !displayName.isEmpty()) {
                    SettingsStore.getInstance(appContext.getApplicationContext(), "last_gps_town").putString("town_id", saveId);
                    SettingsStore.getInstance(appContext.getApplicationContext(), "last_gps_town").putString("display_name", displayName);
                } else {
                    // Clearing writes empty strings to both keys rather than removing them.
                    SettingsStore.getInstance(appContext.getApplicationContext(), "last_gps_town").putString("town_id", "");
                    SettingsStore.getInstance(appContext.getApplicationContext(), "last_gps_town").putString("display_name", "");
                }
            } catch (Exception ignored) {
            }
        }
        owner.refreshTitles();
        if (owner.locations != null && !owner.locations.isEmpty() && owner.locations.get(0).id == null) {
            // Read before the guide update, so the change check compares against the previous town id.
            String tempId = owner.lastTownKey;
            owner.updateLocationGuide();
            if (owner.gpsTownId != null && !owner.gpsTownId.equals(tempId)) {
                // The background of entry 0 is rebound only when the GPS town id actually changed.
                owner.lastTownKey = owner.gpsTownId;
                owner.bindBackground(0);
            }
        }
        HomeView v0 = owner.findHomeView(0);
        // A home view with a pinned town keeps its own selection.
        if (v0 != null && v0.pinnedTownId == null) {
            // selectTownId runs only when updateGpsTownId returns true and an id is present.
            if (v0.updateGpsTownId(owner.gpsTownId)) {
                if (owner.gpsTownId != null) {
                    v0.selectTownId(owner.gpsTownId);
                }
            }
        }
        if (displayName != null) {
            // Checked again because the list may have been rebuilt meanwhile.
            if (owner.locations != null && !owner.locations.isEmpty() && owner.locations.get(0).id == null) {
                // An unchanged name returns early, which also skips the title refresh.
                if (displayName.equals(owner.locations.get(0).name)) return;
                owner.locations.get(0).name = displayName;
            }
            owner.refreshTitles();
        }
    }
}
