// Stand-in for the Mobile Ads SDK internal HTTP data source of its bundled media player (not rebuilt: the SDK is not served; no ad ever plays, so no source is ever opened).
package BriveVo;

import android.net.Uri;

import com.google.android.gms.internal.ads.zzht;

public final class HttpDataSource implements DataSource {
    public final String userAgent;
    public final int connectTimeoutMs;
    public final int readTimeoutMs;
    public final boolean allowCrossProtocolRedirects;
    public final RequestProperties requestProperties;

    public HttpDataSource(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, RequestProperties requestProperties) {
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.requestProperties = requestProperties;
    }

    @Override
    public void addTransferListener(SessionListener2 sessionListener2) {
    }

    @Override
    public void close() {
    }

    @Override
    public Uri getUri() {
        return null;
    }

    /** The SDK's player is not rebuilt: opening always fails. */
    @Override
    public long open(Session session) throws zzht {
        throw new zzht("The ads SDK's media player is not rebuilt", null);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return -1;
    }
}
