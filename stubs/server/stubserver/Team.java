// Part of the stand-in backend (see StubServer): inviting (posters and the invite code), the team
// that invite codes make (a user's parent_id is the invite code of who invited them), the orders
// the team places, messages per user, and the devices each user binds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Team {
    private final StubServer server;
    private final JsonArray posters;
    private final String banner;
    /** Messages of every user: {id, userid, date, topic, pic, msg, read}. */
    public final JsonArray messages;
    /** Devices that exist, by the code on them: {code, topic, pic}. */
    private final JsonArray devices;
    /** Devices bound, by user id. */
    public final JsonObject machines;

    Team(StubServer server, JsonObject seed) {
        this.server = server;
        posters = seed.getAsJsonArray("posters");
        banner = seed.get("teambanner").getAsString();
        messages = seed.getAsJsonArray("messages");
        devices = seed.getAsJsonArray("devices");
        machines = seed.getAsJsonObject("machines");
    }

    public JsonObject answer(String path, Map<String, String> p) {
        JsonObject user = server.userById(p.get("userid"));
        switch (path) {
            case "/Api/User/getPoster":
                JsonObject poster = new JsonObject();
                poster.add("poster", posters);
                poster.add("usernumber", user.get("usernumber"));
                return StubServer.ok(poster);
            case "/Api/User/myteam":
                return team(user, p);
            case "/Api/User/recOrder":
                return teamOrders(user, p);
            case "/Api/User/getMessage":
                return messages(p);
            case "/Api/User/delMessage":
                return deleteMessage(p.get("userid"), p.get("id"));
            case "/Api/User/myMachine":
                return StubServer.ok(Shop.slice(Shop.listOf(machines, p.get("userid")), p));
            case "/Api/User/bindMachine":
                return bind(p.get("userid"), p.get("idcard"));
            default:
                return null;
        }
    }

    /** Whom the user invited (or, with all, everyone below them), in the order they joined. */
    private List<JsonObject> members(JsonObject user, boolean all) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject other : server.users.values()) {
            if (other.get("parent_id").getAsString().equals(user.get("usernumber").getAsString())) {
                found.add(other);
                if (all) {
                    found.addAll(members(other, true));
                }
            }
        }
        return found;
    }

    /** Type 1 the members the user invited, 2 the whole team below; the counts on every page. */
    private JsonObject team(JsonObject user, Map<String, String> p) {
        List<JsonObject> direct = members(user, false);
        List<JsonObject> all = members(user, true);
        JsonObject data = new JsonObject();
        data.addProperty("banner", banner);
        data.addProperty("under_count", direct.size());
        data.addProperty("today_under_count", joinedSince(direct, LocalDate.now().toString()));
        data.addProperty("month_undert_count", joinedSince(direct, LocalDate.now().toString().substring(0, 7)));
        data.addProperty("all_count", all.size());
        data.addProperty("today_all_count", joinedSince(all, LocalDate.now().toString()));
        data.addProperty("month_all_count", joinedSince(all, LocalDate.now().toString().substring(0, 7)));
        JsonArray rows = new JsonArray();
        for (JsonObject member : "2".equals(p.get("type")) ? all : direct) {
            JsonObject row = new JsonObject();
            row.add("Id", member.get("userid"));
            row.add("phone", member.get("phone"));
            row.add("reg_time", member.get("time"));
            row.add("userface", member.get("userface"));
            row.add("usernumber", member.get("usernumber"));
            rows.add(row);
        }
        data.add("userList", Shop.slice(rows, p));
        return StubServer.ok(data);
    }

    private static int joinedSince(List<JsonObject> members, String dayOrMonth) {
        int count = 0;
        for (JsonObject member : members) {
            count += member.get("time").getAsString().startsWith(dayOrMonth) ? 1 : 0;
        }
        return count;
    }

    /**
     * What the members the user invited bought, a row an item, newest first. Type 0 all, 1 paid and
     * on its way (estimated), 2 received, 3 cancelled or refunding (void), 4 received and reviewed
     * (credited); unpaid orders don't count.
     */
    private JsonObject teamOrders(JsonObject user, Map<String, String> p) {
        int type = Integer.parseInt(p.get("type"));
        JsonArray rows = new JsonArray();
        for (JsonObject member : members(user, false)) {
            for (JsonElement element : server.orders.orders) {
                JsonObject order = element.getAsJsonObject();
                int state = Orders.state(order);
                int kind = state == 0 || order.get("cs_statue").getAsInt() == 1 ? 3 : state == 6 ? 4 : state == 4 ? 2 : 1;
                if (!order.get("userid").getAsString().equals(member.get("userid").getAsString()) || state == 1 || type != 0 && type != kind) {
                    continue;
                }
                for (JsonElement item : order.getAsJsonArray("proData")) {
                    JsonObject row = new JsonObject();
                    row.add("userface", member.get("userface"));
                    row.add("usernumber", member.get("usernumber"));
                    row.add("phone", member.get("phone"));
                    row.add("pic", item.getAsJsonObject().get("pic"));
                    row.add("count", item.getAsJsonObject().get("count"));
                    row.add("productname", item.getAsJsonObject().get("productname"));
                    row.add("goods_webprice", item.getAsJsonObject().get("price"));
                    row.add("order_time", order.get("order_time"));
                    rows.add(row);
                }
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        return StubServer.ok(Shop.slice(newestFirst, p));
    }

    /** A page of the user's messages of the type asked for (all without one), newest first, read from now on; no "msg" at all for a user who has none. */
    private JsonObject messages(Map<String, String> p) {
        JsonArray own = new JsonArray();
        for (int i = messages.size() - 1; i >= 0; i--) {
            JsonObject message = messages.get(i).getAsJsonObject();
            // A message without a type is a notification (1); 2 is an answer to feedback.
            String type = message.has("type") ? message.get("type").getAsString() : "1";
            if (message.get("userid").getAsString().equals(p.get("userid")) && (p.get("type") == null || type.equals(p.get("type")))) {
                own.add(message);
            }
        }
        JsonObject data = new JsonObject();
        if (own.size() > 0) {
            JsonArray page = Shop.slice(own, p);
            for (JsonElement message : page) {
                message.getAsJsonObject().addProperty("read", 1);
            }
            data.add("msg", page);
        }
        return StubServer.ok(data);
    }

    private JsonObject deleteMessage(String user, String id) {
        for (JsonElement message : messages) {
            if (message.getAsJsonObject().get("id").getAsString().equals(id) && message.getAsJsonObject().get("userid").getAsString().equals(user)) {
                messages.remove(message);
                return StubServer.ok(new JsonObject());
            }
        }
        return StubServer.fail("消息不存在");
    }

    /** Binds the device with this code to the user, once: it must exist and be nobody's yet. */
    private JsonObject bind(String user, String code) {
        for (Map.Entry<String, JsonElement> owner : machines.entrySet()) {
            for (JsonElement machine : owner.getValue().getAsJsonArray()) {
                if (machine.getAsJsonObject().get("device").getAsString().equals(code)) {
                    return StubServer.fail("设备已绑定");
                }
            }
        }
        for (JsonElement device : devices) {
            if (device.getAsJsonObject().get("code").getAsString().equals(code)) {
                JsonObject machine = new JsonObject();
                machine.add("pic", device.getAsJsonObject().get("pic"));
                machine.add("topic", device.getAsJsonObject().get("topic"));
                machine.addProperty("device", code);
                machine.addProperty("date", LocalDate.now().toString());
                Shop.listOf(machines, user).add(machine);
                // No data: the typed bind reads only msg, the scanned one nothing.
                JsonObject reply = StubServer.ok(null);
                reply.addProperty("msg", "绑定成功");
                return reply;
            }
        }
        return StubServer.fail("设备不存在");
    }
}
