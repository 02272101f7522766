// A plain stand-in for the app's backend (a game's server that commands claw machines), which is
// not rebuilt here. It serves HTTPS with the key of the JVM's javax.net.ssl.keyStore (the build
// makes one for 127.0.0.1) on a free loopback port, prints each request, and answers the calls
// of CommonProto and MineNetWorkHttp from the state in data.json, kept in memory: the gifts, the
// users' dolls, the exchange records and the invitation codes. /img/NAME serves an image file
// from this folder.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public class StandInServer {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    /** The server's state: users, gifts, dolls, records, code_text and slides, as in data.json. */
    public final JsonObject data;
    /** The path, the api_name or service, and the params of each request, in order. */
    public final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private final HttpsServer mServer;

    public StandInServer() throws IOException, GeneralSecurityException {
        try (InputStream in = StandInServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        mServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    /** The host and port to put in the app's server address. */
    public String address() {
        return "127.0.0.1:" + mServer.getAddress().getPort();
    }

    public String url() {
        return "https://" + address();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The user with that id, as data.json holds it. */
    public JsonObject user(String id) {
        return find(data.getAsJsonArray("users"), "id", id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        if (path.startsWith("/img/")) {
            try (InputStream in = StandInServer.class.getResourceAsStream(path.substring(5))) {
                reply = in == null ? new byte[0] : read(in);
            }
            exchange.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("path", path);
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            String body = new String(read(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params);
            } else {
                parse(body, params);
            }
            String name = params.containsKey("service") ? params.get("service") : params.get("api_name");
            System.out.println("stand-in server: " + path + " " + name + " " + params);
            received.add(params);
            reply = new Gson().toJson(answer(name, params)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(reply.length == 0 ? 404 : 200, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized JsonObject answer(String name, Map<String, String> params) {
        JsonObject user = null;
        if (params.containsKey("token")) {
            user = find(data.getAsJsonArray("users"), "token", params.get("token"));
            if (user == null) {
                return reply(0, "Please sign in again", null);
            }
        }
        JsonObject gift = find(data.getAsJsonArray("gifts"), "id", params.get("gift_id"));
        if (gift == null && ("giftDetails".equals(name) || "bodyNum".equals(name)
                || "sameGfitList".equals(name) || "giftConvert".equals(name))) {
            return reply(0, "No such gift", null);
        }
        switch (String.valueOf(name)) {
            case "giftDetails":
                JsonObject details = gift.deepCopy();
                JsonArray images = new JsonArray();
                for (JsonElement image : gift.getAsJsonArray("images")) {
                    images.add(url() + "/img/" + image.getAsString());
                }
                details.add("gift_img", images);
                return reply(1, "ok", details);
            case "bodyNum":
                JsonArray bodies = new JsonArray();
                for (JsonElement element : dolls(user)) {
                    JsonObject doll = element.getAsJsonObject();
                    if (doll.get("name").equals(gift.get("body_name"))) {
                        JsonObject body = new JsonObject();
                        body.add("body_id", doll.get("id"));
                        body.add("body_name", doll.get("name"));
                        body.add("num", doll.get("num"));
                        bodies.add(body);
                    }
                }
                return reply(1, "ok", bodies);
            case "sameGfitList":
                JsonArray records = data.getAsJsonObject("records").getAsJsonArray(gift.get("id").getAsString());
                return reply(1, "ok", records == null ? new JsonArray() : records);
            case "giftConvert":
                return params.containsKey("w_list") ? reply(1, "ok", null) : convert(user, gift, params);
            case "convert_code":
                JsonObject owner = find(data.getAsJsonArray("users"), "code", params.get("code"));
                if ("1".equals(user.get("is_code").getAsString())) {
                    return reply(0, "You have already entered an invitation code", null);
                } else if (owner == null) {
                    return reply(0, "No such invitation code", null);
                } else if (owner == user) {
                    return reply(0, "You cannot enter your own invitation code", null);
                }
                user.addProperty("is_code", "1");
                return reply(1, "Invitation code of " + owner.get("name").getAsString() + " accepted", null);
            case "User.getBaseInfo":
                JsonObject info = new JsonObject();
                info.add("is_code", user.get("is_code"));
                return reply(1, "ok", info);
            case "get_code":
            case "get_code_config":
                JsonObject text = new JsonObject();
                text.add("str", "get_code".equals(name) ? user.get("code") : data.get("code_text"));
                return reply(1, "ok", text);
            case "Home.getHot":
                JsonObject hot = new JsonObject();
                hot.add("slide", data.get("slides"));
                return reply(1, "ok", hot);
            default:
                return reply(1, "ok", null);
        }
    }

    /** Takes body_num of the user's doll body_id, which must be of the gift's kind, for the gift. */
    private JsonObject convert(JsonObject user, JsonObject gift, Map<String, String> params) {
        JsonObject doll = find(dolls(user), "id", params.get("body_id"));
        int number = Integer.parseInt(params.get("body_num"));
        if (doll == null || !doll.get("name").equals(gift.get("body_name")) || doll.get("num").getAsInt() < number) {
            return reply(0, "You do not have enough " + gift.get("body_name").getAsString() + " dolls", null);
        } else if (number < gift.get("convert_num").getAsInt()) {
            return reply(0, "This gift takes " + gift.get("convert_num").getAsString() + " dolls", null);
        }
        doll.addProperty("num", doll.get("num").getAsInt() - number);
        JsonObject record = new JsonObject();
        record.add("user_nicename", user.get("name"));
        record.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        JsonObject records = data.getAsJsonObject("records");
        String giftId = gift.get("id").getAsString();
        if (!records.has(giftId)) {
            records.add(giftId, new JsonArray());
        }
        records.getAsJsonArray(giftId).add(record);
        return reply(1, "Exchanged " + number + " " + doll.get("name").getAsString() + " for " + gift.get("name").getAsString(), null);
    }

    private JsonArray dolls(JsonObject user) {
        JsonArray dolls = data.getAsJsonObject("dolls").getAsJsonArray(user.get("id").getAsString());
        return dolls == null ? new JsonArray() : dolls;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    private static void parse(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A file part is kept as "file NAME, N bytes". */
    private static void parseMultipart(String body, String boundary, Map<String, String> params) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.length() - 2);
            params.put(name.group(1), name.group(3) != null
                    ? "file " + name.group(3) + ", " + value.length() + " bytes"
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
