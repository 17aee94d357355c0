/*
 * Wraps another SSLSocketFactory, held in the public delegate field, and limits every socket it
 * creates to the TLSv1.2 protocol. Each createSocket overload forwards its arguments unchanged to
 * the delegate and passes the result through enableTls12, and the cipher suite queries are
 * forwarded as they are. No constructor sets delegate, so it must be assigned before any call.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Socket factory that delegates to another factory and enables only TLSv1.2 on the created
 * SSL sockets.
 *
 */
public class TLSSocketFactory
        extends SSLSocketFactory
{

    public SSLSocketFactory delegate;

    /**
     * Replaces the enabled protocol list with TLSv1.2 alone, and setEnabledProtocols throws
     * IllegalArgumentException where that protocol is unsupported. Null and non-SSL sockets are
     * returned to the caller exactly as the delegate produced them.
     */
    public static void enableTls12(final Socket socket)
    {
        if (null != socket && socket instanceof SSLSocket)
        {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
        }
    }


    /**
     * Unconnected sockets are restricted as well, so one connected later still negotiates only
     * TLSv1.2.
     */
    @Override
    public final Socket createSocket() throws IOException {
        final Socket socket = this.delegate.createSocket();
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final Socket s, final String host, final int port,
            final boolean autoClose) throws IOException
    {
        // Layers TLS over the existing socket s; autoClose controls whether closing the returned
        // socket also closes s.
        final Socket socket = this.delegate.createSocket(s, host, port, autoClose);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException
    {
        final Socket socket = this.delegate.createSocket(host, port);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localHost,
            final int localPort) throws IOException
    {
        final Socket socket = this.delegate.createSocket(host, port, localHost, localPort);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress host, final int port) throws IOException
    {
        final Socket socket = this.delegate.createSocket(host, port);
        enableTls12(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port,
            final InetAddress localAddress, final int localPort) throws IOException
    {
        final Socket socket = this.delegate.createSocket(address, port, localAddress, localPort);
        enableTls12(socket);
        return socket;
    }

    /**
     * Only protocols are narrowed here; cipher suite lists are left entirely to the delegate.
     */
    @Override
    public final String[] getDefaultCipherSuites()
    {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites()
    {
        return this.delegate.getSupportedCipherSuites();
    }
}
