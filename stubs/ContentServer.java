// Stand-in for the content server that ApiInterface calls: it answers each path with the items added there, as
// {"user_data":[...]}, ten to the page that current_page asks for.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    private final Map<String, List<String>> items = new HashMap<>();
    private final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);

    public ContentServer() throws IOException {
        server.createContext("/", exchange -> {
            List<String> all = items.getOrDefault(exchange.getRequestURI().getPath().substring(1), new ArrayList<>());
            String[] query = String.valueOf(exchange.getRequestURI().getQuery()).split("current_page=");
            if (query.length > 1) {
                int page = Integer.parseInt(query[1]);
                all = all.subList(Math.min(page * 10 - 10, all.size()), Math.min(page * 10, all.size()));
            }
            byte[] body = ("{\"user_data\":[" + String.join(",", all) + "]}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public void add(String path, String... added) {
        items.computeIfAbsent(path, key -> new ArrayList<>()).addAll(Arrays.asList(added));
    }

    public void stop() {
        server.stop(0);
    }
}
