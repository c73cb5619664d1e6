// Stand-in for the app's backend server (ApiUrl.BASE_ADDR), which can't be had: a plain loopback HTTP server for tests.
package com.ellerel.usinglabor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Answers the app's requests in its envelope {@code {code, msg, data}} (code 200 = success) and
 * keeps what the app sends. Nothing is canned: a test seeds rows it made with {@link #seed} and
 * reads them back with {@link #rows}. {@link #start()} gives the base address without a trailing
 * slash, as ApiUrl.BASE_ADDR is (the app appends "/path").
 *
 * <p>Parameters are the JSON body (an object; an array body is a list of rows), the form body, the
 * text fields of a multipart body, or the query of a GET. A field "sign" (added by the app's
 * signing) is neither stored nor used to filter.
 *
 * <p>Rules, by path: the path less its last segment names the collection, the last segment the
 * action ("/prj/project-member/listByProject" is collection "/prj/project-member").
 * <ul>
 * <li>add/update: the action starts with add, update or save, or ends with WithList. The
 * parameters are stored as a row; a row without an id (missing, 0 or "") gets the next id (one
 * long counter for all collections); a row whose id is stored already is merged into it; an update
 * without "id" is merged into the row whose id equals one of its fields ending in "Id" (as delete
 * finds it), else into the first row holding all those fields with the same values (a project's
 * settings row by projectId), if there is one. Answers the stored row (an array body: the list of rows).</li>
 * <li>delete: the action starts with del or remove. Removes the row whose id equals "id" (without
 * "id": one of the fields ending in "Id"); answers true.</li>
 * <li>list: the action starts with list or page, is get…List, ends with List or list, or the
 * request has pageNum/pageSize. Answers the collection's rows in stored order, keeping those whose
 * field equals each request field that some row of the collection has (pageNum, pageSize and blank
 * values never filter). With pageNum/pageSize (1-based, pageSize 20 when absent) the answer is
 * {@code {rows, total}}, otherwise the array.</li>
 * <li>detail: the action is detail or info, or starts with detail or get, and the request has
 * "id" or a field ending in "Id". Answers the row whose id equals "id"; else the first row
 * matching the list filter; else the row whose id equals one of the *Id fields; else no data.</li>
 * <li>anything else: 200 with no data.</li>
 * </ul>
 * Special paths:
 * <ul>
 * <li>/account/sendCode (form mobile, usage): issues a random 6-digit code for that mobile,
 * read by {@link #lastCode(String)} as an SMS would arrive; answers true.</li>
 * <li>/account/loginByMobileCode (JSON phone, code): only the last code issued for that phone
 * (it is used up); the user is the "/user" row whose phoneNumber is the phone, made {id,
 * phoneNumber} when none (firstLogin true). Answers {token, refreshToken, imToken{token}, user,
 * notExistUser false, firstLogin}; a wrong code answers 500 "验证码错误".</li>
 * <li>/account/register (JSON phoneNumber, verfiyCode, and the platform's authPlatform,
 * authPlatformAccessToken, openId): the same, with the code in verfiyCode.</li>
 * <li>/account/simulatedLogin: the same answer for a new guest user {id} kept outside any
 * collection.</li>
 * <li>/account/refreshToken (form refreshToken): {token, refreshToken} of a new pair for the same
 * user; the old pair stops working.</li>
 * <li>/user/getUserInfo: the user of the token in the Authorization header (raw token). An empty
 * or unknown token, here and for refreshToken, answers 10004.</li>
 * <li>/user/updateProfile: the parameters are merged into the user of the token (its "/user"
 * row); answers that user.</li>
 * <li>/file/uploadImages (multipart, field fileUsageType, one part per file) answers a list of
 * {path, fileId, fileName, url}, one per file part; /file/uploadWatermarkFile (parts srcFile,
 * compositeFile) answers that object for compositeFile, or srcFile when alone. fileName is the
 * part's file name; path and url are both the address "BASE/files/{fileId}", whose GET serves
 * the bytes.</li>
 * <li>a path given a test-set answer with {@link #answer(String, Object)} (or with a code and
 * message) answers that: for an endpoint whose data the real server computes (the user's project
 * list or permissions, a summary, a check's verdict), or whose caller expects other data than the
 * stored row (true, an id). The rules above still keep what was sent.</li>
 * </ul>
 * A path whose caller expects other data than its rule gives (an add answered by the new id or
 * true) answers by its rule, then by the function a test set with {@link #reply} applied to the
 * rule's data.
 * Every request is logged ({@link #requests()}).
 */
public class StandInServer {

    public static final int CODE_OK = 200;
    public static final int CODE_ERROR = 500;
    public static final int CODE_TOKEN_INVALID = 10004;

    /** One logged request. params is the parsed body or query; body the text (multipart: a summary). */
    public static class Req {
        public final String method, path, query, authorization, body;
        public final JsonElement params;

        Req(String method, String path, String query, String authorization, String body, JsonElement params) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.authorization = authorization;
            this.body = body;
            this.params = params;
        }

        @Override
        public String toString() {
            return method + " " + path + (query != null ? "?" + query : "") + " " + body;
        }
    }

    private static class Session {
        String token, refreshToken;
        JsonObject user;
    }

    private static class StoredFile {
        String name, contentType;
        byte[] bytes;
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Session> byToken = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Req> requests = new ArrayList<>();
    private final Map<String, JsonObject> answers = new HashMap<>();
    private static final java.util.Set<String> SPECIAL = new java.util.HashSet<>(java.util.Arrays.asList(
            "/account/sendCode", "/account/loginByMobileCode", "/account/register", "/account/simulatedLogin", "/account/refreshToken",
            "/user/getUserInfo", "/file/uploadImages", "/file/uploadWatermarkFile"));
    private final Map<String, Function<JsonElement, Object>> replies = new HashMap<>();
    private final Map<String, BooleanSupplier> holds = new HashMap<>();
    private long nextId = 1;
    private HttpServer server;
    private ExecutorService executor;
    private String base;

    /** Starts on a free loopback port; returns the base address, e.g. "http://127.0.0.1:40123". */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        return base;
    }

    public synchronized String baseUrl() {
        return base;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** Stores a row (a Map, JsonObject, JSON text or bean) as the app would have; returns it with its id. */
    public synchronized JsonObject seed(String collectionPath, Object row) {
        JsonElement e = row instanceof String ? JsonParser.parseString((String) row) : gson.toJsonTree(row);
        return store(normalize(collectionPath), e.getAsJsonObject().deepCopy()).deepCopy();
    }

    /** Copies of the rows stored in a collection, in stored order. */
    public synchronized List<JsonObject> rows(String collectionPath) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : collection(normalize(collectionPath))) {
            out.add(row.deepCopy());
        }
        return out;
    }

    /** The last code issued by /account/sendCode for this mobile and not yet used, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** Answers every later request to this path with code 200 and this data (Map, JsonElement, JSON text or bean). */
    public void answer(String path, Object data) {
        answer(path, CODE_OK, "ok", data);
    }

    /** Answers every later request to this path with this envelope; data may be null. */
    public synchronized void answer(String path, int code, String msg, Object data) {
        JsonElement e = data == null ? null : data instanceof String ? JsonParser.parseString((String) data) : gson.toJsonTree(data);
        answers.put(normalize(path), envelope(code, msg, e));
    }

    /** Answers every later request to this path with this whole envelope (for fields beside code, msg, data, e.g. solution). */
    public synchronized void answerEnvelope(String path, Object envelope) {
        answers.put(normalize(path), (envelope instanceof String ? JsonParser.parseString((String) envelope) : gson.toJsonTree(envelope)).getAsJsonObject());
    }

    /** Answers every later request to this path by its rule, then by this function of the rule's data. */
    public synchronized void reply(String path, Function<JsonElement, Object> data) {
        replies.put(normalize(path), data);
    }

    /** Answers later requests to this path only once the condition holds (or after 10 s), as a slower backend call. */
    public synchronized void holdUntil(String path, BooleanSupplier condition) {
        holds.put(normalize(path), condition);
    }

    public synchronized List<Req> requests() {
        return new ArrayList<>(requests);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = normalize(decode(ex.getRequestURI().getRawPath(), false));
            String query = ex.getRequestURI().getRawQuery();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(ex, path.split("/")[2]);
                return;
            }
            BooleanSupplier hold;
            synchronized (this) {
                hold = holds.get(path);
            }
            for (long end = System.currentTimeMillis() + 10_000; hold != null && !hold.getAsBoolean() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            byte[] out;
            synchronized (this) {
                out = gson.toJson(answer(ex, path, query, body)).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (RuntimeException | InterruptedException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String fileId) throws IOException {
        StoredFile f;
        synchronized (this) {
            f = files.get(fileId);
        }
        if (f == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        if (f.contentType != null) {
            ex.getResponseHeaders().set("Content-Type", f.contentType);
        }
        ex.sendResponseHeaders(200, f.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(f.bytes);
        }
    }

    private JsonElement answer(HttpExchange ex, String path, String query, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String text;
        JsonElement params;
        List<Part> parts = new ArrayList<>();
        if (type != null && type.startsWith("multipart/")) {
            parts = Part.parse(body, type);
            JsonObject fields = new JsonObject();
            StringBuilder summary = new StringBuilder();
            for (Part p : parts) {
                if (p.fileName == null) {
                    fields.addProperty(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                }
                summary.append(p.name).append('=').append(p.fileName != null
                        ? "file " + p.fileName + " (" + p.bytes.length + " bytes)"
                        : new String(p.bytes, StandardCharsets.UTF_8)).append("; ");
            }
            params = fields;
            text = summary.toString();
        } else if (type != null && type.contains("json")) {
            text = new String(body, StandardCharsets.UTF_8);
            params = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        } else {
            text = new String(body, StandardCharsets.UTF_8);
            params = formToJson(body.length > 0 ? text : query, body.length > 0);
        }
        requests.add(new Req(ex.getRequestMethod(), path, query, token, text, params));
        JsonObject p = params.isJsonObject() ? params.getAsJsonObject().deepCopy() : new JsonObject();
        p.remove("sign");

        if (answers.containsKey(path)) {
            if (!SPECIAL.contains(path)) generic(path, params, p); // still keeps what was sent
            return answers.get(path).deepCopy();
        }
        switch (path) {
            case "/account/sendCode":
                String mobile = str(p.get("mobile"));
                if (mobile.isEmpty()) return envelope(CODE_ERROR, "手机号不能为空", null);
                codes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
                return envelope(CODE_OK, "ok", new JsonPrimitive(true));
            case "/account/loginByMobileCode":
            case "/account/register":
                boolean register = path.equals("/account/register");
                String phone = str(p.get(register ? "phoneNumber" : "phone"));
                String code = codes.get(phone);
                JsonElement sent = p.get(register ? "verfiyCode" : "code");
                // compared as text, not by str(): a code may start with 0
                if (code == null || sent == null || !sent.isJsonPrimitive() || !code.equals(sent.getAsString())) return envelope(CODE_ERROR, "验证码错误", null);
                codes.remove(phone);
                JsonObject user = null;
                for (JsonObject row : collection("/user")) {
                    if (phone.equals(str(row.get("phoneNumber")))) user = row;
                }
                boolean created = user == null;
                if (created) {
                    JsonObject row = new JsonObject();
                    row.addProperty("phoneNumber", phone);
                    user = store("/user", row);
                }
                return envelope(CODE_OK, "ok", login(user, created));
            case "/account/simulatedLogin":
                JsonObject guest = new JsonObject();
                guest.addProperty("id", nextId++);
                return envelope(CODE_OK, "ok", login(guest, false));
            case "/account/refreshToken":
                Session old = byRefresh.get(str(p.get("refreshToken")));
                if (old == null) return envelope(CODE_TOKEN_INVALID, "登录已失效", null);
                byToken.remove(old.token);
                byRefresh.remove(old.refreshToken);
                Session s = newSession(old.user);
                JsonObject pair = new JsonObject();
                pair.addProperty("token", s.token);
                pair.addProperty("refreshToken", s.refreshToken);
                return envelope(CODE_OK, "ok", pair);
            case "/user/getUserInfo":
                Session session = token == null ? null : byToken.get(token);
                if (session == null) return envelope(CODE_TOKEN_INVALID, "登录已失效", null);
                return envelope(CODE_OK, "ok", session.user);
            case "/user/updateProfile":
                Session self = token == null ? null : byToken.get(token);
                if (self == null) return envelope(CODE_TOKEN_INVALID, "登录已失效", null);
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (!e.getKey().equals("id")) self.user.add(e.getKey(), e.getValue());
                }
                return envelope(CODE_OK, "ok", self.user);
            case "/file/uploadImages":
                JsonArray list = new JsonArray();
                for (Part part : parts) {
                    if (part.fileName != null) list.add(keepFile(part));
                }
                return envelope(CODE_OK, "ok", list);
            case "/file/uploadWatermarkFile":
                JsonObject kept = null;
                for (Part part : parts) {
                    if (part.fileName != null) {
                        JsonObject one = keepFile(part);
                        if (kept == null || "compositeFile".equals(part.name)) kept = one;
                    }
                }
                return envelope(CODE_OK, "ok", kept);
            default:
                JsonElement data = generic(path, params, p);
                if (replies.containsKey(path)) data = gson.toJsonTree(replies.get(path).apply(data));
                return envelope(CODE_OK, "ok", data);
        }
    }

    private JsonElement generic(String path, JsonElement params, JsonObject p) {
        int cut = path.lastIndexOf('/');
        String name = path.substring(0, Math.max(cut, 1));
        String action = path.substring(cut + 1);
        if (action.startsWith("add") || action.startsWith("update") || action.startsWith("save") || action.endsWith("WithList")) {
            if (params.isJsonArray()) {
                JsonArray stored = new JsonArray();
                for (JsonElement e : params.getAsJsonArray()) {
                    if (e.isJsonObject()) stored.add(store(name, e.getAsJsonObject().deepCopy()));
                }
                return stored;
            }
            if (action.startsWith("update") && !p.has("id")) {
                JsonObject row = byId(name, p);
                if (row == null) row = byIdFields(name, p);
                if (row != null) p.add("id", row.get("id"));
            }
            return store(name, p);
        }
        if (action.startsWith("delete") || action.startsWith("remove") || action.startsWith("del")) {
            JsonObject row = byId(name, p);
            collection(name).remove(row);
            return new JsonPrimitive(true);
        }
        boolean paged = p.has("pageNum") || p.has("pageSize");
        if (paged || action.startsWith("list") || action.startsWith("page") || action.endsWith("List") || action.endsWith("list")) {
            List<JsonObject> found = filter(name, p);
            JsonArray array = new JsonArray();
            if (!paged) {
                for (JsonObject row : found) array.add(row);
                return array;
            }
            int size = number(p.get("pageSize"), 20);
            int from = (number(p.get("pageNum"), 1) - 1) * size;
            for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) array.add(found.get(i));
            JsonObject page = new JsonObject();
            page.add("rows", array);
            page.addProperty("total", found.size());
            return page;
        }
        boolean idLike = false;
        for (String key : p.keySet()) idLike |= key.equals("id") || key.endsWith("Id");
        if (idLike && (action.equals("info") || action.startsWith("detail") || action.startsWith("get"))) {
            if (!p.has("id")) {
                for (String key : p.keySet()) {
                    if (hasField(name, key)) {
                        List<JsonObject> found = filter(name, p);
                        return found.isEmpty() ? null : found.get(0);
                    }
                }
            }
            return byId(name, p);
        }
        return null;
    }

    // ---------------------------------------------------------------- store

    private List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, k -> new ArrayList<>());
    }

    private JsonObject store(String name, JsonObject row) {
        row.remove("sign");
        String id = str(row.get("id"));
        if (!id.isEmpty() && !id.equals("0")) {
            for (JsonObject old : collection(name)) {
                if (same(old.get("id"), row.get("id"))) {
                    for (Map.Entry<String, JsonElement> e : row.entrySet()) old.add(e.getKey(), e.getValue());
                    return old;
                }
            }
            nextId = Math.max(nextId, new BigDecimal(id).longValue() + 1);
        } else {
            row.addProperty("id", nextId++);
        }
        collection(name).add(row);
        return row;
    }

    /** The row whose id equals "id", else one of the fields ending in "Id". */
    private JsonObject byId(String name, JsonObject p) {
        for (Map.Entry<String, JsonElement> e : p.entrySet()) {
            if (p.has("id") ? !e.getKey().equals("id") : !e.getKey().endsWith("Id")) continue;
            for (JsonObject row : collection(name)) {
                if (same(row.get("id"), e.getValue())) return row;
            }
        }
        return null;
    }

    /** The first row holding every non-blank field of p ending in "Id" with the same value, if p has any. */
    private JsonObject byIdFields(String name, JsonObject p) {
        rows:
        for (JsonObject row : collection(name)) {
            boolean any = false;
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                if (!e.getKey().endsWith("Id") || str(e.getValue()).isEmpty()) continue;
                if (!same(row.get(e.getKey()), e.getValue())) continue rows;
                any = true;
            }
            if (any) return row;
        }
        return null;
    }

    private boolean hasField(String name, String key) {
        for (JsonObject row : collection(name)) {
            if (row.has(key)) return true;
        }
        return false;
    }

    private List<JsonObject> filter(String name, JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        rows:
        for (JsonObject row : collection(name)) {
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                String key = e.getKey();
                if (key.equals("pageNum") || key.equals("pageSize") || str(e.getValue()).isEmpty()) continue;
                if (hasField(name, key) && !same(row.get(key), e.getValue())) continue rows;
            }
            out.add(row);
        }
        return out;
    }

    private JsonObject login(JsonObject user, boolean firstLogin) {
        Session s = newSession(user);
        JsonObject im = new JsonObject();
        im.addProperty("token", UUID.randomUUID().toString());
        JsonObject bean = new JsonObject();
        bean.addProperty("token", s.token);
        bean.addProperty("refreshToken", s.refreshToken);
        bean.add("imToken", im);
        bean.add("user", user);
        bean.addProperty("notExistUser", false);
        bean.addProperty("firstLogin", firstLogin);
        return bean;
    }

    private Session newSession(JsonObject user) {
        Session s = new Session();
        s.token = UUID.randomUUID().toString();
        s.refreshToken = UUID.randomUUID().toString();
        s.user = user;
        byToken.put(s.token, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    private JsonObject keepFile(Part part) {
        StoredFile f = new StoredFile();
        f.name = part.fileName;
        f.contentType = part.contentType;
        f.bytes = part.bytes;
        String fileId = String.valueOf(nextId++);
        files.put(fileId, f);
        String url = base + "/files/" + fileId;
        JsonObject bean = new JsonObject();
        bean.addProperty("path", url);
        bean.addProperty("fileId", fileId);
        bean.addProperty("fileName", part.fileName);
        bean.addProperty("url", url);
        return bean;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** A primitive as text ("" for null/missing), numbers without trailing zeros; other JSON as JSON text. */
    private static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        String s = e.getAsString();
        try {
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException notNumber) {
            return s;
        }
    }

    private static int number(JsonElement e, int otherwise) {
        try {
            return new BigDecimal(str(e)).intValue();
        } catch (NumberFormatException notNumber) {
            return otherwise;
        }
    }

    private static boolean same(JsonElement a, JsonElement b) {
        return a != null && !a.isJsonNull() && str(a).equals(str(b));
    }

    private static String normalize(String path) {
        String p = ("/" + path).replaceAll("/+", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    /** Form or query text as a JSON object of strings; a query keeps "+" (the app does not encode it). */
    private static JsonObject formToJson(String text, boolean form) {
        JsonObject o = new JsonObject();
        if (text == null || text.isEmpty()) return o;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq), form);
            o.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1), form));
        }
        return o;
    }

    private static String decode(String s, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One part of a multipart/form-data body. */
    private static class Part {
        String name, fileName, contentType;
        byte[] bytes;

        static List<Part> parse(byte[] body, String contentType) {
            String boundary = null;
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
            }
            List<Part> parts = new ArrayList<>();
            if (boundary == null) return parts;
            byte[] dash = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, dash, 0);
            while (at >= 0) {
                int start = at + dash.length;
                if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) break;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headersEnd < 0) break;
                int end = indexOf(body, next, headersEnd + 4);
                if (end < 0) break;
                Part part = new Part();
                for (String line : new String(body, start, headersEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        part.name = attribute(line, "name");
                        part.fileName = attribute(line, "filename");
                    } else if (lower.startsWith("content-type:")) {
                        part.contentType = line.substring(13).trim();
                    }
                }
                part.bytes = Arrays.copyOfRange(body, headersEnd + 4, end);
                parts.add(part);
                at = end + 2;
            }
            return parts;
        }

        private static String attribute(String header, String key) {
            for (String item : header.split(";")) {
                item = item.trim();
                if (item.startsWith(key + "=")) {
                    String v = item.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
