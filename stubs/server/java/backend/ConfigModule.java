// Stand-in for the app's backend: start-up data endpoints of the stand-in (config, personal config,
// areas, version check).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ConfigModule {
    private ConfigModule() {
    }

    static void register(Backend b) {
        b.register("Initial/Config/getconfig", false, c -> {
            JsonObject config = b.object("config").deepCopy();
            JsonObject host = new JsonObject();
            host.addProperty("img", c.base() + "img/");
            host.addProperty("driver_protocol", c.base() + "static/agreement.html");
            host.addProperty("privacy_policy", c.base() + "static/privacy.html");
            config.add("host", host);
            return config;
        });
        b.register("Initial/Config/getprivateconfig", true, c -> b.object("personal_config"));
        b.register("Initial/Area/getall", false, c -> {
            JsonArray all = b.array("areas");
            return Call.paged(all, 1, Math.max(1, all.size()));
        });
        b.register("Util/Version/upgrade", false, c -> {
            JsonObject latest = b.object("version");
            long code = Call.longOf(latest, "version_code");
            boolean need = code > c.num("version_code");
            String url = Call.strOf(latest, "download_url");
            JsonObject info = new JsonObject();
            info.addProperty("is_need_upgrade", need);
            info.addProperty("is_force_upgrade", need && Call.boolOf(latest, "is_force_upgrade"));
            info.addProperty("version_code", code);
            info.addProperty("version_name", Call.strOf(latest, "version_name"));
            info.addProperty("download_url", url.startsWith("http") ? url : c.base() + url);
            info.addProperty("message", Call.strOf(latest, "message"));
            JsonObject data = new JsonObject();
            data.add("version_info", info);
            return data;
        });
    }
}
