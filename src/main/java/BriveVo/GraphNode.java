package BriveVo;

import com.google.firebase.components.Component;

import java.util.HashSet;

/**
 * One component in DeviceUtils.validateComponentGraph: the components it depends on (providers)
 * and the components that depend on it (dependents).
 */
public final class GraphNode {
    public final Component def;
    public final HashSet providers = new HashSet();
    public final HashSet dependents = new HashSet();

    public GraphNode(Component def) {
        this.def = def;
    }
}
