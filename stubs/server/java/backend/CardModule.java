// Stand-in for the app's backend: the fleet's gas cards (list, recycle, report loss, balance,
// recharge and use records) and bank cards (list, default, unbind, bind).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CardModule {
    private CardModule() {
    }

    static void register(Backend b) {
        b.register("Fleet/FleetGasCard/getlist", true, c -> c.page(ofFleet(b, "fleet_gas_cards", fleet(c))));
        b.register("Fleet/FleetGasCard/recycle", true, c -> {
            JsonObject card = gasCard(b, c);
            if (!Call.boolOf(card, "show_recycle")) throw Call.fail("This gas card cannot be recycled in its present state");
            setStatus(card, "recycled", "Recycled");
            return null;
        });
        b.register("GasCard/GasCard/loss", true, c -> {
            JsonObject card = gasCard(b, c);
            if (!Call.boolOf(card, "show_loss")) throw Call.fail("This gas card cannot be reported lost in its present state");
            setStatus(card, "lost", "Lost");
            return null;
        });
        b.register("GasCard/GasCard/getcardbalance", true, c -> {
            JsonObject data = new JsonObject();
            data.add("balance", gasCard(b, c).get("_balance"));
            return data;
        });
        b.register("GasCard/GasCard/getrechargehistorylist", true, c -> c.page(newestFirst(b, "gas_card_recharge_records", gasCard(b, c))));
        b.register("Fleet/FleetGasCard/gethistorylist", true, c -> c.page(newestFirst(b, "gas_card_use_records", gasCard(b, c))));

        b.register("Fleet/FleetBankCard/getlist", true, c -> {
            JsonObject data = new JsonObject();
            data.add("bank_card_list", FleetModule.bankCards(b, fleet(c)));
            return data;
        });
        b.register("Fleet/FleetBankCard/setdefault", true, c -> {
            JsonObject card = bankCard(b, c);
            for (JsonElement e : FleetModule.bankCards(b, fleet(c))) e.getAsJsonObject().addProperty("bc_is_default", 0);
            card.addProperty("bc_is_default", 1);
            return null;
        });
        b.register("Fleet/FleetBankCard/unbind", true, c -> {
            // Detached rather than deleted, so its bc_sid is never given to another card.
            JsonObject card = bankCard(b, c);
            boolean wasDefault = Call.longOf(card, "bc_is_default") == 1;
            card.addProperty("f_sid", 0);
            card.addProperty("bc_is_default", 0);
            JsonArray rest = FleetModule.bankCards(b, fleet(c));
            if (wasDefault && rest.size() > 0) {
                rest.get(0).getAsJsonObject().addProperty("bc_is_default", 1);
            }
            return null;
        });
        b.register("Fleet/FleetBankCard/bind", true, c -> {
            long fSid = fleet(c);
            JsonObject info = c.obj("bank_card");
            String owner = Call.strOf(info, "bc_credit_name").trim();
            String number = Call.strOf(info, "bc_card_code").replace(" ", "");
            String idNumber = Call.strOf(info, "bc_id_card_no").replace(" ", "");
            JsonObject bank = null;
            for (JsonElement e : b.object("config").getAsJsonArray("support_bank_card_list")) {
                if (Call.strOf(e.getAsJsonObject(), "bt_identity").equals(Call.strOf(info, "bt_identity"))) bank = e.getAsJsonObject();
            }
            if (owner.isEmpty()) throw Call.fail("Please enter the card owner");
            if (!number.matches("\\d{12,19}")) throw Call.fail("The card number must have 12 to 19 digits");
            if (!idNumber.matches("\\d{15}|\\d{17}[\\dXx]")) throw Call.fail("The ID card number is not valid");
            if (bank == null) throw Call.fail("Please choose one of the supported banks");
            long next = 501;
            for (JsonElement e : b.array("fleet_bank_cards")) {
                JsonObject o = e.getAsJsonObject();
                if (Call.longOf(o, "f_sid") != 0 && Call.strOf(o, "bc_card_code").equals(number)) {
                    throw Call.prompt("This bank card is already bound");
                }
                next = Math.max(next, Call.longOf(o, "bc_sid") + 1);
            }
            String identity = Call.strOf(bank, "bt_identity");
            JsonObject card = new JsonObject();
            card.addProperty("bc_sid", next);
            card.addProperty("f_sid", fSid);
            card.addProperty("bc_card_code", number);
            card.addProperty("bt_identity", identity);
            card.addProperty("bc_name", Call.strOf(bank, "bt_name"));
            card.addProperty("bc_credit_name", owner);
            card.addProperty("bc_isaudit", 1);
            card.addProperty("bc_is_default", FleetModule.bankCards(b, fSid).size() == 0 ? 1 : 0);
            card.addProperty("img_url", "bank_" + identity.toLowerCase() + ".png");
            card.addProperty("_bc_id_card_no", idNumber);
            JsonArray all = b.array("fleet_bank_cards");
            all.add(card);
            b.put("fleet_bank_cards", all);
            JsonObject data = new JsonObject();
            data.add("bank_card", card);
            return data;
        });
    }

    /** The session user's fleet (f_sid); refused when the user has none. */
    static long fleet(Call c) {
        long fSid = Call.longOf(c.user, "f_sid");
        if (fSid == 0) throw Call.fail("You have no fleet");
        return fSid;
    }

    /** The records of a collection that belong to the user's fleet (f_sid). */
    private static JsonArray ofFleet(Backend b, String collection, long fSid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.array(collection)) {
            if (Call.longOf(e.getAsJsonObject(), "f_sid") == fSid) list.add(e);
        }
        return list;
    }

    /** The fleet's gas card named by params gc_sid. */
    private static JsonObject gasCard(Backend b, Call c) {
        for (JsonElement e : ofFleet(b, "fleet_gas_cards", fleet(c))) {
            if (Call.longOf(e.getAsJsonObject(), "gc_sid") == c.num("gc_sid")) return e.getAsJsonObject();
        }
        throw Call.fail("Gas card not found");
    }

    /** The fleet's bank card named by params bc_sid. */
    private static JsonObject bankCard(Backend b, Call c) {
        for (JsonElement e : FleetModule.bankCards(b, fleet(c))) {
            if (Call.longOf(e.getAsJsonObject(), "bc_sid") == c.num("bc_sid")) return e.getAsJsonObject();
        }
        throw Call.fail("Bank card not found");
    }

    /** A card's status (normal, lost, recycled), its name and the actions it allows (only a normal card's). */
    private static void setStatus(JsonObject card, String status, String name) {
        card.addProperty("_status", status);
        card.addProperty("fgc_status_name", name);
        card.addProperty("show_loss", false);
        card.addProperty("show_recycle", false);
    }

    /** The card's records of a collection (by gc_sid), newest create_time first. */
    private static JsonArray newestFirst(Backend b, String collection, JsonObject card) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : b.array(collection)) {
            if (Call.longOf(e.getAsJsonObject(), "gc_sid") == Call.longOf(card, "gc_sid")) records.add(e.getAsJsonObject());
        }
        records.sort((x, y) -> Backend.parseDate(y.get("create_time")).compareTo(Backend.parseDate(x.get("create_time"))));
        JsonArray list = new JsonArray();
        records.forEach(list::add);
        return list;
    }
}
