// Stand-in for the servers the app names and that can't be had here: the crash collector
// (apmplus.volces.com), the ad-config host (app.config-host.example) and the content hosts
// (s1.content.example, resource.content.example). stubs/hosts points those names at 127.0.0.1
// (-Djdk.net.hosts.file); this program answers there on port 80 (http) and 443 (https, with a
// self-signed certificate that keytool makes at run time, trusted through -Djavax.net.ssl.trustStore).
// Requests are routed by their Host header to the handler of that host.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    static final String PASSWORD = "changeit";
    /** The names in stubs/hosts, which the certificate is made for. */
    private static final String SAN = "SAN=dns:localhost,dns:apmplus.volces.com,dns:app.config-host.example,"
            + "dns:s1.content.example,dns:resource.content.example";
    private static final Map<String, HttpHandler> HOSTS = new TreeMap<>();

    static {
        HOSTS.put("app.config-host.example", new ConfigHandler());
        HOSTS.put("apmplus.volces.com", new CollectorHandler());
        HOSTS.put("s1.content.example", new ContentHandler());
        HOSTS.put("resource.content.example", new ContentHandler());
    }

    private StandInServer() {
    }

    /** Where the certificate and what is posted are kept: -Dstandin.dir, target/standin by default. */
    public static File dir() {
        return new File(System.getProperty("standin.dir", "target/standin"));
    }

    /** The folder of data the server answers from: -Dstandin.data, stubs/data by default. */
    public static File dataDir() {
        return new File(System.getProperty("standin.data", "stubs/data"));
    }

    /** Starts the servers once per JVM (the flag is a system property, so every class loader sees it). */
    public static synchronized void start() throws Exception {
        if (Boolean.getBoolean("standin.running")) {
            return;
        }
        SSLContext ssl = sslContext(keyStore());
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StandInServer::route);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        System.setProperty("standin.running", "true");
    }

    private static void route(HttpExchange exchange) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            HttpHandler handler = HOSTS.get(host);
            if (handler == null) {
                answer(exchange, 404, "no such host: " + host);
            } else {
                handler.handle(exchange);
            }
        } catch (RuntimeException e) {
            answer(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    static void answer(HttpExchange exchange, int code, String body) throws IOException {
        answer(exchange, code, body.getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
    }

    static void answer(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** The server's key (made once with keytool) and, beside it, trust.p12 holding its certificate. */
    private static File keyStore() throws Exception {
        File dir = dir();
        File keys = new File(dir, "server.p12");
        if (keys.isFile() && new File(dir, "trust.p12").isFile()) {
            return keys;
        }
        dir.mkdirs();
        String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
        File cert = new File(dir, "server.crt");
        keytool(keytool, "-genkeypair", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=standin", "-ext", SAN);
        keytool(keytool, "-exportcert", "-keystore", keys.getPath(), "-storepass", PASSWORD, "-alias", "standin",
                "-file", cert.getPath());
        keytool(keytool, "-importcert", "-noprompt", "-keystore", new File(dir, "trust.p12").getPath(),
                "-storetype", "PKCS12", "-storepass", PASSWORD, "-alias", "standin", "-file", cert.getPath());
        return keys;
    }

    private static void keytool(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    private static SSLContext sslContext(File keys) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    /** Runs the stand-in servers until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers on 127.0.0.1:80 and :443 for " + HOSTS.keySet());
        Thread.currentThread().join();
    }
}
