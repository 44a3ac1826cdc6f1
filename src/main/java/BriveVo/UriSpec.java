/*
 * Value type pairing a Uri with a CollectionUtils4 list. equals and hashCode depend only on those
 * two fields, so specs with equal uri and items behave as the same key in hash-based collections.
 */
package BriveVo;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UriSpec {
    public final Uri uri;
    public final CollectionUtils4 items;

    static {
        // reading the field makes sure Util is initialized first
        final String deviceInfo = Util.DEVICE_INFO;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
    }

    /**
     * Stores both arguments by reference.
     */
    public UriSpec(final Uri uri, final CollectionUtils4 items) {
        final List subtitles = Collections.EMPTY_LIST;
        this.uri = uri;
        final ArrayList defaultList = ListDefaults.DEFAULT_LIST;
        this.items = items;
        final RegularList emptyList = CollectionUtils4.EMPTY;
        ArgumentChecks.checkNonNegative(4, "initialCapacity");
        final Object[] elements = new Object[4];
        if (items.size() > 0) {
            items.get(0).getClass();
            ErrorHelper.fail();
            throw null;
        }
        CollectionUtils4.fromArray(elements, 0);
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance is equal at once; otherwise the other object must be a UriSpec with an
        // equal uri and equal items.
        if (this == o) {
            return true;
        }
        if (o instanceof UriSpec) {
            final UriSpec uriSpec = (UriSpec)o;
            if (this.uri.equals(uriSpec.uri)) {
                final List subtitleConfigs = Collections.EMPTY_LIST;
                if (subtitleConfigs.equals(subtitleConfigs) && this.items.equals(uriSpec.items)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the parts with powers of 31, in the manner of a list hash over several fields;
        // 923521 is 31^4 and 961 is 31^2.
        final int uriHash = this.uri.hashCode() * 923521;
        final int listHash = (Collections.EMPTY_LIST.hashCode() + uriHash) * 961;
        // The final sum is computed as a long and cast to int, which keeps only its low 32 bits.
        return (int)((this.items.hashCode() + listHash) * 31 * 31L + -9223372036854775807L);
    }
}
