/*
 * On an ad error, rebuilds URLs from the slot entries captured at construction and passes them to
 * the request loader as a fallback load.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;
import java.util.List;

public final class ListLoadCallback2 implements AdErrorListener2 {
    public final AdSession3 source;
    public final AdRequestLoader callback;
    public final ListParser loader;
    public final AdSlot items;

    public ListLoadCallback2(AdSession3 i, AdRequestLoader iII, ListParser listParser) {
        this.source = i;
        this.callback = iII;
        this.loader = listParser;
        // The response holder's value is cast to AdSlot once here, so a value of another type
        // fails when the callback is constructed, not when the error arrives.
        this.items = (AdSlot) i.responseHolder.value;
    }

    @Override
    public final void onError(zze zzeVar) {
        List entries = this.items.entries;
        ArrayList arrayList = this.loader.buildUrls(this.source, null, entries);
        this.callback.loadAds(arrayList, null);
    }
}
