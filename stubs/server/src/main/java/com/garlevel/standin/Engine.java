package com.garlevel.standin;

// Stand-in for the app's platform backend (test and start runs only): the generic engine behind the route table.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Answers every request from the route table (routes.json) and the {@link Store}: one generic operation per
 * route (list, get, count, object, add, set, toggle, mark, delete, login, ok, image), wrapped in the envelope
 * its caller parses. See routes.json ("doc") for the meaning of each route field.
 */
final class Engine {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final List<String> SIZE_PARAMS = Arrays.asList("pageSize", "count", "pcount", "size", "newsCount");
    private static final Set<String> NOT_COPIED = new HashSet<>(Arrays.asList("token", "sessionid", "sign", "stamp",
            "UID", "imei", "flavor", "paramEncrypt"));
    private static final byte[] NO_IMAGE = new byte[0];
    private static final java.security.SecureRandom CODES = new java.security.SecureRandom();

    /** A parsed request: query, form, multipart and JSON body fields (and a decrypted wallet body) as params. */
    static final class Req {
        String method;
        String host;
        String path;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, JsonElement> params = new LinkedHashMap<>();
        String body = "";

        String param(String name) {
            return text(params.get(name));
        }

        String token() {
            String t = headers.get("token");
            if (t == null || t.isEmpty()) t = param("token");
            if (t == null || t.isEmpty()) t = param("sessionid");
            return t == null || t.isEmpty() ? null : t;
        }
    }

    /** An answer: status, content type, bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] bytes;

        Reply(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static final class Route {
        final JsonObject def;
        final String method;
        final String host;
        final String[] segments;

        Route(JsonObject def) {
            this.def = def;
            this.method = str(def, "m", "*");
            this.host = str(def, "host", null);
            this.segments = trim(str(def, "p", "/")).split("/", -1);
        }
    }

    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private JsonArray log = new JsonArray();
    private final Path startDir;
    private byte[] aesKey;
    private byte[] aesIv;

    Engine(Path routesFile, Path dataDir) throws IOException {
        JsonObject table;
        try (Reader in = Files.newBufferedReader(routesFile, StandardCharsets.UTF_8)) {
            table = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonObject aes = table.getAsJsonObject("aes");
        if (aes != null) {
            aesKey = str(aes, "key", "").getBytes(StandardCharsets.UTF_8);
            aesIv = str(aes, "iv", "").getBytes(StandardCharsets.UTF_8);
        }
        for (JsonElement e : table.getAsJsonArray("routes")) {
            routes.add(new Route(e.getAsJsonObject()));
        }
        startDir = dataDir;
        store.load(dataDir);
    }

    int routeCount() {
        return routes.size();
    }

    // ---- test control (see StandInServer) ----

    synchronized void load(Path dir) throws IOException {
        store.load(dir);
        log = new JsonArray();
    }

    synchronized void reset() throws IOException {
        load(startDir);
    }

    synchronized void put(String name, JsonElement value) {
        store.put(name, value);
    }

    synchronized JsonElement collection(String name) {
        JsonElement e = store.get(name);
        return e == null ? JsonNull.INSTANCE : e.deepCopy();
    }

    synchronized JsonArray requests() {
        return log.deepCopy();
    }

    // ---- requests ----

    synchronized Reply handle(Req req) {
        decryptWallet(req);
        JsonObject entry = new JsonObject();
        entry.addProperty("method", req.method);
        entry.addProperty("host", req.host);
        entry.addProperty("path", req.path);
        entry.addProperty("token", req.token());
        entry.add("headers", GSON.toJsonTree(req.headers));
        JsonObject params = new JsonObject();
        req.params.forEach(params::add);
        entry.add("params", params);
        log.add(entry);

        Map<String, String> vars = new LinkedHashMap<>();
        Route route = match(req, vars);
        if (route == null) {
            entry.addProperty("status", 404);
            JsonObject body = new JsonObject();
            body.addProperty("ret", 404);
            body.addProperty("msg", "no stand-in route for " + req.method + " " + req.path);
            return Reply.json(404, body);
        }
        vars.forEach((k, v) -> req.params.put(k, new JsonPrimitive(v)));
        JsonObject r = route.def;
        entry.addProperty("route", str(r, "p", ""));
        JsonObject member = member(req);
        if (bool(r, "auth") && member == null && req.token() != null) {   // a token no member holds: a stale sign-in
            entry.addProperty("status", 401);
            return Reply.json("body".equals(str(r, "deny", "http")) ? 200 : 401, failure(r, 401, "请先登录"));
        }
        Reply reply;
        try {
            reply = run(r, req, member);
        } catch (Fail f) {
            reply = Reply.json(200, failure(r, f.code, f.getMessage()));
        }
        entry.addProperty("status", reply.status);
        return reply;
    }

    private Route match(Req req, Map<String, String> vars) {
        String[] parts = trim(req.path).split("/", -1);
        for (Route route : routes) {
            vars.clear();
            if (!"*".equals(route.method) && !route.method.equalsIgnoreCase(req.method)) continue;
            if (route.host != null && !route.host.equalsIgnoreCase(req.host)) continue;
            if (!segmentsMatch(route.segments, parts, vars)) continue;
            JsonObject r = route.def;
            String cond = str(r, "if", null);
            if (cond != null) {
                boolean negate = cond.startsWith("!");
                String p = req.param(negate ? cond.substring(1) : cond);
                if ((p != null && !p.isEmpty()) == negate) continue;
            }
            JsonArray ext = r.getAsJsonArray("ext");
            if (ext != null) {
                String last = parts[parts.length - 1].toLowerCase(Locale.ROOT);
                boolean hit = false;
                for (JsonElement x : ext) hit |= last.endsWith("." + x.getAsString());
                if (!hit) continue;
            }
            return route;
        }
        return null;
    }

    private static boolean segmentsMatch(String[] pattern, String[] parts, Map<String, String> vars) {
        for (int i = 0; i < pattern.length; i++) {
            if ("**".equals(pattern[i])) return true;
            if (i >= parts.length) return false;
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                vars.put(p.substring(1, p.length() - 1), parts[i]);
            } else if (!p.equals(parts[i])) {
                return false;
            }
        }
        return pattern.length == parts.length;
    }

    private JsonObject member(Req req) {
        String token = req.token();
        return token == null ? null : store.find("members", "token", token);
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A collection of one record that holds none: not there, or an empty list. */
    private boolean noRecord(String c) {
        JsonElement e = store.get(c);
        return e == null || e.isJsonArray() && e.getAsJsonArray().size() == 0;
    }

    /** The failure when a route's record is not there: "miss" {ret, msg} of the route, else ret 0. */
    private static Fail miss(JsonObject r) {
        JsonObject m = r.getAsJsonObject("miss");
        return m == null ? new Fail(0, "内容不存在") : new Fail(m.get("ret").getAsInt(), str(m, "msg", ""));
    }

    private Reply run(JsonObject r, Req req, JsonObject member) {
        String op = str(r, "op", "ok");
        String c = str(r, "c", null);
        JsonObject out = envelope(r);
        JsonElement content = null;
        boolean firstPage = true;
        boolean guest = bool(r, "auth") && member == null;   // no token: what the route gives a non-member
        if (guest && !"list".equals(op) && !"count".equals(op)) throw new Fail(0, "请先登录");
        JsonObject need = r.getAsJsonObject("need");
        if (need != null && !has(need, req)) throw new Fail(0, str(need, "msg", "参数错误"));
        switch (op) {
            case "image":
                return new Reply(200, "image/png", image());
            case "ok":
                content = r.has("data") ? r.get("data").deepCopy() : null;
                break;
            case "object": {
                content = noRecord(c) ? (r.has("none") ? r.get("none").deepCopy() : new JsonObject()) : store.get(c).deepCopy();
                break;
            }
            case "list":
            case "count": {
                List<JsonObject> items = guest ? new ArrayList<>() : filter(store.records(c), r, req, member);
                if ("count".equals(op)) {
                    content = new JsonPrimitive(items.size());
                    break;
                }
                Page page = page(items, r, req);
                firstPage = page.first;
                if (bool(r, "one")) {
                    content = !page.items.isEmpty() ? page.items.get(0).deepCopy() : r.has("none") ? r.get("none").deepCopy() : JsonNull.INSTANCE;
                } else {
                    JsonArray arr = new JsonArray();
                    for (JsonObject o : page.items) arr.add(o.deepCopy());
                    content = arr;
                }
                if (!"code".equals(str(r, "env", "ret"))) out.add("pageData", page.pageData());
                if ("code".equals(str(r, "env", "ret"))) out.addProperty("total", page.total);
                break;
            }
            case "get": {
                JsonObject found = target(r, req, member, c);
                if (found == null) throw miss(r);
                content = found.deepCopy();
                break;
            }
            case "add":
                content = add(r, req, member, c).deepCopy();
                break;
            case "set":
            case "toggle": {
                JsonObject found = target(r, req, member, c);
                if (found == null && r.has("none") && noRecord(c)) {   // the one record begins
                    found = r.getAsJsonObject("none").deepCopy();
                    store.put(c, found);
                }
                if (found == null) throw miss(r);
                if ("set".equals(op)) set(r, req, member, found);
                else toggle(r, found);
                content = r.has("out") ? found.deepCopy() : null;
                break;
            }
            case "mark":
                content = mark(r, req, member, c);
                break;
            case "delete": {
                JsonObject found = target(r, req, member, c);
                if (found == null) throw miss(r);
                store.records(c).remove(found);
                break;
            }
            case "login":
                content = login(r, req).deepCopy();
                break;
            default:
                throw new IllegalStateException("unknown op " + op + " in route " + r);
        }
        join(r, content);
        if (content != null) place(out, str(r, "out", "data"), content);
        with(out, r, req, member, content);
        String extra = str(r, "extra", null);
        if (extra != null && firstPage && store.get(extra) != null && store.get(extra).isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : store.get(extra).getAsJsonObject().entrySet()) {
                if (!out.has(e.getKey())) out.add(e.getKey(), only(e.getValue().deepCopy(), r.getAsJsonObject("extraWhere"), req));
            }
        }
        return Reply.json(200, out);
    }

    /** "extraWhere" (param -> field): an extra list keeps the records that lack the field or match the given param. */
    private static JsonElement only(JsonElement v, JsonObject where, Req req) {
        if (where == null || !v.isJsonArray()) return v;
        JsonArray kept = new JsonArray();
        for (JsonElement o : v.getAsJsonArray()) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                String value = req.param(w.getKey());
                JsonElement f = o.isJsonObject() ? o.getAsJsonObject().get(w.getValue().getAsString()) : null;
                keep &= value == null || value.isEmpty() || f == null || anyOf(f, new HashSet<>(Arrays.asList(value.split(","))));
            }
            if (keep) kept.add(o);
        }
        return kept;
    }

    // ---- envelopes ----

    /** ret/msg (NetResult, HttpRequest, teltelix) or error_code/error_msg (audio and TV hosts). */
    private static JsonObject envelope(JsonObject r) {
        JsonObject out = new JsonObject();
        String env = str(r, "env", "ret");
        if ("code".equals(env)) {
            out.addProperty("error_code", 0);
            out.addProperty("error_msg", "");
        } else {
            out.addProperty("ret", 1);
            out.addProperty("msg", "success");
        }
        return out;
    }

    private static JsonObject failure(JsonObject r, int code, String msg) {
        JsonObject out = new JsonObject();
        if ("code".equals(str(r, "env", "ret"))) {
            out.addProperty("error_code", code == 0 ? -1 : code);
            out.addProperty("error_msg", msg);
        } else {
            out.addProperty("ret", code);
            out.addProperty("msg", msg);
        }
        return out;
    }

    /** Puts content under a dotted key; "." merges an object's fields into the envelope itself. */
    private static void place(JsonObject out, String key, JsonElement content) {
        if (".".equals(key)) {
            if (content.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : content.getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
            }
            return;
        }
        String[] path = key.split("\\.");
        JsonObject at = out;
        for (int i = 0; i < path.length - 1; i++) {
            JsonElement next = at.get(path[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                at.add(path[i], next);
            }
            at = next.getAsJsonObject();
        }
        at.add(path[path.length - 1], content);
    }

    /**
     * "with": more lists (or one record, "one") from other collections filtered like a list route ("paged" pages
     * them by the request, "limit" cuts them), their number ("op": "count"), a whole collection ("op": "object"), or a field of the content
     * ("from"; "." is the whole content), placed under their (dotted) keys.
     */
    private void with(JsonObject out, JsonObject r, Req req, JsonObject member, JsonElement content) {
        JsonObject with = r.getAsJsonObject("with");
        if (with == null) return;
        for (Map.Entry<String, JsonElement> e : with.entrySet()) {
            JsonObject sub = e.getValue().getAsJsonObject();
            String c = str(sub, "c", null);
            JsonElement value;
            if (sub.has("from")) {
                String from = str(sub, "from", "");
                JsonElement v = ".".equals(from) ? content
                        : content != null && content.isJsonObject() ? content.getAsJsonObject().get(from) : null;
                value = v == null ? JsonNull.INSTANCE : v.deepCopy();
            } else if ("object".equals(str(sub, "op", "list"))) {
                JsonElement stored = store.get(c);
                value = stored == null ? JsonNull.INSTANCE : stored.deepCopy();
            } else if ("count".equals(str(sub, "op", "list"))) {
                value = new JsonPrimitive(filter(store.records(c), sub, req, member).size());
            } else {
                List<JsonObject> items = filter(store.records(c), sub, req, member);
                if (bool(sub, "paged")) items = page(items, sub, req).items;
                int limit = sub.has("limit") ? sub.get("limit").getAsInt() : Integer.MAX_VALUE;
                if (bool(sub, "one")) {
                    value = items.isEmpty() ? JsonNull.INSTANCE : items.get(0).deepCopy();
                } else {
                    JsonArray arr = new JsonArray();
                    for (int i = 0; i < items.size() && i < limit; i++) arr.add(items.get(i).deepCopy());
                    value = arr;
                }
            }
            place(out, e.getKey(), value);
        }
    }

    /** "join": field -> {c, on: {their field: this record's field}, one}: the matching records of c on each answered record. */
    private void join(JsonObject r, JsonElement content) {
        JsonObject join = r.getAsJsonObject("join");
        if (join == null || content == null) return;
        for (JsonElement e : content.isJsonArray() ? content.getAsJsonArray() : Arrays.asList(content)) {
            if (!e.isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> j : join.entrySet()) {
                JsonObject sub = j.getValue().getAsJsonObject();
                JsonArray found = new JsonArray();
                for (JsonElement o : store.records(str(sub, "c", null))) {
                    boolean all = o.isJsonObject();
                    for (Map.Entry<String, JsonElement> on : sub.getAsJsonObject("on").entrySet()) {
                        all = all && String.valueOf(text(e.getAsJsonObject().get(on.getValue().getAsString())))
                                .equals(text(o.getAsJsonObject().get(on.getKey())));
                    }
                    if (all) found.add(o.deepCopy());
                }
                e.getAsJsonObject().add(j.getKey(), !bool(sub, "one") ? found : found.size() > 0 ? found.get(0) : JsonNull.INSTANCE);
            }
        }
    }

    // ---- reads ----

    /**
     * Records that pass "where" (param -> field, when the param is given; a comma list or an array field
     * matches on any common value), "fix" (field -> constant), "mine" (field holding the member id; "field=x": holding the member's x), "in"
     * (field value among the "key"s of the records of another collection that pass that route's own filters:
     * a join, e.g. posts of followed posters) and "search" ({param, in: [fields]}, substring); "reverse" (true, or
     * a param that reverses when 1/true, e.g. a sort order); "unset" (param -> value "where" uses when the param is
     * not given, e.g. top-level comments); "sort" ({param, value -> field or -field, "*": otherwise}).
     */
    private List<JsonObject> filter(JsonArray records, JsonObject r, Req req, JsonObject member) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : records) if (e.isJsonObject()) items.add(e.getAsJsonObject());
        JsonObject where = r.getAsJsonObject("where");
        JsonObject unset = r.getAsJsonObject("unset");   // param -> the value "where" uses when it is not given
        if (where != null) {
            for (Map.Entry<String, JsonElement> w : where.entrySet()) {
                String value = req.param(w.getKey());
                if ((value == null || value.isEmpty()) && unset != null && unset.has(w.getKey())) value = text(unset.get(w.getKey()));
                if (value == null || value.isEmpty()) continue;
                Set<String> wanted = new HashSet<>(Arrays.asList(value.split(",")));
                String field = w.getValue().getAsString();
                items.removeIf(o -> !anyOf(o.get(field), wanted));
            }
        }
        JsonObject fix = r.getAsJsonObject("fix");
        if (fix != null) {
            for (Map.Entry<String, JsonElement> f : fix.entrySet()) {
                items.removeIf(o -> !same(o.get(f.getKey()), f.getValue()));
            }
        }
        String mine = str(r, "mine", null);
        if (mine != null) {
            String[] field = mine.split("=", 2);   // "phone=phonenumber": the member's phonenumber, not its id
            String id = member == null ? null : text(member.get(field.length > 1 ? field[1] : "id"));
            items.removeIf(o -> id == null || !id.equals(text(o.get(field[0]))));
        }
        JsonObject in = r.getAsJsonObject("in");
        if (in != null) {
            Set<String> keys = new HashSet<>();
            for (JsonObject o : filter(store.records(str(in, "c", null)), in, req, member)) keys.add(text(o.get(str(in, "key", "id"))));
            String field = str(in, "field", "id");
            items.removeIf(o -> !anyOf(o.get(field), keys));
        }
        JsonObject search = r.getAsJsonObject("search");
        if (search != null) {
            String words = req.param(str(search, "param", "keywords"));
            if (words != null && !words.isEmpty()) {
                items.removeIf(o -> {
                    for (JsonElement f : search.getAsJsonArray("in")) {
                        String v = text(o.get(f.getAsString()));
                        if (v != null && v.contains(words)) return false;
                    }
                    return true;
                });
            }
        }
        JsonObject between = r.getAsJsonObject("between");   // field -> [from param, to param]: a span of dates
        if (between != null) {
            for (Map.Entry<String, JsonElement> b : between.entrySet()) {
                String from = digits(req.param(b.getValue().getAsJsonArray().get(0).getAsString()));
                String to = digits(req.param(b.getValue().getAsJsonArray().get(1).getAsString()));
                items.removeIf(o -> {
                    String v = digits(text(o.get(b.getKey())));
                    return v == null || (from != null && v.compareTo(from) < 0) || (to != null && v.compareTo(to) > 0);
                });
            }
        }
        JsonElement reverse = r.get("reverse");   // true, or a param name: reversed when that param is 1/true
        if (reverse != null && (reverse.getAsJsonPrimitive().isBoolean() ? reverse.getAsBoolean()
                : truthy(req.params.get(reverse.getAsString())))) java.util.Collections.reverse(items);
        JsonObject sort = r.getAsJsonObject("sort");   // {param, <its value>: field or -field (descending), "*": otherwise}
        if (sort != null) {
            String by = req.param(str(sort, "param", "order"));
            String field = str(sort, by == null ? "*" : by, str(sort, "*", null));
            if (field != null) {
                boolean desc = field.startsWith("-");
                String f = desc ? field.substring(1) : field;
                java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(o -> sortKey(o.get(f)));
                items.sort(desc ? order.reversed() : order);
            }
        }
        return items;
    }

    /** Numbers (as 20-digit text) before other text, so both sort in their natural order. */
    private static String sortKey(JsonElement v) {
        String t = text(v);
        if (t == null) return "";
        try {
            return String.format("%020.4f", Double.parseDouble(t) + 1e15);
        } catch (NumberFormatException e) {
            return "~" + t;
        }
    }

    private static final class Page {
        List<JsonObject> items;
        int page;
        int size;
        int total;
        boolean first;

        JsonObject pageData() {
            JsonObject p = new JsonObject();
            p.addProperty("page", page);
            p.addProperty("size", size);
            p.addProperty("pages", size == 0 ? 0 : (total + size - 1) / size);
            p.addProperty("total", total);
            return p;
        }
    }

    /**
     * excludeIds (comma list of keys) first; then a cursor ("cur": param -> field; default startId/startid/
     * lastId -> id) starts after the record holding that value; else page (1-based) by the size param
     * (pageSize, count, pcount, size, newsCount; default "size" of the route or 10).
     */
    private Page page(List<JsonObject> items, JsonObject r, Req req) {
        String key = str(r, "key", "id");
        String excluded = req.param("excludeIds");
        if (excluded != null && !excluded.isEmpty()) {
            Set<String> ids = new HashSet<>(Arrays.asList(excluded.split(",")));
            items = new ArrayList<>(items);
            items.removeIf(o -> ids.contains(text(o.get(key))));
        }
        Page page = new Page();
        page.total = items.size();
        page.size = r.has("size") ? r.get("size").getAsInt() : 10;
        for (String p : SIZE_PARAMS) {
            Integer n = integer(req.param(p));
            if (n != null && n > 0) {
                page.size = n;
                break;
            }
        }
        JsonObject cur = r.getAsJsonObject("cur");
        if (cur == null) {
            cur = new JsonObject();
            cur.addProperty("startId", key);
            cur.addProperty("startid", key);
            cur.addProperty("lastId", key);
        }
        page.first = true;
        int from = -1;
        for (Map.Entry<String, JsonElement> c : cur.entrySet()) {
            String value = req.param(c.getKey());
            if (value == null || value.isEmpty() || "0".equals(value) || "-1".equals(value)) continue;
            page.first = false;
            for (int i = 0; i < items.size(); i++) {
                if (value.equals(text(items.get(i).get(c.getValue().getAsString())))) from = i + 1;
            }
            if (from < 0) from = items.size();   // the cursor is past what is there
            break;
        }
        Integer n = integer(req.param("page"));
        page.page = n == null || n < 1 ? 1 : n;
        if (from < 0) {
            from = (page.page - 1) * page.size;
            page.first = page.page == 1;
        }
        from = Math.min(from, items.size());
        page.items = new ArrayList<>(items.subList(from, Math.min(items.size(), from + page.size)));
        return page;
    }

    /**
     * The record named by the request: "self" (the member), else "id" (param or list of params) on "key". A
     * collection that is one JSON object is one record: itself, when the route names no "id" or the id matches.
     */
    private JsonObject target(JsonObject r, Req req, JsonObject member, String c) {
        if (bool(r, "self")) return member;
        JsonElement whole = c == null ? null : store.get(c);
        if (whole != null && whole.isJsonObject()) {
            JsonObject one = whole.getAsJsonObject();
            return !r.has("id") || String.valueOf(idParam(r, req)).equals(text(one.get(str(r, "key", "id")))) ? one : null;
        }
        String value = idParam(r, req);
        if (value == null) return null;
        JsonElement key = r.get("key");
        if (key != null && key.isJsonArray()) {   // several key fields: the first that holds the value
            for (JsonElement k : key.getAsJsonArray()) {
                JsonObject found = store.find(c, k.getAsString(), value);
                if (found != null) return found;
            }
            return null;
        }
        return store.find(c, str(r, "key", "id"), value);
    }

    private static String idParam(JsonObject r, Req req) {
        for (String n : idNames(r)) {
            String v = req.param(n);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** The param names that a route's "id" names: one, a list, or "id" by default. */
    private static List<String> idNames(JsonObject r) {
        JsonElement id = r.get("id");
        List<String> names = new ArrayList<>();
        if (id == null) names.add("id");
        else if (id.isJsonArray()) for (JsonElement e : id.getAsJsonArray()) names.add(e.getAsString());
        else names.add(id.getAsString());
        return names;
    }

    // ---- writes ----

    /** A new record from the params (all but token-like ones) and "fields" templates, added first. */
    private JsonObject add(JsonObject r, Req req, JsonObject member, String c) {
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
            if (!NOT_COPIED.contains(p.getKey())) rec.add(p.getKey(), p.getValue().deepCopy());
        }
        String key = str(r, "key", "id");
        rec.addProperty(key, store.nextId(c, key));
        JsonObject fields = r.getAsJsonObject("fields");
        if (fields != null) {
            for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                rec.add(f.getKey(), resolve(f.getValue(), req, member, rec));
            }
        }
        JsonArray records = store.records(c);
        JsonArray updated = new JsonArray();
        if (!bool(r, "append")) updated.add(rec);
        updated.addAll(records);
        if (bool(r, "append")) updated.add(rec);
        store.put(c, updated);
        bump(r, req, +1);
        return rec;
    }

    /**
     * "bump": {c, id (param), key, field} (or a list of them) adds one to a counter of the parent record (e.g. comment
     * counts); a list param (JSON array or comma list, e.g. a post's tagIds) names several parents, each bumped.
     */
    private void bump(JsonObject r, Req req, int by) {
        JsonElement bumps = r.get("bump");
        if (bumps == null) return;
        for (JsonElement b : bumps.isJsonArray() ? bumps.getAsJsonArray() : Arrays.asList(bumps)) bumpOne(b.getAsJsonObject(), req, by);
    }

    private void bumpOne(JsonObject bump, Req req, int by) {
        String c = str(bump, "c", null);
        String key = str(bump, "key", "id");
        String field = str(bump, "field", "commentCount");
        for (String id : idParams(bump, req)) {
            JsonObject parent = store.find(c, key, id);
            if (parent == null) continue;
            Integer now = integer(text(parent.get(field)));
            parent.addProperty(field, (now == null ? 0 : now) + by);
        }
    }

    /** The values of the first given id param: each item of a JSON array or comma list, else the one value. */
    private static List<String> idParams(JsonObject r, Req req) {
        List<String> ids = new ArrayList<>();
        for (String n : idNames(r)) {
            JsonElement v = req.params.get(n);
            for (JsonElement x : v != null && v.isJsonArray() ? v.getAsJsonArray().asList() : Arrays.asList(v)) {
                String t = text(x);
                if (t != null) for (String one : t.split(",")) if (!one.trim().isEmpty()) ids.add(one.trim());
            }
            if (!ids.isEmpty()) return ids;
        }
        return ids;
    }

    /**
     * "set": field -> source ("*" copies every param; a source is a param name, "$p.x", "$m.x", "$now",
     * "$time" or a constant); the new value takes the type of the old one. "count": counter -> flag field,
     * moved by one when the flag turns on or off.
     */
    private void set(JsonObject r, Req req, JsonObject member, JsonObject rec) {
        Map<String, Boolean> before = flags(r, rec);
        JsonObject set = r.getAsJsonObject("set");
        if (set != null) {
            for (Map.Entry<String, JsonElement> s : set.entrySet()) {
                if ("*".equals(s.getKey())) {
                    for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
                        if (!NOT_COPIED.contains(p.getKey())) rec.add(p.getKey(), like(rec.get(p.getKey()), p.getValue()));
                    }
                    continue;
                }
                JsonElement src = s.getValue();
                JsonElement value = src.isJsonPrimitive() && src.getAsJsonPrimitive().isString()
                        && !src.getAsString().startsWith("$") ? req.params.get(src.getAsString())
                        : resolve(src, req, member, rec);
                if (value != null) rec.add(s.getKey(), like(rec.get(s.getKey()), value));
            }
        }
        count(r, rec, before);
    }

    private void toggle(JsonObject r, JsonObject rec) {
        Map<String, Boolean> before = flags(r, rec);
        String field = str(r, "flip", null);
        JsonElement old = rec.get(field);
        boolean on = !truthy(old);
        rec.add(field, like(old, new JsonPrimitive(on)));
        count(r, rec, before);
    }

    private static Map<String, Boolean> flags(JsonObject r, JsonObject rec) {
        Map<String, Boolean> before = new LinkedHashMap<>();
        JsonObject count = r.getAsJsonObject("count");
        if (count != null) {
            for (Map.Entry<String, JsonElement> e : count.entrySet()) {
                before.put(e.getKey(), truthy(rec.get(e.getValue().getAsString())));
            }
        }
        return before;
    }

    private static void count(JsonObject r, JsonObject rec, Map<String, Boolean> before) {
        JsonObject count = r.getAsJsonObject("count");
        if (count == null) return;
        for (Map.Entry<String, JsonElement> e : count.entrySet()) {
            boolean now = truthy(rec.get(e.getValue().getAsString()));
            if (now == before.get(e.getKey())) continue;
            Integer n = integer(text(rec.get(e.getKey())));
            rec.addProperty(e.getKey(), Math.max(0, (n == null ? 0 : n) + (now ? 1 : -1)));
        }
    }

    /**
     * A relation kept as records of c keyed by "key" = the "id" param (and the member, with "mine"): present
     * -> removed, absent -> added (params, "fields", and "copy": field -> field of the record in "from"
     * {c, key}). "flag": field set on the "from" record to whether the relation now exists.
     */
    private JsonElement mark(JsonObject r, Req req, JsonObject member, String c) {
        String key = str(r, "key", "id");
        String value = idParam(r, req);
        if (value == null) throw new Fail(0, "参数错误");
        String mine = str(r, "mine", null);
        String memberId = member == null ? null : text(member.get("id"));
        JsonObject existing = null;
        for (JsonElement e : store.records(c)) {
            JsonObject o = e.getAsJsonObject();
            if (value.equals(text(o.get(key))) && (mine == null || String.valueOf(memberId).equals(text(o.get(mine))))) {
                existing = o;
            }
        }
        JsonObject from = r.getAsJsonObject("from");
        JsonObject source = from == null ? null : store.find(str(from, "c", null), str(from, "key", "id"), value);
        boolean now;
        if (existing != null) {
            store.records(c).remove(existing);
            now = false;
        } else {
            JsonObject rec = new JsonObject();
            for (Map.Entry<String, JsonElement> p : req.params.entrySet()) {
                if (!NOT_COPIED.contains(p.getKey())) rec.add(p.getKey(), p.getValue().deepCopy());
            }
            rec.addProperty("id", store.nextId(c, "id"));
            rec.addProperty(key, value);
            if (mine != null && memberId != null) rec.addProperty(mine, memberId);
            JsonObject copy = r.getAsJsonObject("copy");
            if (copy != null && source != null) {
                for (Map.Entry<String, JsonElement> e : copy.entrySet()) {
                    JsonElement v = source.get(e.getValue().getAsString());
                    if (v != null) rec.add(e.getKey(), v.deepCopy());
                }
            }
            JsonObject fields = r.getAsJsonObject("fields");
            if (fields != null) {
                for (Map.Entry<String, JsonElement> f : fields.entrySet()) rec.add(f.getKey(), resolve(f.getValue(), req, member, rec));
            }
            JsonArray updated = new JsonArray();
            updated.add(rec);
            updated.addAll(store.records(c));
            store.put(c, updated);
            now = true;
        }
        if (source != null && from.has("flag")) {
            String flag = str(from, "flag", null);
            source.add(flag, like(source.get(flag), new JsonPrimitive(now)));
        }
        return null;
    }

    /** "need": {c, match: param -> field, msg}: whether a record of c has every field equal to its (given) param. */
    private boolean has(JsonObject need, Req req) {
        for (JsonElement e : store.records(str(need, "c", null))) {
            if (!e.isJsonObject()) continue;
            boolean all = true;
            for (Map.Entry<String, JsonElement> m : need.getAsJsonObject("match").entrySet()) {
                String p = req.param(m.getKey());
                all &= p != null && !p.isEmpty() && p.equals(text(e.getAsJsonObject().get(m.getValue().getAsString())));
            }
            if (all) return true;
        }
        return false;
    }

    /** The member whose "match" fields equal the params (e.g. phone), made on first sign-in; gets a token. */
    private JsonObject login(JsonObject r, Req req) {
        JsonObject match = r.getAsJsonObject("match");
        JsonObject found = null;
        if (match != null) {
            for (JsonElement e : store.records("members")) {
                JsonObject o = e.getAsJsonObject();
                boolean all = true;
                for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                    String p = req.param(m.getKey());
                    all &= p != null && p.equals(text(o.get(m.getValue().getAsString())));
                }
                if (all) found = o;
            }
        }
        if (found == null) {
            if (match == null) throw new Fail(0, "参数错误");
            found = new JsonObject();
            long id = store.nextId("members", "id");
            found.addProperty("id", id);
            for (Map.Entry<String, JsonElement> m : match.entrySet()) {
                found.addProperty(m.getValue().getAsString(), req.param(m.getKey()));
            }
            found.addProperty("nickname", "用户" + id);
            store.records("members").add(found);
        }
        if (text(found.get("token")) == null || text(found.get("token")).isEmpty()) {
            found.addProperty("token", "token-" + text(found.get("id")) + "-" + System.nanoTime());
        }
        return found;
    }

    /**
     * "$p.a|b" the first given of these params, "$m.field" the member's field, "$id" the record's key, "$now"
     * millis, "$time" a date-time text, "$code" six random digits (a verification code), "$c.name.field" a field
     * of the collection that is one object, "$j.c.field.param" the record of collection c whose field equals the
     * param (null when none; "$j.c.field.param.x": its field x; for a list param, the records of its values),
     * "$f.param.field.value" the items of a list param whose field equals value, "$tail.n.param" the param's last n
     * characters; objects are resolved field by field; anything else as is.
     */
    private JsonElement resolve(JsonElement v, Req req, JsonObject member, JsonObject rec) {
        if (v.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), resolve(e.getValue(), req, member, rec));
            }
            return o;
        }
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return v.deepCopy();
        String s = v.getAsString();
        if (s.startsWith("$p.")) {
            for (String name : s.substring(3).split("\\|")) {
                JsonElement p = req.params.get(name);
                if (p != null && !p.isJsonNull() && !"".equals(text(p))) return p.deepCopy();
            }
            return JsonNull.INSTANCE;
        }
        if (s.startsWith("$m.")) {
            JsonElement m = member == null ? null : member.get(s.substring(3));
            return m == null ? JsonNull.INSTANCE : m.deepCopy();
        }
        if (s.startsWith("$c.")) {
            String[] cf = s.substring(3).split("\\.", 2);
            JsonElement one = store.get(cf[0]);
            JsonElement f = one != null && one.isJsonObject() && cf.length > 1 ? one.getAsJsonObject().get(cf[1]) : null;
            return f == null ? JsonNull.INSTANCE : f.deepCopy();
        }
        if (s.startsWith("$j.")) {   // "$j.c.field.param": the record of collection c whose field equals the param (a join)
            String[] j = s.substring(3).split("\\.", 4);
            JsonElement list = j.length >= 3 ? req.params.get(j[2]) : null;
            if (list != null && list.isJsonArray()) {
                JsonArray all = new JsonArray();
                for (JsonElement x : list.getAsJsonArray()) {
                    JsonObject one = store.find(j[0], j[1], text(x));
                    if (one != null) all.add(one.deepCopy());
                }
                return all;
            }
            JsonObject found = j.length >= 3 ? store.find(j[0], j[1], req.param(j[2])) : null;
            JsonElement got = found == null ? null : j.length == 4 ? found.get(j[3]) : found;
            return got == null ? JsonNull.INSTANCE : got.deepCopy();
        }
        if (s.startsWith("$f.")) {   // "$f.param.field.value": the items of a list param whose field equals value
            String[] f = s.substring(3).split("\\.", 3);
            JsonElement list = req.params.get(f[0]);
            JsonArray all = new JsonArray();
            if (list != null && list.isJsonArray() && f.length == 3) {
                for (JsonElement x : list.getAsJsonArray()) {
                    if (x.isJsonObject() && f[2].equals(text(x.getAsJsonObject().get(f[1])))) all.add(x.deepCopy());
                }
            }
            return all;
        }
        if (s.startsWith("$tail.")) {   // "$tail.n.param": the param's last n characters
            String[] t = s.substring(6).split("\\.", 2);
            String p = t.length == 2 ? req.param(t[1]) : null;
            int n = Integer.parseInt(t[0]);
            return p == null ? JsonNull.INSTANCE : new JsonPrimitive(p.length() > n ? p.substring(p.length() - n) : p);
        }
        if ("$id".equals(s)) return rec == null || rec.get("id") == null ? JsonNull.INSTANCE : rec.get("id").deepCopy();
        if ("$now".equals(s)) return new JsonPrimitive(System.currentTimeMillis());
        if ("$code".equals(s)) return new JsonPrimitive(String.format(Locale.ROOT, "%06d", CODES.nextInt(1000000)));
        if ("$time".equals(s)) {
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        }
        return v.deepCopy();
    }

    // ---- wallet bodies and images ----

    /** A wallet body {"paramEncrypt": base64(AES/CBC/PKCS5(json))} is opened with the app's key and IV. */
    private void decryptWallet(Req req) {
        String sealed = req.param("paramEncrypt");
        if (sealed == null || aesKey == null) return;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(aesIv));
            String json = new String(cipher.doFinal(Base64.getMimeDecoder().decode(sealed)), StandardCharsets.UTF_8);
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> req.params.put(x.getKey(), x.getValue()));
            req.body = json;
        } catch (Exception e) {
            req.params.put("paramEncryptError", new JsonPrimitive(String.valueOf(e)));
        }
    }

    private byte[] image() {
        for (Path dir : new Path[] {store.dir(), startDir}) {
            Path png = dir == null ? null : dir.resolve("image.png");
            try {
                if (png != null && Files.isRegularFile(png)) return Files.readAllBytes(png);
            } catch (IOException ignored) {
                // try the next folder
            }
        }
        return NO_IMAGE;
    }

    // ---- values ----

    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** The digits of a date text ("2024-03-15 10:30:00" -> "20240315103000"), null when there are none. */
    private static String digits(String s) {
        String d = s == null ? "" : s.replaceAll("\\D", "");
        return d.isEmpty() ? null : d;
    }

    static boolean truthy(JsonElement e) {
        String t = text(e);
        return t != null && ("true".equalsIgnoreCase(t) || (integer(t) != null && integer(t) != 0));
    }

    /** Field equals constant; a boolean constant compares by truth (true matches 1, "true", true). */
    private static boolean same(JsonElement field, JsonElement constant) {
        if (constant.isJsonPrimitive() && constant.getAsJsonPrimitive().isBoolean()) {
            return truthy(field) == constant.getAsBoolean();
        }
        return String.valueOf(text(constant)).equals(text(field));
    }

    private static boolean anyOf(JsonElement field, Set<String> wanted) {
        if (field != null && field.isJsonArray()) {
            for (JsonElement e : field.getAsJsonArray()) {
                if (wanted.contains(text(e)) || (e.isJsonObject() && wanted.contains(text(e.getAsJsonObject().get("id"))))) {
                    return true;
                }
            }
            return false;
        }
        return wanted.contains(text(field));
    }

    /** A new value in the type of the old one: booleans stay booleans (1/0 too), numbers stay numbers. */
    private static JsonElement like(JsonElement old, JsonElement value) {
        if (old == null || old.isJsonNull() || !old.isJsonPrimitive() || !value.isJsonPrimitive()) return value.deepCopy();
        JsonPrimitive o = old.getAsJsonPrimitive();
        if (o.isBoolean()) return new JsonPrimitive(truthy(value));
        if (o.isNumber()) {
            if (value.getAsJsonPrimitive().isBoolean()) return new JsonPrimitive(value.getAsBoolean() ? 1 : 0);
            String t = text(value);
            if ("true".equalsIgnoreCase(t) || "false".equalsIgnoreCase(t)) return new JsonPrimitive(truthy(value) ? 1 : 0);
            try {
                return new JsonPrimitive(Long.parseLong(t));
            } catch (RuntimeException e) {
                try {
                    return new JsonPrimitive(Double.parseDouble(t));
                } catch (RuntimeException notNumber) {
                    return value.deepCopy();
                }
            }
        }
        return new JsonPrimitive(String.valueOf(text(value)));
    }

    static Integer integer(String s) {
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean bool(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).getAsBoolean();
    }

    private static String str(JsonObject o, String name, String fallback) {
        if (o == null || !o.has(name) || o.get(name).isJsonNull()) return fallback;
        return o.get(name).getAsString();
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
