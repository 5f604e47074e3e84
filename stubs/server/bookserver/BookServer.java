// Stand-in for the app's backend, which can't be had: a small working book server on
// 127.0.0.1 (JDK HttpServer + Gson, state in memory, seeded from /bookserver.json). It checks the
// signature, resolves the user and answers every call the app makes from its state.
package bookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BookServer {
    /** One request: its method name, decoded parameter values and the user (null = guest). */
    static final class Req {
        String method = "";
        final Map<String, String> p = new LinkedHashMap<>();
        Store.User user;
        String message = "成功";

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }
    }

    /** An answer with a non-zero code. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store = new Store();
    private final Api api;
    private final Pages pages;

    private BookServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Api(store, base);
        pages = new Pages(store, base, api);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port and returns the running server. */
    public static BookServer start(int port) {
        try {
            BookServer server = new BookServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("book server listening on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Pages.png(path));
                return;
            }
            String fixed = pages.staticPage(path);
            if (fixed != null) {
                send(ex, 200, "text/html; charset=utf-8", fixed.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> form = new LinkedHashMap<>();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) form.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
            String raw = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery() : form.get("data");
            String name = path.substring(path.lastIndexOf('/') + 1);
            boolean page = path.equals("/page");
            Req req = new Req();
            int code = 0;
            Object data = null;
            synchronized (store) {
                try {
                    parse(req, raw, name, form, ex.getRequestHeaders());
                    if (page) {
                        send(ex, 200, "text/html; charset=utf-8", pages.render(req).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    data = api.call(req);
                } catch (Fail f) {
                    code = f.code;
                    req.message = f.getMessage();
                }
            }
            if (page) {
                send(ex, 200, "text/html; charset=utf-8", Pages.html("提示", "<p>" + Pages.esc(req.message) + "</p>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", code);
            answer.put("message", req.message);
            if (data != null) answer.put("data", data);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", ("{\"code\":500,\"message\":\"服务器内部错误\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads the signed query string (the decoded form field "data" of a POST, the query of a GET),
     * checks appkey and sign, and resolves the user from params userid+token, else headers.
     */
    private void parse(Req req, String raw, String name, Map<String, String> form, Headers headers) {
        if (raw == null || raw.isEmpty()) {
            // only a call that the app makes without any params (getuserqiandaodata) goes by path
            if (!api.takesNoParams(name)) throw new Fail(1001, "签名错误");
            req.method = name;
        } else {
            List<String> pairs = new ArrayList<>();
            for (String pair : raw.split("&")) if (!pair.isEmpty()) pairs.add(pair);
            for (String pair : pairs) {
                int i = pair.indexOf('=');
                req.p.putIfAbsent(i < 0 ? pair : pair.substring(0, i), i < 0 ? "" : decode(pair.substring(i + 1)));
            }
            if (!store.seed.appkey.equals(req.p.get("appkey")) || !sign(pairs, store.seed.appsecret).equals(req.p.get("sign")))
                throw new Fail(1001, "签名错误");
            req.method = req.get("method");
        }
        if (!req.p.containsKey("bookid") && form.containsKey("bookid")) req.p.put("bookid", form.get("bookid"));
        if (api.isLogin(req.method)) return;
        String userid = req.p.containsKey("userid") ? req.get("userid") : headers.getFirst("userid");
        String token = req.p.containsKey("userid") ? req.get("token") : headers.getFirst("token");
        if (userid == null || userid.isEmpty() || userid.equals("0")) return;
        Store.User user = store.users.get(userid);
        if (user == null || !user.pass.equals(token == null ? "" : token)) throw new Fail(1002, "登录已失效，请重新登录");
        req.user = user;
    }

    /**
     * Lowercase hex MD5 of the k=v pairs except sign, as they appear (not decoded), sorted by key
     * (stable), joined with '&', followed by the app secret.
     */
    static String sign(List<String> pairs, String secret) {
        List<String> list = new ArrayList<>();
        for (String pair : pairs) if (!key(pair).equals("sign")) list.add(pair);
        list.sort(Comparator.comparing(BookServer::key));
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((String.join("&", list) + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md5) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String key(String pair) {
        int i = pair.indexOf('=');
        return i < 0 ? pair : pair.substring(0, i);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
