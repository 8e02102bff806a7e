// Part of the stand-in backend (see StubServer): products and categories, comments, favourites and
// browsing history, and each user's cart, kept in memory from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Shop {
    public final JsonArray products;
    public final JsonArray comments;
    final JsonArray categories;
    /** Per user id: favourites, visited products, cart rows. */
    public final JsonObject favourites, history, carts;
    private int nextId = 1000;

    Shop(JsonObject seed) {
        products = seed.getAsJsonArray("products");
        comments = seed.getAsJsonArray("comments");
        categories = seed.getAsJsonArray("categories");
        favourites = seed.getAsJsonObject("favourites");
        history = seed.getAsJsonObject("history");
        carts = seed.getAsJsonObject("carts");
    }

    /** The reply for path, or null when it is not the shop's. */
    public JsonObject answer(String path, Map<String, String> p) {
        String user = p.get("userid");
        switch (path) {
            case "/Api/Product/getCategory":
                return StubServer.ok(categories);
            case "/Api/Product/getProduct":
                return productPage(p);
            case "/Api/Product/Item":
                return item(Integer.parseInt(p.get("id")), user);
            case "/Api/Product/Collect":
                return collect(Integer.parseInt(p.get("id")), user, p.get("act"));
            case "/Api/Product/proComment":
                return comments(p);
            case "/Api/Cart/addCart":
                return addCart(user, p);
            case "/Api/User/getProductCollection":
                return page(listOf(favourites, user), p, true);
            case "/Api/User/getProductHistory":
                return page(listOf(history, user), p, false);
            case "/Api/User/delCollection":
                return delete(listOf(favourites, user), p.get("id"));
            case "/Api/User/delHistory":
                return delete(listOf(history, user), p.get("id"));
            default:
                return null;
        }
    }

    JsonObject product(int id) {
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("id").getAsInt() == id) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    public static JsonArray listOf(JsonObject perUser, String user) {
        if (!perUser.has(user)) {
            perUser.add(user, new JsonArray());
        }
        return perUser.getAsJsonArray(user);
    }

    static JsonArray slice(JsonArray all, Map<String, String> p) {
        int limit = Integer.parseInt(p.get("limit"));
        JsonArray page = new JsonArray();
        for (int i = Integer.parseInt(p.get("index")) * limit; i < all.size() && page.size() < limit; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** Products of a category (ctag 0: all), a page of them. */
    private JsonObject productPage(Map<String, String> p) {
        JsonArray inCategory = new JsonArray();
        for (JsonElement product : products) {
            if (p.get("ctag").equals("0") || product.getAsJsonObject().get("ctag").getAsString().equals(p.get("ctag"))) {
                inCategory.add(row(product.getAsJsonObject()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("proList", slice(inCategory, p));
        return StubServer.ok(data);
    }

    private static JsonObject row(JsonObject product) {
        JsonObject row = new JsonObject();
        for (String key : Arrays.asList("id", "pic", "productname", "webprice")) {
            row.add(key, product.get(key));
        }
        return row;
    }

    /** A product's page for a user: whether it is a favourite, the cart's count, comments, related products; the visit is kept. */
    private JsonObject item(int id, String user) {
        JsonObject product = product(id);
        if (product == null) {
            return StubServer.fail("商品不存在");
        }
        JsonObject data = product.deepCopy();
        data.addProperty("id", String.valueOf(id));
        data.addProperty("isCollect", find(listOf(favourites, user), id) != null ? 1 : 0);
        data.addProperty("cartCount", String.valueOf(cartCount(user)));
        JsonArray shown = new JsonArray();
        for (JsonElement comment : comments) {
            if (comment.getAsJsonObject().get("gid").getAsInt() == id && shown.size() < 2) {
                JsonObject c = comment.getAsJsonObject().deepCopy();
                c.add("name", c.get("user"));
                shown.add(c);
            }
        }
        data.add("comment", shown);
        JsonArray related = new JsonArray();
        for (JsonElement other : products) {
            JsonObject o = other.getAsJsonObject();
            if (o.get("ctag").equals(product.get("ctag")) && o.get("id").getAsInt() != id && related.size() < 3) {
                JsonObject r = row(o);
                r.addProperty("gid", o.get("id").getAsString());
                related.add(r);
            }
        }
        data.add("history", related);
        JsonArray visited = listOf(history, user);
        JsonElement old = find(visited, id);
        if (old != null) {
            visited.remove(old);
        }
        visited.add(entry(id));
        return StubServer.ok(data);
    }

    private JsonObject entry(int gid) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", nextId++);
        entry.addProperty("gid", gid);
        entry.addProperty("date", "2026-12-15");
        return entry;
    }

    private static JsonElement find(JsonArray entries, int gid) {
        for (JsonElement entry : entries) {
            if (entry.getAsJsonObject().get("gid").getAsInt() == gid) {
                return entry;
            }
        }
        return null;
    }

    /** act "cancel" takes the product out of the favourites, anything else puts it in. */
    private JsonObject collect(int id, String user, String act) {
        JsonArray mine = listOf(favourites, user);
        JsonElement old = find(mine, id);
        if ("cancel".equals(act)) {
            if (old != null) {
                mine.remove(old);
            }
        } else if (old == null) {
            mine.add(entry(id));
        }
        JsonObject data = new JsonObject();
        data.addProperty("isCollect", "cancel".equals(act) ? 0 : 1);
        return StubServer.ok(data);
    }

    /** Counts by kind and a page of the product's comments of a kind (0: all; 1 good, 2 normal, 3 bad). */
    private JsonObject comments(Map<String, String> p) {
        int[] counts = new int[4];
        JsonArray ofType = new JsonArray();
        for (JsonElement comment : comments) {
            JsonObject c = comment.getAsJsonObject();
            if (c.get("gid").getAsString().equals(p.get("id"))) {
                counts[c.get("type").getAsInt()]++;
                if (p.get("type").equals("0") || c.get("type").getAsString().equals(p.get("type"))) {
                    ofType.add(c);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("praiseCount", counts[1]);
        data.addProperty("commonlyCount", counts[2]);
        data.addProperty("badCount", counts[3]);
        data.add("commentList", slice(ofType, p));
        return StubServer.ok(data);
    }

    /** Favourites (with the price) or history (with the date), newest first, a page. */
    private JsonObject page(JsonArray entries, Map<String, String> p, boolean withPrice) {
        JsonArray rows = new JsonArray();
        for (int i = entries.size() - 1; i >= 0; i--) {
            JsonObject entry = entries.get(i).getAsJsonObject();
            JsonObject product = product(entry.get("gid").getAsInt());
            JsonObject row = entry.deepCopy();
            row.add("pic", product.get("pic"));
            row.add("goodsname", product.get("productname"));
            if (withPrice) {
                row.add("price", product.get("webprice"));
            }
            rows.add(row);
        }
        return StubServer.ok(slice(rows, p));
    }

    private static JsonObject delete(JsonArray entries, String ids) {
        List<String> gone = Arrays.asList(ids.split(","));
        int count = 0;
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (gone.contains(entries.get(i).getAsJsonObject().get("id").getAsString())) {
                entries.remove(i);
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("Count", count);
        return StubServer.ok(data);
    }

    int cartCount(String user) {
        int count = 0;
        for (JsonElement row : listOf(carts, user)) {
            count += row.getAsJsonObject().get("count").getAsInt();
        }
        return count;
    }

    /** The price and stock of a product's option combination (attrid), or of the product without options. */
    JsonObject priceOf(JsonObject product, String attrid) {
        for (JsonElement price : product.getAsJsonArray("attrPrice")) {
            if (price.getAsJsonObject().get("key_id").getAsString().equals(attrid)) {
                return price.getAsJsonObject();
            }
        }
        if (product.getAsJsonArray("attrPrice").size() > 0) {
            return null;
        }
        JsonObject price = new JsonObject();
        price.add("price", product.get("webprice"));
        price.add("stock", product.get("stock"));
        return price;
    }

    /** Puts count of the product's combination in the user's cart (one row a combination); answers the cart's count. */
    private JsonObject addCart(String user, Map<String, String> p) {
        JsonObject product = product(Integer.parseInt(p.get("id")));
        String attrid = p.getOrDefault("attrid", "");
        JsonObject price = product == null ? null : priceOf(product, attrid);
        if (price == null) {
            return StubServer.fail("请选择完整的商品属性");
        }
        int count = Integer.parseInt(p.get("count"));
        JsonArray cart = listOf(carts, user);
        JsonObject row = null;
        for (JsonElement r : cart) {
            if (r.getAsJsonObject().get("gid").getAsString().equals(p.get("id")) && r.getAsJsonObject().get("aid").getAsString().equals(attrid)) {
                row = r.getAsJsonObject();
            }
        }
        int inCart = row == null ? 0 : row.get("count").getAsInt();
        if (inCart + count > price.get("stock").getAsInt()) {
            return StubServer.fail("库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("Id", String.valueOf(nextId++));
            row.addProperty("gid", p.get("id"));
            row.addProperty("aid", attrid);
            row.add("goodsname", product.get("productname"));
            row.addProperty("attr", topics(product, attrid));
            row.add("pic", product.get("pic"));
            row.add("prounit", product.get("prounit"));
            row.add("price", price.get("price"));
            row.addProperty("isFailure", 0);
            cart.add(row);
        }
        row.addProperty("count", inCart + count);
        JsonObject data = new JsonObject();
        data.addProperty("Count", cartCount(user));
        return StubServer.ok(data);
    }

    /** The option names of a combination, "红 50ml". */
    static String topics(JsonObject product, String attrid) {
        StringBuilder names = new StringBuilder();
        List<String> ids = Arrays.asList(attrid.split("_"));
        for (JsonElement group : product.getAsJsonArray("attr")) {
            for (JsonElement option : group.getAsJsonObject().getAsJsonArray("attrList")) {
                if (ids.contains(option.getAsJsonObject().get("id").getAsString())) {
                    names.append(names.length() > 0 ? " " : "").append(option.getAsJsonObject().get("topic").getAsString());
                }
            }
        }
        return names.toString();
    }
}
