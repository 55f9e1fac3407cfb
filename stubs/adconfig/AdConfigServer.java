// Stand-in for the ad-configuration server that Lal_Splash names, which can't be had here: a
// small HTTP server on 127.0.0.1 that answers the splash's GET with ads.json, kept beside it.
// The app keeps its address; the JVM's HTTP proxy (http.proxyHost, http.proxyPort) points at
// this server, which then gets the request with the full address in its request line.
package adconfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AdConfigServer {

    public static final String PATH = "/game_store/service/ads/707";

    private final HttpServer server;
    private volatile String adsStatus = "0";
    private volatile int requests;

    /** Starts the server at a free port and points the JVM's HTTP proxy at it. */
    public AdConfigServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                requests++;
                byte[] body = configuration().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** "0" serves the AdMob configuration, anything else the Facebook one. */
    public void setAdsStatus(String adsStatus) {
        this.adsStatus = adsStatus;
    }

    public int getRequests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private String configuration() throws IOException {
        InputStream in = AdConfigServer.class.getResourceAsStream("ads.json");
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            data.write(buffer, 0, n);
        }
        in.close();
        try {
            JSONObject configuration = new JSONObject(data.toString("UTF-8"));
            configuration.getJSONObject("ads").put("ads_status", adsStatus);
            return configuration.toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
