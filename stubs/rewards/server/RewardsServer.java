// Stand-in for the rewards server behind device.identifier.network.RemoteApi (the PHP API at
// NetworkModule's base URL, "https://api.example/hsdr/"), which cannot be had. A small working
// server on the JDK's HTTP server, state kept in memory: users registered per device, a task list,
// tasks adding their coins, the coin history, a bound WeChat account, withdrawals limited to the
// balance, and the list of withdrawals. Point the app at it with the system property
// rewards.baseUrl=http://127.0.0.1:PORT/hsdr/ (any path prefix works; the last path segment names
// the call). Answers are BaseResult JSON: {"status":1,"message":"ok","data":...}, status 0 with
// the reason in message when a call is refused.
package rewards.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RewardsServer {

    /**
     * A registered user: the balance, the profile sent at registration, the bound account, the
     * coin history and the withdrawals.
     */
    private static final class User {
        final String id;
        int coins;
        final Map<String, String> profile = new LinkedHashMap<>();
        final Map<String, String> account = new LinkedHashMap<>();
        final List<Map<String, Object>> coinRecords = new ArrayList<>();
        final List<Map<String, Object>> draws = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        Map<String, Object> info() {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_id", id);
            info.put("coins", coins);
            info.putAll(profile);
            if (!account.isEmpty()) {
                info.put("open_id", account.get("open_id"));
                info.put("user_name", account.get("user_name"));
            }
            return info;
        }

        Map<String, Object> balance() {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coins", coins);
            return data;
        }

        void record(String type, String name, int amount) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("type", type);
            record.put("name", name);
            record.put("coins", amount);
            record.put("balance", coins);
            record.put("time", System.currentTimeMillis() / 1000);
            coinRecords.add(record);
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    /** Task name to its title and coins, in list order. */
    private final Map<String, Map<String, Object>> tasks = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    /** Device digest (the "digest" header) to the user registered from that device. */
    private final Map<String, User> usersByDevice = new HashMap<>();
    private int nextUserId = 10001;

    private RewardsServer(int port) throws IOException {
        addTask("task", "Test task", 60000);
        addTask("drink", "Drink a cup of water", 100);
        addTask("goal", "Reach today's goal", 500);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1 at the given port (0 picks a free one, see getPort).
     */
    public static RewardsServer start(int port) throws IOException {
        return new RewardsServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Usage: RewardsServer [port], 8080 by default. Runs until the process ends.
     */
    public static void main(String[] args) throws IOException {
        RewardsServer rewardsServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Rewards server at http://127.0.0.1:" + rewardsServer.getPort() + "/hsdr/");
    }

    private void addTask(String name, String title, int coins) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("task", name);
        task.put("title", title);
        task.put("coins", coins);
        tasks.put(name, task);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> result;
        try {
            String path = exchange.getRequestURI().getPath();
            String call = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(readBody(exchange));
            synchronized (this) {
                result = answer(call, exchange.getRequestHeaders(), params);
            }
        } catch (RuntimeException e) {
            result = fail("bad request: " + e.getMessage());
        }
        byte[] body = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> answer(String call, Headers headers, Map<String, String> params) {
        switch (call) {
            case "register.php":
                return register(headers, params);
            case "tasklist.php":
                return ok(new ArrayList<>(tasks.values()));
            default:
                break;
        }
        User user = findUser(headers);
        if (user == null) {
            return fail("user not registered");
        }
        switch (call) {
            case "userinfo.php":
                return ok(user.info());
            case "dotask.php":
                return doTask(user, params);
            case "coinlist.php":
                return coinList(user, params);
            case "bindwechat.php":
                return bindWechat(user, params);
            case "withdraw.php":
                return withdraw(user, params);
            case "drawlist.php":
                return ok(user.draws);
            default:
                return fail("no such call: " + call);
        }
    }

    /**
     * One user per device: registering again from the same device updates that user's profile.
     */
    private Map<String, Object> register(Headers headers, Map<String, String> params) {
        String digest = headers.getFirst("digest");
        User user = digest == null ? null : usersByDevice.get(digest);
        if (user == null) {
            user = new User(Integer.toString(nextUserId++));
            usersById.put(user.id, user);
            if (digest != null) {
                usersByDevice.put(digest, user);
            }
        }
        user.profile.putAll(params);
        String device = headers.getFirst("device");
        if (device != null) {
            user.profile.put("device", device);
        }
        return ok(user.info());
    }

    /**
     * The user named by the "user" header's user_id, else the one registered from this device.
     */
    private User findUser(Headers headers) {
        String userJson = headers.getFirst("user");
        if (userJson != null) {
            JsonElement userId = gson.fromJson(userJson, JsonObject.class).get("user_id");
            if (userId != null && !userId.isJsonNull() && usersById.containsKey(userId.getAsString())) {
                return usersById.get(userId.getAsString());
            }
        }
        String digest = headers.getFirst("digest");
        return digest == null ? null : usersByDevice.get(digest);
    }

    private Map<String, Object> doTask(User user, Map<String, String> params) {
        Map<String, Object> task = tasks.get(params.get("task"));
        if (task == null) {
            return fail("no such task: " + params.get("task"));
        }
        int coins = (Integer) task.get("coins");
        user.coins += coins;
        user.record("task", params.get("task"), coins);
        return ok(user.balance());
    }

    /**
     * The coin history; a non-empty type keeps the records of that kind ("task", "withdraw") or of
     * that task name.
     */
    private Map<String, Object> coinList(User user, Map<String, String> params) {
        String type = params.get("type");
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : user.coinRecords) {
            if (type == null || type.isEmpty() || type.equals(record.get("type")) || type.equals(record.get("name"))) {
                records.add(record);
            }
        }
        return ok(records);
    }

    private Map<String, Object> bindWechat(User user, Map<String, String> params) {
        String openId = params.get("open_id");
        if (openId == null || openId.isEmpty()) {
            return fail("open_id missing");
        }
        user.account.clear();
        user.account.putAll(params);
        Map<String, Object> data = user.balance();
        data.put("open_id", openId);
        data.put("user_name", params.get("user_name"));
        return ok(data);
    }

    private Map<String, Object> withdraw(User user, Map<String, String> params) {
        int amount = Integer.parseInt(params.get("amount"));
        String id = params.get("id");
        if (amount <= 0) {
            return fail("amount must be positive");
        }
        if (amount > user.coins) {
            return fail("insufficient coins: balance " + user.coins + ", asked " + amount);
        }
        user.coins -= amount;
        user.record("withdraw", id, -amount);
        Map<String, Object> draw = new LinkedHashMap<>();
        draw.put("id", id);
        draw.put("amount", amount);
        draw.put("balance", user.coins);
        draw.put("open_id", user.account.get("open_id"));
        draw.put("time", System.currentTimeMillis() / 1000);
        user.draws.add(draw);
        Map<String, Object> data = user.balance();
        data.put("amount", amount);
        data.put("id", id);
        return ok(data);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", 1);
        result.put("message", "ok");
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("status", 0);
        result.put("message", message);
        result.put("data", null);
        return result;
    }

    /**
     * The request body as fields: a JSON object (what the app's JsonConverter sends) or a form.
     */
    private Map<String, String> readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        String body = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        Map<String, String> fields = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return fields;
        }
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : gson.fromJson(body, JsonObject.class).entrySet()) {
                fields.put(entry.getKey(), entry.getValue().isJsonNull() ? "" : entry.getValue().getAsString());
            }
            return fields;
        }
        return parseForm(body);
    }

    private static Map<String, String> parseForm(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return fields;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new AssertionError(e);
            }
        }
        return fields;
    }
}
