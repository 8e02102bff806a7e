// Part of the stand-in backend (see StubServer): cart totals and changes, addresses, placing and
// sending orders, paying them (the balance with the pay password; Alipay and WeChat never pay), and
// the pay password itself.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Orders {
    private final StubServer server;
    private final Shop shop;
    /** Per user id. */
    public final JsonObject addresses;
    /** Every order, in the shape the order lists read. */
    public final JsonArray orders;
    /** Parcels by order number: the courier and the trace. */
    public final JsonObject logistics;
    private final JsonObject seller;
    private int nextId = 5000;

    Orders(StubServer server, Shop shop, JsonObject seed) {
        this.server = server;
        this.shop = shop;
        addresses = seed.getAsJsonObject("addresses");
        orders = seed.getAsJsonArray("orders");
        logistics = seed.getAsJsonObject("logistics");
        seller = seed.getAsJsonObject("shop");
    }

    public JsonObject answer(String path, Map<String, String> p) {
        String user = p.get("userid");
        switch (path) {
            case "/Api/Cart/getCartList":
                return StubServer.ok(visibleCart(user));
            case "/Api/Cart/selectCart":
                return selectCart(user, p.get("id"));
            case "/Api/Cart/updateCart":
                return updateCart(user, p);
            case "/Api/Cart/delCart":
                return delCart(user, p.get("id"));
            case "/Api/User/Address":
                return StubServer.ok(Shop.listOf(addresses, user));
            case "/Api/User/SetAddressDefault":
                return setDefault(user, p.get("id"));
            case "/Api/User/AddressDel":
                return deleteAddress(user, p.get("id"));
            case "/Api/User/AddressAdd":
            case "/Api/User/AddressMod":
                return saveAddress(user, p);
            case "/Api/Order/placeOrder":
                return placeOrder(user, p);
            case "/Api/Order/sendOrder":
                return sendOrder(user, p);
            case "/Api/User/UserInfo":
            case "/Api/User/payPassState":
                return StubServer.ok(server.publicUser(server.userById(user)));
            case "/Api/Pay/balancePay":
                return balancePay(user, p);
            case "/Api/Pay/aliPay":
                return payInfo(user, p.get("sn"), "payInfo", "app_id=stand-in&out_trade_no=" + p.get("sn"));
            case "/Api/Pay/wxPay":
                return payInfo(user, p.get("sn"), "prepayid", "wx" + p.get("sn"));
            case "/Api/User/myOrder":
                return myOrders(user, p);
            case "/Api/User/OrderView":
                return orderView(user, p.get("sn"));
            case "/Api/User/cancelOrder":
                return change(user, p.get("sn"), 1, "cancelled", true, "该订单不能取消");
            case "/Api/User/receiptGoods":
                return change(user, p.get("sn"), 3, "order_state", 3, "该订单不能确认收货");
            case "/Api/User/orderRemind":
                return change(user, p.get("sn"), 2, "reminded", true, "该订单不需要提醒");
            case "/Api/User/buyAgain":
                return buyAgain(user, p.get("sn"));
            case "/Api/User/refund":
                return refund(user, p);
            case "/Api/User/publishComment":
                return review(user, p);
            case "/Api/User/orderLogistics":
                return logistics.has(p.get("sn")) ? StubServer.ok(logistics.get(p.get("sn"))) : StubServer.fail("暂无物流信息");
            case "/Api/User/setPaypass":
                return setPayPass(user, null, p.get("pass"));
            case "/Api/User/modPaypass":
                return setPayPass(user, p.get("oldpass"), p.get("newpass"));
            case "/Api/User/getPayPassCode":
                return server.sendCode(server.userById(user).get("phone").getAsString(), 4);
            case "/Api/User/ResetPass":
                return server.useCode(server.userById(user).get("phone").getAsString(), p.get("code")) ? setPayPass(user, null, p.get("pass")) : StubServer.fail("验证码错误");
            default:
                return null;
        }
    }

    static JsonObject status() {
        JsonObject status = new JsonObject();
        status.addProperty("success", 1);
        status.addProperty("msg", "ok");
        return StubServer.ok(status);
    }

    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** The cart rows the user put there (not those made for a single purchase). */
    private JsonArray visibleCart(String user) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : Shop.listOf(shop.carts, user)) {
            if (!row.getAsJsonObject().has("buynow")) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonArray rows(String user, String ids) {
        List<String> wanted = Arrays.asList(ids == null ? new String[0] : ids.split(","));
        JsonArray rows = new JsonArray();
        for (JsonElement row : Shop.listOf(shop.carts, user)) {
            if (wanted.contains(row.getAsJsonObject().get("Id").getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static double total(JsonArray rows) {
        double total = 0;
        for (JsonElement row : rows) {
            total += row.getAsJsonObject().get("price").getAsDouble() * row.getAsJsonObject().get("count").getAsInt();
        }
        return total;
    }

    /** How many rows are checked and what they cost. */
    private JsonObject selectCart(String user, String ids) {
        JsonArray rows = rows(user, ids);
        JsonObject data = new JsonObject();
        data.addProperty("count", rows.size());
        data.addProperty("price", money(total(rows)));
        return StubServer.ok(data);
    }

    private JsonObject updateCart(String user, Map<String, String> p) {
        JsonArray rows = rows(user, p.get("id"));
        if (rows.size() == 0) {
            return StubServer.fail("该商品不在购物车");
        }
        JsonObject row = rows.get(0).getAsJsonObject();
        int count = row.get("count").getAsInt();
        switch (p.get("act")) {
            case "plus":
                count++;
                break;
            case "minus":
                count--;
                break;
            default:
                count = Integer.parseInt(p.get("count"));
        }
        JsonObject price = shop.priceOf(shop.product(row.get("gid").getAsInt()), row.get("aid").getAsString());
        if (count < 1 || count > price.get("stock").getAsInt()) {
            return StubServer.fail(count < 1 ? "不能更少啦~" : "库存不足");
        }
        row.addProperty("count", count);
        return status();
    }

    private JsonObject delCart(String user, String ids) {
        JsonArray gone = rows(user, ids);
        for (JsonElement row : gone) {
            Shop.listOf(shop.carts, user).remove(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(shop.cartCount(user)));
        data.addProperty("delcount", gone.size());
        return StubServer.ok(data);
    }

    private JsonObject address(String user, String id) {
        for (JsonElement address : Shop.listOf(addresses, user)) {
            if (address.getAsJsonObject().get("id").getAsString().equals(id)) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    /** The first address is the default. */
    private JsonObject setDefault(String user, String id) {
        JsonObject address = address(user, id);
        if (address == null) {
            return StubServer.fail("地址不存在");
        }
        JsonArray mine = Shop.listOf(addresses, user);
        mine.remove(address);
        JsonArray reordered = new JsonArray();
        reordered.add(address);
        reordered.addAll(mine);
        addresses.add(user, reordered);
        return status();
    }

    private JsonObject deleteAddress(String user, String id) {
        JsonObject address = address(user, id);
        if (address == null) {
            return StubServer.fail("地址不存在");
        }
        Shop.listOf(addresses, user).remove(address);
        return status();
    }

    /** Adds (no id) or changes an address; isdefault 1 puts it first. */
    private JsonObject saveAddress(String user, Map<String, String> p) {
        JsonObject address = p.containsKey("id") ? address(user, p.get("id")) : new JsonObject();
        if (address == null) {
            return StubServer.fail("地址不存在");
        }
        if (!p.containsKey("id")) {
            address.addProperty("id", String.valueOf(nextId++));
            Shop.listOf(addresses, user).add(address);
        }
        address.addProperty("user", p.get("name"));
        for (String key : Arrays.asList("phone", "pname", "cname", "rname", "address")) {
            address.addProperty(key, p.get(key));
        }
        if ("1".equals(p.get("isdefault"))) {
            setDefault(user, address.get("id").getAsString());
        }
        if (p.containsKey("id")) {
            return status();
        }
        JsonObject data = new JsonObject();
        data.add("Id", address.get("id"));
        return StubServer.ok(data);
    }

    /** What the order will hold: cart rows by id, or one product bought now (kept as a hidden cart row). */
    private JsonObject placeOrder(String user, Map<String, String> p) {
        JsonArray rows;
        if (p.containsKey("gid")) {
            JsonObject product = shop.product(Integer.parseInt(p.get("gid")));
            JsonObject price = product == null ? null : shop.priceOf(product, p.get("attrid"));
            if (price == null) {
                return StubServer.fail("请选择完整的商品属性");
            }
            JsonObject row = new JsonObject();
            row.addProperty("Id", String.valueOf(nextId++));
            row.addProperty("gid", p.get("gid"));
            row.addProperty("aid", p.get("attrid"));
            row.add("goodsname", product.get("productname"));
            row.addProperty("attr", Shop.topics(product, p.get("attrid")));
            row.add("pic", product.get("pic"));
            row.add("prounit", product.get("prounit"));
            row.add("price", price.get("price"));
            row.addProperty("count", Integer.parseInt(p.get("count")));
            row.addProperty("buynow", true);
            Shop.listOf(shop.carts, user).add(row);
            rows = new JsonArray();
            rows.add(row);
        } else {
            rows = "all".equals(p.get("act")) ? visibleCart(user) : rows(user, p.get("id"));
        }
        if (rows.size() == 0) {
            return StubServer.fail("提交商品不能为空");
        }
        JsonArray items = new JsonArray();
        StringBuilder ids = new StringBuilder();
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("pic", row.get("pic"));
            item.add("goodsname", row.get("goodsname"));
            item.add("attr", row.get("attr"));
            item.add("count", row.get("count"));
            item.add("price", row.get("price"));
            item.add("units", row.get("prounit"));
            items.add(item);
            ids.append(ids.length() > 0 ? "," : "").append(row.get("Id").getAsString());
        }
        JsonObject data = new JsonObject();
        JsonArray mine = Shop.listOf(addresses, user);
        if (mine.size() > 0) {
            JsonObject address = mine.get(0).getAsJsonObject().deepCopy();
            address.addProperty("id", address.get("id").getAsInt());
            data.add("address", address);
        }
        double goods = total(rows);
        data.addProperty("cartid", ids.toString());
        data.add("orderList", items);
        data.addProperty("postAge", money(postage(goods)));
        data.addProperty("allprice", money(goods + postage(goods)));
        return StubServer.ok(data);
    }

    private static double postage(double goods) {
        return goods >= 99 ? 0 : 10;
    }

    /** An unpaid order of the cart rows, to the address; the rows leave the cart. */
    private JsonObject sendOrder(String user, Map<String, String> p) {
        JsonArray rows = rows(user, p.get("id"));
        JsonObject address = address(user, p.get("addressid"));
        if (rows.size() == 0) {
            return StubServer.fail("提交商品不能为空");
        }
        if (address == null) {
            return StubServer.fail("请填写收货地址");
        }
        double goods = total(rows);
        JsonObject order = new JsonObject();
        int id = nextId++;
        order.addProperty("Id", id);
        order.addProperty("userid", user);
        order.addProperty("order_sn", "SN" + id);
        order.addProperty("shopid", 1);
        order.addProperty("pay_state", 1);
        order.addProperty("order_state", 1);
        order.addProperty("cs_statue", 0);
        order.addProperty("isTimeOut", 0);
        order.addProperty("iscomment", 0);
        order.addProperty("freight", money(postage(goods)));
        order.addProperty("payamount", money(goods + postage(goods)));
        order.addProperty("message", p.get("remark"));
        order.addProperty("receiver", address.get("user").getAsString());
        order.addProperty("mobile", address.get("phone").getAsString());
        order.addProperty("address", address.get("pname").getAsString() + address.get("cname").getAsString() + address.get("rname").getAsString() + address.get("address").getAsString());
        order.addProperty("order_time", "2026-12-15 10:00:00");
        JsonArray items = new JsonArray();
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("gid", row.get("gid").getAsInt());
            item.addProperty("aid", row.get("Id").getAsInt());
            item.add("productname", row.get("goodsname"));
            item.add("attrname", row.get("attr"));
            item.add("count", row.get("count"));
            item.add("price", row.get("price"));
            item.add("prounit", row.get("prounit"));
            item.add("units", row.get("prounit"));
            item.add("pic", row.get("pic"));
            items.add(item);
            Shop.listOf(shop.carts, user).remove(row);
        }
        order.add("proData", items);
        orders.add(order);
        JsonObject data = new JsonObject();
        data.add("ordersn", order.get("order_sn"));
        data.add("price", order.get("payamount"));
        return StubServer.ok(data);
    }

    /** The page's state of an order: 1 unpaid, 2 paid and waiting, 3 shipped, 4 received, 6 reviewed, 0 cancelled. */
    static int state(JsonObject order) {
        if (order.has("cancelled")) {
            return 0;
        }
        int shipping = order.get("order_state").getAsInt();
        if (shipping == 2) {
            return 3;
        }
        if (shipping == 3) {
            return order.get("iscomment").getAsInt() == 1 ? 6 : 4;
        }
        return order.get("pay_state").getAsInt() == 1 ? 1 : 2;
    }

    /** Type 0 all the user's orders, 1 unpaid, 2 waiting for shipment, 3 shipped; newest first, a page. */
    private JsonObject myOrders(String user, Map<String, String> p) {
        int type = Integer.parseInt(p.get("type"));
        JsonArray mine = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            int state = state(order);
            if (order.get("userid").getAsString().equals(user) && state != 0 && (type == 0 || type == state)) {
                mine.add(order);
            }
        }
        return StubServer.ok(Shop.slice(mine, p));
    }

    private JsonObject orderView(String user, String sn) {
        JsonObject order = order(user, sn);
        if (order == null) {
            return StubServer.fail("订单不存在");
        }
        JsonObject data = order.deepCopy();
        for (String key : seller.keySet()) {
            data.add(key, seller.get(key));
        }
        data.add("time", order.get("order_time"));
        data.addProperty("user", server.userById(user).get("realname").getAsString());
        if (logistics.has(sn)) {
            JsonObject parcel = new JsonObject();
            parcel.add("topic", logistics.getAsJsonObject(sn).get("topic"));
            parcel.add("date", logistics.getAsJsonObject(sn).getAsJsonArray("traces").get(0).getAsJsonObject().get("acceptTime"));
            data.add("logisticsInfo", parcel);
        }
        return StubServer.ok(data);
    }

    /** Sets key on an order in page state `from`: a cancel (1, unpaid), reminder (2, waiting) or receipt (3, shipped). */
    private JsonObject change(String user, String sn, int from, String key, Object value, String refusal) {
        JsonObject order = order(user, sn);
        if (order == null || state(order) != from) {
            return StubServer.fail(refusal);
        }
        if (value instanceof Boolean) {
            order.addProperty(key, (Boolean) value);
        } else {
            order.addProperty(key, (Integer) value);
        }
        return status();
    }

    /** Asks for a paid order's money back, with a reason and a photo: the order shows as refunding. */
    private JsonObject refund(String user, Map<String, String> p) {
        JsonObject order = order(user, p.get("sn"));
        if (order == null || order.get("pay_state").getAsInt() != 2) {
            return StubServer.fail("该订单不能退款");
        }
        order.addProperty("cs_statue", 1);
        order.addProperty("refund_reason", p.get("reason"));
        order.addProperty("refund_pic", p.get("pic"));
        return status();
    }

    /** Reviews of a received order's items ("|"-joined): each becomes a comment of its product. */
    private JsonObject review(String user, Map<String, String> p) {
        JsonObject order = order(user, p.get("sn"));
        if (order == null || state(order) != 4) {
            return StubServer.fail("该订单不能评价");
        }
        String[] gids = p.get("gid").split("\\|");
        String[] scores = p.get("score").split("\\|");
        String[] contents = p.get("content").split("\\|", -1);
        String[] pics = p.get("pic").split("\\|");
        String[] anonymous = p.get("anonymous").split("\\|");
        for (int i = 0; i < gids.length; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("gid", Integer.parseInt(gids[i]));
            comment.addProperty("type", Integer.parseInt(scores[i]));
            comment.addProperty("user", "1".equals(anonymous[i]) ? "匿名用户" : server.userById(user).get("realname").getAsString());
            comment.add("userface", server.userById(user).get("userface"));
            comment.addProperty("date", "2026-12-15");
            comment.addProperty("content", contents[i]);
            comment.addProperty("pic", pics[i]);
            shop.comments.add(comment);
        }
        order.addProperty("iscomment", 1);
        return status();
    }

    /** Puts the order's items back in the cart; answers their cart ids. */
    private JsonObject buyAgain(String user, String sn) {
        JsonObject order = order(user, sn);
        if (order == null) {
            return StubServer.fail("订单不存在");
        }
        StringBuilder ids = new StringBuilder();
        for (JsonElement item : order.getAsJsonArray("proData")) {
            JsonObject row = new JsonObject();
            row.addProperty("Id", String.valueOf(nextId++));
            row.addProperty("gid", item.getAsJsonObject().get("gid").getAsString());
            row.addProperty("aid", "");
            row.add("goodsname", item.getAsJsonObject().get("productname"));
            row.add("attr", item.getAsJsonObject().get("attrname"));
            row.add("pic", item.getAsJsonObject().get("pic"));
            row.add("prounit", item.getAsJsonObject().get("prounit"));
            row.add("price", item.getAsJsonObject().get("price"));
            row.add("count", item.getAsJsonObject().get("count"));
            row.addProperty("isFailure", 0);
            Shop.listOf(shop.carts, user).add(row);
            ids.append(ids.length() > 0 ? "," : "").append(row.get("Id").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartid", ids.toString());
        return StubServer.ok(data);
    }

    public JsonObject order(String user, String sn) {
        for (JsonElement order : orders) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("order_sn").getAsString().equals(sn) && o.get("userid").getAsString().equals(user)) {
                return o;
            }
        }
        return null;
    }

    /** Pays an unpaid order from the balance, with the right pay password. */
    private JsonObject balancePay(String user, Map<String, String> p) {
        JsonObject account = server.userById(user);
        JsonObject order = order(user, p.get("sn"));
        if (!account.get("paypass").getAsString().equals(p.get("paypass"))) {
            return StubServer.fail("支付密码错误");
        }
        if (order == null || order.get("pay_state").getAsInt() != 1) {
            return StubServer.fail("订单不存在或已支付");
        }
        double balance = account.get("amount").getAsDouble();
        double due = order.get("payamount").getAsDouble();
        if (balance < due) {
            return StubServer.fail("余额不足");
        }
        account.addProperty("amount", money(balance - due));
        order.addProperty("pay_state", 2);
        return StubServer.ok(new JsonObject());
    }

    /** What a cashier would be handed for an unpaid order; it pays nothing itself. */
    private JsonObject payInfo(String user, String sn, String key, String value) {
        JsonObject order = order(user, sn);
        if (order == null || order.get("pay_state").getAsInt() != 1) {
            return StubServer.fail("订单不存在或已支付");
        }
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        return StubServer.ok(data);
    }

    /** Sets the pay password; changing it needs the old one. */
    private JsonObject setPayPass(String user, String oldPass, String newPass) {
        JsonObject account = server.userById(user);
        if (oldPass != null && !account.get("paypass").getAsString().equals(oldPass)) {
            return StubServer.fail("原支付密码错误");
        }
        account.addProperty("paypass", newPass);
        account.addProperty("ispaypass", 1);
        return StubServer.ok(new JsonObject());
    }
}
