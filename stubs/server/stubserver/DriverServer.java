/*
 * Stand-in for the app's REST server, which can't be had here: a small working replacement on 127.0.0.1.
 * It signs drivers in from a data file (drivers.json beside this folder), issues random tokens and serves
 * each driver's job days to a request that carries that driver's token.
 * Start alone: java -cp gson-2.10.1.jar stubs/server/stubserver/DriverServer.java PORT [DATA_FILE]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DriverServer {
    private static final String BASE = "/api/api/";
    private final JsonArray drivers;
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();

    private DriverServer(Path dataFile) throws IOException {
        drivers = new Gson().fromJson(Files.readString(dataFile), JsonObject.class).getAsJsonArray("Drivers");
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port); the caller stops it. */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        DriverServer stub = new DriverServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE + "User/GetTokenForDriverApp", stub::token);
        server.createContext(BASE + "DriverMobileApp/GetDriverJobList", stub::jobList);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get("stubs/server/drivers.json");
        HttpServer server = start(Integer.parseInt(args[0]), data);
        System.out.println("Driver server on http://127.0.0.1:" + server.getAddress().getPort() + BASE);
    }

    private void token(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) { reply(ex, 405, null, "Use POST"); return; }
        JsonObject body;
        try {
            body = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            body = null;
        }
        String user = text(body, "UserName"), password = text(body, "Password");
        if (user.isEmpty() || password.isEmpty()) { reply(ex, 401, null, "Kullanıcı adı ve şifre gerekli"); return; }
        for (JsonElement d : drivers) {
            JsonObject driver = d.getAsJsonObject();
            if (!user.equals(text(driver, "UserName"))) continue;
            if (!password.equals(text(driver, "Password"))) break;
            int id = driver.get("DriverId").getAsInt();
            String token = UUID.randomUUID().toString();
            tokens.put(token, id);
            JsonObject record = new JsonObject();
            record.addProperty("accessToken", token);
            record.addProperty("accessTokenExpiration", Instant.now().plus(1, ChronoUnit.DAYS).toString());
            record.addProperty("userId", id);
            reply(ex, 200, record, null);
            return;
        }
        reply(ex, 401, null, "Kullanıcı adı veya şifre hatalı");
    }

    private void jobList(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Integer owner = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        String query = ex.getRequestURI().getQuery();
        String userId = query != null && query.startsWith("userId=") ? query.substring(7) : "";
        if (owner == null || !userId.equals(owner.toString())) { reply(ex, 401, null, "Yetkisiz istek"); return; }
        for (JsonElement d : drivers)
            if (d.getAsJsonObject().get("DriverId").getAsInt() == owner) {
                reply(ex, 200, d.getAsJsonObject().get("JobDays"), null);
                return;
            }
        reply(ex, 200, new JsonArray(), null);
    }

    private static String text(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString().trim() : "";
    }

    /** Writes a DataResponse: Record on success, IsSuccesful false and Message otherwise. */
    private static void reply(HttpExchange ex, int status, JsonElement record, String message) throws IOException {
        JsonObject response = new JsonObject();
        response.add("Record", record);
        response.addProperty("IsSuccesful", message == null);
        response.addProperty("Message", message);
        byte[] bytes = response.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
