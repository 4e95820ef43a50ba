/*
 * Stand-in for the app's HTTP server "thsap": serves the endpoints the app calls, as
 * http://127.0.0.1:<port>/thsap/app/<name>.do, each answering {flag, msg, data} with JSON keys named as the
 * app's model fields. A login gives a token (and a single sign-on ticket, unless the user's "sso" is "0"),
 * which every other call names. State = tables of rows (maps) loaded from a seed file (stubs/server/seed.json);
 * every answer is computed from that state and the request, and uploads change it. Also serves the pages,
 * attachments and update package the app's links point at. JDK com.sun.net.httpserver + Gson only.
 */
package com.ts.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class ServerStandIn {

    /** Base tables of downloadBaseData / downloadBaseIncrementData (BasUser is made from "users"). */
    private static final List<String> BASE = Arrays.asList("BasArea", "BasCompData", "BasEvltType", "BasEvltTypeLS",
            "BasIArea", "BasIAreaType", "BasInspTabM", "BasInspTabS", "BasInspTabStepPrjS", "BasInspTabStepS", "BasPrjType");
    /** Keys kept in the state but never sent. */
    private static final List<String> INTERNAL = Arrays.asList("password", "updated_at", "orig");
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?\\}");

    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final Path fileDir;
    private long nextId = 70000001L;

    private ServerStandIn(int port, Path seed) throws IOException {
        load(seed);
        fileDir = Files.createTempDirectory("thsap-files");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/thsap/", this::handle);
        http.start();
    }

    public static ServerStandIn start(int port, Path seed) {
        try {
            return new ServerStandIn(port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in: " + e, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        Path seed = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        ServerStandIn s = start(port, seed);
        System.out.println("server stand-in on http://127.0.0.1:" + s.port() + "/thsap/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The live rows of a table (created empty if absent); change them to change what the server answers. */
    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** The server's clock, "yyyy-MM-dd HH:mm:ss". */
    public String now() {
        return LocalDateTime.now().format(TS);
    }

    /** Removes a base-table row and records a tombstone, so the next increment sends a DELETE script. */
    public synchronized void delete(String table, String id) {
        rows(table).removeIf(r -> id.equals(r.get("id")));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("table", table);
        t.put("id", id);
        t.put("deleted_at", now());
        rows("tombstones").add(t);
    }

    // ---------------------------------------------------------------- seed

    private void load(Path seed) throws IOException {
        String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        Matcher m = TODAY.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
            m.appendReplacement(sb, LocalDate.now().plusDays(days).toString());
        }
        m.appendTail(sb);
        String loaded = now();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(sb.toString()).getAsJsonObject().entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            List<Map<String, Object>> list = rows(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                Map<String, Object> row = toRow(e.getKey(), el);
                JsonElement emp = el.getAsJsonObject().get("empid");
                if (emp != null && emp.isJsonArray()) {                      // one row per employee of the list
                    for (JsonElement id : emp.getAsJsonArray()) {
                        Map<String, Object> copy = new LinkedHashMap<>(row);
                        copy.put("empid", id.getAsString());
                        list.add(copy);
                    }
                } else {
                    list.add(row);
                }
            }
            if (BASE.contains(e.getKey()) || e.getKey().equals("users")) list.forEach(r -> r.putIfAbsent("updated_at", loaded));
        }
        ensureSS();
    }

    /** A JSON object as a row: keys as the model names them (case-insensitive in), values as strings, int fields as ints. */
    private Map<String, Object> toRow(String table, JsonElement el) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> f : el.getAsJsonObject().entrySet()) {
            JsonElement v = f.getValue();
            if (v.isJsonNull() || v.isJsonArray() || v.isJsonObject()) continue;
            String k = f.getKey();
            if (table.startsWith("BilTaskRslt")) {               // uploaded task JSON: match field names case-insensitively
                k = k.toLowerCase();
                if (k.equals("viewflag") && table.equals("BilTaskRsltS")) k = "viewFlag";
                if (k.equals("stepid") && table.equals("BilTaskRsltSSSG")) k = "stepId";
            }
            boolean isInt = k.equals("seqno") && table.startsWith("BilTaskRsltSSS") || k.equals("maxscore") || k.equals("minscore");
            row.put(k, isInt ? (Object) (int) Double.parseDouble(v.getAsString().isEmpty() ? "0" : v.getAsString()) : v.getAsString());
        }
        return row;
    }

    // ---------------------------------------------------------------- helpers

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static String s(Map<String, Object> row, String key) {
        Object v = row == null ? null : row.get(key);
        return v == null ? null : v.toString();
    }

    private List<Map<String, Object>> where(String table, Predicate<Map<String, Object>> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    private Map<String, Object> find(String table, String key, String value) {
        return rows(table).stream().filter(r -> value != null && value.equals(s(r, key))).findFirst().orElse(null);
    }

    private static Predicate<Map<String, Object>> eq(String key, String value) {
        return r -> value != null && value.equals(s(r, key));
    }

    /** Insert, or merge into the row with the same id. */
    private Map<String, Object> upsert(String table, Map<String, Object> row) {
        Map<String, Object> old = find(table, "id", s(row, "id"));
        if (old == null) rows(table).add(row);
        else old.putAll(row);
        return old == null ? row : old;
    }

    /** Rows as sent: internal keys dropped, "{base}" made this server's absolute base URL. */
    private List<Map<String, Object>> out(List<Map<String, Object>> list, String base) {
        List<Map<String, Object>> res = new ArrayList<>();
        for (Map<String, Object> r : list) {
            Map<String, Object> c = new LinkedHashMap<>();
            r.forEach((k, v) -> {
                if (!INTERNAL.contains(k)) c.put(k, v instanceof String ? ((String) v).replace("{base}", base) : v);
            });
            res.add(c);
        }
        return res;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> reply(int flag, String msg, Object data) {
        return map("flag", flag, "msg", msg, "data", data);
    }

    /** SS rows for every S that has none, like the device's productTask: one per item of the step, by sequence. */
    private void ensureSS() {
        for (Map<String, Object> st : rows("BilTaskRsltS")) {
            if (!where("BilTaskRsltSS", eq("taskrsltsteptimeid", s(st, "id"))).isEmpty()) continue;
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> sp : where("BasInspTabStepPrjS", eq("tablestepid", s(st, "stepid")))) {
                Map<String, Object> item = find("BasInspTabS", "id", s(sp, "tableprjid"));
                if (item != null) items.add(item);
            }
            items.sort(Comparator.comparingInt(i -> Integer.parseInt(Objects.toString(s(i, "sequence"), "0").trim())));
            for (Map<String, Object> item : items) {
                rows("BilTaskRsltSS").add(map("id", newId(), "empid", s(st, "empid"), "taskrsltsteptimeid", s(st, "id"),
                        "prjid", s(item, "id"), "taskrsltid", s(st, "taskrsltid"), "times", s(st, "times"), "score", "",
                        "scoreexp", "", "remark", "", "outputflag", s(item, "outputflag")));
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            p.keySet().removeIf(k -> k.contains("password"));     // passwords are read from a POST body only
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port()) + "/thsap/";
            String path = ex.getRequestURI().getPath().substring("/thsap/".length());
            Map<String, Object> user = userOf(p.get("token"));
            if (path.startsWith("app/page/") && path.endsWith(".html")) {
                send(ex, 200, "text/html; charset=utf-8", page(path.substring(9, path.length() - 5), p, user).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("app/download/")) {
                send(ex, 200, "application/vnd.android.package-archive", updatePackage());
            } else if (path.equals("app/attach.do")) {
                attach(ex, p, user);
            } else if (path.startsWith("app/") && path.endsWith(".do")) {
                Object res = endpoint(path.substring(4, path.length() - 3), p, user, base);
                if (res == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Map<String, Object> userOf(String token) {
        Map<String, Object> t = find("tokens", "token", token);
        return t == null ? null : find("users", "id", s(t, "userid"));
    }

    // ---------------------------------------------------------------- endpoints

    private Object endpoint(String name, Map<String, String> p, Map<String, Object> user, String base) throws IOException {
        switch (name) {
            case "getSystemTime": return reply(0, "", now());
            case "loginCheck": return loginCheck(p);
            case "updatePwd": return updatePwd(p);
            default:
        }
        if (user == null) return reply(-301, "登录已失效", null);
        String emp = s(user, "id");
        switch (name) {
            case "downloadBaseData": return baseData(p.getOrDefault("tableName", ""), "0", false, base);
            case "downloadBaseIncrementData": return baseData(p.getOrDefault("tableName", ""), p.getOrDefault("lastTime", "0"), true, base);
            case "downloadRefData": {
                Map<String, Object> d = new LinkedHashMap<>();
                tables.keySet().stream().filter(k -> k.startsWith("REF_")).forEach(k -> d.put(k, out(rows(k), base)));
                return reply(0, "", d);
            }
            case "getIndex":
                return reply(0, "", map("menus", out(where("BasResourceApp", eq("empid", emp)), base), "parameter", out(rows("parameter"), base)));
            case "getTodoMessage":
                return reply(0, "", map("message", out(where("BilMyMessage", eq("empid", emp)), base),
                        "todo", out(where("BilMyTodo", eq("empid", emp)), base),
                        "oamsgmattachs", out(where("BilMyMessageAttachs", eq("empid", emp)), base),
                        "email", out(where("BilMyEmail", eq("empid", emp)), base),
                        "emailattachs", out(where("BilMyEmailAttachs", eq("empid", emp)), base)));
            case "getContactMessage": return reply(0, "", map("bascontacts", out(rows("BasContacts"), base)));
            case "updateViewFlag": {
                Map<String, Object> m = where("BilMyMessage", eq("empid", emp)).stream().filter(eq("id", p.get("id")))
                        .filter(r -> p.get("type") == null || p.get("type").equals(s(r, "type"))).findFirst().orElse(null);
                if (m == null) return reply(-1, "消息不存在", null);
                m.put("viewflag", "1");
                m.put("viewdatetime", now());
                return reply(0, "操作成功", null);
            }
            case "getCasST": {
                Map<String, Object> t = find("tokens", "token", p.get("token"));
                if (p.get("tgt") == null || !p.get("tgt").equals(s(t, "tgt"))) return reply(-1, "票据无效", null);
                String st = "ST-" + hex(12);
                rows("tickets").add(map("st", st, "tgt", p.get("tgt"), "empid", emp, "created", now()));
                return reply(0, st, null);
            }
            case "getVersionInfo": {
                Map<String, Object> v = find("version", "apptype", p.get("apptype"));
                if (v == null) return reply(0, "无版本信息", null);
                int ver = Integer.parseInt(p.getOrDefault("version", "0").trim());
                String flag = ver < Integer.parseInt(s(v, "min")) ? "2" : ver < Integer.parseInt(s(v, "max")) ? "1" : "0";
                return reply(0, "", map("minversion", s(v, "min"), "maxversion", s(v, "max"), "downloadurl", s(v, "url").replace("{base}", base),
                        "apptype", s(v, "apptype"), "packages", s(v, "packages"), "updateflag", flag, "updateexp", s(v, "exp")));
            }
            case "downloadUsableComp": return usableComp(emp, base);
            case "downloadTask": return downloadTask(emp, p.get("compId"), base);
            case "getTaskUpflag": {
                List<Map<String, Object>> d = new ArrayList<>();
                for (String id : p.getOrDefault("ids", "").split(",")) {
                    if (id.trim().isEmpty()) continue;
                    Map<String, Object> st = find("BilTaskRsltS", "id", id.trim());
                    d.add(map("id", id.trim(), "upflag", st == null || s(st, "upflag") == null ? "0" : s(st, "upflag")));
                }
                return reply(0, "", d);
            }
            case "uploadPhoto": return upload(p, emp, "photo", null);
            case "uploadSignature": return upload(p, emp, "signature", p.get("jsonBilTaskRsltSSSG"));
            case "uploadTask": return uploadTask(p, emp);
            default: return null;
        }
    }

    private Object loginCheck(Map<String, String> p) {
        Map<String, Object> u = find("users", "empcode", p.get("userId"));
        if (u == null) return reply(-1, "用户不存在", null);
        if (!Objects.equals(s(u, "password"), p.get("password"))) return reply(-209, "密码错误", null);
        String token = hex(16), tgt = "0".equals(s(u, "sso")) ? null : "TGT-" + hex(12);
        rows("tokens").add(map("token", token, "userid", s(u, "id"), "tgt", tgt, "created", now()));
        return reply(0, "登录成功", map("id", s(u, "id"), "empCode", s(u, "empcode"), "empName", s(u, "empname"),
                "orgId", s(u, "orgId"), "orgName", s(u, "orgName"), "token", token, "tgt", tgt));
    }

    private Object updatePwd(Map<String, String> p) {
        String code = p.get("empcode"), old = p.get("oldpassword"), pwd = p.get("newpassword");
        if (code == null || old == null || pwd == null || pwd.isEmpty()) return reply(-205, "缺少参数", null);
        Map<String, Object> u = find("users", "empcode", code);
        if (u == null) return reply(-1, "用户不存在", null);
        if (!old.equals(s(u, "password"))) return reply(-209, "原密码错误", null);
        u.put("password", pwd);
        return reply(0, "修改成功", null);
    }

    /** Full (lastTime "0") or incremental base data; StepPrjS always full; msg = now = the next lastTime. */
    private Object baseData(String tableName, String lastTime, boolean scripts, String base) {
        String nowText = now();
        Predicate<Map<String, Object>> newer = r -> s(r, "updated_at") == null || s(r, "updated_at").compareTo(lastTime) > 0;
        Map<String, Object> d = new LinkedHashMap<>();
        for (String t : BASE) {
            boolean wanted = tableName.isEmpty() || tableName.equals(t);
            d.put(t, !wanted ? new ArrayList<>() : out(t.equals("BasInspTabStepPrjS") ? rows(t) : where(t, newer), base));
        }
        List<Map<String, Object>> users = new ArrayList<>();
        if (tableName.isEmpty() || tableName.equals("BasUser")) {
            for (Map<String, Object> u : where("users", newer)) {
                users.add(map("id", s(u, "id"), "empcode", s(u, "empcode"), "empname", s(u, "empname"), "remark", s(u, "remark")));
            }
        }
        d.put("BasUser", users);
        d.put("bastenant", new ArrayList<>());
        List<Map<String, Object>> sc = new ArrayList<>();
        if (scripts) {
            for (Map<String, Object> t : where("tombstones", r -> s(r, "deleted_at") == null || s(r, "deleted_at").compareTo(lastTime) > 0)) {
                sc.add(map("script", "DELETE FROM " + s(t, "table").replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase()
                        + " WHERE ID='" + s(t, "id") + "'"));
            }
        }
        d.put("scripts", sc);
        return reply(0, nowText, d);
    }

    /** Companies the employee may inspect, plus the steps waiting for the employee's supplementary signature. */
    private Object usableComp(String emp, String base) {
        List<Map<String, Object>> sg = where("BilTaskRsltSSSG", eq("signuserid", emp).and(eq("signflag", "0")));
        List<Map<String, Object>> ss = new ArrayList<>(), ms = new ArrayList<>(), gs = new ArrayList<>();
        for (Map<String, Object> st : where("BilTaskRsltS", eq("empid", emp).and(eq("upflag", "1")))) {
            if (!"2".equals(s(st, "makeupflag")) && !"3".equals(s(st, "makeupflag"))) continue;
            List<Map<String, Object>> mine = sg.stream().filter(eq("taskrsltsteptimeid", s(st, "id"))).collect(Collectors.toList());
            if (mine.isEmpty()) continue;
            ss.add(st);
            gs.addAll(mine);
            Map<String, Object> m = find("BilTaskRsltM", "id", s(st, "taskrsltid"));
            if (m != null && !ms.contains(m)) ms.add(m);
        }
        List<Map<String, Object>> comps = where("UsableCompList", eq("empid", emp));
        for (Map<String, Object> m : ms) {                     // a pending signature also opens its company
            if (comps.stream().noneMatch(eq("compid", s(m, "compid")))) comps.add(map("empid", emp, "compid", s(m, "compid")));
        }
        return reply(0, "", map("UsableCompList", out(comps, base),
                "BilTaskRsltM", out(ms, base), "BilTaskRsltS", out(ss, base), "BilTaskRsltSSSG", out(gs, base)));
    }

    /**
     * The employee's tasks of a company that have not ended, with their items and signatures; for a review or
     * summary step, the view rows: the finished check rounds of the same task, numbered by inspection time.
     */
    private Object downloadTask(String emp, String compId, String base) {
        if (compId == null || compId.isEmpty()) return reply(-205, "缺少参数compId", null);
        ensureSS();
        String nowText = now();
        List<Map<String, Object>> ms = where("BilTaskRsltM", eq("empid", emp).and(eq("compid", compId)));
        List<String> mIds = ms.stream().map(m -> s(m, "id")).collect(Collectors.toList());
        List<Map<String, Object>> ss = where("BilTaskRsltS", eq("empid", emp).and(r -> mIds.contains(s(r, "taskrsltid")))
                .and(r -> s(r, "taskenddate") == null || s(r, "taskenddate").compareTo(nowText) >= 0));
        List<String> sIds = ss.stream().map(r -> s(r, "id")).collect(Collectors.toList());
        List<Map<String, Object>> items = where("BilTaskRsltSS", eq("empid", emp).and(r -> sIds.contains(s(r, "taskrsltsteptimeid"))));
        List<Map<String, Object>> sg = where("BilTaskRsltSSSG", r -> sIds.contains(s(r, "taskrsltsteptimeid")));
        List<Map<String, Object>> vs = new ArrayList<>(), vss = new ArrayList<>();
        for (Map<String, Object> x : ss) {
            Map<String, Object> step = find("BasInspTabStepS", "id", s(x, "stepid"));
            if (step == null || !("1".equals(s(step, "type")) || "2".equals(s(step, "type")))) continue;
            List<Map<String, Object>> done = where("BilTaskRsltS", eq("taskrsltid", s(x, "taskrsltid")).and(eq("status", "2")).and(r -> {
                Map<String, Object> st = find("BasInspTabStepS", "id", s(r, "stepid"));
                return st != null && ("0".equals(s(st, "type")) || "3".equals(s(st, "type")));
            }));
            done.sort(Comparator.comparing(r -> Objects.toString(s(r, "inspdatetime"), "")));
            int rowno = 0;
            for (Map<String, Object> src : done) {
                String no = String.valueOf(++rowno);
                vs.add(map("empid", emp, "steptimeid", s(x, "id"), "rowno", no, "inspuserid", s(src, "inspuserid"), "inspdatetime", s(src, "inspdatetime")));
                for (Map<String, Object> it : where("BilTaskRsltSS", eq("taskrsltsteptimeid", s(src, "id")).and(eq("empid", s(src, "empid"))))) {
                    Map<String, Object> v = new LinkedHashMap<>(it);
                    v.put("empid", emp);
                    v.put("steptimeid", s(x, "id"));
                    v.put("rowno", no);
                    vss.add(v);
                }
            }
        }
        return reply(0, "", map("BilTaskRsltM", out(ms, base), "BilTaskRsltS", out(ss, base), "BilTaskRsltSS", out(items, base),
                "BilTaskRsltSSSG", out(sg, base), "ViewTaskRsltS", out(vs, base), "ViewTaskRsltSS", out(vss, base)));
    }

    /** uploadPhoto / uploadSignature: store the image file; a signature with row JSON closes that supplementary signature. */
    private Object upload(Map<String, String> p, String emp, String kind, String json) throws IOException {
        String image = p.get("image"), name = p.get("name");
        if (image == null || image.isEmpty() || name == null || name.isEmpty()) return reply(-205, "缺少参数", null);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image.replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            return reply(-1, "图片数据错误", null);
        }
        String id = newId();
        Path file = fileDir.resolve(id + "_" + name.replaceAll("[^\\w.-]", "_"));
        Files.write(file, bytes);
        Map<String, Object> f = map("id", id, "name", name, "stepId", p.get("stepId"), "empid", emp, "kind", kind,
                "path", file.toString(), "size", String.valueOf(bytes.length), "created", now(), "linked", null);
        rows("files").add(f);
        for (String t : Arrays.asList("BilTaskRsltSSSG", "BilTaskRsltSSSP")) {
            Map<String, Object> r = find(t, "remark", name);
            if (r != null) f.put("linked", t + ":" + s(r, "id"));
        }
        if (json != null && !json.trim().isEmpty()) {
            for (Map<String, Object> g : rowsOf("BilTaskRsltSSSG", json)) {
                g.put("signflag", "1");
                g.put("upflag", "1");
                if (s(g, "signpath") == null || s(g, "signpath").isEmpty()) g.put("signpath", name);
                Map<String, Object> row = upsert("BilTaskRsltSSSG", g);
                f.put("linked", "BilTaskRsltSSSG:" + s(row, "id"));
                Map<String, Object> orig = find("BilTaskRsltSSSG", "id", s(row, "orig"));
                if (orig != null) {
                    orig.put("signflag", "1");
                    orig.put("signpath", s(row, "signpath"));
                }
            }
        }
        return reply(0, "上传成功", null);
    }

    /**
     * A completed step: its row stored as uploaded (status "2", upflag "1"), its items replaced, its signatures,
     * photos and check-ins stored; a signature left pending for another person becomes that person's task.
     */
    private Object uploadTask(Map<String, String> p, String emp) {
        List<Map<String, Object>> sList = rowsOf("BilTaskRsltS", p.get("jsonBilTaskRsltS"));
        if (sList.isEmpty()) return reply(-205, "缺少参数jsonBilTaskRsltS", null);
        List<String> sIds = new ArrayList<>();
        for (Map<String, Object> st : sList) {
            st.putIfAbsent("empid", emp);
            st.put("status", "2");
            st.put("upflag", "1");
            sIds.add(s(upsert("BilTaskRsltS", st), "id"));
        }
        rows("BilTaskRsltSS").removeIf(r -> emp.equals(s(r, "empid")) && sIds.contains(s(r, "taskrsltsteptimeid")));
        for (Map<String, Object> it : rowsOf("BilTaskRsltSS", p.get("jsonBilTaskRsltSS"))) {
            it.putIfAbsent("empid", emp);
            Map<String, Object> item = find("BasInspTabS", "id", s(it, "prjid"));
            if (item != null && "4".equals(s(item, "type")) && (s(it, "scoreexp") == null || s(it, "scoreexp").isEmpty())) {
                it.put("scoreexp", s(it, "score"));
            }
            rows("BilTaskRsltSS").add(it);
        }
        List<Map<String, Object>> signs = new ArrayList<>();
        for (String t : Arrays.asList("BilTaskRsltSSSG", "BilTaskRsltSSSP")) {
            for (Map<String, Object> r : rowsOf(t, p.get("json" + t))) {
                Map<String, Object> row = upsert(t, r);
                if (t.endsWith("SG")) signs.add(row);
                rows("files").stream().filter(eq("name", s(row, "remark"))).forEach(f -> f.put("linked", t + ":" + s(row, "id")));
            }
        }
        for (Map<String, Object> a : rowsOf("BilTaskRsltSA", p.get("jsonBilTaskRsltSA"))) {
            a.putIfAbsent("empid", emp);
            upsert("BilTaskRsltSA", a);
        }
        for (Map<String, Object> g : signs) {                   // pending signatures of others become their tasks
            String u = s(g, "signuserid");
            Map<String, Object> st = find("BilTaskRsltS", "id", s(g, "taskrsltsteptimeid"));
            if (!"0".equals(s(g, "signflag")) || u == null || st == null) continue;
            if (u.equals(emp)) st.put("makeupflag", "3");
            else copyFor(u, st, g);
        }
        return reply(0, "上传成功", null);
    }

    /** Copies M, S (makeupflag 2), its SS and the pending SSSG for signer u, each with new ids, once. */
    private void copyFor(String u, Map<String, Object> st, Map<String, Object> g) {
        Predicate<Map<String, Object>> mine = eq("empid", u);
        Map<String, Object> sCopy = where("BilTaskRsltS", mine.and(eq("orig", s(st, "id")))).stream().findFirst().orElse(null);
        if (sCopy == null) {
            Map<String, Object> m = find("BilTaskRsltM", "id", s(st, "taskrsltid"));
            String mId = s(st, "taskrsltid");
            if (m != null) {
                Map<String, Object> mCopy = where("BilTaskRsltM", mine.and(eq("orig", mId))).stream().findFirst().orElse(null);
                if (mCopy == null) {
                    mCopy = new LinkedHashMap<>(m);
                    mCopy.putAll(map("id", newId(), "empid", u, "orig", mId));
                    rows("BilTaskRsltM").add(mCopy);
                }
                mId = s(mCopy, "id");
            }
            sCopy = new LinkedHashMap<>(st);
            sCopy.putAll(map("id", newId(), "empid", u, "upflag", "1", "status", "2", "makeupflag", "2", "taskrsltid", mId, "orig", s(st, "id")));
            rows("BilTaskRsltS").add(sCopy);
            for (Map<String, Object> it : where("BilTaskRsltSS", eq("taskrsltsteptimeid", s(st, "id")).and(eq("empid", s(st, "empid"))))) {
                Map<String, Object> c = new LinkedHashMap<>(it);
                c.putAll(map("id", newId(), "empid", u, "taskrsltsteptimeid", s(sCopy, "id"), "taskrsltid", mId, "orig", s(it, "id")));
                rows("BilTaskRsltSS").add(c);
            }
        }
        if (find("BilTaskRsltSSSG", "orig", s(g, "id")) != null) return;
        String sId = s(sCopy, "id");
        Map<String, Object> ssCopy = where("BilTaskRsltSS", eq("taskrsltsteptimeid", sId).and(eq("orig", s(g, "taskrsltsteptimeprjid"))))
                .stream().findFirst().orElse(null);
        Map<String, Object> c = new LinkedHashMap<>(g);
        c.putAll(map("id", newId(), "taskrsltsteptimeid", sId, "signflag", "0", "upflag", "0", "signpath", "", "orig", s(g, "id")));
        if (ssCopy != null) c.put("taskrsltsteptimeprjid", s(ssCopy, "id"));
        rows("BilTaskRsltSSSG").add(c);
    }

    /** Rows of an uploaded JSON value: one object or an array of objects; "" = none. */
    private List<Map<String, Object>> rowsOf(String table, String json) {
        List<Map<String, Object>> res = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return res;
        JsonElement el = JsonParser.parseString(json);
        if (el.isJsonObject()) res.add(toRow(table, el));
        else if (el.isJsonArray()) el.getAsJsonArray().forEach(e -> res.add(toRow(table, e)));
        return res;
    }

    // ---------------------------------------------------------------- pages and files

    private String page(String name, Map<String, String> p, Map<String, Object> user) {
        // a link's "tgt" carries the service ticket getCasST gave, not the granting ticket
        if (user == null && p.get("tgt") != null) user = find("users", "id", s(find("tickets", "st", p.get("tgt")), "empid"));
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(name)
                + "</title></head><body><h1>" + esc(name) + "</h1>");
        b.append("<p>用户: ").append(user == null ? "未登录" : esc(s(user, "empname"))).append("</p><table border=\"1\">");
        p.forEach((k, v) -> b.append("<tr><td>").append(esc(k)).append("</td><td>").append(esc(v)).append("</td></tr>"));
        b.append("</table>");
        if (name.equals("sso")) {
            Map<String, Object> t = find("tickets", "st", p.get("tgt"));
            b.append("<p>票据 ").append(esc(p.get("tgt"))).append(t == null ? " 无效" : " 有效").append("</p>");
        } else if (name.equals("report") && user != null) {
            b.append("<table border=\"1\"><tr><th>id</th><th>step</th><th>times</th><th>status</th><th>upflag</th><th>score</th></tr>");
            for (Map<String, Object> r : where("BilTaskRsltS", eq("empid", s(user, "id")))) {
                b.append("<tr>");
                for (String k : Arrays.asList("id", "stepid", "times", "status", "upflag", "score")) b.append("<td>").append(esc(s(r, k))).append("</td>");
                b.append("</tr>");
            }
            b.append("</table>");
        } else if (name.equals("message") && user != null) {     // attachments open through the page's JS bridge
            for (Map<String, Object> a : where("BilMyMessageAttachs", eq("empid", s(user, "id")))) {
                b.append("<p><a href=\"javascript:Android.postMessage('app/attach.do?id=").append(esc(s(a, "id"))).append("&amp;token=")
                        .append(esc(p.get("token"))).append("')\">").append(esc(s(a, "filename"))).append("</a></p>");
            }
        }
        return b.append("</body></html>").toString();
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void attach(HttpExchange ex, Map<String, String> p, Map<String, Object> user) throws IOException {
        Map<String, Object> a = find("BilMyMessageAttachs", "id", p.get("id"));
        if (a == null) a = find("BilMyEmailAttachs", "id", p.get("id"));
        if (user == null || a == null || !s(user, "id").equals(s(a, "empid"))) {
            send(ex, user == null ? 403 : 404, "text/plain", "no such attachment".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String fn = s(a, "filename").toLowerCase();
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + s(a, "filename") + "\"");
        if (fn.matches(".*\\.(jpg|jpeg|bmp|gif|png)")) {
            BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x3F51B5));
            g.fillRect(0, 0, 64, 48);
            g.dispose();
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            send(ex, 200, "image/png", bo.toByteArray());
        } else {
            String text = "附件 " + s(a, "filename") + " (id " + s(a, "id") + ")";
            String content = "BT /F1 12 Tf 20 60 Td (" + "attachment " + s(a, "id") + ") Tj ET";
            String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                    + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
                    + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\n"
                    + "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
            boolean isPdf = fn.endsWith(".pdf");
            send(ex, 200, isPdf ? "application/pdf" : "text/plain; charset=utf-8", (isPdf ? pdf : text).getBytes(StandardCharsets.UTF_8));
        }
    }

    private byte[] updatePackage() throws IOException {
        Map<String, Object> v = find("version", "apptype", "1");
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            z.putNextEntry(new ZipEntry("README.txt"));
            z.write(("update package stand-in, version " + s(v, "max") + "\n").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return bo.toByteArray();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
