/*
 * Callers check an SSLSocket with isSupported first, then ask for its OkHttp SocketAdapter, which
 * may throw NoSuchMethodException.
 */
package BriveVo;

import javax.net.ssl.SSLSocket;

/** 判斷 SSLSocket 適不適用，適用就替它建 SocketAdapter。 */
public interface SslSocketProvider {

    boolean isSupported(SSLSocket sslSocket);

    okhttp3.internal.platform.android.SocketAdapter getSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;

}
