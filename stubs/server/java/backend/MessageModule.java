// Stand-in for the app's backend: the user's personal messages (User/Message/getlist) and the
// company's system notices (Logistics/Notice/getlist), paged, newest first.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class MessageModule {
    private MessageModule() {
    }

    static void register(Backend b) {
        b.register("User/Message/getlist", true, c -> c.page(newestFirst(b.array("messages"), "_u_sid", c.userId())));
        b.register("Logistics/Notice/getlist", true,
                c -> c.page(newestFirst(b.array("notices"), "_lc_sid", Call.longOf(c.user, "lc_sid"))));
    }

    /** The records whose owner key equals owner, sorted by create_time, newest first. */
    static JsonArray newestFirst(JsonArray all, String ownerKey, long owner) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : all) {
            if (Call.longOf(e.getAsJsonObject(), ownerKey) == owner) rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparingLong(MessageModule::time).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static long time(JsonObject o) {
        Date d = Backend.parseDate(o.get("create_time"));
        return d == null ? 0 : d.getTime();
    }
}
