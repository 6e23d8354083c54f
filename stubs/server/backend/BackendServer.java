// Backend stand-in for the app's ride-service server (https://transit-api.example): a small HTTPS server
// on 127.0.0.1 with its own test certificate, that the app reaches through a CONNECT tunnel set as the JVM's
// HTTPS proxy; state in memory, seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendServer {
    /** The host the app's Constants.BASE_URL names; file urls are answered under it. */
    public static final String HOST = "https://transit-api.example";
    /**
     * The stand-in's own test certificate and key (self-signed, for transit-api.example and app-update.example,
     * valid 100 years), made once with keytool. The test JVM trusts it from its start: pom.xml's surefire
     * configuration sets it as javax.net.ssl.trustStore, since MyApp builds its OkHttpClient before any test runs.
     */
    private static final String KEYSTORE = "/backend/stand-in.p12";
    private static final String KEYSTORE_PASSWORD = "stand-in";
    private static final String CAPTCHA_CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpsServer server;
    private final ServerSocket tunnel;
    private final ExecutorService executor;
    private final JsonObject db;
    private final Map<String, String> tokens = new HashMap<>();    // token -> driver id
    private final Map<String, String> smsCodes = new HashMap<>();  // phone -> code
    private final Map<String, String> captchas = new HashMap<>();  // key -> code
    private final Map<String, byte[]> files = new HashMap<>();     // file name -> bytes
    private final SecureRandom random = new SecureRandom();
    /**
     * One counter numbers every new driver, passenger, upload, cash-out and card, so no two ids
     * handed out in one run are the same; it starts at 10000.
     */
    private int nextId = 10000;

    /** A failed call: its envelope code and readable message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its parameters from query and body, the uploaded file and the token. */
    private static class Req {
        final Map<String, String> params = new HashMap<>();
        byte[] file;
        String token;

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String need(String key, String message) {
            String v = get(key);
            if (v.isEmpty()) throw new Fail(400, message);
            return v;
        }
    }

    private BackendServer() throws IOException {
        System.setProperty("java.awt.headless", "true");
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IOException("backend/seed.json is not on the class path");
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("files").entrySet()) {
            // Each seeded file name maps to a colour string, and the bytes served for it are a
            // 96×96 PNG of that one colour.
            files.put(e.getKey(), png(96, 96, Color.decode(e.getValue().getAsString()), null));
        }
        // Port 0 lets the system pick a free port for the server and for the tunnel; port() and
        // tunnelPort() read back the chosen ones.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        tunnel = new ServerSocket();
        tunnel.bind(new InetSocketAddress("127.0.0.1", 0));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a stand-in with a fresh state from the seed. */
    public static BackendServer start() {
        try {
            BackendServer b = new BackendServer();
            b.server.start();
            b.executor.execute(b::tunnels);
            System.out.println("[backend] listening on 127.0.0.1:" + b.port() + " (HTTPS), tunnel on 127.0.0.1:" + b.tunnelPort());
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The port of the CONNECT tunnel to this stand-in's HTTPS port (an HTTPS proxy). */
    public int tunnelPort() {
        return tunnel.getLocalPort();
    }

    /** Points the JVM's HTTPS proxy at this stand-in's tunnel, so requests to transit-api.example arrive here. */
    public BackendServer useAsProxy() {
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnelPort()));
        return this;
    }

    public void stop() {
        if (String.valueOf(tunnelPort()).equals(System.getProperty("https.proxyPort"))) {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        server.stop(0);
        try {
            tunnel.close();
        } catch (IOException ignored) {
            // already closed
        }
        executor.shutdownNow();
    }

    // ---- hooks for tests: what a phone would receive, and state a user can't reach through the app ----

    /** The last SMS code sent to this phone (null if none is pending). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The code drawn in the last picture captcha for this key. */
    public synchronized String captchaCode(String key) {
        return captchas.get(key);
    }

    /** The review's outcome: sets a driver's driverState (-1 rejected, 0 none, 1 under review, 4 approved) and remark. */
    public synchronized void setDriverState(String mobile, int driverState, String remark) {
        JsonObject d = find(db.getAsJsonArray("drivers"), "mobile", mobile);
        if (d == null) throw new IllegalArgumentException("no driver " + mobile);
        d.addProperty("driverState", driverState);
        d.addProperty("remark", remark == null ? "" : remark);
    }

    /** A passenger books a seat on a distribute order; answers the new passenger order id. */
    public synchronized int addPassenger(String distributeOrderId, String userName, String userPhone, int ticketTotal,
                                         String boardingPoint, double latitude, double longitude) {
        JsonObject p = new JsonObject();
        int id = nextId++;
        p.addProperty("id", id);
        p.addProperty("userName", userName);
        p.addProperty("userPhone", userPhone);
        p.addProperty("ticketTotal", ticketTotal);
        p.addProperty("boardingPoint", boardingPoint);
        p.addProperty("boardingLatitude", latitude);
        p.addProperty("boardingLongitude", longitude);
        p.addProperty("state", 4);
        find(db.getAsJsonArray("orders"), "id", distributeOrderId).getAsJsonArray("passengers").add(p);
        return id;
    }

    /** Sets a passenger order's state (-1 the passenger cancelled, 4 waiting, 5 boarded). */
    public synchronized void setPassengerState(int passengerId, int state) {
        for (JsonElement o : db.getAsJsonArray("orders")) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("passengers")) {
                if (p.getAsJsonObject().get("id").getAsInt() == passengerId) {
                    p.getAsJsonObject().addProperty("state", state);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no passenger " + passengerId);
    }

    /** A copy of the whole state (drivers, orders, messages, funds, cashOuts, cards) to check against. */
    public synchronized JsonObject state() {
        return db.deepCopy();
    }

    // ---- transport ----

    /** TLS with the stand-in's own test certificate (KEYSTORE). */
    private static SSLContext tls() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream(KEYSTORE)) {
            if (in == null) throw new IOException(KEYSTORE + " is not on the class path");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException("the stand-in's certificate did not load", e);
        }
    }

    /** The HTTPS proxy: accepts tunnel connections until stop() closes it. */
    private void tunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;  // stopped
            }
        }
    }

    /** Reads "CONNECT host:port HTTP/1.1" and its headers, answers 200, then pipes bytes to and from the HTTPS port. */
    private void tunnel(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            // Reads byte by byte up to the blank line, so no byte after the CONNECT head is
            // consumed; the TLS handshake that follows must reach the HTTPS port whole.
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) return;
                head.append((char) b);
            }
            if (!head.toString().startsWith("CONNECT ")) {
                System.out.println("[backend] tunnel: not a CONNECT request: " + head.toString().split("\r\n")[0]);
                return;
            }
            try (Socket https = new Socket("127.0.0.1", port())) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                // One direction is copied on a pool thread and the other on this one; when either
                // ends, pipe closes both sockets, which ends the other copy too.
                executor.execute(() -> pipe(https, client));
                pipe(client, https);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    /** Copies one direction until it ends, then closes both sockets: the connection is over. */
    private static void pipe(Socket from, Socket to) {
        try (from; to) {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other side closed
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] bytes;
                // Handler threads run at once, so file lookups and every route call take the
                // instance lock that the test hooks also take.
                synchronized (this) {
                    bytes = files.get(path.substring("/files/".length()));
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
                }
                return;
            }
            Req r = parse(ex);
            int code = 200;
            String message = "操作成功";
            JsonElement data;
            try {
                synchronized (this) {
                    data = route(path, r);
                }
            } catch (Fail f) {
                code = f.code;
                message = f.getMessage();
                data = JsonNull.INSTANCE;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                message = "服务器繁忙，请稍后再试";
                data = JsonNull.INSTANCE;
            }
            System.out.println("[backend] " + ex.getRequestMethod() + " " + path + " -> " + code
                    + (code == 200 ? "" : " " + message));
            JsonObject envelope = new JsonObject();
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("data", data);
            envelope.addProperty("error", false);
            // A failed call is reported only in the envelope's code and message, with HTTP status
            // 200; a body that does not parse as JSON fails outside this and answers HTTP 500.
            send(ex, 200, "application/json;charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange there is no body; 0 would mean a chunked body.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Query string, then the body: JSON, multipart/form-data (text fields and the "file" part) or a form. */
    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.token = ex.getRequestHeaders().getFirst("Authorization");
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            // "multipart/form-data; boundary=abc" gives abc; a quoted boundary loses its quotes.
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) multipart(body, m.group(1), r);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                // A JSON null becomes an empty value, and a nested object or array is kept as its
                // JSON text.
                r.params.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text, r.params);
        }
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 turns each byte into one char and back, so file bytes survive the string
        // search unchanged.
        String s = new String(body, StandardCharsets.ISO_8859_1);  // one char per byte
        String delimiter = "--" + boundary;
        int pos = s.indexOf(delimiter);
        // Stops at the closing "--boundary--"; a part's head ends at its first blank line and its
        // content at the CRLF before the next delimiter. A part with filename= becomes the file (a
        // later one replaces an earlier one); other named parts become text parameters.
        while (pos >= 0 && !s.startsWith("--", pos + delimiter.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int end = s.indexOf("\r\n" + delimiter, start);
            int split = s.indexOf("\r\n\r\n", start);
            if (end < 0 || split < 0 || split > end) break;
            String head = s.substring(start, split);
            byte[] content = s.substring(split + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (head.contains("filename=")) {
                r.file = content;
            } else if (name.find()) {
                r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    // ---- the calls ----

    private JsonElement route(String path, Req r) {
        switch (path) {
            case "/captcha": return captcha(r);
            case "/register/sms": return sms(r.get("mobile"));
            case "/register": return register(r);
            case "/login": return login(r);
            case "/password/reset": return resetPassword(r);
        }
        // Every call below this line needs a token that login handed out; me throws 401 otherwise.
        JsonObject me = me(r);
        switch (path) {
            case "/logout":
                tokens.remove(r.token.trim());
                return JsonNull.INSTANCE;
            case "/driver/getDriver": return driverInfo(me);
            case "/user/update": return updateUser(me, r);
            case "/password/edit":
                if (!me.get("password").getAsString().equals(r.get("oldPassword"))) throw new Fail(400, "原密码错误");
                me.addProperty("password", checkPassword(r.get("password")));
                return JsonNull.INSTANCE;
            case "/driver/upPhone": {
                int type = toInt(r.get("type"), "图片类型错误");
                if (type < 1 || type > 11) throw new Fail(400, "图片类型错误");
                JsonObject url = upload(r);
                me.getAsJsonObject("photos").add(String.valueOf(type), url.get("url"));
                return url;
            }
            case "/images/upload": return upload(r);
            case "/driver/submitData": {
                String name = r.need("name", "请输入真实姓名");
                // the resubmit after a rejection names no city: the driver keeps the current company
                String companyId = r.get("companyId").isEmpty() ? me.get("companyId").getAsString() : r.get("companyId");
                JsonObject company = find(db.getAsJsonArray("companies"), "id", companyId);
                if (company == null) throw new Fail(400, "所选城市不存在，请重新选择");
                me.addProperty("realName", name);
                me.addProperty("companyId", company.get("id").getAsString());
                me.addProperty("driverState", 1);
                me.addProperty("remark", "");
                return JsonNull.INSTANCE;
            }
            case "/driver/company/getCompanyCity": {
                JsonArray list = new JsonArray();
                for (JsonElement c : db.getAsJsonArray("companies")) list.add(pick(c.getAsJsonObject(), "id", "city"));
                return list;
            }
            case "/driver/getVertifyMessage": {
                if (me.get("driverState").getAsInt() != 4) throw new Fail(400, "司机认证尚未通过");
                JsonObject info = me.getAsJsonObject("certification").deepCopy();
                info.add("realName", me.get("realName"));
                return info;
            }
            case "/driver/updateState": {
                String type = r.get("type");
                if (!type.equals("1") && !type.equals("2")) throw new Fail(400, "出车状态错误");
                if (me.get("driverState").getAsInt() != 4) throw new Fail(400, "请先完成司机认证");
                me.addProperty("onLine", Integer.parseInt(type));
                return JsonNull.INSTANCE;
            }
            case "/driver/distributeOrder/getDistributeOrderList": {
                List<JsonObject> list = mine("orders", me);
                list.sort(Comparator.comparing((JsonObject o) -> o.get("departureDate").getAsString()
                        + o.get("departureTime").getAsString()).reversed());
                JsonArray page = new JsonArray();
                for (JsonElement o : page(list, r.get("page"), r.get("size"))) page.add(orderView(o.getAsJsonObject()));
                return page;
            }
            case "/driver/distributeOrder/getDistributeOrder": {
                JsonObject current = null;
                for (JsonObject o : mine("orders", me)) {
                    // The current order is the earliest by date plus time among those not in state
                    // 2; with none, the answer holds only onLine.
                    if (o.get("state").getAsInt() != 2 && (current == null || (o.get("departureDate").getAsString()
                            + o.get("departureTime").getAsString()).compareTo(current.get("departureDate").getAsString()
                            + current.get("departureTime").getAsString()) < 0)) {
                        current = o;
                    }
                }
                JsonObject answer = current == null ? new JsonObject() : orderView(current);
                answer.add("onLine", me.get("onLine"));
                return answer;
            }
            case "/driver/distributeOrder/updateDistributState": {
                JsonObject order = order(me, r.get("id"));
                int from = order.get("state").getAsInt();
                String to = r.get("state");
                // Only 0→1, 0→2 and 1→2 are allowed; asking an order in state 1 for state 1 again
                // fails.
                if (to.equals("1") && from == 0 || to.equals("2") && (from == 0 || from == 1)) {
                    order.addProperty("state", Integer.parseInt(to));
                    return JsonNull.INSTANCE;
                }
                throw new Fail(400, from == 2 ? "该班次已结束" : "班次状态已变更，请刷新后重试");
            }
            case "/driver/order/getOrderListByDistributeOrderId":
            case "/driver/order/getOrderByState1AndDriver":
                return order(me, r.get("distributeOrderId")).get("passengers").deepCopy();
            case "/driver/order/updateOrderState": {
                JsonObject order = order(me, r.get("distributeId"));
                if (order.get("state").getAsInt() == 2) throw new Fail(400, "该班次已结束");
                int state = toInt(r.get("state"), "订单状态错误");
                if (state != 4 && state != 5 && state != -1) throw new Fail(400, "订单状态错误");
                JsonObject passenger = null;
                for (JsonElement p : order.getAsJsonArray("passengers")) {
                    if (p.getAsJsonObject().get("id").getAsString().equals(r.get("orderId"))) passenger = p.getAsJsonObject();
                }
                if (passenger == null) throw new Fail(400, "乘客订单不存在");
                if (passenger.get("state").getAsInt() == -1) throw new Fail(400, "乘客已取消订单");
                passenger.addProperty("state", state);
                return JsonNull.INSTANCE;
            }
            case "/driver/newsClient/getByPage":
                return records(mine("messages", me), r.get("page"), r.get("size"), "id", "title", "content", "createAt");
            case "/Capital/cashData": return me.getAsJsonObject("wallet").deepCopy();
            case "/Capital/getPayNum":
                return records(mine("funds", me), r.get("pageNum"), r.get("pageSize"),
                        "distributeNumber", "type", "amount", "createAt");
            case "/Capital/getCashOut":
                return records(mine("cashOuts", me), r.get("pageNum"), r.get("pageSize"),
                        "id", "amount", "type", "state", "createAt");
            case "/Capital/applyCashOut": return applyCashOut(me, r);
            case "/Capital/selectOneCashOut": {
                JsonObject c = find(mine("cashOuts", me), "id", r.get("cashOutId"));
                if (c == null) throw new Fail(400, "提现记录不存在");
                return pick(c, "id", "amount", "type", "state", "createAt");
            }
            case "/Capital/getCardList": {
                JsonObject card = find(mine("cards", me), "type", r.get("type").isEmpty() ? "2" : r.get("type"));
                if (card == null) throw new Fail(201, "未绑定支付宝账户");
                return pick(card, "id", "name", "cardNumber", "type");
            }
            case "/driver/card/sendMess": return sms(r.get("phone"));
            case "/driver/card/save": return saveCard(me, r);
            case "/driver/card/deleteById": {
                JsonObject card = find(mine("cards", me), "id", r.get("id"));
                if (card == null) throw new Fail(400, "账户不存在");
                db.getAsJsonArray("cards").remove(card);
                return JsonNull.INSTANCE;
            }
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    private JsonElement captcha(Req r) {
        String key = r.need("key", "缺少验证码标识");
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        captchas.put(key, code.toString());
        JsonObject o = new JsonObject();
        o.addProperty("base64", Base64.getEncoder().encodeToString(png(120, 48, new Color(0xEEF2F7), code.toString())));
        return o;
    }

    /** The SMS gateway: a random 4-digit code per phone, written to the log as it would reach the phone. */
    private JsonElement sms(String phone) {
        checkPhone(phone);
        // %04d pads with zeros, so a draw of 42 is sent as "0042".
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code);
        return JsonNull.INSTANCE;
    }

    private void checkCode(String phone, String code) {
        // A code works once: it is removed on a match, and an empty code never matches. saveCard
        // passes the account number in place of the phone.
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) throw new Fail(400, "验证码错误或已失效");
        smsCodes.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "请输入正确的手机号");
    }

    private static String checkPassword(String password) {
        if (password.length() < 6) throw new Fail(400, "密码长度不能少于6位");
        return password;
    }

    private JsonElement register(Req r) {
        String mobile = r.get("mobile");
        checkPhone(mobile);
        if (find(db.getAsJsonArray("drivers"), "mobile", mobile) != null) throw new Fail(400, "该手机号已注册");
        String password = checkPassword(r.get("password"));
        checkCode(mobile, r.get("valiCode"));
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(nextId++));
        d.addProperty("mobile", mobile);
        d.addProperty("password", password);
        d.addProperty("nickName", r.get("userName").isEmpty() ? "司机" + mobile.substring(7) : r.get("userName"));
        d.addProperty("realName", "");
        d.addProperty("avatar", "");
        d.addProperty("driverState", 0);
        d.addProperty("remark", "");
        d.addProperty("companyId", "");
        d.addProperty("onLine", 2);
        d.add("photos", new JsonObject());
        d.add("certification", new JsonObject());
        JsonObject wallet = new JsonObject();
        wallet.addProperty("canCashAmount", 0);
        wallet.addProperty("cashingAmount", 0);
        wallet.addProperty("oldCashAmount", 0);
        d.add("wallet", wallet);
        db.getAsJsonArray("drivers").add(d);
        return JsonNull.INSTANCE;
    }

    private JsonElement login(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        JsonObject d = find(db.getAsJsonArray("drivers"), "mobile", mobile);
        if (d == null || !d.get("password").getAsString().equals(password)) throw new Fail(400, "手机号或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, d.get("id").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("id", d.get("id"));
        return o;
    }

    private JsonElement resetPassword(Req r) {
        String mobile = r.get("mobile");
        checkPhone(mobile);
        JsonObject d = find(db.getAsJsonArray("drivers"), "mobile", mobile);
        if (d == null) throw new Fail(400, "该手机号未注册");
        String password = checkPassword(r.get("password"));
        checkCode(mobile, r.get("valiCode"));
        d.addProperty("password", password);
        return JsonNull.INSTANCE;
    }

    private JsonObject me(Req r) {
        String id = r.token == null ? null : tokens.get(r.token.trim());
        JsonObject d = id == null ? null : find(db.getAsJsonArray("drivers"), "id", id);
        if (d == null) throw new Fail(401, "登录已失效，请重新登录");
        return d;
    }

    private JsonElement driverInfo(JsonObject me) {
        JsonObject o = pick(me, "id", "mobile", "nickName", "realName", "avatar", "driverState", "remark", "onLine");
        JsonObject company = find(db.getAsJsonArray("companies"), "id", me.get("companyId").getAsString());
        o.addProperty("companyName", company == null ? "" : company.get("name").getAsString());
        return o;
    }

    private JsonElement updateUser(JsonObject me, Req r) {
        if (!r.params.containsKey("nickName") && !r.params.containsKey("avatar")) throw new Fail(400, "没有需要修改的内容");
        if (r.params.containsKey("nickName")) me.addProperty("nickName", r.need("nickName", "昵称不能为空"));
        if (r.params.containsKey("avatar")) me.addProperty("avatar", r.need("avatar", "头像地址不能为空"));
        return JsonNull.INSTANCE;
    }

    /** Keeps the uploaded bytes and answers the url that serves them back. */
    private JsonObject upload(Req r) {
        if (r.file == null || r.file.length == 0) throw new Fail(400, "请选择要上传的图片");
        String name = nextId++ + ".jpg";
        files.put(name, r.file);
        JsonObject o = new JsonObject();
        o.addProperty("url", HOST + "/files/" + name);
        return o;
    }

    private JsonElement applyCashOut(JsonObject me, Req r) {
        JsonObject card = find(mine("cards", me), "id", r.get("accountId"));
        if (card == null) throw new Fail(400, "提现账户不存在，请先绑定支付宝");
        BigDecimal amount;
        try {
            // Truncates to two decimals, so "12.349" is taken as 12.34.
            amount = new BigDecimal(r.need("amount", "请输入提现金额")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new Fail(400, "提现金额格式不正确");
        }
        JsonObject wallet = me.getAsJsonObject("wallet");
        BigDecimal canCash = wallet.get("canCashAmount").getAsBigDecimal();
        if (amount.signum() <= 0) throw new Fail(400, "提现金额必须大于0");
        if (amount.compareTo(canCash) > 0) throw new Fail(400, "提现金额超出可提现余额");
        wallet.addProperty("canCashAmount", canCash.subtract(amount));
        wallet.addProperty("cashingAmount", wallet.get("cashingAmount").getAsBigDecimal().add(amount));
        JsonObject c = new JsonObject();
        String id = String.valueOf(nextId++);
        c.addProperty("id", id);
        c.add("driverId", me.get("id"));
        c.add("accountId", card.get("id"));
        c.addProperty("amount", amount.toPlainString());
        c.add("type", card.get("type"));
        c.addProperty("state", 1);
        c.addProperty("createAt", LocalDateTime.now().format(TIME));
        db.getAsJsonArray("cashOuts").add(c);
        return new JsonPrimitive(id);
    }

    private JsonElement saveCard(JsonObject me, Req r) {
        String account = r.need("cardNumber", "请输入支付宝账号");
        String name = r.need("name", "请输入真实姓名");
        String cardId = r.get("cardId");
        JsonObject card = cardId.isEmpty() ? null : find(mine("cards", me), "id", cardId);
        if (!cardId.isEmpty() && card == null) throw new Fail(400, "账户不存在");
        String type = r.get("type").isEmpty() ? "2" : r.get("type");
        if (card == null && find(mine("cards", me), "type", type) != null) throw new Fail(400, "已绑定支付宝账户，请勿重复绑定");
        checkCode(account, r.get("code"));
        if (card == null) {
            card = new JsonObject();
            card.addProperty("id", String.valueOf(nextId++));
            card.add("driverId", me.get("id"));
            db.getAsJsonArray("cards").add(card);
        }
        card.addProperty("name", name);
        card.addProperty("cardNumber", account);
        card.addProperty("type", toInt(type, "账户类型错误"));
        return JsonNull.INSTANCE;
    }

    // ---- helpers ----

    private JsonObject orderView(JsonObject o) {
        JsonObject v = pick(o, "id", "lineName", "departureDate", "departureTime", "shiftsNumber", "state");
        int people = 0;
        int arrived = 0;
        for (JsonElement p : o.getAsJsonArray("passengers")) {
            int state = p.getAsJsonObject().get("state").getAsInt();
            int tickets = p.getAsJsonObject().get("ticketTotal").getAsInt();
            // Tickets of cancelled passengers (-1) are not counted; boarded ones (5) count in both
            // totals. Waiting 2, boarded 1 and cancelled 3 give peopleNumber 3 and arrivalPeople
            // 1.
            if (state != -1) people += tickets;
            if (state == 5) arrived += tickets;
        }
        v.addProperty("peopleNumber", people);
        v.addProperty("arrivalPeople", arrived);
        return v;
    }

    private JsonObject order(JsonObject me, String id) {
        JsonObject o = find(mine("orders", me), "id", id);
        if (o == null) throw new Fail(400, "班次不存在");
        return o;
    }

    /** The entries of a table that belong to this driver. */
    private List<JsonObject> mine(String table, JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(table)) {
            // JsonElement equality minds the type, so a driverId held as the string "10001" does
            // not match the number 10001.
            if (e.getAsJsonObject().get("driverId").equals(me.get("id"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** {"records": [...], "total", "current", "size"}, newest first. */
    private JsonObject records(List<JsonObject> list, String page, String size, String... keys) {
        // Sorts the caller's list in place; createAt strings in the yyyy-MM-dd HH:mm:ss form sort
        // as text in time order.
        list.sort(Comparator.comparing((JsonObject o) -> o.get("createAt").getAsString()).reversed());
        JsonArray records = new JsonArray();
        for (JsonObject o : page(list, page, size)) records.add(pick(o, keys));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", list.size());
        o.addProperty("current", toInt(page, "页码错误"));
        o.addProperty("size", toInt(size, "每页条数错误"));
        return o;
    }

    private static List<JsonObject> page(List<JsonObject> list, String page, String size) {
        int p = toInt(page, "页码错误");
        int s = toInt(size, "每页条数错误");
        if (p < 1 || s < 1) throw new Fail(400, "分页参数错误");
        // The long keeps (p - 1) * s from overflowing; page 3 of size 10 gives entries 20 to 29,
        // and a page past the end gives an empty list.
        long from = (long) (p - 1) * s;
        return from >= list.size() ? new ArrayList<>() : list.subList((int) from, (int) Math.min(list.size(), from + s));
    }

    private static int toInt(String s, String message) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, message);
        }
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String key, String value) {
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(key);
            // Matches on the string form, so a numeric id 10001 is found by "10001".
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) v.add(k, o.get(k).deepCopy());
        }
        return v;
    }

    /** A PNG of one colour, with the text drawn on it when given (the picture captcha). */
    private static byte[] png(int width, int height, Color background, String text) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        if (text != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(0xB0BEC5));
            g.drawLine(4, height - 12, width - 4, 10);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, height * 2 / 3));
            g.setColor(new Color(0x1A237E));
            g.drawString(text, 12, height * 3 / 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
