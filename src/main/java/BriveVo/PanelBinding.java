package BriveVo;

import android.view.View;

import java.util.ArrayList;
import java.util.EnumMap;

/**
 * Ties an inflated custom alert body to its layout: the panel views whose opacity follows the
 * layout's setting are kept under the layout in {@link #views} (filled by EEWLayoutPreview.bindPanel).
 */
public final class PanelBinding {
    public View root;
    public final EEWPanelLayout type;
    public final EnumMap<EEWPanelLayout, ArrayList<View>> views = new EnumMap<>(EEWPanelLayout.class);

    public PanelBinding(View root, EEWPanelLayout type) {
        this.root = root;
        this.type = type;
        views.put(type, new ArrayList<View>());
    }

    /** Drops the references to the body and its views. */
    public final void release() {
        views.clear();
        root = null;
    }
}
