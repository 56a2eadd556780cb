// Stand-in for the app's backend: user endpoints of the stand-in (login, two-step verification, SMS codes,
// password reset and change, logout and the session's user).
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

final class UserModule {
    static final String LOGIN_VERIFICATION = "login_verification", MODIFY_PASSWORD = "modify_password";
    private static final SecureRandom RANDOM = new SecureRandom();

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
        b.register("User/User/logout", false, c -> {
            b.endToken(c.token);
            return null;
        });
        // A random 6-digit code per phone and purpose, kept in b.codes under "<phone>/<type>"; the log line
        // stands in for the SMS.
        b.register("User/Verification/sendcode", false, c -> {
            String phone = c.str("phone"), type = c.str("type");
            if (LOGIN_VERIFICATION.equals(type)) {
                if (c.user == null) {
                    throw new Backend.Refusal(Backend.LOGIN_TIMEOUT, "Your session has expired. Please log in again.");
                }
                if (!Call.strOf(c.user, "u_account").equals(phone)) throw Call.fail("This phone number is not the one you logged in with");
            } else if (MODIFY_PASSWORD.equals(type)) {
                if (b.find("users", "u_account", phone) == null) throw Call.fail("This phone number is not registered");
            } else {
                throw Call.fail("Unknown code type: " + type);
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            b.codes.put(phone + "/" + type, code);
            Backend.log("SMS to " + phone + ": your code is " + code);
            c.msg = "Verification code sent";
            return null;
        });
        b.register("User/User/twostepverification", Backend.Access.UNVERIFIED, c -> {
            checkCode(b, Call.strOf(c.user, "u_account"), LOGIN_VERIFICATION, c.str("code"));
            b.codes.remove(Call.strOf(c.user, "u_account") + "/" + LOGIN_VERIFICATION);
            b.verifyToken(c.token);
            return session(c.token, c.user);
        });
        b.register("User/User/checkmodifypasswordcode", false, c -> {
            checkCode(b, c.str("account"), MODIFY_PASSWORD, c.str("code"));
            return null;
        });
        b.register("User/User/modifypassword", false, c -> {
            checkCode(b, c.str("account"), MODIFY_PASSWORD, c.str("code"));
            JsonObject user = b.find("users", "u_account", c.str("account"));
            if (user == null) throw Call.fail("This phone number is not registered");
            setPassword(b, user, c.str("password"));
            b.codes.remove(c.str("account") + "/" + MODIFY_PASSWORD);
            return null;
        });
        b.register("User/User/modifypasswordbypassword", true, c -> {
            if (!Call.strOf(c.user, "_password").equals(c.str("old_password"))) throw Call.fail("The current password is wrong");
            setPassword(b, c.user, c.str("new_password"));
            return null;
        });
    }

    /** Refuses (code 1) unless the code matches the one last sent to the phone for that purpose. */
    private static void checkCode(Backend b, String phone, String type, String code) {
        String sent = b.codes.get(phone + "/" + type);
        if (sent == null || !sent.equals(code)) throw Call.fail("Wrong verification code");
    }

    /** Sets the login password and ends every session of the user. */
    private static void setPassword(Backend b, JsonObject user, String password) {
        if (password.length() < 6) throw Call.fail("The password needs at least 6 characters");
        user.addProperty("_password", password);
        b.endTokens(Call.longOf(user, "u_sid"));
    }

    /** {token, user}, the RespUser of login, two-step verification and getinfo. */
    static JsonObject session(String token, JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.add("user", user);
        return data;
    }
}
