// Stands in for the horoscope web service (http://en.service.example and http://hi.service.example):
// GET /horoscope/<period>/<sign> answers JSON made from the sign, the period and today's date.
package horoscope;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Answers horoscope requests on localhost with canned JSON. start binds a server whose one context
 * sends every request to handle, which returns 404 unless the path is /horoscope/<period>/<sign>.
 * startAsProxy sets this JVM's plain-http proxy properties to that port, so http requests to any
 * host reach the same handler. The reply text is built from the sign, the period and the current
 * date.
 */
public class HoroscopeServer {
    public final HttpServer server;

    public HoroscopeServer(HttpServer server) {
        this.server = server;
    }

    public static HoroscopeServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                HoroscopeServer.handle(exchange);
            }
        });
        server.start();
        return new HoroscopeServer(server);
    }

    /** Starts on a free port and makes plain-http connections of this JVM go through it as their proxy. */
    public static HoroscopeServer startAsProxy() throws IOException {
        HoroscopeServer s = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    static void handle(HttpExchange exchange) throws IOException {
        // As a proxy the request line holds the absolute URI; its path is what matters.
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String body = null;
        int status = 404;
        if ("GET".equals(exchange.getRequestMethod()) && parts.length == 4 && parts[0].isEmpty()
                && parts[1].equals("horoscope") && !parts[3].isEmpty()) {
            body = json(parts[2], parts[3], Calendar.getInstance(Locale.ENGLISH));
            status = 200;
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String json(String period, String sign, Calendar today) {
        String name = sign.substring(0, 1).toUpperCase(Locale.ENGLISH) + sign.substring(1).toLowerCase(Locale.ENGLISH);
        String label, key, when;
        switch (period) {
            case "week":
                Calendar monday = (Calendar) today.clone();
                monday.add(Calendar.DATE, -((today.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                Calendar sunday = (Calendar) monday.clone();
                sunday.add(Calendar.DATE, 6);
                SimpleDateFormat day = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
                label = day.format(monday.getTime()) + " - " + day.format(sunday.getTime());
                key = "week";
                when = "this week";
                break;
            case "month":
                label = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(today.getTime());
                key = "month";
                when = "this month";
                break;
            case "year":
                label = String.valueOf(today.get(Calendar.YEAR));
                key = "year";
                when = "this year";
                break;
            default:
                label = new SimpleDateFormat("yyyy-MM-d", Locale.ENGLISH).format(today.getTime());
                key = "date";
                when = "today";
        }
        String text = name + ", " + when + " (" + label + ") brings steady progress at work and calm at home.";
        // The service wraps the text as [\"...\"] inside the JSON string; the task strips that wrapper.
        return "{\"horoscope\":\"" + escape("[\\\"" + text + "\\\"]") + "\",\"" + key + "\":\"" + escape(label) + "\"}";
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
