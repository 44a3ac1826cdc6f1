package BriveVo;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saves a state map holder ({@link Refreshable} mode 6): each registered provider's state is put
 * into the plain map first, then the map goes into the bundle as two parallel lists "keys" and
 * "values".
 */
public final class StateSnapshotProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Refreshable handle;

    public StateSnapshotProvider(int kind, Refreshable handle) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public Bundle saveState() {
        // A copy, so a provider that registers another one while saving does not break the loop.
        Map<String, SavedStateRegistry.SavedStateProvider> providers = new LinkedHashMap<>((LinkedHashMap) handle.view);
        for (Map.Entry<String, SavedStateRegistry.SavedStateProvider> entry : providers.entrySet()) {
            handle.put(entry.getValue().saveState(), entry.getKey());
        }
        LinkedHashMap<String, Object> regular = (LinkedHashMap) handle.context;
        ArrayList<String> keys = new ArrayList<>(regular.size());
        ArrayList<Object> values = new ArrayList<>(regular.size());
        for (Map.Entry<String, Object> entry : regular.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("keys", keys);
        bundle.putSerializable("values", values);
        return bundle;
    }
}
