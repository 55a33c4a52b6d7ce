// Stand-in for the app's backend, which can't be had here: serves the one call the app makes (RetrofitApi.getBestUsers).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * An HTTP server on 127.0.0.1 and a free port. POST /best_users answers the accounts of a data file
 * ({"accounts": [...], "bonus": [...]}) ranked by follow_count, like_count and comment_count, highest
 * first, each list no longer than the bonus list. A data file without accounts gives an answer with
 * the bonus alone. Any other request answers 404.
 */
public class BestUsersBackend {
    private final HttpServer server;
    private final JsonObject data;

    private BestUsersBackend(Path dataFile) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BestUsersBackend start(Path dataFile) throws IOException {
        return new BestUsersBackend(dataFile);
    }

    /** The base URL to give AppData.BaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!exchange.getRequestMethod().equals("POST") || !exchange.getRequestURI().getPath().equals("/best_users")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonArray bonus = data.getAsJsonArray("bonus");
        JsonObject answer = new JsonObject();
        if (data.has("accounts")) {
            answer.add("followers", ranked("follow_count", bonus.size()));
            answer.add("likers", ranked("like_count", bonus.size()));
            answer.add("commenters", ranked("comment_count", bonus.size()));
        }
        answer.add("bonus", bonus);
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonArray ranked(String count, int limit) {
        List<JsonElement> accounts = new ArrayList<>(data.getAsJsonArray("accounts").asList());
        accounts.sort(Comparator.comparingInt((JsonElement a) -> a.getAsJsonObject().get(count).getAsInt()).reversed());
        JsonArray ranked = new JsonArray();
        accounts.stream().limit(limit).forEach(ranked::add);
        return ranked;
    }
}
