package atest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the PHP service under /atest/ (dbdata_get_json.php, dbdata_update_json.php) and its
 * staff table, which can't be had here: the JDK's HTTP server on 127.0.0.1 and a free port, the rows
 * in memory, starting from syain.json beside this file.
 */
public class AtestServer {
    private final Gson gson = new Gson();
    //scode -> kj, furi
    private final Map<String, String[]> rows = new ConcurrentHashMap<>();
    private final HttpServer server;

    public AtestServer() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/atest/syain.json"), StandardCharsets.UTF_8)) {
            List<Map<String, String>> list = gson.fromJson(in, new TypeToken<List<Map<String, String>>>() {}.getType());
            for (Map<String, String> row : list) {
                rows.put(row.get("scode"), new String[] {row.get("kj"), row.get("furi")});
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/atest/dbdata_get_json.php", ex -> reply(ex, "get", query(ex).get("scode")));
        server.createContext("/atest/dbdata_update_json.php", ex -> {
            Map<String, String> sdata = gson.fromJson(query(ex).get("sdata"), new TypeToken<Map<String, String>>() {}.getType());
            rows.put(sdata.get("scode"), new String[] {sdata.get("kj"), sdata.get("furi")});
            reply(ex, "update", sdata.get("scode"));
        });
        server.start();
    }

    //the value for the app's server setting
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> params = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    //the stored row of scode as JSON; an unknown code comes back with empty names
    private void reply(HttpExchange ex, String type, String scode) throws IOException {
        String[] names = rows.get(scode);
        Map<String, String> row = new LinkedHashMap<>();
        row.put("type", type);
        row.put("status", names == null ? "not found" : "ok");
        row.put("scode", scode);
        row.put("kj", names == null ? "" : names[0]);
        row.put("furi", names == null ? "" : names[1]);
        byte[] body = gson.toJson(row).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
