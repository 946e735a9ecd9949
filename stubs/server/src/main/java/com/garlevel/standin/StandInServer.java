package com.garlevel.standin;

// Stand-in for the app's platform backend (test and start runs only): a local HTTPS server.

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local HTTPS stand-in for the app's back end: JDK HttpsServer on 127.0.0.1:443 with the keytool-made key pair
 * (SAN dns:api.newsapp.example). Host names reach it through -Djdk.net.hosts.file, the client trusts it
 * through -Djavax.net.ssl.trustStore. Idempotent per JVM (also across Robolectric sandboxes).
 */
public final class StandInServer {
    private static final String STARTED = "standin.started";

    private StandInServer() {}

    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) return;
        String ksPath = System.getProperty("standin.keystore");
        char[] pass = System.getProperty("standin.password", "changeit").toCharArray();
        int port = Integer.getInteger("standin.port", 443);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ksPath)) { ks.load(in, pass); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        // Robolectric (ConscryptMode.ON, the default) inserts Conscrypt as security provider #1, JVM-wide.
        // If SunJSSE's static tables (NamedGroup/SignatureScheme) are first initialised after that, they pick
        // Conscrypt's EC AlgorithmParameters, which throw on binary curves -> ExceptionInInitializerError in the
        // server thread and a silent client "Read timed out". So: before Robolectric (surefire listener,
        // plain main) use SunJSSE and initialise those tables now; once Conscrypt is in, serve with Conscrypt.
        boolean conscryptFirst = "Conscrypt".equals(Security.getProviders()[0].getName());
        SSLContext ssl = conscryptFirst ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        ssl.createSSLEngine().getSupportedCipherSuites();

        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (java.net.BindException e) {   // another test JVM on this machine already serves the port
            System.out.println("[StandInServer] port " + port + " in use, using the server already there");
            System.setProperty(STARTED, "shared");
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/foshan/api/v2/ping", ex -> {
            byte[] body = "{\"pong\":true}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-https");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(STARTED, "127.0.0.1:" + port);
        System.out.println("[StandInServer] https://127.0.0.1:" + port + " started from "
                + Thread.currentThread().getName() + " with TLS provider " + ssl.getProvider().getName());
    }
}
