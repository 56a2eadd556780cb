// Stand-in for the app's backend: the user's company and the user's portrait (personal information).
package backend;

import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Path;

final class ProfileModule {
    private ProfileModule() {
    }

    static void register(Backend b) {
        // The company of the user's lc_sid; {} (no "logistics") when there is none.
        b.register("Logistics/Logistics/getinfo", true, c -> {
            JsonObject company = b.find("companies", "lc_sid", Call.longOf(c.user, "lc_sid"));
            JsonObject data = new JsonObject();
            if (company != null) data.add("logistics", company);
            return data;
        });
        // u_img names an uploaded image (its md5) or a seed image; it becomes the user's portrait.
        b.register("User/User/modifydata", true, c -> {
            String img = c.str("u_img");
            if (img.isEmpty()) throw Call.fail("No portrait given");
            Path dir = b.dataDir.resolve("img"), file = dir.resolve(img).normalize();
            if (!b.uploads.containsKey(img) && !(file.startsWith(dir) && Files.isRegularFile(file))) {
                throw Call.fail("The image was not uploaded");
            }
            c.user.addProperty("u_img", img);
            return null;
        });
    }
}
