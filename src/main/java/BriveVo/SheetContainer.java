package BriveVo;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bottom sheets of a map screen, by name, in the order they were added.
 */
public final class SheetContainer {
    public final LinkedHashMap<String, BottomSheetController> sheetMap = new LinkedHashMap<>();
    /** Set by the map screen once at least one sheet is registered. */
    public Runnable emptyListener;
    /**
     * The screen's one listener for its sheets (set in setupBottomSheets): told the name of a
     * sheet that was closed (hidden), see notifySheetHidden.
     */
    public NavigationListener stateListener;

    /**
     * Called by the sheet's state callback when a sheet comes to rest hidden. UVI's listener
     * reads a closed "detail" sheet as the end of the site selection.
     */
    public final void notifySheetHidden(String name) {
        NavigationListener listener = stateListener;
        if (listener != null && name != null) listener.onNavigate(name);
    }

    /**
     * Wraps view in a controller built from config. A second sheet with the same name replaces the
     * first.
     */
    public final BottomSheetController addSheet(String name, View view, BottomSheetConfig config) {
        BottomSheetController controller = new BottomSheetController(view, config);
        controller.sheetTag = name;
        sheetMap.put(name, controller);
        return controller;
    }

    /** Null when no sheet has that name. */
    public final BottomSheetController getSheet(String name) {
        return sheetMap.get(name);
    }

    /** Name and controller of every sheet, in the order they were added. */
    public final List<NamedConfig> getSheets() {
        List<NamedConfig> list = new ArrayList<>(sheetMap.size());
        for (Map.Entry<String, BottomSheetController> entry : sheetMap.entrySet()) {
            list.add(new NamedConfig(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
