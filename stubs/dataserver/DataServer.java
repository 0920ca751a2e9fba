/*
 * Stand-in for the app's config server, for runs and tests on this machine: an HTTP server on
 * 127.0.0.1 that answers POST /dataserver/datalive.php and /dataserver/maketable.php (form field
 * "pgname") from a tab-separated data file: a header of column names, then one row a line, found
 * by its "pgname" column. Start: java -cp target/classes dataserver.DataServer PORT FILE
 */
package dataserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.List;

public final class DataServer {
    private final Path rows;

    private DataServer(Path rows) {
        this.rows = rows;
    }

    /** Serves the rows of the file on 127.0.0.1 at the port, or at a free one for port 0. */
    public static HttpServer start(int port, Path rows) throws IOException {
        DataServer data = new DataServer(rows);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/dataserver/datalive.php", exchange -> reply(exchange, data.datalive(pgname(exchange))));
        server.createContext("/dataserver/maketable.php", exchange -> reply(exchange, data.maketable(pgname(exchange))));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("config server at http://127.0.0.1:" + server.getAddress().getPort() + "/dataserver/");
    }

    /** {"data":[row]} for a package that has a row, else {"data":null}. */
    private synchronized String datalive(String pgname) throws IOException {
        List<String> lines = Files.readAllLines(rows, StandardCharsets.UTF_8);
        List<String> keys = Arrays.asList(lines.get(0).split("\t", -1));
        for (String line : lines.subList(1, lines.size())) {
            String[] values = line.split("\t", -1);
            if (values[keys.indexOf("pgname")].equals(pgname)) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < keys.size(); i++) {
                    row.append(i == 0 ? "" : ",").append(quote(keys.get(i))).append(':').append(quote(values[i]));
                }
                return "{\"data\":[{" + row + "}]}";
            }
        }
        return "{\"data\":null}";
    }

    /** Adds a row for the package, with ads off and every other column empty. */
    private synchronized String maketable(String pgname) throws IOException {
        if (pgname == null || !datalive(pgname).equals("{\"data\":null}")) {
            return "{\"status\":\"unchanged\"}";
        }
        String[] keys = Files.readAllLines(rows, StandardCharsets.UTF_8).get(0).split("\t", -1);
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = keys[i].equals("pgname") ? pgname : keys[i].equals("live") ? "0" : "";
        }
        Files.write(rows, (String.join("\t", values) + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        return "{\"status\":\"created\"}";
    }

    /** The form field "pgname" of the request body, or null. */
    private static String pgname(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            if (field.startsWith("pgname=")) {
                return URLDecoder.decode(field.substring(7), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String quote(String value) {
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
