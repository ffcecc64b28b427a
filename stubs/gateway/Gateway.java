/*
 * Small working replacement for the app's backend gateway (the real server cannot be had).
 * A JDK HttpServer on 127.0.0.1 that speaks the envelope written down in stubs/gateway/ENVELOPE.md:
 * POST /gateway with service=<key> and the caller's params, multipart uploads, GET of the
 * files it stored, and a refusing stand-in of the identity service (/faceid/...). The work
 * itself is done in memory by Backend (rules in Rules, reference data in data.json beside this
 * file).
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Gateway {
    /** The setting that names the port (system property); the app side reads the same one. */
    public static final String PORT_PROPERTY = "gateway.port";
    public static final int DEFAULT_PORT = 18080;

    private static Gateway running;

    private final HttpServer server;
    private final java.util.concurrent.ExecutorService pool;
    private final int port;
    private final Backend backend;
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<String, String>();

    /** The port from the setting gateway.port (default 18080). */
    public static int configuredPort() {
        String p = System.getProperty(PORT_PROPERTY);
        if (p == null || p.trim().isEmpty()) return DEFAULT_PORT;
        return Integer.parseInt(p.trim());
    }

    /** Starts a gateway on the port of the setting. */
    public static synchronized Gateway start() throws IOException {
        return start(configuredPort());
    }

    /** Starts a gateway on 127.0.0.1:port (0 picks a free port) and sets gateway.port to it. */
    public static synchronized Gateway start(int port) throws IOException {
        Gateway g = new Gateway(port);
        running = g;
        System.setProperty(PORT_PROPERTY, String.valueOf(g.port));
        return g;
    }

    /** The gateway last started in this process, or null. */
    public static Gateway current() {
        return running;
    }

    private Gateway(int wanted) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        port = server.getAddress().getPort();
        backend = new Backend(base());
        // the update's refreshUrl (data.json settings.latestVersion): a small placeholder that stands for the new build
        files.put("ddtplatform-1.0.5.apk", "placeholder for the DdtPlatform 1.0.5 build".getBytes(StandardCharsets.UTF_8));
        fileTypes.put("ddtplatform-1.0.5.apk", "application/vnd.android.package-archive");
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "gateway-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[gateway] listening on " + base());
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        synchronized (Gateway.class) {
            if (running == this) running = null;
        }
    }

    public int port() {
        return port;
    }

    /** http://127.0.0.1:port */
    public String base() {
        return "http://127.0.0.1:" + port;
    }

    /** The in-memory backend, for tests that look at what was stored. */
    public Backend backend() {
        return backend;
    }

    /** The last verification code the gateway "sent" to a mobile number (no SMS leaves it). */
    public String codeFor(String mobile) {
        return backend.codeFor(mobile);
    }

    /** Runs one service call in-process, as a POST would (token may be null). */
    public JSONObject call(String service, Map<String, String> params, String token) {
        return backend.handle(service, params, token).envelope();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equalsIgnoreCase(method) && path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if ("GET".equalsIgnoreCase(method) && path.matches("/img/[0-9A-Fa-f]{6}\\.png")) {
                byte[] png = solidPng(Integer.parseInt(path.substring(5, 11), 16), 96, 48);
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                OutputStream out = ex.getResponseBody();
                out.write(png);
                out.close();
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String ctype = header(ex, "Content-Type");
            if (path.equals("/faceid/v3/ocridcard") || path.equals("/faceid/v2/verify")) {
                // The identity service (ID-card OCR, face compare) can't be had: like the liveness
                // stand-in it refuses, as that service refuses a call it can't authenticate.
                backend.faceid(path);
                JSONObject refusal = new JSONObject(true);
                refusal.put("error_message", "AUTHENTICATION_ERROR");
                send(ex, 403, refusal);
                return;
            }
            if (ctype != null && ctype.toLowerCase().startsWith("multipart/")) {
                upload(ex, body, ctype);
                return;
            }
            Map<String, String> params = new LinkedHashMap<String, String>();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseForm(query, params);
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (ctype != null && ctype.contains("json")) {
                    putJson(JSON.parseObject(text), params);
                } else {
                    parseForm(text, params);
                }
            }
            unwrapP(params);
            String service = params.remove("service");
            Backend.Answer answer;
            if (path.startsWith("/share")) {
                // The share poster (WX_SHARE_URL?mobile=): the member's poster images, as a list of URLs.
                answer = backend.sharePosters(params.get("mobile"), params.get("code"));
            } else if (service == null || service.isEmpty()) {
                answer = Backend.Answer.fail("缺少service参数");
            } else {
                if (service.contains("#")) service = service.substring(0, service.indexOf('#'));
                answer = backend.handle(service, params, token(ex, params));
            }
            if (answer.token != null) {
                ex.getResponseHeaders().add("Set-Cookie", "token=" + answer.token + "; Path=/");
            }
            send(ex, answer.envelope());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, Backend.Answer.fail("网关内部错误: " + e).envelope());
        }
    }

    /** The session token: header X-Token, else cookie token, else a form field token naming a session. */
    private String token(HttpExchange ex, Map<String, String> params) {
        String t = header(ex, "X-Token");
        if (t != null && !t.isEmpty()) return t;
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String line : cookies) {
                for (String c : line.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals("token") && !kv[1].isEmpty()) return kv[1];
                }
            }
        }
        String f = params.get("token");
        if (f != null && backend.isSession(f)) return f;
        return null;
    }

    /** A body sent as p={"isencrypted":"n","data":{...}} (the app's request bean) is unwrapped. */
    private static void unwrapP(Map<String, String> params) {
        String p = params.get("p");
        if (p == null || !p.trim().startsWith("{")) return;
        try {
            JSONObject o = JSON.parseObject(p);
            params.remove("p");
            if (o.containsKey("isencrypted")) params.put("isencrypted", o.getString("isencrypted"));
            Object data = o.get("data");
            if (data instanceof JSONObject) putJson((JSONObject) data, params);
        } catch (Exception ignored) {
            // not the request bean: keep p as an ordinary field
        }
    }

    private static void putJson(JSONObject o, Map<String, String> params) {
        if (o == null) return;
        for (Map.Entry<String, Object> e : o.entrySet()) {
            Object v = e.getValue();
            params.put(e.getKey(), v == null ? "" : (v instanceof String ? (String) v : JSON.toJSONString(v)));
        }
    }

    private void upload(HttpExchange ex, byte[] body, String ctype) throws IOException {
        String boundary = null;
        for (String part : ctype.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) {
            send(ex, Backend.Answer.fail("上传格式错误").envelope());
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String stored = null;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            String fileName = null;
            for (String h : head.split("\r\n")) {
                int i = h.indexOf("filename=\"");
                if (i >= 0) fileName = h.substring(i + 10, h.indexOf('"', i + 10));
            }
            if (fileName != null && dataEnd >= dataStart) {
                byte[] bytes = new byte[dataEnd - dataStart];
                System.arraycopy(body, dataStart, bytes, 0, bytes.length);
                String name = backend.nextId("F") + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, bytes);
                String type = "application/octet-stream";
                for (String h : head.split("\r\n")) {
                    if (h.toLowerCase().startsWith("content-type:")) type = h.substring(13).trim();
                }
                fileTypes.put(name, type);
                // a path the app puts IMG_SERVICE_PATH (key_oss_domain, the host) before
                stored = stored == null ? "files/" + name : stored + ",files/" + name;
            }
            pos = next;
        }
        if (stored == null) {
            send(ex, Backend.Answer.fail("没有收到文件").envelope());
        } else {
            send(ex, Backend.Answer.ok("上传成功", stored).envelope());
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes = files.get(name);
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", fileTypes.get(name));
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /** A plain one-colour PNG: the placeholder art behind the image URLs of data.json (/img/RRGGBB.png). */
    static byte[] solidPng(int rgb, int w, int h) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write((rgb >> 16) & 0xff);
                raw.write((rgb >> 8) & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        java.util.zip.Deflater d = new java.util.zip.Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 0x0d, 0x0a, 0x1a, 0x0a});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13);
        ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(png, "IHDR", ihdr.array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static void send(HttpExchange ex, JSONObject envelope) throws IOException {
        send(ex, 200, envelope);
    }

    private static void send(HttpExchange ex, int status, JSONObject envelope) throws IOException {
        byte[] bytes = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** Starts the gateway on the port of the setting and keeps it running. */
    public static void main(String[] args) throws Exception {
        Gateway g = start(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        System.out.println("[gateway] " + g.base() + "/gateway  (Ctrl-C stops it)");
        Thread.currentThread().join();
    }
}
