// Stand-in for the app's backend: the image server (POST img/upload_json, GET img/<md5 or file>) and
// the static pages (GET static/<file>) of the stand-in. Replies here have no envelope.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class FileServer {
    private FileServer() {
    }

    static void img(Backend b, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        if ("POST".equals(ex.getRequestMethod()) && name.equals("upload_json")) {
            JsonObject reply = new JsonObject();
            byte[] bytes = part(ex, "picture");
            reply.addProperty("ret", bytes != null && bytes.length > 0);
            if (bytes != null && bytes.length > 0) {
                String md5 = md5(bytes);
                b.uploads.put(md5, bytes);
                JsonObject info = new JsonObject();
                info.addProperty("md5", md5);
                reply.add("info", info);
            }
            Backend.log("POST img/upload_json -> " + reply);
            Backend.send(ex, 200, "application/json; charset=utf-8", Backend.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = b.uploads.get(name);
        if (bytes == null) bytes = read(b.dataDir.resolve("img"), name);
        Backend.log("GET img/" + name + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            Backend.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Backend.send(ex, 200, bytes[0] == (byte) 0xFF ? "image/jpeg" : bytes[0] == (byte) 0x89 ? "image/png"
                : "application/octet-stream", bytes);
    }

    static void staticFile(Backend b, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/static/".length());
        byte[] bytes = read(b.dataDir.resolve("static"), name);
        Backend.log("GET static/" + name + " -> " + (bytes == null ? 404 : 200));
        if (bytes == null) {
            Backend.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            Backend.send(ex, 200, name.endsWith(".html") ? "text/html; charset=utf-8"
                    : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
        }
    }

    /** The file's bytes when it lies inside dir, else null. */
    private static byte[] read(Path dir, String name) throws IOException {
        Path f = dir.resolve(name).normalize();
        return !name.isEmpty() && f.startsWith(dir) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    /** The body of the multipart/form-data part with that name, or null. */
    private static byte[] part(HttpExchange ex, String partName) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) return null;
        String boundary = type.substring(at + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] endHead = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delim, 0);
        while (start >= 0) {
            int head = start + delim.length;
            int headEnd = indexOf(body, endHead, head);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), head);
            if (headEnd < 0 || next < 0) return null;
            String headers = new String(body, head, headEnd - head, StandardCharsets.ISO_8859_1);
            if (headers.matches("(?is).*content-disposition:[^\r\n]*name=\"?" + partName + "\"?(;|\\s|$).*")) {
                byte[] out = new byte[next - headEnd - 4];
                System.arraycopy(body, headEnd + 4, out, 0, out.length);
                return out;
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
