/*
 * Puts the stored string list into the Bundle given to onResult: under ad_types as is when kind is
 * 0, otherwise under android_permissions as a fresh copy.
 */
package BriveVo;

import android.os.Bundle;

import java.util.ArrayList;

public final class BundleListWriter implements ResultCallback8 {
    public final ArrayList values;
    public final int kind; // 0 = ad_types, otherwise android_permissions

    public BundleListWriter(int i, ArrayList arrayList) {
        this.kind = i;
        this.values = arrayList;
    }

    @Override
    public final void onResult(Object obj) {
        if (this.kind == 0) {
            ((Bundle) obj).putStringArrayList("ad_types", this.values);
            return;
        }
        Bundle bundle = (Bundle) obj;
        ArrayList arrayList = this.values;
        // A null list leaves the bundle untouched.
        if (arrayList != null) {
            bundle.putStringArrayList("android_permissions", new ArrayList<>(arrayList));
        }
    }
}
