// Stand-in server's port, for plain HTTP (the app's backend calls) and https (the link SDK takes no
// other address, see LinkService) alike: a connection that opens with a TLS handshake is relayed
// to an https listener, any other to a plain one, both answered by the same handler. The https key
// is the key store in system property stubserver.keyStore (default target/stubserver.p12,
// password "stubserver"), which the build makes and the app's JVM trusts.
package stubserver;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.Executor;

final class Front {

    private static final int TLS_HANDSHAKE = 0x16;
    private final ServerSocket socket;
    private final HttpServer plain, https;

    private Front(ServerSocket socket, HttpServer plain, HttpServer https) {
        this.socket = socket;
        this.plain = plain;
        this.https = https;
    }

    /** Listens on port (0: a free one); without a readable key store, https connections are refused. */
    static Front start(int port, HttpHandler handler, Executor pool) throws IOException {
        HttpServer plain = listener(HttpServer.create(), handler, pool);
        HttpsConfigurator tls = tls();
        HttpServer https = null;
        if (tls != null) {
            HttpsServer server = HttpsServer.create();
            server.setHttpsConfigurator(tls);
            https = listener(server, handler, pool);
        }
        Front front = new Front(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), plain, https);
        daemon(front::accept);
        return front;
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
        plain.stop(0);
        if (https != null) https.stop(0);
    }

    private static HttpServer listener(HttpServer server, HttpHandler handler, Executor pool) throws IOException {
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(pool);
        server.createContext("/", handler);
        server.start();
        return server;
    }

    private static HttpsConfigurator tls() {
        String file = System.getProperty("stubserver.keyStore", "target/stubserver.p12");
        char[] password = "stubserver".toCharArray();
        try (InputStream in = new FileInputStream(file)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return new HttpsConfigurator(tls);
        } catch (IOException | GeneralSecurityException e) {
            StubServer.log("No https: could not read " + file + ": " + e);
            return null;
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> relay(client));
            } catch (IOException e) {
                // closed: the server stops
            }
        }
    }

    private void relay(Socket client) {
        try (client) {
            int first = client.getInputStream().read();
            HttpServer to = first == TLS_HANDSHAKE ? https : plain;
            if (first < 0 || to == null) return;
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), to.getAddress().getPort())) {
                server.getOutputStream().write(first);
                Thread back = daemon(() -> pipe(server, client));
                pipe(client, server);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // the connection ended
        }
    }

    /** Copies from's input to to's output until from ends it, then ends to's output. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
    }

    private static Thread daemon(Runnable run) {
        Thread t = new Thread(run, "stubserver-front");
        t.setDaemon(true);
        t.start();
        return t;
    }
}
