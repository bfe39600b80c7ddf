/*
 * Provides ALPN support for Bouncy Castle JSSE sockets. A static initializer checks whether the
 * Bouncy Castle JSSE provider class can be loaded and stores the result in available, which
 * isAvailable reports. configure writes the offered protocol list into the socket's
 * BCSSLParameters, but only when isEnabledFor allows it, and isEnabledFor returns false for every
 * socket. getSelectedProtocol reads the negotiated protocol back from the socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BcAlpnSupport implements AlpnSupport {
    public static final boolean available;
    public static final AlpnSocketHelper instance = new AlpnSocketHelper();

    @Override // unnamed.AlpnSupport
    public final boolean isEnabledFor(SSLSocket sslSocket) {
        return false;
    }

    @Override // unnamed.AlpnSupport
    public final boolean isAvailable() {
        return available;
    }

    static {
        boolean found = true;
        try {
            // Passing false as the initialize flag only looks the class up through ProviderProbe's
            // class loader and does not run its static initializer; a ClassNotFoundException
            // leaves available false.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, ProviderProbe.class.getClassLoader());
        } catch (ClassNotFoundException unused) {
            found = false;
        }
        available = found;
    }

    @Override // unnamed.AlpnSupport
    public final void configure(SSLSocket sslSocket, String hostname, List protocols, HandshakeCallback handshakeCallback) {
        if (isEnabledFor(sslSocket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) sslSocket;
            BCSSLParameters parameters = bcSocket.getParameters();
            PlatformCompanion companion = PlatformRegistry.companion;
            // The list returned by OptInResponse.considerFinished is turned into a String array,
            // since setApplicationProtocols takes an array rather than a List.
            parameters.setApplicationProtocols((String[]) OptInResponse.considerFinished(protocols).toArray(new String[0]));
            // The edited parameters are written back with setParameters so that the protocol list
            // applies to the socket.
            bcSocket.setParameters(parameters);
        }
    }

    @Override // unnamed.AlpnSupport
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // The cast throws ClassCastException for a socket that is not a BCSSLSocket, whatever
        // isEnabledFor says.
        String applicationProtocol = ((BCSSLSocket) sslSocket).getApplicationProtocol();
        // A null name and an empty name are both reported as null, so callers only need to check
        // for null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }
}
