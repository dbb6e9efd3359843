// Stand-in for the app's remote API host: a small HTTP server answering the app's signed form posts
// from the data file data.json (on the class path as /data.json), the request and the clock.
// Start alone: java -cp <classes>:<gson jar> server.ApiStubServer [port] (default 8080), then run the app or
// tests with -Dapi.base.url=http://127.0.0.1:<port>/
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class ApiStubServer {
    static final int PAGE_SIZE = 20;
    static final Pattern IMAGE = Pattern.compile("/img/([0-9a-fA-F]{6})\\.png");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new Gson();
    static final JsonObject DATA = JsonParser.parseReader(new InputStreamReader(
            ApiStubServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /** Starts the server on 127.0.0.1 (port 0: a free one) and returns its port. */
    public static int start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ApiStubServer::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("api.base.url=http://127.0.0.1:" + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080) + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Matcher image = IMAGE.matcher(path);
        byte[] body;
        if (image.matches()) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            body = png(Integer.parseInt(image.group(1), 16));
        } else if (path.startsWith("/page/")) {
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            body = ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            body = answer(exchange).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 32, 32);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static JsonObject answer(HttpExchange exchange) throws IOException {
        JsonObject result = new JsonObject();
        try {
            Map<String, String> params = new TreeMap<>();
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String sign = params.remove("sign");
            String text = params.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            if (sign == null || !sign.equals(md5(text))) {
                throw new IllegalArgumentException("bad sign");
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!entry.getKey().equals("timestamp")) {
                    entry.setValue(new String(Base64.getDecoder().decode(entry.getValue()), StandardCharsets.UTF_8));
                }
            }
            Object data = new Request(params, "http://" + exchange.getRequestHeaders().getFirst("Host")).route();
            result.addProperty("status", 0);
            result.add("data", GSON.toJsonTree(data));
        } catch (IllegalArgumentException e) {
            result.addProperty("status", 1);
            result.addProperty("msg", e.getMessage());
        }
        return result;
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<JsonObject> list(String key) {
        List<JsonObject> list = new ArrayList<>();
        DATA.getAsJsonArray(key).forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    static String str(JsonObject object, String key) {
        return object.get(key).getAsString();
    }

    static class Request {
        final Map<String, String> params;
        final String host;
        final LocalDateTime now = LocalDateTime.now().withNano(0);

        Request(Map<String, String> params, String host) {
            this.params = params;
            this.host = host;
        }

        String need(String key) {
            String value = params.get(key);
            if (value == null) {
                throw new IllegalArgumentException("missing " + key);
            }
            return value;
        }

        int number(String key, int min, int max) {
            int value = Integer.parseInt(need(key));
            if (value < min || value > max) {
                throw new IllegalArgumentException("bad " + key);
            }
            return value;
        }

        String image(JsonObject object) {
            return image(str(object, "img"));
        }

        String image(String hex) {
            return host + "/img/" + hex + ".png";
        }

        Object route() {
            String r = need("r");
            switch (r) {
                case "ddq/every": need("rob"); return every(number("type", 1, 2));
                case "ddq/miu": return map("url", host + "/page/goods-" + str(goods(need("id")), "id"));
                case "ddq/list": return ddqList(need("round"));
                case "index/home": return home();
                case "index/new": return todayNew(number("day", 0, 1));
                case "goods/category": return category(need("cid"));
                case "goods/nine": return page(filter("tag", need("tag")), number("order", 0, 3));
                case "app/link": return map("url", host + link());
                case "app/share": return map("text", str(DATA.getAsJsonObject("share"), "text"), "url", host + str(DATA.getAsJsonObject("share"), "url"));
                case "app/version": return versions();
                case "search/words": return map("hot", DATA.get("hot"), "category", words(list("cats"), "name"));
                case "search/relate": return relate(need("keyword").toLowerCase());
                case "search/url": return searchUrl();
                default: throw new IllegalArgumentException("unknown route " + r);
            }
        }

        /** Round starts from yesterday to tomorrow, in order: [start, round]. */
        List<Object[]> slots() {
            List<Object[]> slots = new ArrayList<>();
            for (int day = -1; day <= 1; day++) {
                for (JsonObject round : list("rounds")) {
                    slots.add(new Object[]{now.toLocalDate().plusDays(day).atTime(round.get("hour").getAsInt(), 0), round});
                }
            }
            return slots;
        }

        int currentSlot(List<Object[]> slots) {
            int current = 0;
            while (!((LocalDateTime) slots.get(current + 1)[0]).isAfter(now)) {
                current++;
            }
            return current;
        }

        List<Map<String, Object>> every(int type) {
            List<Object[]> slots = slots();
            int slot = currentSlot(slots) + type - 1;
            LocalDateTime start = (LocalDateTime) slots.get(slot)[0];
            long length = Duration.between(start, (LocalDateTime) slots.get(slot + 1)[0]).getSeconds();
            long serverTime = now.atZone(ZoneId.systemDefault()).toEpochSecond();
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonElement id : ((JsonObject) slots.get(slot)[1]).getAsJsonArray("goods")) {
                JsonObject g = goods(id.getAsString());
                goods.add(map("id", str(g, "id"), "title", str(g, "title"), "image", image(g), "price", str(g, "price"),
                        "start_time", start.format(TIME), "qiang_sort", length, "server_time", serverTime));
            }
            return goods;
        }

        Map<String, Object> ddqList(String round) {
            List<Object[]> slots = slots();
            int current = currentSlot(slots);
            int slot = -1;
            for (int i = 0; i < slots.size(); i++) {
                boolean today = ((LocalDateTime) slots.get(i)[0]).toLocalDate().equals(now.toLocalDate());
                if (round.isEmpty() ? i == current : today && hour(slots.get(i)).equals(round)) {
                    slot = i;
                }
            }
            if (slot < 0) {
                throw new IllegalArgumentException("bad round");
            }
            String show = hour(slots.get(slot)) + (slot == current ? " rushing" : slot < current ? " ended" : " upcoming");
            List<JsonObject> goods = new ArrayList<>();
            ((JsonObject) slots.get(slot)[1]).getAsJsonArray("goods").forEach(id -> goods.add(goods(id.getAsString())));
            return map("round", map("round", hour(slots.get(slot)), "round_show", show), "goods", page(goods, 0), "banners", links("banners", "url"));
        }

        String hour(Object[] slot) {
            return String.format("%02d:00", ((LocalDateTime) slot[0]).getHour());
        }

        Map<String, Object> home() {
            JsonObject ad = DATA.getAsJsonObject("float_ad");
            List<Map<String, Object>> classify = new ArrayList<>();
            list("cats").forEach(c -> classify.add(map("cid", str(c, "cid"), "name", str(c, "name"))));
            return map("hot_search", DATA.getAsJsonArray("hot").get(0).getAsString(), "effects_url", null,
                    "float_ad", ad == null ? null : map("img_url", image(ad), "url", host + str(ad, "url")), "classify", classify);
        }

        Map<String, Object> todayNew(int day) {
            List<JsonObject> goods = filter("day", String.valueOf(day));
            List<String> xbtj = goods.stream().sorted(Comparator.comparing(g -> -g.get("sell_num").getAsInt()))
                    .limit(3).map(this::image).collect(Collectors.toList());
            return map("goods", page(goods, 3), "xbtj", xbtj, "banners", links("banners", "image"),
                    "ads", links("ads", "img_url"), "double_eleven", links("double_eleven", "image"));
        }

        Map<String, Object> category(String cid) {
            for (JsonObject c : list("cats")) {
                if (str(c, "cid").equals(cid)) {
                    return map("header_image", c.get("header").isJsonNull() ? null : image(str(c, "header")),
                            "goods", page(filter("cid", cid), number("order", 0, 3)));
                }
            }
            throw new IllegalArgumentException("bad cid");
        }

        String link() {
            JsonElement url = DATA.getAsJsonObject("links").get(need("code"));
            if (url == null) {
                throw new IllegalArgumentException("bad code");
            }
            return url.getAsString();
        }

        Map<String, Object> versions() {
            Map<String, Object> versions = new LinkedHashMap<>();
            for (String key : new String[]{"old", "pro"}) {
                JsonObject v = DATA.getAsJsonObject("versions").getAsJsonObject(key);
                versions.put(key, map("version_name", str(v, "version_name"), "version_code", v.get("version_code").getAsInt(), "url", host + str(v, "url")));
            }
            return versions;
        }

        List<String> relate(String keyword) {
            Set<String> words = new LinkedHashSet<>();
            DATA.getAsJsonArray("hot").forEach(w -> words.add(w.getAsString()));
            words.addAll(words(list("cats"), "name"));
            words.addAll(words(list("goods"), "title"));
            return words.stream().filter(w -> !keyword.isEmpty() && w.toLowerCase().contains(keyword)).limit(10).collect(Collectors.toList());
        }

        Map<String, Object> searchUrl() {
            String scope = need("scope");
            if (!scope.equals("dtk") && !scope.equals("all")) {
                throw new IllegalArgumentException("bad scope");
            }
            try {
                return map("url", host + "/page/search-" + scope + "?q=" + URLEncoder.encode(need("keyword"), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        List<String> words(List<JsonObject> objects, String key) {
            return objects.stream().map(o -> str(o, key)).collect(Collectors.toList());
        }

        List<Map<String, Object>> links(String key, String imageKey) {
            List<Map<String, Object>> links = new ArrayList<>();
            list(key).forEach(l -> links.add(map("url", host + str(l, "url"), imageKey, image(l))));
            return links;
        }

        JsonObject goods(String id) {
            for (JsonObject g : list("goods")) {
                if (str(g, "id").equals(id)) {
                    return g;
                }
            }
            throw new IllegalArgumentException("bad id");
        }

        List<JsonObject> filter(String key, String value) {
            return list("goods").stream().filter(g -> str(g, key).equals(value)).collect(Collectors.toList());
        }

        /** One page (from 1, PAGE_SIZE each) of the goods in the asked order, as GoodsNormalBean. */
        List<Map<String, Object>> page(List<JsonObject> goods, int order) {
            int page = number("page", 1, Integer.MAX_VALUE);
            Comparator<JsonObject> sort = order == 1 ? Comparator.comparing(g -> -g.get("sell_num").getAsInt())
                    : order == 2 ? Comparator.comparing(g -> g.get("price").getAsDouble())
                    : order == 3 ? Comparator.comparing(this::listed).reversed() : (a, b) -> 0;
            List<Map<String, Object>> beans = new ArrayList<>();
            goods.stream().sorted(sort).skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(g -> beans.add(map(
                    "id", str(g, "id"), "title", str(g, "title"), "image", image(g), "price", str(g, "price"),
                    "coupon_value", str(g, "coupon_value"), "sell_num", str(g, "sell_num"), "is_new", g.get("day").getAsInt() == 0 ? 0 : 1,
                    "cid", str(g, "cid"), "tag", str(g, "tag"), "time", listed(g).format(TIME))));
            return beans;
        }

        LocalDateTime listed(JsonObject g) {
            return now.toLocalDate().minusDays(g.get("day").getAsInt()).atTime(g.get("hour").getAsInt(), 0);
        }
    }
}
