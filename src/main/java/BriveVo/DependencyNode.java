/*
 * Node in a layout dependency graph that waits until every node in dependencies is resolved. It
 * then either hands the update to its widget or derives its own value from a single non-target
 * dependency plus an offset. Resolving stores the value once and notifies each entry in
 * dependents, which carries values onward through the graph. The optional delegate is notified
 * during each update.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.Iterator;

public class DependencyNode implements Listener {
    /**
     * Added to the dependency's value; when reference is set, it is recomputed as multiplier times
     * the reference's value.
     */
    public int offset;
    public LayoutRun delegate = null;
    public boolean notifyWidget = false;
    public int value;
    public boolean updated = false;
    public int type = 1;
    public final LayoutRun widget;
    public int multiplier = 1;
    public TargetNode reference = null;
    public boolean resolved = false;
    public final ArrayList dependents = new ArrayList();
    public final ArrayList dependencies = new ArrayList();

    public DependencyNode(LayoutRun widget) {
        this.widget = widget;
    }

    /**
     * A target added after this node is resolved is notified at once, so a late registration still
     * gets the update.
     */
    public final void addTarget(LayoutRun target) {
        dependents.add(target);
        if (resolved) {
            target.accept(target);
        }
    }

    public final void reset() {
        dependencies.clear();
        dependents.clear();
        resolved = false;
        value = 0;
        updated = false;
        notifyWidget = false;
    }

    @Override
    public final void accept(Listener dependency) {
        Iterator i = dependencies.iterator();
        while (i.hasNext()) {
            Object obj = i.next();
            // Any unresolved dependency ends the call without changing state.
            if (!((DependencyNode) obj).resolved) {
                return;
            }
        }
        updated = true;
        if (delegate != null) {
            delegate.accept(this);
        }
        // With notifyWidget set, the widget computes the result and the method returns without the
        // second delegate notification.
        if (notifyWidget) {
            widget.accept(this);
            return;
        } else {
            Object actualDependency = null;
            int numTargets = 0;
            Iterator i2 = dependencies.iterator();
            while (i2.hasNext()) {
                Object next = i2.next();
                DependencyNode obj2 = (DependencyNode) next;
                if (!(obj2 instanceof TargetNode)) {
                    numTargets++;
                    actualDependency = obj2;
                }
            }
            // A value is derived only when exactly one dependency is not a TargetNode and that one
            // is resolved. With multiplier 2, a reference value of 5 and a dependency value of
            // 100, offset becomes 10 and the node resolves to 110.
            if (actualDependency != null && numTargets == 1 && ((DependencyNode) actualDependency).resolved) {
                DependencyNode ref = this.reference;
                if (ref != null) {
                    // An unresolved reference defers the whole derivation.
                    if (!ref.resolved) {
                        return;
                    } else {
                        this.offset = this.multiplier * ref.value;
                    }
                }

                resolve(((DependencyNode) actualDependency).value + this.offset);
            }
        }
        if (delegate != null) {
            delegate.accept(this);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder().append(this.widget.owner.debugName).append(":");
        String typeStr;
        switch (this.type) {
            case 1: typeStr = "UNKNOWN"; break;
            case 2: typeStr = "HORIZONTAL_DIMENSION"; break;
            case 3: typeStr = "VERTICAL_DIMENSION"; break;
            case 4: typeStr = "LEFT"; break;
            case 5: typeStr = "RIGHT"; break;
            case 6: typeStr = "TOP"; break;
            case 7: typeStr = "BOTTOM"; break;
            case 8: typeStr = "BASELINE"; break;
            default: typeStr = "null"; break;
        }
        sb.append(typeStr).append("(").append(this.resolved ? (Object) Integer.valueOf(this.value) : "unresolved").append(") <t=");
        return sb.append(this.dependencies.size()).append(":d=").append(this.dependents.size()).append(">").toString();
    }

    /**
     * Only the first call takes effect; later calls with another value are ignored until reset
     * clears the flag.
     */
    public void resolve(int value) {
        if (!resolved) {
            resolved = true;
            this.value = value;
            int size = dependents.size();
            int i = 0;
            while (i < size) {
                Listener listener = (Listener) dependents.get(i);
                i++;
                listener.accept(listener);
            }
        }
    }
}
