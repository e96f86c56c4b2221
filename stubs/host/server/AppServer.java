/*
 * Stand-in for the app's web servers (feedback, push registration and update), run on this
 * machine. It keeps what it receives in memory and answers from it:
 *   POST .../appfeedback.php  stores the feedback, answers {"success":1}
 *   POST .../register.php     stores the device by regId, answers [{"isvalid":1}]
 *   POST .../update.php       answers [{"isvalid":1}] for a registered regid, [{"isvalid":0}] otherwise,
 *                             and stores the version it was sent
 * The app is pointed at it with the system property cvmaker.server (see README).
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    public final List<JSONObject> feedbacks = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final Map<String, JSONObject> devices = Collections.synchronizedMap(new LinkedHashMap<String, JSONObject>());
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as {@code cvmaker.server}. */
    public String address() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String reply;
        int status = 200;
        try {
            JSONObject body = new JSONObject(read(exchange.getRequestBody()));
            if (path.endsWith("/appfeedback.php")) {
                feedbacks.add(body);
                reply = "{\"success\":1}";
            } else if (path.endsWith("/register.php")) {
                devices.put(body.getString("regId"), body);
                reply = "[{\"isvalid\":1}]";
            } else if (path.endsWith("/update.php")) {
                JSONObject device = devices.get(body.optString("regid"));
                if (device != null) {
                    device.put("vname", body.optString("vname"));
                    device.put("vcode", body.optString("vcode"));
                }
                reply = "[{\"isvalid\":" + (device != null ? 1 : 0) + "}]";
            } else {
                status = 404;
                reply = "";
            }
        } catch (Exception e) {
            status = 400;
            reply = "";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, length);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        AppServer appServer = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("App server stand-in listening at " + appServer.address());
    }
}
