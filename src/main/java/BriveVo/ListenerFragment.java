/*
 * Abstract base keeping added listeners in insertion order and ignoring duplicate additions.
 */
package BriveVo;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends androidx.fragment.app.II {
    public final LinkedHashSet listeners = new LinkedHashSet();

    public void addListener(ObserverNode l) {
        listeners.add(l);
    }
}
