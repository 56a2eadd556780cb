// Stand-in for the app's backend: user endpoints of the stand-in (login and the session's user).
package backend;

import com.google.gson.JsonObject;

final class UserModule {
    private UserModule() {
    }

    static void register(Backend b) {
        b.register("User/User/login", false, c -> {
            JsonObject user = b.find("users", "u_account", c.str("phone"));
            if (user == null || !Call.strOf(user, "_password").equals(c.str("pwd"))) {
                throw Call.fail("Wrong account or password");
            }
            if (Call.boolOf(user, "u_is_disable")) {
                throw Call.prompt("This account has been disabled. Please contact your company administrator.");
            }
            return session(b.issueToken(user, !Call.boolOf(user, "login_two_step_verification")), user);
        });
        b.register("User/User/getinfo", true, c -> session(c.token, c.user));
    }

    /** {token, user}, the RespUser of login, two-step verification and getinfo. */
    static JsonObject session(String token, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", user);
        return data;
    }
}
