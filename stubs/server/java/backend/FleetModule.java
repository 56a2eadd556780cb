// Stand-in for the app's backend: fleet (motorcade) endpoints of the stand-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FleetModule {
    private FleetModule() {
    }

    static void register(Backend b) {
        b.register("Fleet/Fleet/getinfo", true, c -> {
            long fSid = Call.longOf(c.user, "f_sid");
            JsonObject fleet = fSid == 0 ? null : b.find("fleets", "f_sid", fSid);
            if (fleet == null) return new JsonObject();
            JsonObject captain = b.user(Call.longOf(fleet, "u_sid"));
            JsonObject info = new JsonObject();
            info.addProperty("f_sid", fSid);
            info.addProperty("f_name", Call.strOf(fleet, "f_name"));
            info.addProperty("u_name", Call.strOf(captain, "u_name"));
            info.addProperty("u_sid", Call.longOf(fleet, "u_sid"));
            info.addProperty("u_account", Call.strOf(captain, "u_account"));
            info.addProperty("u_id_card_no", Call.strOf(fleet, "u_id_card_no"));
            JsonObject data = new JsonObject();
            data.add("fleet", info);
            data.add("bank_card_list", bankCards(b, fSid));
            data.add("fleet_order_stat", orderStat(b, fSid));
            return data;
        });
    }

    static JsonArray bankCards(Backend b, long fSid) {
        JsonArray cards = new JsonArray();
        for (JsonElement e : b.array("fleet_bank_cards")) {
            if (Call.longOf(e.getAsJsonObject(), "f_sid") == fSid) cards.add(e);
        }
        return cards;
    }

    /** Counts the fleet's orders (f_sid) by their "_state": FINISHED, or not yet FINISHED/CANCELLED. */
    static JsonObject orderStat(Backend b, long fSid) {
        int total = 0, finished = 0, unfinished = 0;
        for (JsonElement e : b.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (Call.longOf(o, "f_sid") != fSid) continue;
            String state = Call.strOf(o, "_state");
            total++;
            if (state.equals("FINISHED")) finished++;
            else if (!state.equals("CANCELLED")) unfinished++;
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("total_count", total);
        stat.addProperty("finished_count", finished);
        stat.addProperty("unfinished_count", unfinished);
        return stat;
    }
}
