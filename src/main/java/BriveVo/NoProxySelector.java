/*
 * Proxy selector that sends every non-null URI directly with NO_PROXY and ignores connection
 * failures; INSTANCE is a shared instance.
 */
package BriveVo;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A proxy selector selecting a `java.net.Proxy#NO_PROXY` regardless of the given URI.
 */
public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector INSTANCE = new NoProxySelector();
    @Override
    public List select(URI uri) {
        // A null URI goes to failIllegalArgument, and the null return is reached only if that call
        // returns.
        if (uri != null) {
            return java.util.Collections.singletonList(Proxy.NO_PROXY);
        } else {
            MultiTypeHandler.failIllegalArgument("uri must not be null");
            return null;
        }
    }

    @Override
    public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }

}
