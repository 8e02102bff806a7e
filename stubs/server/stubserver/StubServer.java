// Stand-in for the app's backend, which can't be had: one small HTTP server answering the endpoints the
// app calls with the {success, msg, data} envelope, its state in memory, seeded from seed.json.
// Verification codes it issues are kept per phone (and printed, in place of an SMS).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class StubServer implements HttpHandler {
    private final HttpServer http;
    /** The newest app version {version, url}. */
    public final JsonObject version;
    /** Users by phone. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The last code issued to each phone. */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();

    /** Starts on a free loopback port with the seed data. */
    public static StubServer start() throws IOException {
        return new StubServer();
    }

    private StubServer() throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        version = seed.getAsJsonObject("version");
        for (JsonElement user : seed.getAsJsonArray("users")) {
            users.put(user.getAsJsonObject().get("phone").getAsString(), user.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verification code sent to phone, as its owner would read it from the SMS. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public synchronized JsonObject user(String phone) {
        return users.get(phone);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream body = exchange.getRequestBody()) {
            parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        JsonObject reply;
        synchronized (this) {
            reply = answer(exchange.getRequestURI().getPath().replaceAll("/+$", ""), params);
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> p) {
        switch (path) {
            case "/Api/Login/login":
                return login(p.get("user"), p.get("pass"));
            case "/Api/Register/getRegVerifCode":
            case "/Api/Login/getBindVerifCode":
                return sendCode(p.get("phone"), p.containsKey("len") ? Integer.parseInt(p.get("len")) : 4);
            case "/Api/Register/create":
                return register(p);
            case "/Api/Login/getPassVerifCode":
                return users.containsKey(p.get("phone")) ? sendCode(p.get("phone"), 4) : fail("该手机号未注册");
            case "/Api/Login/ResetPass":
                return resetPass(p);
            case "/Api/Login/wxLogin":
            case "/Api/Login/wxBind":
                return fail("微信未授权");
            case "/Api/Index/version":
                return ok(version);
            default:
                return fail("unknown endpoint " + path);
        }
    }

    private JsonObject login(String phone, String pass) {
        JsonObject user = users.get(phone);
        if (user == null || !user.get("pass").getAsString().equals(pass)) {
            return fail("账号或密码错误");
        }
        JsonObject data = user.deepCopy();
        data.remove("pass");
        return ok(data);
    }

    private JsonObject sendCode(String phone, int length) {
        if (phone == null || phone.isEmpty()) {
            return fail("请输入手机号");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, code.toString());
        System.out.println("[stub server] SMS to " + phone + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("exists", users.containsKey(phone) ? 1 : 0);
        return ok(data);
    }

    /** A code is good once: checking it right uses it up. */
    private boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private JsonObject register(Map<String, String> p) {
        String phone = p.get("phone");
        if (users.containsKey(phone)) {
            return fail("该手机号已注册");
        }
        if (!useCode(phone, p.get("code"))) {
            return fail("验证码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", users.size() + 1);
        user.addProperty("phone", phone);
        user.addProperty("pass", p.get("pass"));
        user.addProperty("user", phone);
        user.addProperty("realname", "");
        user.addProperty("userface", "");
        user.addProperty("isvip", 0);
        user.addProperty("ispaypass", 0);
        user.addProperty("parent_id", p.getOrDefault("parent_id", ""));
        users.put(phone, user);
        return ok(new JsonObject());
    }

    private JsonObject resetPass(Map<String, String> p) {
        JsonObject user = users.get(p.get("phone"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!useCode(p.get("phone"), p.get("code"))) {
            return fail("验证码错误");
        }
        user.addProperty("pass", p.get("pass"));
        return ok(new JsonObject());
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 1);
        reply.addProperty("msg", "ok");
        reply.add("data", data);
        return reply;
    }

    static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 0);
        reply.addProperty("msg", msg);
        return reply;
    }
}
