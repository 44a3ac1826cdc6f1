/*
 * A ResponseCallback variant whose empty selection ignores the requested set and always wraps an
 * empty one.
 */
package BriveVo;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptySelectionBehavior extends ResponseCallback {
    public EmptySelectionBehavior(View view, AdViewHost host, AdResponseProvider provider, ViewBinder binder) {
        super(view, host, provider, binder);
    }

    @Override
    public final EmptySelection createEmptySelection(Set range) {
        // Each call builds a new EmptySelection over the shared immutable Collections.EMPTY_SET;
        // range is never read.
        return new EmptySelection(Collections.EMPTY_SET);
    }
}
