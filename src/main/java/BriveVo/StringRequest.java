/*
 * A network request that sends optional headers and a byte body and delivers the response body as
 * a string. parseNetworkResponse turns the raw bytes into text and pairs it with cache data taken
 * from the response. deliverResponse logs that string and hands it to the ResponseSink given at
 * construction.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class StringRequest extends Request {
    
    public final Object lock2 = new Object();
    public final ResponseSink responseCallback;
    public final byte[] data;
    public final Map headers;
    public final zzl responseLogger;

    public StringRequest(zzbl zzbl, int i, String str, ResponseSink responseListener, TaggedHelper errorListener, byte[] bArr, Map map, zzl logger) {
        super(i, str, errorListener);
        this.data = bArr;
        this.headers = map;
        this.responseLogger = logger;
        this.responseCallback = responseListener;
    }

    @Override
    public final Map getHeaders() {
        Map map = this.headers;
        // A null header map becomes an empty map, so callers never receive null.
        return map == null ? Collections.EMPTY_MAP : map;
    }

    @Override
    public final byte[] getBody() {
        byte[] bArr = data;
        return bArr == null ? null : bArr;
    }

    // Decodes the body with the charset from Content-Type, defaulting to ISO-8859-1.
    @Override
    public final ConfigHolder2 parseNetworkResponse(NetworkResponse networkResponse) {
        byte[] bArr = networkResponse.body;
        String s;
        try {
            Map map = networkResponse.headersMap;
            String str = "ISO-8859-1";
            if (map != null) {
                String str2 = (String) map.get("Content-Type");
                if (str2 != null) {
                    // Content-Type parameters follow the media type after ';', so index 0 (the
                    // type itself) is skipped; for example, "text/html; charset=UTF-8" yields
                    // UTF-8.
                    String[] split = str2.split(";", 0);
                    for (int i = 1; i < split.length; i++) {
                        String[] split2 = split[i].trim().split("=", 0);
                        // The first exact "charset" key wins. The key is compared case-sensitively
                        // and is not trimmed around '=', so "Charset=UTF-8" or "charset = UTF-8"
                        // leaves the default in place.
                        if (split2.length == 2 && split2[0].equals("charset")) {
                            str = split2[1];
                            break;
                        }
                    }
                }
            }
            s = new String(bArr, str);
        } catch (UnsupportedEncodingException unused) {
            // An unsupported charset name falls back to the platform default charset instead of
            // failing the parse.
            s = new String(bArr);
        }
        return new ConfigHolder2(s, CacheEntry2.parseCacheHeaders(networkResponse));
    }

    @Override
    public final void deliverResponse(Object response) {
        String str = (String) response;
        this.responseLogger.zze(str);
        ResponseSink sink;
        // The sink is read under lock2 but called after the lock is released, so the lock is not
        // held while the sink runs.
        synchronized (this.lock2) {
            sink = this.responseCallback;
        }
        sink.set(str);
    }
}
