/*
 * A Runnable that calls every SessionListener in the FavoriteTownManager's listeners list. The
 * two-argument constructor sets type 0, which calls onStart. The one-argument constructor sets
 * type 1, which calls onStop.
 */
package BriveVo;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackNotifier implements Runnable
{
    public final int type;
    public final FavoriteTownManager manager;
    
    public CallbackNotifier(final FavoriteTownManager manager) {
        this.type = 1;
        this.manager = manager;
    }
    
    public CallbackNotifier(final FavoriteTownManager manager, final String message) {
        this.type = 0;
        this.manager = manager;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Iterating a CopyOnWriteArrayList walks a snapshot. Listeners added or removed
                // during the loop do not disturb it, and no ConcurrentModificationException is
                // thrown.
                for (final SessionListener listener : (CopyOnWriteArrayList<SessionListener>) this.manager.listeners) {
                    try {
                        listener.onStart();
                    } catch (Exception e) {
                        // a failing listener does not stop the others
                    }
                }
                break;
            }
            default: {
                for (final SessionListener listener : (CopyOnWriteArrayList<SessionListener>) this.manager.listeners) {
                    try {
                        listener.onStop();
                    } catch (Exception e) {
                        // a failing listener does not stop the others
                    }
                }
                break;
            }
        }
    }
}
