/*
 * Builds a fresh HashMap for each of three collection calls and hands it to every contributor in
 * turn, with one collection call for each of the basic, view and detailed contributor methods.
 * Contributors share the map, so when two put the same key the one iterated later wins, and that
 * order comes from the Set supplied. The owner is stored but not read here.
 */
package BriveVo;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Set;

public final class MetricsCollector {
    public final Set<MetricsContributor> collectors;
    public final MetricsOwner owner;
    
    public MetricsCollector(final MetricsOwner owner, final Set<MetricsContributor> collectors) {
        this.collectors = collectors;
        this.owner = owner;
    }
    
    public final HashMap collectBasic() {
        final HashMap map = new HashMap();
        for (final MetricsContributor contributor : this.collectors) {
            contributor.contributeBasic(map);
        }
        return map;
    }
    
    public final HashMap collectForView(final Context context, final View view) {
        final HashMap map = new HashMap();
        for (final MetricsContributor contributor : this.collectors) {
            contributor.contributeWithView(map, context, view);
        }
        return map;
    }
    
    public final HashMap collectGlobal() {
        final HashMap map = new HashMap();
        for (final MetricsContributor contributor : this.collectors) {
            contributor.contributeDetailed(map);
        }
        return map;
    }
}
