// Stand-in for the ad-config server: POST /<package name> answers with that package's settings from a JSON data file.
package adconfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The data file maps package name -> settings object whose keys are Utils.Response's field names;
 * its high_priority is a list of numbers, served as entries {"priority": n} in the same order.
 */
public class AdConfigServer {
    private final HttpServer server;

    public AdConfigServer(String dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (String pkg : data.keySet()) {
            JsonObject settings = data.getAsJsonObject(pkg);
            JsonArray list = new JsonArray();
            for (JsonElement priority : settings.getAsJsonArray("high_priority")) {
                JsonObject entry = new JsonObject();
                entry.add("priority", priority);
                list.add(entry);
            }
            settings.add("high_priority", list);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            JsonObject body = new JsonObject();
            JsonElement settings = data.get(exchange.getRequestURI().getPath().substring(1));
            body.addProperty("status", settings != null);
            if (settings != null) {
                body.add("response", settings);
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new AdConfigServer("stubs/adconfig/ads.json", 18089).start();
    }
}
