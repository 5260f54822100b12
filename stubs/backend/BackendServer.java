// Stand-in for the app's backend server (not to be had here; its hosts are api.server.example, api.example,
// api.edu.example and app.example): a small HTTP server on the JDK's com.sun.net.httpserver, on a free
// loopback port. Routing is by path alone (the app swaps the host for the setting yuduo.server). It also
// takes the object uploads of the OSS SDK (PUT on any other path) and serves them back, and serves
// placeholder media under /files/.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern PART_FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final ExecutorService workers;
    private final Store store;
    private final Api api;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort());
        api = new Api(store);
        workers = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(workers);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free loopback port. */
    public static BackendServer start() throws IOException {
        return new BackendServer(0);
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    /** For example http://127.0.0.1:39123, the value for the setting yuduo.server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** As the payment provider would tell the real backend: the order is paid (see Store.markOrderPaid). */
    public boolean markOrderPaid(Object orderId) {
        return store.markOrderPaid(orderId);
    }

    /** The bytes last PUT at this path (an OSS upload), or null. */
    public byte[] uploaded(String path) {
        return objects.get(path);
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    /** One request: form fields (urlencoded or multipart body, and the query string), headers. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Headers headers;

        Req(Headers headers) {
            this.headers = headers;
        }

        String s(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        int i(String key) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        String token() {
            String t = s("token");
            return t.isEmpty() && headers.getFirst("token") != null ? headers.getFirst("token") : t;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            Api.Handler handler = api.routes.get(path);
            System.out.println("[backend] " + method + " " + path);
            if (handler != null) {
                Req r = new Req(ex.getRequestHeaders());
                parseForm(ex.getRequestURI().getRawQuery(), r.params);
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.startsWith("multipart/form-data")) {
                    parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r.params);
                } else {
                    parseForm(new String(body, StandardCharsets.UTF_8), r.params);
                }
                Object answer;
                synchronized (store) {
                    answer = handler.on(r);
                }
                send(ex, 200, "application/json;charset=utf-8",
                        JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method)) {
                // Any PUT that matches no API route is stored without checking the Authorization
                // header or the bucket, unlike OSS, which verifies the request signature and
                // answers 403 when it does not match.
                objects.put(path, body);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
                send(ex, 200, "text/plain", new byte[0]);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                byte[] bytes = objects.containsKey(path) ? objects.get(path) : path.startsWith("/files/") ? placeholder(path) : null;
                if (bytes == null) {
                    // A missing object gets a plain-text 404 here, whereas OSS answers with an XML
                    // error body whose code is NoSuchKey.
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    // The content type is chosen from the path's extension, not taken from the
                    // Content-Type sent with the upload, which OSS stores with the object and
                    // returns on GET.
                    send(ex, 200, contentType(path), bytes);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null) {
            return;
        }
        for (String kv : text.split("&")) {
            int eq = kv.indexOf('=');
            if (!kv.isEmpty()) {
                into.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8").trim(),
                        eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Text parts become fields; a file part is kept like an upload and its field holds the file's URL. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher file = PART_FILE.matcher(part.substring(0, split));
            if (file.find()) {
                String path = "/files/upload/" + System.nanoTime() + "-" + file.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                objects.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                into.put(name.group(1).trim(), baseUrl() + path);
            } else {
                into.put(name.group(1).trim(), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp4") ? "video/mp4" : p.endsWith(".wav") ? "audio/wav" : p.endsWith(".mp3") ? "audio/mpeg"
                : p.endsWith(".html") ? "text/html;charset=utf-8" : p.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
    }

    /** Small stand-in media for the seeded URLs: one solid colour per image, a second of silence, a bare MP4 header. */
    private static byte[] placeholder(String path) throws IOException {
        String p = path.toLowerCase();
        if (p.endsWith(".png") || p.endsWith(".jpg")) {
            Color[] palette = {new Color(0xF4A6A6), new Color(0xA6D8F4), new Color(0xB9E4A8), new Color(0xF4D9A6), new Color(0xCDB8F0)};
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = palette[Math.abs(path.hashCode() % palette.length)].getRGB();
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (p.endsWith(".wav")) {
            int rate = 8000;
            byte[] wav = new byte[44 + rate];
            java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                    .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                    .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate);
            java.util.Arrays.fill(wav, 44, wav.length, (byte) 128);
            return wav;
        }
        if (p.endsWith(".mp4")) {
            return new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1'};
        }
        if (p.endsWith(".html")) {
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>育朵</h3><p>会员活动进行中</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
        }
        return ("stand-in file " + path).getBytes(StandardCharsets.UTF_8);
    }

    private static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(b)) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    /** CRC-64/ECMA as OSS reports it in x-oss-hash-crc64ecma. */
    private static long crc64(byte[] b) {
        long crc = -1L;
        for (byte x : b) {
            crc ^= x & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc >>> 1) ^ (0xC96C5795D7870F42L & -(crc & 1));
            }
        }
        return ~crc;
    }
}
