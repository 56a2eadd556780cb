// Stand-in for the app's backend: creating an order (the company's routes, often used addresses and
// members, the freight split and the new order itself).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Map;

final class CreateOrderModule {
    /** The price of a route without one of its own, in fen. */
    static final long DEFAULT_PRICE = 300000;
    /** The counter fee, in percent of the freight (charged when the share-rate option shows it). */
    static final int COUNTER_FEE_PERCENT = 2;

    private CreateOrderModule() {
    }

    static void register(Backend b) {
        b.register("Logistics/MainLine/getall", true,
                c -> wrap("main_line_list", ofCompany(b, "main_lines", "_lc_sid", c)));
        b.register("Logistics/OftenAddress/getall", true,
                c -> wrap("often_address_list", ofCompany(b, "often_addresses", "_lc_sid", c)));
        b.register("Logistics/LogisticsUser/getallgroupbylogistics", true,
                c -> wrap("logistics_list", ofCompany(b, "logistics_branches", "_company", c)));
        b.register("Order/OrderPay/feecalculate", true, c -> {
            int rate = c.integer("o_gas_card_share_rate", 0);
            long bid = c.num("bid");
            long total;
            switch (c.str("bid_type")) {
                case "":
                case "order_bid":
                    total = c.params.has("bid") && !c.params.get("bid").isJsonNull()
                            ? bid : routePrice(b, c.num("oc_start_id"), c.num("oc_desti_id"));
                    break;
                case "gas_card_fee":
                    total = rate > 0 ? Math.round(bid * 100.0 / rate) : bid;
                    break;
                case "bank_card_fee":
                    total = rate < 100 ? Math.round(bid * 100.0 / (100 - rate)) : bid;
                    break;
                default:
                    throw Call.fail("Unknown amount type: " + c.str("bid_type"));
            }
            JsonObject data = new JsonObject();
            data.add("fee", split(total, rate, option(b, rate)));
            return data;
        });
        b.register("Order/Order/createdata", true, c -> wrap("order", create(b, c)));
    }

    /**
     * The one rule of the split: the gas card gets rate percent of the freight (rounded down), the
     * bank card the rest, and the counter fee is COUNTER_FEE_PERCENT of the freight when the
     * option shows it, else 0.
     */
    static JsonObject split(long total, int rate, JsonObject option) {
        long gas = total * Math.max(0, Math.min(rate, 100)) / 100;
        JsonObject fee = new JsonObject();
        fee.addProperty("o_final_bid", total);
        fee.addProperty("o_gas_card_fee", gas);
        fee.addProperty("o_bank_card_fee", total - gas);
        fee.addProperty("o_counter_fee", Call.boolOf(option, "show_counter_fee") ? total * COUNTER_FEE_PERCENT / 100 : 0);
        return fee;
    }

    /** Validates and stores a new order (private "_state" NEED_INFO or PAY_FIRST); the list endpoints compute its flags. */
    private static JsonObject create(Backend b, Call c) throws IOException {
        int type = c.integer("o_type", 0);
        JsonObject line = b.find("main_lines", "ml_sid", c.num("o_main_line_id"));
        JsonObject start = b.find("often_addresses", "ag_sid", c.num("oc_start_id"));
        JsonObject desti = b.find("often_addresses", "ag_sid", c.num("oc_desti_id"));
        JsonObject driver = record(b, "u_sid", c.num("u_sid"), "u_name");
        JsonObject fleet = b.find("fleets", "f_sid", c.num("f_sid"));
        if (type != 1 && type != 2) throw Call.fail("Unknown order type");
        if (line == null) throw Call.fail("Please choose a route");
        if (start == null) throw Call.fail("Please choose the loading site");
        if (desti == null) throw Call.fail("Please choose the unloading site");
        if (c.num("o_final_bid") <= 0) throw Call.fail("Please enter the freight");
        if (c.str("o_goods_name").trim().isEmpty()) throw Call.fail("Please enter the goods name");
        if (type == 1 && driver == null) throw Call.fail("Please find the driver first");
        if (type == 2 && (fleet == null || c.num("f_sid") != Call.longOf(c.user, "f_sid"))) {
            throw Call.fail("You have no fleet yet");
        }
        int rate = c.integer("o_gas_card_share_rate", 0);
        JsonObject option = option(b, rate);
        JsonObject truck = record(b, "t_sid", c.num("t_sid"), "t_front_plate");
        JsonObject bank = record(b, "bc_sid", c.num("bc_sid"), "bc_card_code");
        JsonObject gas = record(b, "gc_sid", c.num("gc_sid"), "gc_card_no");

        if (b.data("orders") == null) b.put("orders", new JsonArray());
        JsonArray orders = b.array("orders");
        long id = 1;
        String uuid = "MN" + OffsetDateTime.now(Backend.ZONE).format(DateTimeFormatter.BASIC_ISO_DATE).substring(0, 8);
        int seq = 1;
        for (JsonElement e : orders) {
            id = Math.max(id, Call.longOf(e.getAsJsonObject(), "o_sid") + 1);
            if (Call.strOf(e.getAsJsonObject(), "o_uuid").startsWith(uuid)) seq++;
        }
        JsonObject o = split(c.num("o_final_bid"), rate, option);
        o.addProperty("o_sid", id);
        o.addProperty("o_uuid", uuid + String.format("%04d", seq));
        o.addProperty("o_type", type);
        o.addProperty("_state", truck != null && bank != null
                && (gas != null || !Call.boolOf(option, "show_gas_card_fee")) ? "PAY_FIRST" : "NEED_INFO");
        o.addProperty("_creator_uid", c.userId());
        o.addProperty("create_time", Backend.now());
        o.addProperty("o_pay_bid", Call.longOf(o, "o_final_bid") + Call.longOf(o, "o_counter_fee"));
        o.addProperty("o_gas_card_share_rate", rate);
        o.addProperty("o_assign_truck_type_name", Call.strOf(option, "gcsr_content"));
        for (String flag : new String[]{"show_gas_card_fee", "show_bank_card_fee", "show_counter_fee"}) {
            o.addProperty(flag, Call.boolOf(option, flag));
        }
        o.addProperty("o_main_line_id", Call.longOf(line, "ml_sid"));
        o.addProperty("o_ml_start_name", Call.strOf(line, "ml_start_name"));
        o.addProperty("o_ml_desti_name", Call.strOf(line, "ml_desti_name"));
        o.addProperty("oc_start_id", Call.longOf(start, "ag_sid"));
        o.addProperty("ag_start_name", Call.strOf(start, "ag_name"));
        o.add("start_address_list", contacts(start));
        o.addProperty("oc_desti_id", Call.longOf(desti, "ag_sid"));
        o.addProperty("ag_desti_name", Call.strOf(desti, "ag_name"));
        o.add("desti_address_list", contacts(desti));
        o.addProperty("f_sid", type == 2 ? c.num("f_sid") : 0);
        if (type == 2) {
            JsonObject captain = b.user(Call.longOf(fleet, "u_sid"));
            o.addProperty("f_name", Call.strOf(fleet, "f_name"));
            o.addProperty("f_u_name", Call.strOf(captain, "u_name"));
            o.addProperty("f_u_account", Call.strOf(captain, "u_account"));
        }
        o.addProperty("u_sid", c.num("u_sid"));
        o.addProperty("o_driver_name", type == 1 ? Call.strOf(driver, "u_name") : "");
        o.addProperty("o_driver_phone", type == 1 ? Call.strOf(driver, "u_account") : "");
        o.addProperty("t_sid", truck == null ? 0 : c.num("t_sid"));
        o.addProperty("o_front_plate", Call.strOf(truck, "t_front_plate"));
        o.addProperty("o_back_plate", c.str("o_back_plate"));
        o.addProperty("o_bank_card_id", bank == null ? 0 : c.num("bc_sid"));
        o.addProperty("o_bank_card_no", Call.strOf(bank, "bc_card_code"));
        o.addProperty("o_bank_card_name", Call.strOf(bank, "bc_name"));
        o.addProperty("o_bank_card_credit_name", Call.strOf(bank, "bc_credit_name"));
        o.addProperty("o_bank_card_identity", Call.strOf(bank, "bt_identity"));
        o.addProperty("o_gas_card_id", gas == null ? 0 : c.num("gc_sid"));
        o.addProperty("o_gas_card_no", Call.strOf(gas, "gc_card_no"));
        o.addProperty("o_goods_name", c.str("o_goods_name").trim());
        o.addProperty("o_goods_type_name", goodsTypeName(b, c.str("o_goods_type_code")));
        o.addProperty("o_goods_gross_weight", c.num("o_goods_gross_weight"));
        o.addProperty("o_goods_size", c.num("o_goods_size"));
        o.addProperty("o_memo", c.str("o_memo"));
        o.addProperty("memo", c.str("memo"));
        o.addProperty("oc_need_receipt", c.bool("oc_need_receipt") ? 1 : 0);
        o.addProperty("o_original_document_no", c.str("o_original_document_no"));
        o.addProperty("o_time_limit", c.integer("o_time_limit", -1));
        putDate(o, "o_loading_time", c.date("o_loading_time"));
        putDate(o, "o_real_departure_time", c.date("o_real_departure_time"));
        putParty(b, o, "shipper", c.num("shipper_uid"));
        putParty(b, o, "consignee", c.num("consignee_uid"));
        orders.add(o);
        Backend.log("order " + id + " created, state " + Call.strOf(o, "_state"));
        return o;
    }

    /** The consignor ("shipper") or consignee: id, name and mobile of the member, phone of the branch. */
    private static void putParty(Backend b, JsonObject o, String party, long uSid) {
        JsonObject member = null, branch = null;
        for (JsonElement e : b.array("logistics_branches")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("user_list")) {
                if (member == null && uSid != 0 && Call.longOf(m.getAsJsonObject(), "u_sid") == uSid) {
                    member = m.getAsJsonObject();
                    branch = e.getAsJsonObject();
                }
            }
        }
        if (party.equals("consignee")) o.addProperty("consignee_uid", uSid == 0 ? "" : String.valueOf(uSid));
        else o.addProperty("shipper_uid", uSid);
        o.addProperty(party + "_name", Call.strOf(member, "u_name"));
        o.addProperty(party + "_phone", Call.strOf(member, "u_account"));
        o.addProperty(party + "_fixed_phone", Call.strOf(branch, "lc_fixed_phone"));
    }

    private static void putDate(JsonObject o, String key, Date date) {
        if (date != null) o.addProperty(key, Backend.date(date));
    }

    private static JsonArray contacts(JsonObject site) {
        JsonObject contact = new JsonObject();
        for (String key : new String[]{"ag_name", "ag_contacts", "ag_phone", "ag_address"}) {
            contact.addProperty(key, Call.strOf(site, key));
        }
        JsonArray list = new JsonArray();
        list.add(contact);
        return list;
    }

    private static String goodsTypeName(Backend b, String code) {
        JsonElement types = b.object("config").get("goods_type_list");
        for (JsonElement e : types == null ? new JsonArray() : types.getAsJsonArray()) {
            if (Call.strOf(e.getAsJsonObject(), "code").equals(code)) return Call.strOf(e.getAsJsonObject(), "name");
        }
        return "";
    }

    /** The gas-card share-rate option of the personal config with this value ({} if none). */
    private static JsonObject option(Backend b, int rate) {
        JsonElement list = b.object("personal_config").get("gas_card_share_rate_list");
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
            if (Call.longOf(e.getAsJsonObject(), "gcsr_value") == rate) return e.getAsJsonObject();
        }
        return new JsonObject();
    }

    /** The price of the route whose ends match the two sites' city or province codes, else DEFAULT_PRICE. */
    private static long routePrice(Backend b, long startId, long destiId) {
        JsonObject start = b.find("often_addresses", "ag_sid", startId);
        JsonObject desti = b.find("often_addresses", "ag_sid", destiId);
        for (JsonElement e : b.array("main_lines")) {
            JsonObject line = e.getAsJsonObject();
            if (start != null && desti != null && inArea(start, Call.strOf(line, "ml_start_code"))
                    && inArea(desti, Call.strOf(line, "ml_desti_code")) && line.has("_price")) {
                return Call.longOf(line, "_price");
            }
        }
        return DEFAULT_PRICE;
    }

    private static boolean inArea(JsonObject site, String code) {
        return code.equals(Call.strOf(site, "ag_city_code")) || code.equals(Call.strOf(site, "ag_province_code"));
    }

    /** The records of an array collection that belong to the session user's company (lc_sid). */
    private static JsonArray ofCompany(Backend b, String collection, String companyKey, Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : b.array(collection)) {
            if (Call.longOf(e.getAsJsonObject(), companyKey) == Call.longOf(c.user, "lc_sid")) list.add(e);
        }
        return list;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    /**
     * The first record in any seeded collection, at any depth, whose key equals id and that has the
     * key named by has (so a driver, truck or card is found wherever its module keeps it); null for
     * id 0 or none.
     */
    static JsonObject record(Backend b, String key, long id, String has) throws IOException {
        if (id == 0) return null;
        try (DirectoryStream<Path> files = Files.newDirectoryStream(b.dataDir.resolve("seed"), "*.json")) {
            for (Path f : files) {
                String name = f.getFileName().toString();
                JsonObject found = search(b.data(name.substring(0, name.length() - 5)), key, id, has);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonObject search(JsonElement e, String key, long id, String has) {
        if (e != null && e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(has) && o.has(key) && Call.longOf(o, key) == id) return o;
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                JsonObject found = search(en.getValue(), key, id, has);
                if (found != null) return found;
            }
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject found = search(x, key, id, has);
                if (found != null) return found;
            }
        }
        return null;
    }
}
