// Stand-in for the app's backend: order endpoints of the stand-in (lists, detail, the order state
// machine of notes/jobs.md 3.6, completing an order's truck and cards) and the driver and gas-card
// look-ups that completing an order needs.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public final class OrderModule {
    /** The order states, kept in each order's private "_state"; the first seven in the order they follow each other. */
    public static final String NEED_INFO = "NEED_INFO", PAY_FIRST = "PAY_FIRST", WAIT_TRUCK_START = "WAIT_TRUCK_START",
            WAIT_GOODS_SEND = "WAIT_GOODS_SEND", IN_TRANSIT = "IN_TRANSIT", PAY_FINISH = "PAY_FINISH",
            WAIT_FINISH = "WAIT_FINISH", FINISHED = "FINISHED", CANCELLED = "CANCELLED";
    private static final List<String> FLOW = Arrays.asList(NEED_INFO, PAY_FIRST, WAIT_TRUCK_START, WAIT_GOODS_SEND,
            IN_TRANSIT, PAY_FINISH, WAIT_FINISH, FINISHED);
    private static final String[] FLAGS = {"show_edit", "show_cancel", "edit_truck", "edit_gas_card", "edit_bank_card",
            "show_pay_first", "show_pay_finish", "show_truck_start", "show_goods_send", "show_goods_arrive", "show_finish"};

    private OrderModule() {
    }

    static void register(Backend b) {
        b.register("Order/Order/getlist", true, c -> {
            String status = c.str("status");
            long fSid = Call.longOf(c.user, "f_sid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : b.array("orders")) {
                JsonObject o = e.getAsJsonObject();
                String state = Call.strOf(o, "_state");
                boolean match;
                switch (status) {
                    case "all": match = visible(o, c); break;
                    case "finish": match = visible(o, c) && state.equals(FINISHED); break;
                    case "pay_first": match = visible(o, c) && state.equals(PAY_FIRST); break;
                    case "pay_finish": match = visible(o, c) && state.equals(PAY_FINISH); break;
                    case "fleet": match = fSid != 0 && Call.longOf(o, "o_type") == 2 && Call.longOf(o, "f_sid") == fSid; break;
                    default: throw Call.fail("Unknown order status: " + status);
                }
                if (match) list.add(o);
            }
            list.sort(Comparator.comparing((JsonObject o) -> time(o)).thenComparing(o -> Call.longOf(o, "o_sid")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject o : list) all.add(view(o));
            return c.page(all);
        });
        b.register("Order/Order/getinfo", true, c -> wrap("order", view(order(b, c))));
        b.register("Order/OrderStatus/confirmtruckstart", true, c -> step(order(b, c), WAIT_TRUCK_START));
        b.register("Order/OrderStatus/confirmgoodssend", true, c -> step(order(b, c), WAIT_GOODS_SEND));
        b.register("Order/OrderStatus/confirmgoodsarrive", true, c -> step(order(b, c), IN_TRANSIT));
        b.register("Order/OrderStatus/confirmfinish", true, c -> step(order(b, c), WAIT_FINISH));
        b.register("Order/OrderStatus/cancel", true, c -> {
            JsonObject o = order(b, c);
            String state = Call.strOf(o, "_state");
            if (!state.equals(NEED_INFO) && !state.equals(PAY_FIRST)) throw Call.fail("This order can no longer be cancelled");
            if (find(b.object("config").getAsJsonArray("order_cancel_reason_list"), "iocr_code", c.str("iocr_code")) == null) {
                throw Call.fail("Please choose a reason for cancelling");
            }
            o.addProperty("_cancel_reason", c.str("iocr_code"));
            o.addProperty("_state", CANCELLED);
            return null;
        });
        b.register("Order/Order/modifydata", true, c -> {
            JsonObject o = order(b, c), info = c.obj("info");
            if (!Call.strOf(o, "_state").equals(NEED_INFO)) throw Call.fail("The order information can no longer be changed");
            long truckId = info.has("ft_sid") ? Call.longOf(info, "ft_sid") : Call.longOf(info, "t_sid");
            if (truckId != 0) {
                JsonObject truck = b.find("fleet_trucks", "ft_sid", truckId);
                if (truck != null) {
                    o.addProperty("o_front_plate", Call.strOf(truck, "ft_front_plate"));
                    o.addProperty("o_back_plate", Call.strOf(truck, "ft_back_plate"));
                    o.addProperty("o_driver_name", Call.strOf(truck, "fd_name"));
                    o.addProperty("o_driver_phone", Call.strOf(truck, "fd_phone"));
                } else {
                    truck = find(driverItems(b, "truck_list"), "t_sid", String.valueOf(truckId));
                    if (truck == null) throw Call.fail("The truck does not exist");
                    o.addProperty("o_front_plate", Call.strOf(truck, "t_front_plate"));
                }
                o.addProperty("t_sid", truckId);
            }
            if (Call.longOf(info, "gc_sid") != 0) {
                JsonObject card = b.find("fleet_gas_cards", "gc_sid", Call.longOf(info, "gc_sid"));
                if (card == null) card = find(driverItems(b, "gas_card_list"), "gc_sid", String.valueOf(Call.longOf(info, "gc_sid")));
                if (card == null) throw Call.fail("The gas card does not exist");
                o.addProperty("o_gas_card_id", Call.longOf(card, "gc_sid"));
                o.addProperty("o_gas_card_no", Call.strOf(card, "gc_card_no"));
            }
            if (Call.longOf(info, "bc_sid") != 0) {
                JsonObject card = b.find("fleet_bank_cards", "bc_sid", Call.longOf(info, "bc_sid"));
                if (card == null) card = find(driverItems(b, "bank_card_list"), "bc_sid", String.valueOf(Call.longOf(info, "bc_sid")));
                if (card == null) throw Call.fail("The bank card does not exist");
                o.addProperty("o_bank_card_id", Call.longOf(card, "bc_sid"));
                o.addProperty("o_bank_card_no", Call.strOf(card, "bc_card_code"));
                o.addProperty("o_bank_card_name", Call.strOf(card, "bc_name"));
                o.addProperty("o_bank_card_credit_name", Call.strOf(card, "bc_credit_name"));
                o.addProperty("o_bank_card_identity", Call.strOf(card, "bt_identity"));
            }
            if (Call.longOf(o, "t_sid") != 0 && Call.longOf(o, "o_bank_card_id") != 0
                    && (Call.longOf(o, "o_gas_card_id") != 0 || !Call.boolOf(o, "show_gas_card_fee"))) {
                advance(o, NEED_INFO);
            }
            return wrap("order", view(o));
        });
        b.register("Driver/Driver/getdrivertruckandbankcard", true, c -> {
            JsonObject driver = b.find("drivers", "u_account", c.str("phone"));
            if (driver == null) throw Call.fail("The driver does not exist");
            JsonObject user = new JsonObject();
            for (String key : new String[]{"u_sid", "u_name", "u_account"}) user.add(key, driver.get(key));
            JsonObject data = wrap("user", user);
            data.add("truck_list", driver.get("truck_list"));
            data.add("bank_card_list", driver.get("bank_card_list"));
            return data;
        });
        b.register("Driver/Truck/getgascardlist", true, c -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : driverItems(b, "gas_card_list")) {
                if (Call.longOf(e.getAsJsonObject(), "t_sid") == c.num("t_sid")) cards.add(e);
            }
            return wrap("gas_card_list", cards);
        });
        b.register("Fleet/FleetGasCard/getavailablelist", true, c -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : b.array("fleet_gas_cards")) {
                JsonObject card = e.getAsJsonObject();
                // a card lost or recycled offers neither action any more
                if (Call.longOf(card, "f_sid") == c.num("f_sid") && (Call.boolOf(card, "show_loss") || Call.boolOf(card, "show_recycle"))) {
                    cards.add(card);
                }
            }
            return wrap("fleet_gas_card_list", cards);
        });
    }

    /**
     * Moves the order one step along the state machine, from the given state (code 1 if it is in
     * another), and dates the step: the deal on the first payment, the departure (if not set yet) on
     * the truck start, the arrival on the goods arriving. Returns the order.
     */
    public static JsonObject advance(JsonObject order, String from) {
        if (!Call.strOf(order, "_state").equals(from) || FLOW.indexOf(from) < 0 || from.equals(FINISHED)) {
            throw Call.fail("The order cannot be handled in its current state");
        }
        if (from.equals(PAY_FIRST)) order.addProperty("o_deal_time", Backend.now());
        if (from.equals(WAIT_TRUCK_START) && !order.has("o_real_departure_time")) order.addProperty("o_real_departure_time", Backend.now());
        if (from.equals(IN_TRANSIT)) order.addProperty("o_arrive_time", Backend.now());
        order.addProperty("_state", FLOW.get(FLOW.indexOf(from) + 1));
        return order;
    }

    /** A copy of the order as the app sees it: o_status_name, the show_ and edit_ flags and o_pay_bid follow from "_state". */
    public static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        String state = Call.strOf(order, "_state");
        for (String flag : FLAGS) o.addProperty(flag, false);
        String[] on;
        switch (state) {
            case NEED_INFO: o.addProperty("o_status_name", "To be completed");
                on = new String[]{"show_edit", "show_cancel", "edit_truck", "edit_gas_card", "edit_bank_card"}; break;
            case PAY_FIRST: o.addProperty("o_status_name", "First payment due"); on = new String[]{"show_pay_first", "show_cancel"}; break;
            case WAIT_TRUCK_START: o.addProperty("o_status_name", "Awaiting arrival at loading site"); on = new String[]{"show_truck_start"}; break;
            case WAIT_GOODS_SEND: o.addProperty("o_status_name", "Awaiting goods sent"); on = new String[]{"show_goods_send"}; break;
            case IN_TRANSIT: o.addProperty("o_status_name", "In transit"); on = new String[]{"show_goods_arrive"}; break;
            case PAY_FINISH: o.addProperty("o_status_name", "Final payment due"); on = new String[]{"show_pay_finish"}; break;
            case WAIT_FINISH: o.addProperty("o_status_name", "Awaiting confirmation"); on = new String[]{"show_finish"}; break;
            case FINISHED: o.addProperty("o_status_name", "Finished"); on = new String[0]; break;
            default: o.addProperty("o_status_name", "Cancelled"); on = new String[0];
        }
        for (String flag : on) o.addProperty(flag, true);
        o.addProperty("o_pay_bid", Call.longOf(order, "o_final_bid") + Call.longOf(order, "o_counter_fee"));
        return o;
    }

    /** The order of the request's o_sid, if the session user may see it (code 1 otherwise). */
    private static JsonObject order(Backend b, Call c) {
        JsonObject o = b.find("orders", "o_sid", c.num("o_sid"));
        if (o == null || !visible(o, c)) throw Call.fail("The order does not exist");
        return o;
    }

    /** Orders the user created, of the user's fleet, or assigned to the user. */
    private static boolean visible(JsonObject o, Call c) {
        long fSid = Call.longOf(c.user, "f_sid");
        return Call.longOf(o, "_creator_uid") == c.userId() || Call.longOf(o, "u_sid") == c.userId()
                || fSid != 0 && Call.longOf(o, "f_sid") == fSid;
    }

    private static JsonElement step(JsonObject order, String from) {
        advance(order, from);
        return null;
    }

    private static Date time(JsonObject o) {
        Date d = Backend.parseDate(o.get("create_time"));
        return d == null ? new Date(0) : d;
    }

    /** Every item of the drivers' lists under this key (trucks, bank cards, gas cards). */
    private static JsonArray driverItems(Backend b, String key) {
        JsonArray items = new JsonArray();
        for (JsonElement d : b.array("drivers")) {
            JsonElement list = d.getAsJsonObject().get(key);
            if (list != null && list.isJsonArray()) items.addAll(list.getAsJsonArray());
        }
        return items;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items == null ? new JsonArray() : items) {
            if (Call.strOf(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }
}
