/*
 * Stand-in for the splash ad server that SplashUtils asks (path /sel/inte): a small HTTP server on
 * 127.0.0.1 at a free port. It answers with JSON in the shape of com.garbevan.splash.model.Image,
 * for the ad its caller gives (answer), and serves the files that the answer names: the splash
 * image (a plain one-colour PNG) and the APK (placeholder bytes).
 */
package splash.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public final class SplashAdServer {
    private static final byte[] IMAGE = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAABQCAIAAADQlGGKAAAAWUlEQVR4nO3OQQ0AIAwAsSlBIjqRhQuOR5MK6Kx9vjL5QEhISKgeCAkJCdUDISEhoXogJCQkVA+EhISE6oGQkJBQPRASEhKqB0JCQkL1QEhISKgeCAkJPXYBipXtHilYWsAAAAAASUVORK5CYII=");
    private static final byte[] APK = new byte[64 * 1024];

    private final HttpServer server;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private volatile int code = 200;
    private volatile int places = 1;

    private SplashAdServer(HttpServer server) {
        this.server = server;
    }

    public static SplashAdServer start() throws IOException {
        final SplashAdServer ads = new SplashAdServer(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        ads.server.createContext("/", exchange -> ads.handle(exchange));
        ads.server.start();
        return ads;
    }

    /** http://127.0.0.1:port, the server's base URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The answer to give: that code with one ad of places 1 (open a link) or 2 (download), or with
     * none for places 0; code 204 for an empty answer, or code 0 for no answer at all (the connection
     * is closed).
     */
    public void answer(int code, int places) {
        this.code = code;
        this.places = places;
    }

    /** Path and query of every request received, in order. */
    public List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query == null ? path : path + "?" + query);
        if (path.equals("/sel/inte") && code == 0) {
            exchange.close();
        } else if (path.equals("/sel/inte") && code == 204) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        } else if (path.equals("/sel/inte")) {
            String data = places == 0 ? "" : "{\"places\":" + places + ",\"placesImg\":\"" + url() + "/splash.png\",\"tracklink\":\""
                    + url() + (places == 2 ? "/app.apk" : "/page") + "\"}";
            send(exchange, 200, "application/json", ("{\"code\":" + code + ",\"message\":\"" + (code == 200 ? "ok" : "no ad")
                    + "\",\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/splash.png")) {
            send(exchange, 200, "image/png", IMAGE);
        } else if (path.equals("/app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", APK);
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
