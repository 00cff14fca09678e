package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend on 127.0.0.1, computing every answer from stubs/server/data.json:
 * the API under /api (answers {"encrypted_payload": base64(IV + AES/CBC ciphertext)}, key = SHA-256
 * of the shared secret), HLS playlists under /hls, solid PNG logos under /logo and M3U files under
 * /m3u. Tests call start(0), the setters, and stop(); main(port) runs it alone.
 */
public final class Server {
    public static JSONObject data;
    static HttpServer http;
    static String root;
    static final Map<String, Long> subscriptions = new HashMap<>();

    /** Starts on port (0 = any free port) and returns the API base URL, e.g. "http://127.0.0.1:5000/api". */
    public static String start(int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", Server::handle);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort();
        return root + "/api";
    }

    public static void stop() {
        http.stop(0);
        subscriptions.clear();
    }

    public static void setMaintenance(boolean enabled) throws Exception {
        data.getJSONObject("maintenance").put("enabled", enabled);
    }

    /** Gives the user named username (as in data.json) an active 30-day subscription, or takes it away. */
    public static void setSubscription(String username, boolean active) {
        if (active) {
            subscriptions.put(username, System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        } else {
            subscriptions.remove(username);
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] p = path.substring(1).split("/");
            if (p[0].equals("api")) {
                api(ex, p.length > 1 ? p[1] : "");
            } else if (p[0].equals("hls") && p.length == 3) {
                hls(ex, channel(p[1]), p[2]);
            } else if (p[0].equals("logo")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = new Color(Integer.parseInt(p[1].replace(".png", ""), 16)).getRGB();
                for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                send(ex, 200, "image/png", out.toByteArray());
            } else if (p[0].equals("m3u")) {
                StringBuilder m3u = new StringBuilder("#EXTM3U\n");
                JSONArray list = data.getJSONObject("m3u").getJSONArray(p[1].replace(".m3u", ""));
                for (int i = 0; i < list.length(); i++) {
                    JSONObject e = list.getJSONObject(i);
                    m3u.append("#EXTINF:-1 tvg-logo=\"").append(root).append("/logo/").append(e.getString("color"))
                            .append(".png\" group-title=\"").append(e.getString("group")).append("\",").append(e.getString("title"))
                            .append('\n').append(root).append("/hls/").append(e.getString("channel")).append("/master.m3u8\n");
                }
                send(ex, 200, "audio/x-mpegurl", m3u.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 404, "text/plain", ("Not found: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void api(HttpExchange ex, String endpoint) throws Exception {
        if (!data.getString("api_key").equals(ex.getRequestHeaders().getFirst("X-API-Key"))) {
            json(ex, 401, new JSONObject().put("error", "Invalid API key"));
            return;
        }
        JSONObject maintenance = data.getJSONObject("maintenance");
        if (maintenance.getBoolean("enabled")) {
            json(ex, 503, new JSONObject().put("maintenance", true).put("message", maintenance.getString("message")));
            return;
        }
        Map<String, String> q = query(ex);
        Object answer;
        switch (endpoint) {
            case "channels": {
                JSONArray out = new JSONArray();
                JSONArray list = data.getJSONArray("channels");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject c = list.getJSONObject(i);
                    out.put(new JSONObject(c.toString()).put("number", i + 1).put("stream_type", "hls")
                            .put("access_type", c.optString("access_type", "free"))
                            .put("stream_url", root + "/hls/" + c.getString("id") + "/master.m3u8")
                            .put("logo_url", root + "/logo/" + c.getString("color") + ".png"));
                }
                answer = out;
                break;
            }
            case "categories": {
                JSONArray out = new JSONArray();
                JSONArray list = data.getJSONArray("categories");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject c = list.getJSONObject(i);
                    out.put(new JSONObject().put("name", c.getString("name")).put("icon", root + "/logo/" + c.getString("color") + ".png"));
                }
                answer = out;
                break;
            }
            case "notifications":
                answer = data.getJSONArray("notifications");
                break;
            case "app_config":
                answer = data.getJSONObject("app_config");
                break;
            case "update": {
                JSONObject u = data.getJSONObject("update");
                answer = new JSONObject(u.toString()).put("apk_url", root + u.getString("apk_path"))
                        .put("update_available", u.getInt("version_code") > Integer.parseInt(q.getOrDefault("version_code", "0")));
                break;
            }
            case "session_check": {
                String user = q.getOrDefault("username", "");
                JSONObject found = user(user);
                if (found == null || found.has("refusal")) {
                    answer = new JSONObject().put("status", "error").put("message", found == null ? "Unknown user: " + user : found.getString("refusal"));
                    break;
                }
                String name = found.getString("name");
                JSONObject session = new JSONObject().put("status", "success").put("username", name).put("email", found.getString("email"));
                if (subscriptions.containsKey(name)) {
                    session.put("subscription_status", "ACTIVE").put("plan", "VIP Monthly").put("expiry_timestamp", subscriptions.get(name));
                } else {
                    session.put("subscription_status", "NONE").put("plan", "Free");
                }
                answer = session;
                break;
            }
            default:
                json(ex, 404, new JSONObject().put("message", "Unknown endpoint: " + endpoint));
                return;
        }
        json(ex, 200, new JSONObject().put("encrypted_payload", encrypt(answer.toString())));
    }

    /** A master playlist of the data's variants, a live (no end) or VOD (with end) media playlist, or a TS segment. */
    static void hls(HttpExchange ex, JSONObject channel, String file) throws Exception {
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        if (file.equals("master.m3u8")) {
            JSONArray variants = data.getJSONArray("variants");
            for (int i = 0; i < variants.length(); i++) {
                JSONObject v = variants.getJSONObject(i);
                String res = v.getString("resolution");
                m.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(v.getInt("bandwidth")).append(",RESOLUTION=").append(res)
                        .append('\n').append(res.substring(res.indexOf('x') + 1)).append(".m3u8\n");
            }
        } else if (file.endsWith(".m3u8")) {
            boolean vod = channel.has("duration");
            long first = vod ? 0 : System.currentTimeMillis() / 6000;
            long count = vod ? channel.getInt("duration") / 6 : 5;
            m.append("#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n');
            if (vod) m.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long i = first; i < first + count; i++) m.append("#EXTINF:6.0,\n").append(i).append(".ts\n");
            if (vod) m.append("#EXT-X-ENDLIST\n");
        } else {
            byte[] ts = new byte[188 * 8];
            for (int i = 0; i < ts.length; i++) ts[i] = (byte) (i % 188 == 0 ? 0x47 : 0xFF);
            send(ex, 200, "video/mp2t", ts);
            return;
        }
        send(ex, 200, "application/vnd.apple.mpegurl", m.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JSONObject channel(String id) throws Exception {
        JSONArray list = data.getJSONArray("channels");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) return list.getJSONObject(i);
        }
        throw new IllegalArgumentException(id);
    }

    /** The user in the data whose name or email is nameOrEmail (any case), or null. */
    static JSONObject user(String nameOrEmail) throws Exception {
        JSONArray users = data.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            if (u.getString("name").equalsIgnoreCase(nameOrEmail) || u.getString("email").equalsIgnoreCase(nameOrEmail)) return u;
        }
        return null;
    }

    static String encrypt(String text) throws Exception {
        byte[] key = MessageDigest.getInstance("SHA-256").digest(data.getString("shared_secret").getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + body.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    static void json(HttpExchange ex, int code, JSONObject body) throws IOException {
        send(ex, code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
