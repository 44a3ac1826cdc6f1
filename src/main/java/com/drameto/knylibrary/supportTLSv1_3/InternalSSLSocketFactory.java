/*
 * Wraps the platform's default TLS socket factory and, on every socket it creates, enables
 * whichever of TLSv1 through TLSv1.3 that socket supports. All six createSocket overloads delegate
 * and then pass the result through enableTls, while cipher suite queries go straight to the
 * delegate. Build it once and hand it to an HTTP client; construction throws if no "TLS"
 * SSLContext exists.
 */
package com.drameto.knylibrary.supportTLSv1_3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class InternalSSLSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public InternalSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the default key managers, trust managers and random
        // source.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public final Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }

    /**
     * Keeps, in the listed order, only the protocols the socket supports; a socket supporting only
     * TLSv1.2 and TLSv1.3 ends with exactly those two. If none match, an empty list is set. A
     * socket that is not an SSLSocket is returned untouched.
     */
    private static Socket enableTls(Socket socket) {
        if (socket instanceof SSLSocket) {
            List<String> supported = Arrays.asList(((SSLSocket) socket).getSupportedProtocols());
            List<String> enabled = new ArrayList<String>();
            for (String protocol : new String[]{"TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3"}) {
                if (supported.contains(protocol)) {
                    enabled.add(protocol);
                }
            }
            ((SSLSocket) socket).setEnabledProtocols(enabled.toArray(new String[0]));
        }
        return socket;
    }
}
