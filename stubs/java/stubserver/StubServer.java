// Stand-in for the app's backend (*.example hosts), serving its endpoints from stubs/data.
package stubserver;

import com.alibaba.fastjson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.stream.*;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    final Path dir = Path.of(System.getProperty("stubs.data", "stubs/data"));
    final Map<String, JSONArray> stores = new ConcurrentHashMap<>();
    final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    private StubServer() throws IOException {
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    public static StubServer start() throws IOException {
        return new StubServer();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start().base());
        Thread.currentThread().join();
    }

    void handle(HttpExchange ex) throws IOException {
        JSONObject out;
        try {
            var path = ex.getRequestURI().getPath();
            if (path.startsWith("/www/")) {
                www(ex, path.substring(5));
                return;
            }
            out = row("code", 200, "msg", "ok", "data", route(path, params(ex), ex.getRequestHeaders().getFirst("token")));
        } catch (Exception e) {
            int code = e instanceof SecurityException ? 401 : e instanceof NoSuchElementException ? 404 : 400;
            out = row("code", code, "msg", "" + e.getMessage());
        }
        send(ex, out.getIntValue("code"), "application/json; charset=utf-8", out.toJSONString().getBytes(UTF_8));
    }

    Object route(String path, JSONObject p, String token) throws IOException {
        var list = stores.get("" + token);
        if (list == null && (path.startsWith("/sso/address") || path.endsWith("_submit"))) {
            throw new SecurityException("unauthorized");
        }
        switch (path) {
            case "/sleep/banner_list": return JSON.parse(text("banners.json"));
            case "/meditation/audio_list": return audio(11).subList(0, 5);
            case "/psychologist/audio_category": return json("audio.json").get("categories");
            case "/psychologist/audio_list": return page(audio(num(p, "cid")), p);
            case "/psychologist/article_list":
                var a = json("articles.json");
                int cat = num(p, "category_id");
                var stem = a.getJSONObject("stems").getString("" + cat);
                return page(rows(stem == null ? 0 : a.getIntValue("count"), i -> row("id", cat * 100 + i,
                        "title", stem + "：第" + i + "篇", "description", "关于" + stem + "的第" + i + "篇文章",
                        "url", a.get(i % 2 == 1 ? "html" : "jpg"))), p);
            case "/psychologist/evaluation_paper":
                var d = json("papers.json");
                var titles = num(p, "cate_id") == d.getIntValue("cate_id") ? d.getJSONArray("titles") : new JSONArray();
                return page(rows(titles.size(), i -> row("id", i, "title", titles.get(i - 1),
                        "description", d.getJSONArray("papers").getJSONObject((i - 1) % 2).get("description"))), p);
            case "/psychologist/evaluation_question": return paper(p).get("questions");
            case "/psychologist/evaluation_submit": return submit(paper(p), JSON.parseArray(p.getString("answers")));
            case "/sso/login":
                var t = UUID.randomUUID().toString();
                stores.put(t, JSON.parseArray(text("addresses.json")));
                return row("token", t);
            case "/sso/address_list": return list;
            case "/sso/address_update": return update(list, p);
            default: throw new NoSuchElementException("not found");
        }
    }

    static synchronized Object update(JSONArray list, JSONObject p) {
        int type = num(p, "type"), max = 0;
        for (int i = 0; i < list.size(); i++) {
            int id = list.getJSONObject(i).getIntValue("id");
            if (type == 3 && id == num(p, "address_id")) {
                return list.remove(i);
            }
            max = Math.max(max, id);
        }
        var a = row("id", max + 1, "name", p.get("name"), "phone", p.get("phone"), "address", p.get("address"));
        if (type != 1 || a.containsValue(null)) {
            throw type == 3 ? new NoSuchElementException("no such address") : new IllegalArgumentException("bad request");
        }
        list.add(a);
        return a;
    }

    List<Object> audio(int cid) throws IOException {
        var d = json("audio.json");
        var names = (List<?>) JSONPath.eval(d, "$..child[id=" + cid + "].name");
        return rows(names.isEmpty() ? 0 : d.getIntValue("rows"), i -> row("id", cid * 100 + i,
                "name", names.get(0) + " 第" + i + "期", "url", d.get("url"), "image", d.get("image")));
    }

    JSONObject paper(JSONObject p) throws IOException {
        var d = json("papers.json");
        int id = num(p, "paper_id");
        if (id < 1 || id > d.getJSONArray("titles").size()) {
            throw new NoSuchElementException("paper not found");
        }
        return d.getJSONArray("papers").getJSONObject((id - 1) % 2);
    }

    static JSONObject submit(JSONObject paper, JSONArray answers) {
        var points = paper.getJSONArray("points");
        int score = 0;
        for (int i = 0; i < points.size(); i++) {
            int k = Arrays.asList("A", "B", "C", "D").indexOf(answers.size() == points.size() ? answers.get(i) : null);
            if (k < 0) {
                throw new IllegalArgumentException("bad answers");
            }
            score += points.getJSONArray(i).getIntValue(k);
        }
        var conclusion = "";
        for (Object o : paper.getJSONArray("conclusions")) {
            var c = (JSONArray) o;
            conclusion = c.getIntValue(0) <= score && score <= c.getIntValue(1) ? c.getString(2) : conclusion;
        }
        return row("score", score, "conclusion", conclusion);
    }

    static List<Object> rows(int n, IntFunction<Object> row) {
        return IntStream.rangeClosed(1, n).mapToObj(row).collect(Collectors.toList());
    }

    static JSONObject page(List<Object> rows, JSONObject p) {
        int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : 10, page = Math.max(1, num(p, "page"));
        return row("last_page", Math.max(1, (rows.size() + size - 1) / size), "current_page", page,
                "data", rows.stream().skip((page - 1L) * size).limit(size).collect(Collectors.toList()));
    }

    static JSONObject row(Object... kv) {
        var o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    String text(String name) throws IOException {
        return Files.readString(dir.resolve(name), UTF_8).replace("{base}", base());
    }

    JSONObject json(String name) throws IOException {
        return JSON.parseObject(text(name));
    }

    void www(HttpExchange ex, String name) throws IOException {
        var ext = name.replaceAll(".*\\.", "");
        var type = Map.of("html", "text/html; charset=utf-8", "jpg", "image/jpeg", "wav", "audio/wav").get(ext);
        var f = dir.resolve("www/" + name);
        if (type == null || name.contains("..") || !Files.isRegularFile(f)) {
            throw new NoSuchElementException("not found");
        }
        send(ex, 200, type, ext.equals("html") ? text("www/" + name).getBytes(UTF_8) : Files.readAllBytes(f));
    }

    static JSONObject params(HttpExchange ex) throws IOException {
        var q = new String(ex.getRequestBody().readAllBytes(), UTF_8) + "&" + ex.getRequestURI().getRawQuery();
        var m = new JSONObject();
        for (String s : q.split("&")) {
            var kv = s.split("=", 2);
            m.putIfAbsent(URLDecoder.decode(kv[0], UTF_8), URLDecoder.decode(kv.length > 1 ? kv[1] : "", UTF_8));
        }
        return m;
    }

    static int num(JSONObject p, String key) {
        try {
            return (int) Double.parseDouble(p.getString(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }
}
