/*
 * Adapts an existing SSLSocketFactory. Cipher suite queries go straight to the wrapped factory.
 * Each of the five createSocket overloads builds the socket there and passes it through
 * enableTlsProtocols before returning it.
 */
package websocket;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an {@link SSLSocketFactory} so that every created socket only has TLSv1.2 enabled.
 */
public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * This array is shared by every instance and passed as-is to setEnabledProtocols, so editing
     * it changes every socket the class configures.
     */
    public static final String[] TLS_PROTOCOLS = { "TLSv1.2" };

    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    public final Socket enableTlsProtocols(Socket socket) {
        // Plain sockets pass through untouched. setEnabledProtocols throws
        // IllegalArgumentException if the platform lacks TLSv1.2, and that exception reaches the
        // createSocket caller.
        if (socket instanceof SSLSocket) {
            ((SSLSocket)socket).setEnabledProtocols(TLS_PROTOCOLS);
        }

        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTlsProtocols(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        // This overload layers TLS over an already-connected socket. The returned socket gets the
        // restriction, and autoClose decides whether closing it also closes the given one.
        return enableTlsProtocols(this.delegate.createSocket(socket, host, port, autoClose));
    }

}
