package BriveVo;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Records the classes to run again when the screen is recreated (the work of androidx's
 * Recreator.SavedStateProvider): it registers itself on the registry under
 * "androidx.savedstate.Restarter" and saves the recorded names under "classes_to_restore".
 */
public final class RestoreRecorder implements SavedStateRegistry.SavedStateProvider {
    public final LinkedHashSet recordedNames = new LinkedHashSet();

    public RestoreRecorder(TaggedHelper registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>(this.recordedNames));
        return bundle;
    }
}
