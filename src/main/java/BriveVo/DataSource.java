/*
 * Extends ReadableSource with open, close, URI and transfer-listener methods; getResponseHeaders
 * defaults to an immutable empty map, so implementations without headers need not override it.
 */
package BriveVo;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzht;
import com.google.android.gms.internal.ads.zzih;

import java.util.Collections;
import java.util.Map;

public interface DataSource extends ReadableSource {
    void addTransferListener(SessionListener2 sessionListener2);

    void close() throws zzih;

    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();

    long open(Session session) throws zzht;
}
