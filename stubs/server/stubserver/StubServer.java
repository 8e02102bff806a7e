// Stand-in for the app's backend, which can't be had: one small HTTP server answering the endpoints the
// app calls with the {success, msg, data} envelope, its state in memory, seeded from seed.json.
// Verification codes it issues are kept per phone (and printed, in place of an SMS).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {
    private final HttpServer http;
    /** The newest app version {version, url}. */
    public final JsonObject version;
    /** Users by phone. */
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** The home tab's data: banner, category tiles, notices, product rows. */
    public final JsonObject mall;
    /** Posts of every type (1, 2: the friend circle's pages; 3: the new-user guide), newest first. */
    public final JsonArray news;
    /** Products, favourites, history and carts. */
    public final Shop shop;
    /** Addresses, orders, payments. */
    public final Orders orders;
    /** The member centre, profile, real-name check. */
    public final Mine mine;
    /** Posters, the team and its orders, messages, devices. */
    public final Team team;
    /** Earnings, withdrawals, bank cards. */
    public final Money money;
    /** Paths that answer 500, as a server that has failed does. */
    public final Set<String> broken = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Uploaded files by name. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** The last code issued to each phone. */
    final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    /** Each request's method and URL, as it came. */
    public final java.util.List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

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
        mall = seed.getAsJsonObject("mall");
        news = seed.getAsJsonArray("news");
        shop = new Shop(seed);
        orders = new Orders(this, shop, seed);
        mine = new Mine(this, seed);
        team = new Team(this, seed);
        money = new Money(this, seed);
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
        requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (exchange.getRequestURI().getPath().startsWith("/uploads/")) {
            byte[] uploaded;
            synchronized (this) {
                uploaded = uploads.get(exchange.getRequestURI().getPath().replaceAll(".*/", ""));
            }
            send(exchange, "image/png", uploaded != null ? uploaded : picture(exchange.getRequestURI().getPath()));
            return;
        }
        if (broken.contains(exchange.getRequestURI().getPath())) {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject reply;
        if (type != null && type.startsWith("multipart/form-data")) {
            synchronized (this) {
                reply = upload(body, type.substring(type.indexOf("boundary=") + 9));
            }
        } else {
            parse(new String(body, StandardCharsets.UTF_8), params);
            reply = null;
        }
        synchronized (this) {
            if (reply == null) {
                reply = answer(exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("/$", ""), params);
            }
        }
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Keeps the file of a multipart upload; answers the URL it is served under (a placeholder host's /uploads/images/NAME). */
    private JsonObject upload(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("filename=\"");
        if (name < 0) {
            return fail("没有文件");
        }
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        String stored = "up" + (uploads.size() + 1) + ".jpg";
        uploads.put(stored, Arrays.copyOfRange(body, start, end));
        JsonObject data = new JsonObject();
        data.addProperty("pic", "http://shop.example/uploads/images/" + stored);
        data.addProperty("file", "http://shop.example/uploads/images/" + stored);
        return ok(data);
    }

    /** A plain placeholder picture for any uploaded file: one colour, taken from its name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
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
            case "/Api/Index/getMallData":
                return ok(mall);
            case "/Api/News/getNewsList":
                return newsList(p);
            default:
                JsonObject reply = shop.answer(path, p);
                reply = reply != null ? reply : orders.answer(path, p);
                reply = reply != null ? reply : mine.answer(path, p);
                reply = reply != null ? reply : team.answer(path, p);
                reply = reply != null ? reply : money.answer(path, p);
                return reply != null ? reply : fail("unknown endpoint " + path);
        }
    }

    /** Page index (from 0) of limit posts of the type. */
    private JsonObject newsList(Map<String, String> p) {
        JsonArray ofType = new JsonArray();
        for (JsonElement post : news) {
            if (post.getAsJsonObject().get("type").getAsString().equals(p.get("type"))) {
                ofType.add(post);
            }
        }
        int limit = Integer.parseInt(p.get("limit"));
        JsonArray page = new JsonArray();
        for (int i = Integer.parseInt(p.get("index")) * limit; i < ofType.size() && page.size() < limit; i++) {
            page.add(ofType.get(i));
        }
        return ok(page);
    }

    private JsonObject login(String phone, String pass) {
        JsonObject user = users.get(phone);
        if (user == null || !user.get("pass").getAsString().equals(pass)) {
            return fail("账号或密码错误");
        }
        return ok(publicUser(user));
    }

    /** A user as the app is told of it: no passwords. */
    JsonObject publicUser(JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("pass");
        data.remove("paypass");
        return data;
    }

    public synchronized JsonObject userById(String id) {
        for (JsonObject user : users.values()) {
            if (user.get("userid").getAsString().equals(id)) {
                return user;
            }
        }
        return null;
    }

    JsonObject sendCode(String phone, int length) {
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
    boolean useCode(String phone, String code) {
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
        user.addProperty("paypass", "");
        user.addProperty("amount", "0.00");
        user.addProperty("parent_id", p.getOrDefault("parent_id", ""));
        user.addProperty("usernumber", String.valueOf(100000 + users.size() + 1));
        user.addProperty("time", java.time.LocalDate.now().toString());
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
