package com.garlevel.standin;

// Stand-in for the app's platform backend (test and start runs only): a local HTTPS server.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Security;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local HTTPS stand-in for the app's back end: JDK HttpsServer on the loopback address, port 443, with the
 * keytool-made key pair. Host names reach it through -Djdk.net.hosts.file, clients trust it through
 * -Djavax.net.ssl.trustStore. It answers every path of the route table (-Dstandin.routes, default routes.json
 * beside the data folder) from the data folder given at start (-Dstandin.data) and calls nothing outside.
 * <p>
 * Idempotent per JVM (also across Robolectric sandboxes, which load their own copy of this class); if another
 * test JVM on this machine already serves the port, that server is used. Tests drive the data through the
 * static methods below, which talk to the running server over HTTPS (so they work from a sandbox and against
 * a shared server alike): {@link #load}, {@link #reset}, {@link #put}, {@link #collection}, {@link #requests}.
 */
public final class StandInServer {
    private static final String STARTED = "standin.started";
    private static final String CONTROL = "/__standin/";

    private StandInServer() {}

    public static synchronized void start() throws Exception {
        if (System.getProperty(STARTED) != null) return;
        String ksPath = System.getProperty("standin.keystore");
        char[] pass = System.getProperty("standin.password", "changeit").toCharArray();
        int port = Integer.getInteger("standin.port", 443);
        Path data = Paths.get(System.getProperty("standin.data", "stubs/server/data")).toAbsolutePath();
        Path routes = Paths.get(System.getProperty("standin.routes", data.resolveSibling("routes.json").toString()));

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

        Engine engine = new Engine(routes, data);
        HttpsServer server;
        try {
            // "localhost" resolves through the hosts file the run gives, like every host name the app calls
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("localhost"), port), 0);
        } catch (java.net.BindException e) {   // another test JVM on this machine already serves the port
            System.out.println("[StandInServer] port " + port + " in use, using the server already there");
            System.setProperty(STARTED, "shared");
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            try {
                Engine.Reply reply = ex.getRequestURI().getPath().startsWith(CONTROL)
                        ? control(engine, ex) : engine.handle(parse(ex));
                ex.getResponseHeaders().add("Content-Type", reply.type);
                ex.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
                if (reply.bytes.length > 0) {
                    try (OutputStream out = ex.getResponseBody()) { out.write(reply.bytes); }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                byte[] msg = String.valueOf(t).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, msg.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(msg); }
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-https");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(STARTED, String.valueOf(server.getAddress()));
        System.out.println("[StandInServer] https:/" + server.getAddress() + " started from "
                + Thread.currentThread().getName() + " with TLS provider " + ssl.getProvider().getName()
                + ", " + engine.routeCount() + " routes, data " + data);
    }

    // ---- test control (over HTTPS, see the class comment) ----

    /** Replaces all collections with the JSON files of this folder and clears the request log. */
    public static void load(Path folder) {
        call("POST", "load?dir=" + enc(folder.toAbsolutePath().toString()), null);
    }

    /** Back to the data folder given at start, with an empty request log. */
    public static void reset() {
        call("POST", "reset", null);
    }

    /** Sets one collection (a JSON array of records or a JSON object). */
    public static void put(String collection, String json) {
        call("PUT", "collection/" + enc(collection), json);
    }

    /** A collection as the server now holds it (JSON text; "null" when absent). */
    public static String collection(String collection) {
        return call("GET", "collection/" + enc(collection), null);
    }

    /**
     * What reached the server since the last load/reset, oldest first: method, host, path, token, headers (names
     * in lower case), params (query, form, JSON body and decrypted wallet fields), route and status of each request.
     */
    public static List<Map<String, Object>> requests() {
        return Engine.GSON.fromJson(call("GET", "requests", null), new TypeToken<List<Map<String, Object>>>() {}.getType());
    }

    private static String call(String method, String what, String body) {
        int port = Integer.getInteger("standin.port", 443);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("https://localhost" + (port == 443 ? "" : ":" + port)
                    + CONTROL + what).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(10_000);
            c.setReadTimeout(30_000);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
            }
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String text = in == null ? "" : new String(readAll(in), StandardCharsets.UTF_8);
            if (status != 200) throw new IllegalStateException("stand-in " + what + ": " + status + " " + text);
            return text;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in " + what + " failed", e);
        }
    }

    private static Engine.Reply control(Engine engine, HttpExchange ex) throws IOException {
        String what = ex.getRequestURI().getPath().substring(CONTROL.length());
        Map<String, JsonElement> query = new java.util.LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), query);
        JsonObject ok = new JsonObject();
        ok.addProperty("ok", true);
        if (what.equals("load")) {
            engine.load(Paths.get(Engine.text(query.get("dir"))));
            return Engine.Reply.json(200, ok);
        }
        if (what.equals("reset")) {
            engine.reset();
            return Engine.Reply.json(200, ok);
        }
        if (what.equals("requests")) {
            return Engine.Reply.json(200, engine.requests());
        }
        if (what.startsWith("collection/")) {
            String name = what.substring("collection/".length());
            if ("PUT".equals(ex.getRequestMethod())) {
                engine.put(name, JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
                return Engine.Reply.json(200, ok);
            }
            return Engine.Reply.json(200, engine.collection(name));
        }
        return Engine.Reply.json(404, new JsonArray());
    }

    // ---- request parsing: query, form, JSON and multipart bodies all become params ----

    private static Engine.Req parse(HttpExchange ex) throws IOException {
        Engine.Req req = new Engine.Req();
        req.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        req.path = ex.getRequestURI().getPath();
        Headers h = ex.getRequestHeaders();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            if (!e.getValue().isEmpty()) req.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
        }
        String host = req.headers.getOrDefault("host", "");
        req.host = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            multipart(body, req.headers.get("content-type"), req.params);
            return req;
        }
        req.body = new String(body, StandardCharsets.UTF_8);
        String trimmed = req.body.trim();
        if (type.contains("x-www-form-urlencoded")) {
            form(req.body, req.params);
        } else if (trimmed.startsWith("{")) {
            try {
                JsonParser.parseString(trimmed).getAsJsonObject().entrySet().forEach(e -> req.params.put(e.getKey(), e.getValue()));
            } catch (RuntimeException e) {
                req.params.put("body", new JsonPrimitive(req.body));
            }
        } else if (trimmed.startsWith("[")) {
            req.params.put("body", JsonParser.parseString(trimmed));
        }
        return req;
    }

    private static void form(String raw, Map<String, JsonElement> params) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq));
            params.put(k, new JsonPrimitive(eq < 0 ? "" : dec(pair.substring(eq + 1))));
        }
    }

    /** Text parts become params; a file part becomes its file name. */
    private static void multipart(byte[] body, String contentType, Map<String, JsonElement> params) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String file = attr(head, "filename");
            params.put(name, new JsonPrimitive(file != null ? file
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
