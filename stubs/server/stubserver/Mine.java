// Part of the stand-in backend (see StubServer): the member centre's figures, the profile and its
// changes (name, work, sex, avatar, phone), the real-name check, and what sharing the app shares.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

public class Mine {
    private final StubServer server;
    /** Real-name checks by user id. */
    public final JsonObject auth;
    private final JsonObject share;
    private final String adurl;

    Mine(StubServer server, JsonObject seed) {
        this.server = server;
        auth = seed.getAsJsonObject("auth");
        share = seed.getAsJsonObject("share");
        adurl = seed.get("adurl").getAsString();
    }

    public JsonObject answer(String path, Map<String, String> p) {
        JsonObject user = server.userById(p.get("userid"));
        switch (path) {
            case "/Api/User/CenterInfo":
                return centerInfo(user);
            case "/Api/User/modUser":
                return modUser(user, p.get("modField"), p.get("modVal"));
            case "/Api/User/ChangePhoneCode":
                return server.users.containsKey(p.get("phone")) ? StubServer.fail("该手机号已注册") : server.sendCode(p.get("phone"), 4);
            case "/Api/User/changePhone":
                return changePhone(user, p.get("phone"), p.get("len"));
            case "/Api/User/authInfo":
                return StubServer.ok(auth.has(p.get("userid")) ? auth.get(p.get("userid")) : new JsonObject());
            case "/Api/User/realAuth":
                return realAuth(p);
            case "/Api/Index/share":
                return StubServer.ok(share);
            default:
                return null;
        }
    }

    private JsonObject centerInfo(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("user", user.get("realname"));
        data.add("brokerageamount", user.get("brokerageamount"));
        data.add("amount", user.get("amount"));
        data.add("frezeamount", user.get("frezeamount"));
        data.add("identity", user.get("identity"));
        data.addProperty("adurl", adurl);
        return StubServer.ok(data);
    }

    /** modField nickname (the shown name), work, sex or userface (an uploaded picture's URL). */
    private JsonObject modUser(JsonObject user, String field, String value) {
        switch (field) {
            case "nickname":
                user.addProperty("realname", value);
                break;
            case "work":
            case "userface":
                user.addProperty(field, value);
                break;
            case "sex":
                user.addProperty("sex", Integer.parseInt(value));
                break;
            default:
                return StubServer.fail("不能修改" + field);
        }
        return Orders.status();
    }

    /** The new phone, with the code sent to it; the user logs in with it from now on. */
    private JsonObject changePhone(JsonObject user, String phone, String code) {
        if (!server.useCode(phone, code)) {
            return StubServer.fail("验证码错误");
        }
        server.users.remove(user.get("phone").getAsString());
        user.addProperty("phone", phone);
        user.addProperty("user", phone);
        server.users.put(phone, user);
        return Orders.status();
    }

    /** Name, ID number and both photos: the check is pending (isauth 2). */
    private JsonObject realAuth(Map<String, String> p) {
        JsonObject check = new JsonObject();
        check.addProperty("isauth", 2);
        check.addProperty("realname", p.get("realname"));
        check.addProperty("idcard", p.get("idcard"));
        JsonArray pictures = new JsonArray();
        for (String picture : p.get("idcardpic").split(",")) {
            pictures.add(picture);
        }
        check.add("idcardpic", pictures);
        auth.add(p.get("userid"), check);
        return Orders.status();
    }
}
