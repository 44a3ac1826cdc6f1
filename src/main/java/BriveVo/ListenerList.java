package BriveVo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Iterable list of precache listener entries.
 */
public final class ListenerList implements Iterable<ListenerEntry> {

    public final ArrayList<ListenerEntry> items = new ArrayList<>();

    @Override
    public Iterator<ListenerEntry> iterator() {
        return items.iterator();
    }

    /** Releases the handler of every entry registered against the given host; returns whether any matched. */
    public boolean notifyMatching(AdViewHost host) {
        // Matches are collected first so release() never runs while items is being iterated. Hosts
        // are compared by identity, not equals.
        java.util.ArrayList<ListenerEntry> matches = new java.util.ArrayList<>();
        for (ListenerEntry e : items) {
            if (e.host == host) {
                matches.add(e);
            }
        }
        if (matches.isEmpty()) return false;
        for (ListenerEntry e : matches) {
            e.handler.release();
        }
        return true;
    }
}
