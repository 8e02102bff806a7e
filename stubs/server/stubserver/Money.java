// Part of the stand-in backend (see StubServer): earnings by type (1 direct referrals, 2 the team,
// 3 ads) and their ranking, withdrawals from the balance and their records, bank cards and the banks
// a card can be added for, and Alipay/WeChat binding, which needs their sign-in and so never binds.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Money {
    private final StubServer server;
    private final JsonArray notice;
    /** Earnings of every user: {userid, type, user, consume, price, date}, oldest first. */
    public final JsonArray earnings;
    /** Withdrawals by user id, oldest first. */
    public final JsonObject withdrawals;
    /** Bank cards by user id. */
    public final JsonObject cards;
    private final JsonArray banks;
    private int nextCard = 100;

    Money(StubServer server, JsonObject seed) {
        this.server = server;
        notice = seed.getAsJsonArray("cashtxt");
        earnings = seed.getAsJsonArray("earnings");
        withdrawals = seed.getAsJsonObject("withdrawals");
        cards = seed.getAsJsonObject("cards");
        banks = seed.getAsJsonArray("banks");
    }

    public JsonObject answer(String path, Map<String, String> p) {
        String user = p.get("userid");
        switch (path) {
            case "/Api/User/getCashtxt":
                JsonObject cash = new JsonObject();
                cash.add("amount", server.userById(user).get("amount"));
                cash.add("topic", notice);
                return StubServer.ok(cash);
            case "/Api/User/profitDetail":
                JsonArray own = new JsonArray();
                for (int i = earnings.size() - 1; i >= 0; i--) {
                    JsonObject earning = earnings.get(i).getAsJsonObject();
                    if (earning.get("userid").getAsString().equals(user) && earning.get("type").getAsString().equals(p.get("type"))) {
                        own.add(earning);
                    }
                }
                return StubServer.ok(Shop.slice(own, p));
            case "/Api/User/profit":
                return ranking(user, p);
            case "/Api/User/cashback":
                JsonArray done = Shop.listOf(withdrawals, user);
                JsonArray newestFirst = new JsonArray();
                for (int i = done.size() - 1; i >= 0; i--) {
                    newestFirst.add(done.get(i));
                }
                return StubServer.ok(Shop.slice(newestFirst, p));
            case "/Api/User/withdraw":
                return withdraw(user, p);
            case "/Api/User/myBank":
                return StubServer.ok(Shop.listOf(cards, user));
            case "/Api/User/delBank":
                for (JsonElement card : Shop.listOf(cards, user)) {
                    if (card.getAsJsonObject().get("id").getAsString().equals(p.get("id"))) {
                        Shop.listOf(cards, user).remove(card);
                        return Orders.status();
                    }
                }
                return StubServer.fail("银行卡不存在");
            case "/Api/User/bankList":
                return StubServer.ok(banks);
            case "/Api/User/addBank":
                return addCard(user, p);
            case "/Api/User/aliAuthInfo":
                return StubServer.ok(new com.google.gson.JsonPrimitive("apiname=com.alipay.account.auth&app_id=stand-in&target_id=" + user));
            case "/Api/User/bindAli":
            case "/Api/User/bindWx":
                // Trading the code for the account needs Alipay's or WeChat's own server.
                return StubServer.fail("授权失败");
            default:
                return null;
        }
    }

    /** Everyone's total of the type, highest first, a page of it; the user's own place and total on each. */
    private JsonObject ranking(String user, Map<String, String> p) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (JsonElement element : earnings) {
            JsonObject earning = element.getAsJsonObject();
            if (earning.get("type").getAsString().equals(p.get("type"))) {
                totals.merge(earning.get("userid").getAsString(), earning.get("price").getAsDouble(), Double::sum);
            }
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonObject data = new JsonObject();
        data.addProperty("myrank", 0);
        data.addProperty("myprofit", "0.00");
        JsonArray rows = new JsonArray();
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = new JsonObject();
            row.add("user", server.userById(ranked.get(i).getKey()).get("realname"));
            row.addProperty("rank", i + 1);
            row.addProperty("profit", Orders.money(ranked.get(i).getValue()));
            rows.add(row);
            if (ranked.get(i).getKey().equals(user)) {
                data.addProperty("myrank", i + 1);
                data.add("myprofit", row.get("profit"));
            }
        }
        data.add("record", Shop.slice(rows, p));
        return StubServer.ok(data);
    }

    /** usermoney out of the balance to WeChat (type 1), Alipay (2) or one of the user's cards (3, bankid). */
    private JsonObject withdraw(String user, Map<String, String> p) {
        JsonObject account = server.userById(user);
        double amount;
        try {
            amount = Double.parseDouble(p.get("usermoney"));
        } catch (NumberFormatException e) {
            return StubServer.fail("提现金额有误");
        }
        if (amount <= 0) {
            return StubServer.fail("提现金额有误");
        }
        if (amount > account.get("amount").getAsDouble()) {
            return StubServer.fail("可提现金额不足");
        }
        String to = "1".equals(p.get("type")) ? "微信" : "2".equals(p.get("type")) ? "支付宝" : null;
        for (JsonElement card : Shop.listOf(cards, user)) {
            if ("3".equals(p.get("type")) && card.getAsJsonObject().get("id").getAsString().equals(p.get("bankid"))) {
                to = card.getAsJsonObject().get("bank").getAsString();
            }
        }
        if (to == null) {
            return StubServer.fail("请绑定提现账户");
        }
        account.addProperty("amount", Orders.money(account.get("amount").getAsDouble() - amount));
        JsonObject record = new JsonObject();
        record.addProperty("date", LocalDate.now().toString());
        record.addProperty("price", Orders.money(amount));
        record.addProperty("type", to);
        record.addProperty("status", "处理中");
        Shop.listOf(withdrawals, user).add(record);
        return Orders.status();
    }

    /** A card of a listed bank, in the holder's name, with a number of 15 to 19 digits. */
    private JsonObject addCard(String user, Map<String, String> p) {
        boolean listed = false;
        for (JsonElement bank : banks) {
            listed |= bank.getAsJsonObject().get("topic").getAsString().equals(p.get("bankname"));
        }
        if (!listed || p.get("realname").isEmpty() || !p.get("bankcard").matches("\\d{15,19}")) {
            return StubServer.fail("银行卡信息有误");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", nextCard++);
        card.addProperty("bank", p.get("bankname"));
        card.addProperty("realname", p.get("realname"));
        card.addProperty("bankcard", p.get("bankcard"));
        Shop.listOf(cards, user).add(card);
        return StubServer.ok(card);
    }
}
