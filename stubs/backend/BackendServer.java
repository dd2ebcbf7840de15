// Stand-in for the warehouse backend server: a small in-memory HTTP server answering the app's /api_wms/ calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Keeps users, bins (storages), materials (boms) and stock rows in memory, loaded from a JSON
 * file. Every answer is HTTP 200 with {success, msg, data, finish}.
 */
public class BackendServer {
    private static final String BASE = "/api_wms/";
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> storages = new ArrayList<>();
    private final List<JsonObject> boms = new ArrayList<>();
    private final List<JsonObject> stock = new ArrayList<>();
    private final Set<String> tokens = new HashSet<>();

    public static void main(String[] args) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        BackendServer s = start(Integer.parseInt(args[0]), json);
        System.out.println("Backend running at " + s.baseUrl());
    }

    public static BackendServer start(int port, String json) throws IOException {
        return new BackendServer(port, json);
    }

    private BackendServer(int port, String json) throws IOException {
        JsonObject root = gson.fromJson(json, JsonObject.class);
        load(root, "users", users);
        load(root, "storages", storages);
        load(root, "boms", boms);
        load(root, "stock", stock);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE, this::handle);
        server.start();
    }

    private static void load(JsonObject root, String name, List<JsonObject> to) {
        if (root.has(name)) {
            for (JsonElement e : root.getAsJsonArray(name)) {
                to.add(e.getAsJsonObject());
            }
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonObject result;
        try {
            String path = ex.getRequestURI().getPath().substring(BASE.length());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.trim().isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
            if (!path.equals("user/login") && !tokens.contains(ex.getRequestHeaders().getFirst("token"))) {
                result = fail("未登录");
            } else {
                result = route(path, q, body);
            }
        } catch (Exception e) {
            result = fail("请求错误: " + e.getMessage());
        }
        byte[] out = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String path, Map<String, String> q, JsonObject body) {
        switch (path) {
            case "user/login": {
                JsonObject user = q.get("devsn").isEmpty() ? null : find(users, "devsn", q.get("devsn"));
                if (user == null) {
                    return fail("设备未注册: " + q.get("devsn"));
                }
                JsonObject data = user.deepCopy();
                String token = UUID.randomUUID().toString();
                tokens.add(token);
                data.addProperty("token", token);
                return ok("登录成功", data, true);
            }
            case "bom/getBomList": {
                String key = q.get("key");
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject b : boms) {
                    if (str(b, "code").contains(key) || str(b, "name").contains(key) || str(b, "helpCode").contains(key)) {
                        list.add(withTotal(b));
                    }
                }
                return page(list, q);
            }
            case "bom/addBom": {
                String code = str(body, "code");
                if (code.isEmpty()) {
                    return fail("物料编码不能为空");
                }
                if (find(boms, "code", code) != null) {
                    return fail("物料编码已存在: " + code);
                }
                body.addProperty("id", UUID.randomUUID().toString());
                body.remove("total");
                boms.add(body);
                return ok("保存成功", null, true);
            }
            case "bom/updateBom": {
                JsonObject old = find(boms, "id", str(body, "id"));
                if (old == null) {
                    return fail("物料不存在: " + str(body, "id"));
                }
                body.remove("total");
                boms.set(boms.indexOf(old), body);
                return ok("保存成功", null, true);
            }
            case "bom/deleteBom": {
                JsonObject b = find(boms, "id", q.get("id"));
                if (b == null) {
                    return fail("物料不存在: " + q.get("id"));
                }
                boms.remove(b);
                stock.removeIf(s -> str(s, "bomid").equals(q.get("id")));
                return ok("删除成功", null, true);
            }
            case "bom/getBomInfo": {
                JsonObject b;
                if (!q.get("id").isEmpty()) {
                    b = find(boms, "id", q.get("id"));
                } else if (!q.get("code").isEmpty()) {
                    b = find(boms, "code", q.get("code"));
                } else {
                    b = find(boms, "name", q.get("name"));
                }
                if (b == null) {
                    return fail("物料不存在");
                }
                return ok("成功", withTotal(b), true);
            }
            case "storage/getListByCodeLike": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject k : storages) {
                    if (str(k, "code").contains(q.get("code"))) {
                        list.add(k);
                    }
                }
                return page(list, q);
            }
            case "storage/getStorageEntity": {
                JsonObject k = find(storages, "code", q.get("kcode"));
                if (k == null) {
                    return fail("库位不存在: " + q.get("kcode"));
                }
                return ok("成功", k, true);
            }
            case "storage/getListWithBom": {
                String key = q.get("name");
                List<JsonElement> list = new ArrayList<>();
                for (JsonObject s : stock) {
                    JsonObject b = find(boms, "id", str(s, "bomid"));
                    JsonObject k = find(storages, "id", str(s, "kid"));
                    if (b == null || k == null || num(s, "totalnum") <= 0) {
                        continue;
                    }
                    if (str(b, "code").contains(key) || str(b, "name").contains(key)
                            || str(k, "code").contains(key) || str(k, "name").contains(key)) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", str(k, "id"));
                        row.addProperty("code", str(k, "code"));
                        row.addProperty("name", str(k, "name"));
                        row.addProperty("bomid", str(b, "id"));
                        row.addProperty("bcode", str(b, "code"));
                        row.addProperty("bname", str(b, "name"));
                        row.addProperty("xh", str(b, "xh"));
                        row.addProperty("helpCode", str(b, "helpCode"));
                        row.addProperty("totalnum", num(s, "totalnum"));
                        list.add(row);
                    }
                }
                return page(list, q);
            }
            case "storage/getCollectPdaEntity": {
                JsonObject b = find(boms, "code", q.get("bcode"));
                JsonObject k = find(storages, "code", q.get("kcode"));
                JsonObject s = b == null || k == null ? null : findStock(str(b, "id"), str(k, "id"));
                if (s == null) {
                    return fail("该库位没有此物料: " + q.get("bcode") + " / " + q.get("kcode"));
                }
                return ok("成功", record(s), true);
            }
            case "collect/getCollecListForPda":
                return ok("成功", records(code -> code.equals(q.get("code"))), true);
            case "collect/getCollecListLikeForPda":
                return page(records(code -> code.contains(q.get("code"))), q);
            case "collect/addCollectNoCounter": {
                String bomid = q.get("bomid");
                String kid = q.get("kid");
                JsonObject unknown = unknown(bomid, kid);
                if (unknown != null) {
                    return unknown;
                }
                double n = Double.parseDouble(q.get("num"));
                JsonObject s = findStock(bomid, kid);
                double have = s == null ? 0 : num(s, "totalnum");
                if ("1".equals(q.get("tag"))) {
                    setStock(bomid, kid, have + n);
                } else if ("2".equals(q.get("tag"))) {
                    if (n > have) {
                        return fail("库存不足");
                    }
                    setStock(bomid, kid, have - n);
                } else {
                    return fail("操作类型错误: " + q.get("tag"));
                }
                return ok("操作成功", null, true);
            }
            case "collect/addCollect": {
                String bomid = str(body, "bomid");
                String kid = str(body, "kid");
                JsonObject unknown = unknown(bomid, kid);
                if (unknown != null) {
                    return unknown;
                }
                setStock(bomid, kid, num(body, "totalnum"));
                return ok("操作成功", null, true);
            }
            default:
                return fail("接口不存在: " + path);
        }
    }

    /** The stock records whose material code passes the test. */
    private List<JsonElement> records(Predicate<String> code) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject s : stock) {
            JsonObject b = find(boms, "id", str(s, "bomid"));
            if (b != null && code.test(str(b, "code"))) {
                list.add(record(s));
            }
        }
        return list;
    }

    /** The refusal for an unknown material or bin id, or null when both exist. */
    private JsonObject unknown(String bomid, String kid) {
        if (find(boms, "id", bomid) == null) {
            return fail("物料不存在: " + bomid);
        }
        if (find(storages, "id", kid) == null) {
            return fail("库位不存在: " + kid);
        }
        return null;
    }

    /** Sets the quantity of a material in a bin; a quantity of 0 removes the record. */
    private void setStock(String bomid, String kid, double qty) {
        JsonObject s = findStock(bomid, kid);
        if (qty <= 0) {
            if (s != null) {
                stock.remove(s);
            }
            return;
        }
        if (s == null) {
            s = new JsonObject();
            s.addProperty("bomid", bomid);
            s.addProperty("kid", kid);
            stock.add(s);
        }
        s.addProperty("totalnum", qty);
        s.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private JsonObject findStock(String bomid, String kid) {
        for (JsonObject s : stock) {
            if (str(s, "bomid").equals(bomid) && str(s, "kid").equals(kid)) {
                return s;
            }
        }
        return null;
    }

    /** A stock row as the app's CollectPdaEntity: the material's fields plus the bin and quantity. */
    private JsonObject record(JsonObject s) {
        JsonObject b = find(boms, "id", str(s, "bomid"));
        JsonObject k = find(storages, "id", str(s, "kid"));
        JsonObject r = b.deepCopy();
        r.remove("total");
        r.addProperty("kid", str(k, "id"));
        r.addProperty("kcode", str(k, "code"));
        r.addProperty("knanme", str(k, "name"));
        r.addProperty("totalnum", num(s, "totalnum"));
        r.addProperty("updateTime", str(s, "updateTime"));
        return r;
    }

    /** A material with total = its stock summed over all bins. */
    private JsonObject withTotal(JsonObject b) {
        double total = 0;
        for (JsonObject s : stock) {
            if (str(s, "bomid").equals(str(b, "id"))) {
                total += num(s, "totalnum");
            }
        }
        JsonObject r = b.deepCopy();
        r.addProperty("total", total);
        return r;
    }

    /** Pages count from 1; finish is true on the last page. */
    private JsonObject page(List<JsonElement> all, Map<String, String> q) {
        int page = q.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(q.get("page")));
        int size = q.get("pageSize").isEmpty() ? 20 : Math.max(1, Integer.parseInt(q.get("pageSize")));
        int from = Math.min(all.size(), (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return ok("成功", all.subList(from, to), to >= all.size());
    }

    private static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) {
            if (str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    /** Query parameters; a missing one reads as "". */
    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                String v = super.get(key);
                return v == null ? "" : v;
            }
        };
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private JsonObject ok(String msg, Object data, boolean finish) {
        JsonObject r = new JsonObject();
        r.addProperty("success", true);
        r.addProperty("msg", msg);
        r.add("data", gson.toJsonTree(data));
        r.addProperty("finish", finish);
        return r;
    }

    private JsonObject fail(String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("msg", msg);
        r.add("data", null);
        r.addProperty("finish", false); // a refusal is no page: it does not end the paging
        return r;
    }
}
