// Stand-in for the app's backend: one request to an endpoint of the stand-in (params, session user,
// lenient readers, paging and refusals).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.util.Date;

public final class Call {
    public final Backend backend;
    public final String path;
    /** The request's params ({} when absent). */
    public final JsonObject params;
    /** The request's token ("" when absent). */
    public final String token;
    /** The session's user record from the store (with private "_" keys), or null without a session. */
    public final JsonObject user;
    /** False when there is no session or the two-step login is still pending. */
    public final boolean verified;
    /** The reply's msg on success (the app often toasts it). */
    public String msg = "";
    private final HttpExchange exchange;

    Call(Backend backend, HttpExchange exchange, String path, JsonObject params, String token, JsonObject user, boolean verified) {
        this.backend = backend;
        this.exchange = exchange;
        this.path = path;
        this.params = params;
        this.token = token;
        this.user = user;
        this.verified = verified;
    }

    /** This server's address as the client reached it (Host header), ending in "/"; else backend.url(). */
    public String base() {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? backend.url() : "http://" + host + "/";
    }

    public long userId() {
        return user == null ? 0 : longOf(user, "u_sid");
    }

    // ---- refusals: throw Call.fail("...") ----

    /** Code 1: the app toasts the message. */
    public static Backend.Refusal fail(String msg) {
        return new Backend.Refusal(Backend.FAIL, msg);
    }

    /** Code 1002: the app shows the message in a dialog. */
    public static Backend.Refusal prompt(String msg) {
        return new Backend.Refusal(Backend.PROMPT, msg);
    }

    // ---- lenient params ----

    public String str(String key) {
        return strOf(params, key);
    }

    public long num(String key) {
        return longOf(params, key);
    }

    public int integer(String key, int def) {
        return params.has(key) && !params.get(key).isJsonNull() ? (int) longOf(params, key) : def;
    }

    public double dbl(String key) {
        return doubleOf(params, key);
    }

    public boolean bool(String key) {
        return boolOf(params, key);
    }

    public Date date(String key) {
        return Backend.parseDate(params.get(key));
    }

    /** A nested object ({} when absent). */
    public JsonObject obj(String key) {
        JsonElement e = params.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A nested array (empty when absent). */
    public JsonArray arr(String key) {
        JsonElement e = params.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    // ---- lenient readers for any JsonObject (params or records) ----

    private static JsonPrimitive prim(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsJsonPrimitive() : null;
    }

    public static String strOf(JsonObject o, String key) {
        JsonPrimitive p = prim(o, key);
        return p == null ? "" : p.getAsString();
    }

    public static double doubleOf(JsonObject o, String key) {
        JsonPrimitive p = prim(o, key);
        if (p == null) return 0;
        if (p.isBoolean()) return p.getAsBoolean() ? 1 : 0;
        try {
            return Double.parseDouble(p.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long longOf(JsonObject o, String key) {
        JsonPrimitive p = prim(o, key);
        if (p != null && p.isString()) {
            try {
                return Long.parseLong(p.getAsString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return Math.round(doubleOf(o, key));
    }

    public static boolean boolOf(JsonObject o, String key) {
        JsonPrimitive p = prim(o, key);
        if (p == null) return false;
        if (p.isBoolean()) return p.getAsBoolean();
        String s = p.getAsString().trim();
        return s.equalsIgnoreCase("true") || doubleOf(o, key) != 0;
    }

    // ---- paging ----

    /** The requested page (params page, 1-based, default 1; limit, default 10) of the list. */
    public JsonObject page(JsonArray all) {
        int limit = integer("limit", 10);
        return paged(all, Math.max(1, integer("page", 1)), limit > 0 ? limit : 10);
    }

    /** {list:[...], page:{cur_page, page_size, total, total_page}}; the page number is echoed. */
    public static JsonObject paged(JsonArray all, int page, int limit) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i >= 0 && i < all.size() && i < page * limit; i++) list.add(all.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("cur_page", page);
        p.addProperty("page_size", limit);
        p.addProperty("total", all.size());
        p.addProperty("total_page", (all.size() + limit - 1) / limit);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("page", p);
        return data;
    }
}
