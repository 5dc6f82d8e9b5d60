// Stand-in for the maker's resource server (unreachable here): serves each tag's list from the
// JSON data file beside this class, paged by page and pageSize, and the thumbnails' PNG files.
package resserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import stark.common.api.StkResApi;

public class ResServer {

    /** Starts on a free port of 127.0.0.1 and points StkResApi at it. */
    public static HttpServer start() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                serve(exchange, base);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        System.setProperty(StkResApi.BASE_URL_PROPERTY, base);
        return server;
    }

    private static void serve(HttpExchange exchange, String base) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        boolean png = name.endsWith(".png");
        byte[] body;
        try (InputStream in = ResServer.class.getResourceAsStream(png ? name : name + ".json")) {
            body = in.readAllBytes();
        }
        if (!png) {
            int page = 1;
            int pageSize = 20;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                if (pair.startsWith("page=")) page = Integer.parseInt(pair.substring(5));
                if (pair.startsWith("pageSize=")) pageSize = Integer.parseInt(pair.substring(9));
            }
            JSONArray all = new JSONArray(new String(body, StandardCharsets.UTF_8).replace("$BASE", base));
            JSONArray data = new JSONArray();
            for (int i = (page - 1) * pageSize; i < Math.min(all.length(), page * pageSize); i++) data.put(all.get(i));
            body = new JSONObject().put("msg", "success").put("data", data).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Serving on " + System.getProperty(StkResApi.BASE_URL_PROPERTY));
    }
}
