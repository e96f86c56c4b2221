/*
 * Sends a JSON body by HTTP POST and reads the whole reply as UTF-8 text. post first passes the
 * address through serverAddress, which may swap in a configured server. It then writes the body,
 * checks for status 200 and copies the reply stream into memory. Every failure, from a malformed
 * address to a timeout, is caught and becomes null.
 */
package brinoria.resume.maker.cvmaker;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a JSON object to one of the app's servers and returns the reply's text, or null when the
 * post fails. Blocking: callers run it off the main thread.
 *
 * <p>The system property {@code cvmaker.server} (e.g. {@code http://localhost:8089}), when set,
 * replaces the scheme and host of every address, so the posts reach a server on this machine.
 */
public class HttpClient {

    public String post(String url, JSONObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverAddress(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connecting and each read wait at most 15 seconds; a timeout throws, and post returns
            // null.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, gives null without the body
            // being read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            // read returns -1 at the end of the stream, and the loop stops on any value that is
            // not above zero.
            while ((length = in.read(buffer)) > 0) {
                reply.write(buffer, 0, length);
            }
            in.close();
            // The bytes are decoded once at the end, so a multi-byte character split across two
            // 4096-byte reads still comes out whole.
            return reply.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Keeps only the address's file part, its path and query, and puts the property's value in
     * front of it. For example, a server value S and an address with path /save and query ?id=2
     * give S followed by /save?id=2, and any fragment is dropped. An unset or empty property, or
     * an address that does not parse, leaves the address unchanged.
     */
    static String serverAddress(String url) {
        String server = System.getProperty("cvmaker.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        URL address;
        try {
            address = new URL(url);
        } catch (java.net.MalformedURLException e) {
            return url;
        }
        return server + address.getFile();
    }
}
