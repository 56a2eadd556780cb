// Stand-in for the app's backend: fleet truck endpoints of the stand-in (list, detail, add, remove).
// A record of seed/fleet_trucks.json holds the truck (MotorcadeTruck keys) together with its driver
// (MotorcadeDriver keys) and both certificate lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TruckModule {
    private static final String[] TRUCK_KEYS = {"f_sid", "ft_sid", "ft_front_plate", "ft_back_plate", "ft_type_code", "ft_type",
            "ft_length_code", "ft_length", "fd_phone", "fd_name", "truck_certificates"};
    private static final String[] DRIVER_KEYS = {"f_sid", "fd_name", "fd_phone", "fd_id_card_no", "fd_driving_licence_no", "fd_sex",
            "driver_certificates"};

    private TruckModule() {
    }

    static void register(Backend b) {
        // P: page, limit, f_sid. D: list(MotorcadeTruck) of the user's fleet, newest (highest ft_sid) first.
        b.register("Fleet/FleetTruck/getlist", true, c -> {
            long fSid = fleet(c);
            List<JsonObject> trucks = new ArrayList<>();
            for (JsonElement e : b.array("fleet_trucks")) {
                if (Call.longOf(e.getAsJsonObject(), "f_sid") == fSid) trucks.add(e.getAsJsonObject());
            }
            trucks.sort(Comparator.comparingLong((JsonObject t) -> Call.longOf(t, "ft_sid")).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject t : trucks) all.add(pick(t, TRUCK_KEYS));
            return c.page(all);
        });
        // P: ft_sid (f_sid is 0). D: {fleet_driver, fleet_driver_certificates, fleet_truck_certificates, fleet_truck}.
        b.register("Fleet/FleetTruck/getinfo", true, c -> {
            JsonObject t = truck(b, c);
            JsonObject data = new JsonObject();
            data.add("fleet_driver", pick(t, DRIVER_KEYS));
            data.add("fleet_driver_certificates", list(t, "driver_certificates"));
            data.add("fleet_truck_certificates", list(t, "truck_certificates"));
            data.add("fleet_truck", pick(t, TRUCK_KEYS));
            return data;
        });
        // P: fleet_driver{...}, fleet_truck{...} (ReqAddTruck). D: the new MotorcadeTruck.
        b.register("Fleet/FleetTruck/createdata", true, c -> {
            long fSid = fleet(c);
            JsonObject driver = c.obj("fleet_driver");
            JsonObject truck = c.obj("fleet_truck");
            String plate = Call.strOf(truck, "ft_front_plate").trim().toUpperCase();
            if (Call.strOf(driver, "fd_name").trim().isEmpty()) throw Call.fail("Please enter the driver's name");
            if (Call.strOf(driver, "fd_phone").trim().isEmpty()) throw Call.fail("Please enter the driver's phone number");
            if (plate.isEmpty()) throw Call.fail("Please enter the front plate number");
            long max = 300;
            for (JsonElement e : b.array("fleet_trucks")) {
                JsonObject t = e.getAsJsonObject();
                if (Call.strOf(t, "ft_front_plate").equalsIgnoreCase(plate)) {
                    throw Call.fail("The plate number " + plate + " is already in use");
                }
                max = Math.max(max, Call.longOf(t, "ft_sid"));
            }
            JsonObject config = b.object("config");
            JsonObject kinds = config.has("certificate_type_list") ? config.getAsJsonObject("certificate_type_list") : new JsonObject();
            JsonObject t = new JsonObject();
            t.addProperty("ft_sid", max + 1);
            t.addProperty("f_sid", fSid);
            t.addProperty("ft_front_plate", plate);
            t.addProperty("ft_back_plate", Call.strOf(truck, "ft_back_plate").trim().toUpperCase());
            t.addProperty("ft_type_code", Call.strOf(truck, "ft_type_code"));
            t.addProperty("ft_type", name(config.get("truck_type_list"), Call.strOf(truck, "ft_type_code")));
            t.addProperty("ft_length_code", Call.strOf(truck, "ft_length_code"));
            t.addProperty("ft_length", name(config.get("truck_length_list"), Call.strOf(truck, "ft_length_code")));
            t.addProperty("fd_name", Call.strOf(driver, "fd_name").trim());
            t.addProperty("fd_phone", Call.strOf(driver, "fd_phone").trim());
            t.addProperty("fd_sex", Call.longOf(driver, "fd_sex"));
            t.addProperty("fd_id_card_no", Call.strOf(driver, "fd_id_card_no").trim());
            t.addProperty("fd_driving_licence_no", Call.strOf(driver, "fd_driving_licence_no").trim());
            t.add("driver_certificates", certificates(driver.get("driver_certificates"), kinds.get("fleet_driver")));
            t.add("truck_certificates", certificates(truck.get("truck_certificates"), kinds.get("fleet_truck")));
            JsonArray all = b.array("fleet_trucks");
            all.add(t);
            b.put("fleet_trucks", all);
            return pick(t, TRUCK_KEYS);
        });
        // P: ft_sid, f_sid. S: removes the truck with its driver. D: {}.
        b.register("Fleet/FleetTruck/removebyftsid", true, c -> {
            JsonObject t = truck(b, c);
            b.array("fleet_trucks").remove(t);
            return null;
        });
    }

    /** The fleet asked for (f_sid), which must be the user's own; 0 means the user's. */
    private static long fleet(Call c) {
        long own = Call.longOf(c.user, "f_sid");
        long asked = c.num("f_sid");
        if (own == 0 || asked != 0 && asked != own) throw Call.fail("Fleet not found");
        return own;
    }

    /** The truck ft_sid of the user's fleet. */
    private static JsonObject truck(Backend b, Call c) {
        long fSid = fleet(c);
        JsonObject t = b.find("fleet_trucks", "ft_sid", c.num("ft_sid"));
        if (t == null || Call.longOf(t, "f_sid") != fSid) throw Call.fail("Truck not found");
        return t;
    }

    private static JsonObject pick(JsonObject from, String[] keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) o.add(k, from.get(k).deepCopy());
        }
        return o;
    }

    private static JsonArray list(JsonObject from, String key) {
        return from.has(key) && from.get(key).isJsonArray() ? from.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** The name of the config entry {code, name} with that code, or "". */
    private static String name(JsonElement entries, String code) {
        if (entries != null && entries.isJsonArray()) {
            for (JsonElement e : entries.getAsJsonArray()) {
                if (e.isJsonObject() && Call.strOf(e.getAsJsonObject(), "code").equals(code)) return Call.strOf(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** The sent certificates ({code, url}) that have a picture, named from the config's kinds. */
    private static JsonArray certificates(JsonElement sent, JsonElement kinds) {
        JsonArray out = new JsonArray();
        if (sent == null || !sent.isJsonArray()) return out;
        for (JsonElement e : sent.getAsJsonArray()) {
            if (!e.isJsonObject() || Call.strOf(e.getAsJsonObject(), "url").isEmpty()) continue;
            JsonObject cert = new JsonObject();
            String code = Call.strOf(e.getAsJsonObject(), "code");
            cert.addProperty("code", code);
            cert.addProperty("name", name(kinds, code));
            cert.addProperty("url", Call.strOf(e.getAsJsonObject(), "url"));
            out.add(cert);
        }
        return out;
    }
}
