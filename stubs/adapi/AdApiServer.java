/*
 * Stand-in for the ad API server, an ad service that cannot be had here: a small server on
 * 127.0.0.1 that answers ad requests from what they carry and records each request and tracking
 * pixel it gets.
 */
package adapi;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApiServer {
    public static final String ASSET_VERSION = "1";

    public final List<JSONObject> adRequests = new CopyOnWriteArrayList<>();
    public final List<Headers> adRequestHeaders = new CopyOnWriteArrayList<>();
    /** Each pixel's decoded query. */
    public final List<String> pixels = new CopyOnWriteArrayList<>();

    private final HttpServer server;

    public AdApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/ad", this::ad);
        server.createContext("/v1/pixel", this::pixel);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void ad(HttpExchange exchange) throws IOException {
        byte[] body;
        try {
            JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            adRequests.add(request);
            adRequestHeaders.add(exchange.getRequestHeaders());
            body = answer(request).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            body = "{\"status\":\"fail\"}".getBytes(StandardCharsets.UTF_8);
        }
        String acceptEncoding = exchange.getRequestHeaders().getFirst("Accept-Encoding");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        if (acceptEncoding != null && acceptEncoding.contains("gzip")) {
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                out.write(body);
            }
        } else {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private JSONObject answer(JSONObject request) throws JSONException {
        JSONArray formats = request.optJSONArray("formats");
        if (request.optString("api_key").isEmpty() || formats == null || !formats.toString().contains("\"interstitial\"")) {
            return new JSONObject().put("status", "fail");
        }
        String bundle = request.getString("bundle_id");
        JSONObject answer = new JSONObject()
                .put("status", "ok")
                .put("html", "<html><head><link rel=\"stylesheet\" href=\"ad.css\"></head><body>"
                        + "<a href=\"https://ads.example.com/click?bundle_id=" + bundle + "\">An ad for " + bundle
                        + " in " + request.getString("orientation") + "</a></body></html>");
        if (!ASSET_VERSION.equals(request.optString("asset_version"))) {
            answer.put("asset_version", ASSET_VERSION)
                    .put("assets", new JSONObject().put("ad.css", "body { background: #1a237e; color: #ffffff; }"));
        }
        return answer;
    }

    private void pixel(HttpExchange exchange) throws IOException {
        pixels.add(exchange.getRequestURI().getQuery());
        exchange.sendResponseHeaders(204, -1);
        exchange.close();
    }
}
