// Stand-in for the app's backend: payment and wallet endpoints of the stand-in (an order's first and
// final payment, paying them from the wallet with the pay password, wallet balances and bills).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PayModule {
    private PayModule() {
    }

    static void register(Backend b) {
        b.register("Order/OrderPay/getpayfirstinfo", true, c -> wrap("pay_first", firstInfo(order(b, c.num("o_sid"), "PAY_FIRST"))));
        b.register("Order/OrderPay/setpayfirstamount", true, c -> {
            JsonObject order = order(b, c.num("o_sid"), "PAY_FIRST");
            if (!c.str("ioc_uuid").isEmpty() && !c.str("ioc_uuid").equals("PF" + c.num("o_sid"))) throw Call.fail("Unknown payment");
            if (Call.boolOf(order, "ioc_amount_lock")) throw Call.prompt("The first payment has been set and cannot be changed");
            long fee = c.num("first_pay_fee");
            if (fee < 0 || fee > Call.longOf(order, "o_final_bid")) throw Call.fail("The first payment must not exceed the freight");
            order.addProperty("first_pay_fee", fee);
            order.addProperty("ioc_amount_lock", true);
            return wrap("pay_first", firstInfo(order));
        });
        b.register("Order/OrderPay/getpayfinishinfo", true, c -> wrap("pay_finish", finishInfo(order(b, c.num("o_sid"), "PAY_FINISH"))));
        b.register("Pay/Pay56/payforcash", true, c -> {
            String uuid = c.str("ioc_uuid");
            boolean first = uuid.startsWith("PF");
            JsonObject order = uuid.matches("P[FE]\\d{1,18}") ? b.find("orders", "o_sid", Long.parseLong(uuid.substring(2))) : null;
            if (order == null || !Call.strOf(order, "_state").equals(first ? "PAY_FIRST" : "PAY_FINISH")) {
                throw Call.fail("Unknown payment, or it has been paid already");
            }
            if (!c.str("password").matches("\\d{6}") || !c.str("password").equals(Call.strOf(c.user, "_pay_password"))) {
                throw Call.fail("Wrong pay password");
            }
            long amount = first ? Call.longOf(firstInfo(order), "final_first_pay_fee") : Call.longOf(finishInfo(order), "ioc_amount");
            JsonObject wallet = wallet(b, c.userId());
            if (Call.longOf(wallet, "mnbb_available_amount") < amount) throw Call.prompt("Your wallet balance is not enough");
            wallet.addProperty("mnbb_available_amount", Call.longOf(wallet, "mnbb_available_amount") - amount);
            wallet.addProperty("mnbb_amount", Call.longOf(wallet, "mnbb_amount") - amount);
            JsonArray bills = b.array("bills");
            JsonObject bill = new JsonObject();
            bill.addProperty("_u_sid", c.userId());
            bill.addProperty("mnbh_uuid", String.format("BL%04d", bills.size() + 1));
            bill.addProperty("mnbh_time", Backend.now());
            bill.addProperty("mnbp_name", first ? "First payment" : "Final payment");
            bill.addProperty("mnbh_amount", amount);
            bill.addProperty("mnbh_type", 2);
            bill.addProperty("mnbh_status", 1);
            bill.addProperty("mnbh_status_name", "Succeeded");
            bill.addProperty("is_income", false);
            bills.add(bill);
            b.put("bills", bills);
            if (first) {
                order.addProperty("first_pay_fee", Call.longOf(firstInfo(order), "first_pay_fee"));
                order.addProperty("ioc_amount_lock", true);
                order.addProperty("_pay_first_amount", amount);
                OrderModule.advance(order, OrderModule.PAY_FIRST);
            } else {
                order.addProperty("_pay_final_amount", amount);
                OrderModule.advance(order, OrderModule.PAY_FINISH);
            }
            c.msg = "Payment successful";
            return null;
        });
        b.register("Muniubao/Muniubao/getinfo", true, c -> {
            JsonObject account = wallet(b, c.userId()).deepCopy();
            account.remove("u_sid");
            return wrap("muniubao", account);
        });
        b.register("Muniubao/Muniubao/getbilllist", true, c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : b.array("bills")) {
                if (Call.longOf(e.getAsJsonObject(), "_u_sid") == c.userId()) mine.add(e.getAsJsonObject());
            }
            // Newest first; a later-added bill comes first among bills of the same time.
            List<JsonObject> sorted = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) sorted.add(mine.get(i));
            sorted.sort((x, y) -> time(y).compareTo(time(x)));
            JsonArray all = new JsonArray();
            sorted.forEach(all::add);
            return c.page(all);
        });
    }

    /** The order in the given state; refuses an unknown order or one in another state. */
    private static JsonObject order(Backend b, long oSid, String state) {
        JsonObject order = b.find("orders", "o_sid", oSid);
        if (order == null) throw Call.fail("The order does not exist");
        if (!Call.strOf(order, "_state").equals(state)) throw Call.fail("This payment is not due for the order now");
        return order;
    }

    /** FirstMoney: the first payment defaults to 30% of the freight; the counter fee is paid with it. */
    private static JsonObject firstInfo(JsonObject order) {
        long bid = Call.longOf(order, "o_final_bid"), counter = Call.longOf(order, "o_counter_fee");
        long fee = order.has("first_pay_fee") ? Call.longOf(order, "first_pay_fee") : bid * 30 / 100;
        JsonObject f = new JsonObject();
        f.addProperty("o_final_bid", bid);
        f.addProperty("o_pay_bid", bid + counter);
        f.addProperty("o_counter_fee", counter);
        f.addProperty("ioc_uuid", "PF" + Call.longOf(order, "o_sid"));
        f.addProperty("ioc_amount_lock", Call.boolOf(order, "ioc_amount_lock"));
        f.addProperty("first_pay_fee", fee);
        f.addProperty("final_first_pay_fee", fee + counter);
        return f;
    }

    /** EndMoney: what is still due after the first payment (paid, or for seeded orders the first payment set). */
    private static JsonObject finishInfo(JsonObject order) {
        long bid = Call.longOf(order, "o_final_bid"), counter = Call.longOf(order, "o_counter_fee");
        long paid = order.has("_pay_first_amount") ? Call.longOf(order, "_pay_first_amount") : Call.longOf(firstInfo(order), "final_first_pay_fee");
        JsonObject f = new JsonObject();
        f.addProperty("o_final_bid", bid);
        f.addProperty("o_pay_bid", bid + counter);
        f.addProperty("o_counter_fee", counter);
        f.addProperty("ioc_uuid", "PE" + Call.longOf(order, "o_sid"));
        f.addProperty("pay_first_amount", paid);
        f.addProperty("ioc_amount", bid + counter - paid);
        return f;
    }

    /** The user's wallet record (a zero wallet is added for a user the seed has none for). */
    private static JsonObject wallet(Backend b, long uSid) {
        JsonObject w = b.find("wallets", "u_sid", uSid);
        if (w == null) {
            w = new JsonObject();
            w.addProperty("u_sid", uSid);
            w.addProperty("mnbb_amount", 0);
            w.addProperty("mnbb_available_amount", 0);
            w.addProperty("mnbb_frozen_amount", 0);
            JsonArray all = b.array("wallets");
            all.add(w);
            b.put("wallets", all);
        }
        return w;
    }

    private static Date time(JsonObject bill) {
        Date d = Backend.parseDate(bill.get("mnbh_time"));
        return d == null ? new Date(0) : d;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }
}
