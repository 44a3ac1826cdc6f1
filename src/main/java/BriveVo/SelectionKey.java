/*
 * Value key over a list of selection entries: equality and hash come only from the entries, and
 * containsTrackId scans them. DEFAULT wraps the empty settings.
 */
package BriveVo;

public final class SelectionKey {

    public final CollectionUtils4 entries;

    public SelectionKey(Settings2 list) {
        entries = CollectionUtils4.copyOf(list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs the exact class plus equal entries, so two keys built from equal lists compare
        // equal and share a hash.
        if (obj == null || SelectionKey.class != obj.getClass()) {
            return false;
        }
        SelectionKey selectionKey = (SelectionKey) obj;
        return entries.equals(selectionKey.entries);
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }

    // True if an entry that has at least one selected track carries the given id.
    public final boolean containsTrackId(int id) {
        for (int i = 0; i < entries.size(); i++) {
            SelectionEntry entry = (SelectionEntry) entries.get(i);
            // Returns at the first selected flag whose group id matches; entries with no selected
            // flags never match.
            for (boolean isSelected : entry.selected) {
                if (isSelected && entry.group.id == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final SelectionKey DEFAULT;

    static {
        ListCursor emptyCursor = CollectionUtils4.EMPTY_CURSOR;
        DEFAULT = new SelectionKey(Settings2.EMPTY);
        String fieldKey = FieldKeys.DEFAULT_KEY;
        Integer.toString(0, 36);
    }
}
