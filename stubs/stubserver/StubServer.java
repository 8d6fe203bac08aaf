/*
 * Starts a loopback HttpServer whose one handler routes each request by path. A servlet call is
 * decoded and checked against HttpCoreDESUtils.sign unless IS_PLAINTEXT is 1, then answered by
 * service code from data.json and encoded back the same way. The RSA key pair made at startup
 * serves its public half at /asym/key and decrypts the mobile field of code 100002; each accepted
 * application raises the count that code 100003 returns. Version answers compare dotted versions
 * by number and prefix the download and patch paths with url(), where a /download/ file is its own
 * path text and a FROM~TO patch is the bsdiff between two such texts. An exception while routing
 * becomes a 500 carrying its text.
 */
package stubserver;

import android.util.Base64;

import com.dortania.desmodule.HttpCoreDESUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.sigpipe.jbsdiff.Diff;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend, which cannot be had: it speaks the app's protocol (DES-encoded,
 * signed form requests to servlet/, one service code each) and computes each answer from the
 * request and data.json. It also serves the RSA public key, the HTTP DNS lookup and the pictures
 * the app names, and takes crash, log and APM reports and uploads; applications and reports are
 * kept so a run can read them back.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8731;
    private final HttpServer server;
    private final JsonObject data;
    private final KeyPair keys;
    private final List<Map<String, String>> applications = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());

    private StubServer(int port) throws Exception {
        try (InputStream in = StubServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on loopback; port 0 picks a free one. */
    public static StubServer start(int port) throws Exception {
        return new StubServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The sale requests received, with the mobile number decrypted. */
    public List<Map<String, String>> applications() {
        return new ArrayList<>(applications);
    }

    /** The data the answers are built from; a run may change it. */
    public JsonObject data() {
        return data;
    }

    /** The bytes served for a download path: its name, so each file differs. */
    public static byte[] download(String path) {
        return ("stub package " + path).getBytes(StandardCharsets.UTF_8);
    }

    /** A patch named "/download/FROM~TO.patch": the bsdiff from download FROM to download TO. */
    private static byte[] patch(String path) throws Exception {
        String[] names = path.substring("/download/".length(), path.length() - ".patch".length()).split("~");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Diff.diff(download("/download/" + names[0]), download("/download/" + names[1]), out);
        return out.toByteArray();
    }

    /** The crash, log and APM reports and the uploads received, with their path. */
    public List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String answer;
        try {
            if (path.startsWith("/servlet")) {
                answer = servlet(form(body));
            } else if (path.equals("/asym/key")) {
                JsonObject key = new JsonObject();
                key.addProperty("id", "stub-key");
                key.addProperty("data", Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP));
                answer = envelope(200, null, key).toString();
            } else if (path.equals("/d")) {
                answer = "127.0.0.1";
            } else if (path.startsWith("/logappapi") || path.startsWith("/apm")) {
                Map<String, String> report = form(body);
                report.put("path", path);
                reports.add(report);
                answer = envelope(200, null, new JsonObject()).toString();
            } else if (path.endsWith(".png")) {
                // The pictures the app names (share thumbnails): a plain orange square.
                BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, 0xF08C00);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, png.toByteArray());
                return;
            } else if (path.startsWith("/upload")) {
                // A multipart upload: kept whole; the answer names the file received.
                Map<String, String> report = new LinkedHashMap<>();
                report.put("path", path);
                report.put("body", body);
                reports.add(report);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(body);
                JsonObject file = new JsonObject();
                file.addProperty("name", name.find() ? name.group(1) : null);
                answer = HttpCoreDESUtils.encryptAuto(envelope(200, null, file).toString());
            } else if (path.startsWith("/download/")) {
                send(exchange, 200, path.contains("~") ? patch(path) : download(path));
                return;
            } else {
                send(exchange, 404, "not found");
                return;
            }
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e));
            return;
        }
        send(exchange, 200, answer);
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=UTF-8");
        send(exchange, status, text.getBytes(StandardCharsets.UTF_8));
    }

    /** A HEAD request gets the status and no body. */
    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static JsonObject envelope(int code, String message, JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("result", result == null ? JsonNull.INSTANCE : result);
        return envelope;
    }

    private String servlet(Map<String, String> fields) throws Exception {
        boolean plain = "1".equals(fields.get("IS_PLAINTEXT"));
        String json = plain ? fields.get("info") : HttpCoreDESUtils.decryptAuto(fields.get("info"));
        JsonObject header = JsonParser.parseString(plain ? fields.get("Ttp")
                : HttpCoreDESUtils.decryptAuto(fields.get("Ttp"))).getAsJsonObject();
        String uuUserId = header.has("uuUserId") ? header.get("uuUserId").getAsString() : "";
        String sign = HttpCoreDESUtils.sign(json, header.get("timestamp").getAsString(), uuUserId);
        JsonObject envelope;
        if (!plain && !sign.equals(header.get("sign").getAsString())) {
            envelope = envelope(401, "签名错误", null);
        } else {
            JsonObject request = json.isEmpty() ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
            envelope = answer(header.get("code").getAsInt(), request);
        }
        return plain ? envelope.toString() : HttpCoreDESUtils.encryptAuto(envelope.toString());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private JsonObject answer(int code, JsonObject request) throws Exception {
        JsonObject result = new JsonObject();
        switch (code) {
            case 100001:
                return envelope(200, null, version(text(request, "version")));
            case 100002: {
                String mobile = decryptField(text(request, "mobile"));
                if (mobile == null || !mobile.matches("1\\d{10}")) return envelope(10001, "手机号无效", null);
                Map<String, String> application = new LinkedHashMap<>();
                application.put("mobile", mobile);
                for (String key : new String[]{"cityName", "brand", "family", "model", "source"}) {
                    application.put(key, text(request, key));
                }
                applications.add(application);
                return envelope(200, "提交成功", result);
            }
            case 100003:
                result.addProperty("signCount", String.valueOf(data.get("signCountBase").getAsInt() + applications.size()));
                return envelope(200, null, result);
            case 100004:
                result.add("list", data.get("growth"));
                return envelope(200, null, result);
            case 100005: {
                JsonObject deals = data.getAsJsonObject("deals");
                String city = text(request, "cityName");
                JsonArray list = new JsonArray();
                for (JsonElement deal : deals.getAsJsonArray("list")) {
                    if (city == null || city.equals(text(deal.getAsJsonObject(), "zoneName"))) list.add(deal);
                }
                result.addProperty("uRL", deals.get("url").getAsString());
                result.add("dataList", list);
                return envelope(200, null, result);
            }
            case 100006:
                return envelope(200, null, data.get("cities"));
            case 100007:
                result.add("list", data.get("brands"));
                return envelope(200, null, result);
            case 100008: {
                JsonElement families = data.getAsJsonObject("families").get(String.valueOf(request.get("brandId")));
                result.add("list", families == null ? new JsonArray() : families);
                return envelope(200, null, result);
            }
            case 100009: {
                JsonElement vehicles = data.getAsJsonObject("vehicles").get(String.valueOf(request.get("familyId")));
                return envelope(200, null, vehicles == null ? new JsonArray() : vehicles);
            }
            case 100010: {
                JsonObject buycar = data.getAsJsonObject("buycar");
                String cityName = text(request, "cityName");
                JsonArray items = new JsonArray();
                for (JsonElement item : buycar.getAsJsonArray("items")) {
                    if (cityName != null && cityName.equals(text(item.getAsJsonObject(), "locationCityName"))) items.add(item);
                }
                String city = text(request, "city");
                result.addProperty("uRL", String.format(buycar.get("url").getAsString(), city == null ? "" : city));
                result.add("dataList", items);
                return envelope(200, null, result);
            }
            case 100011:
                result.add("dataList", data.get("stores"));
                return envelope(200, null, result);
            default:
                return envelope(404, "未知服务 " + code, null);
        }
    }

    private JsonObject version(String installed) {
        JsonObject version = data.getAsJsonObject("version");
        String latest = version.get("latest").getAsString();
        String level = compare(installed, latest) >= 0 ? "4"
                : compare(installed, version.get("minVersion").getAsString()) < 0 ? "1" : "2";
        JsonObject result = new JsonObject();
        result.addProperty("version", latest);
        result.addProperty("suggestionLevel", level);
        result.addProperty("downloadUrl", url() + version.get("downloadUrl").getAsString());
        result.addProperty("description", version.get("description").getAsString());
        result.addProperty("sha1", version.get("sha1").getAsString());
        JsonObject init = version.getAsJsonObject("appInitInfo").deepCopy();
        if (init.has("patchUrl")) init.addProperty("patchUrl", url() + init.get("patchUrl").getAsString());
        result.addProperty("appInitInfo", new Gson().toJson(init));
        if (version.has("mobilePatch")) {
            JsonObject patch = version.getAsJsonObject("mobilePatch").deepCopy();
            patch.addProperty("patchUrl", url() + patch.get("patchUrl").getAsString());
            result.add("mobilePatch", patch);
        }
        return result;
    }

    /** Compares dotted versions by number; a missing version is the oldest. */
    static int compare(String a, String b) {
        if (a == null || a.isEmpty()) return -1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String decryptField(String encrypted) {
        if (encrypted == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server on " + stub.url());
    }
}
