/*
 * Stand-in for the app's content servers (start-up config, channel pages, albums, videos,
 * articles, search, video info, feedback, statistics), which cannot be had here. The app reaches
 * it as an HTTP proxy (http.proxyHost/http.proxyPort), so it sees each request's full URL and
 * answers from stubs/data/content.json, in the formats ResponseParser reads. HTTPS requests
 * (the statistics reports) come as an HTTPS proxy's CONNECT tunnel to a TLS side that answers
 * the same way, with the certificate in stubs/data/tls.p12, which this JVM is made to trust.
 */
package com.selvezo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ContentServer {
    public static final int PORT = 18080;
    public static final int TUNNEL_PORT = 18081;
    public static final int TLS_PORT = 18443;

    /** Every URL asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The feedback forms posted. */
    public final List<Map<String, String>> feedback = new CopyOnWriteArrayList<>();
    /** The play-statistics reports received. */
    public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();

    private final JSONObject data;
    private HttpServer server;
    private HttpsServer tlsServer;
    private ServerSocket tunnel;

    public ContentServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/content.json")),
                StandardCharsets.UTF_8));
    }

    /** Points this JVM's HTTP at the stand-in and starts it. */
    public ContentServer start() throws IOException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(PORT));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();

        SSLContext tls = tlsContext();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(TUNNEL_PORT));
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", TLS_PORT), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        tlsServer.createContext("/", this::handle);
        tlsServer.start();
        tunnel = new ServerSocket(TUNNEL_PORT, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptTunnels, "stand-in tunnel");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    private static SSLContext tlsContext() throws IOException {
        try (InputStream in = new FileInputStream("stubs/data/tls.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stand-in".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stand-in".toCharArray());
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keys);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return tls;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> openTunnel(client)).start();
            } catch (IOException e) {
                return; // closed by stop
            }
        }
    }

    /** Answers a CONNECT once its head has come, then passes the bytes both ways to the TLS side. */
    private static void openTunnel(Socket client) {
        try (Socket app = client; Socket tls = new Socket("127.0.0.1", TLS_PORT)) {
            InputStream in = app.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) {
                    return;
                }
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : (b == '\r' ? 1 : 0);
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread up = new Thread(() -> pipe(in, tls));
            up.start();
            pipe(tls.getInputStream(), app);
            up.join();
        } catch (IOException | InterruptedException e) {
            // the app or the TLS side went away
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            from.transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // the other side closed
        }
    }

    /** Has the start-up config announce the app's version code as the newest one. */
    public void announceVersion(int code) throws JSONException {
        data.getJSONObject("config").getJSONArray("ver").getJSONObject(0).put("id", String.valueOf(code));
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            tlsServer.stop(0);
            try {
                tunnel.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public static void main(String[] args) throws Exception {
        new ContentServer().start();
        System.out.println("content stand-in on 127.0.0.1:" + PORT + "; set http.proxyHost/http.proxyPort to it, and https.proxyHost/https.proxyPort to 127.0.0.1:"
                + TUNNEL_PORT);
    }

    private void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        String path = uri.getPath() == null ? "" : uri.getPath();
        Map<String, String> q = params(uri.getRawQuery());
        requests.add(ex.getRequestMethod() + (ex instanceof HttpsExchange ? " https://" : " http://") + host + path + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : ""));
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("POST".equals(ex.getRequestMethod()) && "feedback-creat".equals(q.get("action"))) {
                feedback.add(params(new String(body, StandardCharsets.UTF_8)));
                send(ex, 200, "application/json", "{\"result\":\"1\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Every .jpg or .png path is answered with a flat one-colour PNG made by png, labelled
            // image/png even under a .jpg name, where a real image server sends the picture
            // itself.
            if (path.endsWith(".jpg") || path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            // Package, video and playlist paths get only a short text body naming the path, so
            // nothing fetched here can be installed or played as a real file from the content
            // servers could.
            if (path.endsWith(".apk") || path.endsWith(".mp4") || path.endsWith(".m3u8")) {
                send(ex, 200, "application/octet-stream", ("stand-in file " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String text = answer(host, path, q);
            if (text == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, path.startsWith("/search") ? "text/xml; charset=utf-8" : "text/plain; charset=utf-8",
                        text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(String host, String path, Map<String, String> q) throws JSONException {
        if (path.endsWith("/startFigure/index.json")) {
            return data.getJSONObject("config").toString();
        }
        if (path.equals("/mobileapp/remoteEducation_live/index.json")) {
            JSONObject live = data.getJSONObject("live");
            return new JSONObject().put("liveurl", live.getString("channel")).put("img", live.getString("img")).toString();
        }
        if (path.equals("/dywapp/remoteEducation_column/index.json")) {
            JSONArray out = new JSONArray();
            JSONArray ids = data.getJSONArray("columns");
            for (int i = 0; i < ids.length(); i++) {
                JSONObject album = find("albums", ids.getString(i));
                out.put(new JSONObject().put("id", album.getString("id")).put("img", img(album.getString("id")))
                        .put("title", album.getString("title")).put("ftime", date(i)));
            }
            return out.toString();
        }
        if (path.equals("/app/recommend/index.json")) {
            return recommend();
        }
        if ("search.apps.example".equals(host)) {
            return search(path, q);
        }
        if (path.equals("/api/getHttpVideoInfo.do")) {
            return videoInfo(q.get("pid"));
        }
        if (path.equals("/api2/live.do")) {
            String channel = q.get("channel");
            return new JSONObject().put("hls_url", new JSONObject().put("hls3", "http://live.apps.example/" + channel + "/index.m3u8"))
                    .put("hls_cdn_info", new JSONObject().put("cdn_name", "live-cdn")).toString();
        }
        if (path.equals("/vd/report")) {
            reports.add(q);
            return "ok";
        }
        String action = q.get("a");
        if ("maintain".equals(action)) {
            return channelPage(q.get("dataurl"), num(q.get("start"), 0), num(q.get("end"), 9));
        }
        if ("videoAlbum_list".equals(action)) {
            return albumList(q.get("type"), q.get("column"), q.get("dt"), num(q.get("start"), 0), num(q.get("end"), 9));
        }
        if ("videoAlbum_detail".equals(action)) {
            return albumDetail(q.get("id"), num(q.get("start"), 0), num(q.get("end"), 9));
        }
        if ("video_detail".equals(action)) {
            JSONObject video = find("videos", q.get("id"));
            return video == null ? null : new JSONObject().put("videlist", new JSONArray().put(videoEntry(video))).toString();
        }
        if ("article_list".equals(action)) {
            return articleList(q.get("type"), q.get("id"), q.get("dt"));
        }
        if ("article_show".equals(action)) {
            JSONObject article = find("articles", q.get("id"));
            return article == null ? null : "<html><body><h1>" + article.getString("title") + "</h1><p>"
                    + article.getString("brief") + "</p></body></html>";
        }
        return null;
    }

    // ---- the data's answers ----

    private String channelPage(String channel, int start, int end) throws JSONException {
        JSONObject page = data.getJSONObject("channels").optJSONObject(channel);
        if (page == null) {
            return null;
        }
        JSONArray head = new JSONArray();
        JSONArray ids = page.getJSONArray("head");
        for (int i = 0; i < ids.length(); i++) {
            head.put(headEntry(ids.getString(i)));
        }
        JSONArray list = new JSONArray();
        ids = page.getJSONArray("list");
        for (int i = start; i <= end && i < ids.length(); i++) {
            list.put(listEntry(ids.getString(i)));
        }
        return new JSONObject().put("head", head).put("totle", String.valueOf(ids.length())).put("list", list).toString();
    }

    private JSONObject headEntry(String id) throws JSONException {
        JSONObject item = item(id);
        JSONObject out = new JSONObject().put("id", id).put("type", kind(id)).put("tjtype", "推荐")
                .put("title", item.getString("title")).put("img", img(id));
        if (id.startsWith("VIDE")) {
            out.put("guid", item.getString("guid")).put("url", page(id));
        } else if (id.startsWith("ARTI")) {
            out.put("url", articleUrl(id));
        }
        return out;
    }

    private JSONObject listEntry(String id) throws JSONException {
        JSONObject item = item(id);
        JSONObject out = new JSONObject().put("id", id).put("type", kind(id)).put("title", item.getString("title"))
                .put("brief", item.getString("brief")).put("fenlei", item.getString("fenlei"))
                .put("img", new JSONArray().put(img(id)).put(img(id)).put(img(id)));
        if (id.startsWith("ARTI")) {
            return out.put("layout", item.getString("layout")).put("url", articleUrl(id));
        }
        out.put("tjtype", "推荐");
        if (id.startsWith("VIDE")) {
            return out.put("videolength", new JSONArray().put(item.getString("length"))).put("guid", item.getString("guid"))
                    .put("url", page(id));
        }
        // A video set shows its first three videos, each with its length.
        JSONArray videos = item.getJSONArray("videos");
        JSONArray lengths = new JSONArray();
        for (int i = 0; i < 3; i++) {
            lengths.put(find("videos", videos.getString(i % videos.length())).getString("length"));
        }
        return out.put("videolength", lengths);
    }

    private String albumList(String type, String column, String dt, int start, int end) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        if ("VIDE".equals(type)) {
            JSONArray videos = data.getJSONArray("videos");
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                int day = video.getInt("day");
                if (video.getString("column").equals(column) && (dt == null || dt.isEmpty() || compact(day).startsWith(dt))) {
                    // Daily lessons are titled "【column】title（year date）".
                    found.add(videoEntry(video).put("title", "【远程教育】" + video.getString("title") + "（"
                            + compact(day).substring(0, 4) + " " + date(day).substring(5) + "）"));
                }
            }
        } else {
            JSONArray albums = data.getJSONArray("albums");
            for (int i = 0; i < albums.length(); i++) {
                JSONObject album = albums.getJSONObject(i);
                if (album.getString("course").equals(column)) {
                    // The cover, then pictures of the set's videos.
                    JSONArray images = new JSONArray().put(img(album.getString("id")));
                    JSONArray videos = album.getJSONArray("videos");
                    for (int k = 0; k < 3; k++) {
                        images.put(img(videos.getString(k % videos.length())));
                    }
                    found.add(new JSONObject().put("id", album.getString("id")).put("title", album.getString("title"))
                            .put("imglist", images));
                }
            }
        }
        JSONArray page = new JSONArray();
        for (int i = start; i <= end && i < found.size(); i++) {
            page.put(found.get(i));
        }
        return new JSONObject().put("totle", String.valueOf(found.size())).put("vidalist", page).toString();
    }

    private String albumDetail(String id, int start, int end) throws JSONException {
        JSONObject album = find("albums", id);
        if (album == null) {
            return null;
        }
        JSONArray ids = album.getJSONArray("videos");
        JSONArray videos = new JSONArray();
        for (int i = start; i <= end && i < ids.length(); i++) {
            videos.put(videoEntry(find("videos", ids.getString(i))));
        }
        return new JSONObject().put("id", id).put("img", img(id)).put("title", album.getString("title"))
                .put("zhujiang", album.getString("zhujiang")).put("fenlei", album.getString("fenlei"))
                .put("brief", album.getString("brief")).put("totle", String.valueOf(ids.length()))
                .put("videolist", videos).toString();
    }

    private JSONObject videoEntry(JSONObject video) throws JSONException {
        String id = video.getString("id");
        return new JSONObject().put("id", id).put("guid", video.getString("guid")).put("title", video.getString("title"))
                .put("brief", video.getString("brief")).put("img", img(id)).put("imglist", new JSONArray().put(img(id)))
                .put("videolength", video.getString("length")).put("fdate", date(video.getInt("day")))
                .put("url", page(id)).put("tjtype", video.getString("fenlei")).put("album_id", video.getString("column"));
    }

    private String articleList(String type, String list, String dt) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray articles = data.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.getJSONObject(i);
            if (article.getString("list").equals(list) && article.getString("type").equals(type)
                    && (dt == null || compact(article.getInt("day")).startsWith(dt))) {
                String id = article.getString("id");
                out.put(new JSONObject().put("id", id).put("title", article.getString("title"))
                        .put("fdate", date(article.getInt("day"))).put("url", articleUrl(id)));
            }
        }
        return new JSONObject().put("artilist", out).toString();
    }

    private String search(String path, Map<String, String> q) throws JSONException {
        if (path.equals("/hotwords")) {
            JSONArray out = new JSONArray();
            JSONArray words = data.getJSONArray("hotwords");
            for (int i = 0; i < words.length(); i++) {
                out.put(new JSONObject().put("title", words.getString(i)));
            }
            return new JSONObject().put("tlist", out).toString();
        }
        String word = q.getOrDefault("q", "");
        List<JSONObject> hits = new ArrayList<>();
        for (String kind : new String[] {"videos", "albums"}) {
            JSONArray items = data.getJSONArray(kind);
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getString("title").contains(word)) {
                    hits.add(items.getJSONObject(i));
                }
            }
        }
        if (path.equals("/suggest")) {
            JSONArray out = new JSONArray();
            for (JSONObject hit : hits) {
                out.put(new JSONObject().put("value", hit.getString("title")));
            }
            // The last four entries are the answer's own data, which the app skips.
            out.put(new JSONObject().put("value", word)).put(new JSONObject().put("value", String.valueOf(hits.size())))
                    .put(new JSONObject().put("value", "suggest")).put(new JSONObject().put("value", "end"));
            return new JSONObject().put("data", out).toString();
        }
        int size = num(q.get("ps"), 10);
        int page = num(q.get("pid"), 1);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><results><total>")
                .append(hits.size()).append("</total><list>");
        for (int i = (page - 1) * size; i < page * size && i < hits.size(); i++) {
            JSONObject hit = hits.get(i);
            String id = hit.getString("id");
            boolean video = id.startsWith("VIDE");
            xml.append("<page><type>").append(video ? "视频" : "视频集").append("</type><title>").append(hit.getString("title"))
                    .append("</title><url>").append(page(id)).append("</url><icon>")
                    .append(video ? "http://img.apps.example/" + hit.getString("guid") + ".jpg" : img(id))
                    .append("</icon><description>").append(hit.getString("brief")).append("</description><pubtime>")
                    .append(date(video ? hit.getInt("day") : 0)).append("</pubtime><cid>").append(id).append("</cid>");
            if (video) {
                xml.append("<tip>").append(hit.getString("length")).append("</tip>");
            }
            xml.append("</page>");
        }
        return xml.append("</list></results>").toString();
    }

    private String videoInfo(String guid) throws JSONException {
        JSONArray videos = data.getJSONArray("videos");
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.getJSONObject(i);
            if (video.getString("guid").equals(guid)) {
                JSONArray chapters = new JSONArray();
                JSONArray lengths = video.getJSONArray("chapters");
                for (int c = 0; c < lengths.length(); c++) {
                    chapters.put(new JSONObject().put("url", "http://vod.apps.example/" + guid + "/" + (c + 1) + ".mp4")
                            .put("image", img(video.getString("id"))).put("duration", lengths.getInt(c)));
                }
                return new JSONObject().put("cdn_info", new JSONObject().put("cdn_name", "vod-cdn"))
                        .put("video", new JSONObject().put("title", video.getString("title")).put("chapters", chapters))
                        .toString();
            }
        }
        return null;
    }

    private String recommend() throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray apps = data.getJSONArray("apps");
        for (int i = 0; i < apps.length(); i++) {
            JSONObject app = apps.getJSONObject(i);
            out.put(new JSONObject().put("logo", "http://img.apps.example/apps/" + i + ".png")
                    .put("title", app.getString("title")).put("ver", app.getString("ver")).put("url", app.getString("url")));
        }
        return new JSONObject().put("totle", String.valueOf(apps.length())).put("tlist", out).toString();
    }

    // ---- helpers ----

    private JSONObject item(String id) throws JSONException {
        return find(id.startsWith("VIDE") ? "videos" : id.startsWith("ARTI") ? "articles" : "albums", id);
    }

    private JSONObject find(String kind, String id) throws JSONException {
        JSONArray items = data.getJSONArray(kind);
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString("id").equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    private static String kind(String id) {
        return id.substring(0, 4);
    }

    private static String img(String id) {
        return "http://img.apps.example/items/" + id + ".jpg";
    }

    private static String page(String id) {
        return "http://www.apps.example/video/" + id + ".html";
    }

    private static String articleUrl(String id) {
        return "http://203.0.113.47/?c=main&a=article_show&id=" + id;
    }

    private static Date daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTime();
    }

    private static String date(int daysAgo) {
        return new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(daysAgo));
    }

    private static String compact(int daysAgo) {
        return new SimpleDateFormat("yyyyMMdd").format(daysAgo(daysAgo));
    }

    private static int num(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static Map<String, String> params(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null) {
            return out;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    out.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                    out.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 64x48 picture of one colour, taken from the path. */
    static byte[] png(String path) throws IOException {
        int hash = path.hashCode();
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(64 + (hash & 127), 64 + ((hash >> 8) & 127), 64 + ((hash >> 16) & 127)));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }
}
