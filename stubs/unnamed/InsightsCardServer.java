// Stands in for the insights card server, which can't be reached from here: a small HTTP server on
// this machine (loopback only) that serves the card list and each card's zips from a folder of
// sample cards. The folder holds cards.txt (one card a line: uuid, version, mode) and, per card,
// <uuid>/preview and <uuid>/detail (preview and detail for the empty id), plus common/ for the
// data all cards share.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class InsightsCardServer {
    /** Setting: the port to listen on (0 picks a free one). */
    public static final String PORT_PROPERTY = "insights.server.port";
    /** Setting: the folder of sample cards. */
    public static final String CARDS_PROPERTY = "insights.cards.dir";
    public static final int DEFAULT_PORT = 8765;
    public static final String DEFAULT_CARDS_DIR = "stubs/insights-cards";

    /** When not 0, every request is answered with this HTTP status instead. */
    public volatile int errorStatus;
    private final HttpServer server;
    private final File cardsDir;

    private InsightsCardServer(int port, File cardsDir) throws IOException {
        this.cardsDir = cardsDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving the cards in cardsDir on the port. */
    public static InsightsCardServer start(int port, File cardsDir) throws IOException {
        return new InsightsCardServer(port, cardsDir);
    }

    /** Starts on the port and with the folder the settings name. */
    public static InsightsCardServer startFromSettings() throws IOException {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        return start(port, new File(System.getProperty(CARDS_PROPERTY, DEFAULT_CARDS_DIR)));
    }

    /** The URL the app's card services setting must name to reach this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Insights card server at " + startFromSettings().baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] path = exchange.getRequestURI().getPath().split("/");
            if (errorStatus != 0) {
                send(exchange, errorStatus, new byte[0], "text/plain");
                return;
            }
            if (path.length == 2 && path[1].equals("cards")) {
                send(exchange, 200, cardList(query(exchange.getRequestURI().getRawQuery())),
                        "application/x-protobuf");
                return;
            }
            File dir = null;
            if (path.length == 4 && path[1].equals("cards") && isName(path[2])
                    && (path[3].equals("preview") || path[3].equals("detail"))) {
                dir = new File(new File(cardsDir, path[2]), path[3]);
            } else if (path.length == 2 && path[1].equals("common")) {
                dir = new File(cardsDir, "common");
            }
            if (dir != null && dir.isDirectory()) {
                send(exchange, 200, zip(dir), "application/zip");
            } else {
                send(exchange, 404, new byte[0], "text/plain");
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * A card id names a folder of its own, never a path. The app's local welcome card has the
     * empty id: its preview and detail are the folders at the top of the cards folder.
     */
    private static boolean isName(String uuid) {
        return uuid.matches("[A-Za-z0-9_-]*");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> values = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                values.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    /**
     * One page of the card list as a protobuf message: the cards (field 1: uuid 1, mode 2,
     * version 3) from the page token on, and the next page's token (field 2), empty after the
     * last card. The token is the position of the page's first card.
     */
    private byte[] cardList(Map<String, String> query) throws IOException {
        List<String[]> cards = new ArrayList<>();
        for (String line : Files.readAllLines(new File(cardsDir, "cards.txt").toPath())) {
            if (!line.isBlank() && !line.startsWith("#")) {
                cards.add(line.trim().split("\\s+"));
            }
        }
        String token = query.getOrDefault("page_token", "");
        int start = token.isEmpty() ? 0 : Integer.parseInt(token);
        int count = Integer.parseInt(query.getOrDefault("count", "10"));
        int end = Math.min(cards.size(), start + count);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = start; i < end; i++) {
            ByteArrayOutputStream card = new ByteArrayOutputStream();
            writeString(card, 1, cards.get(i)[0]);
            writeVarint(card, 2, Integer.parseInt(cards.get(i)[2]));
            writeVarint(card, 3, Integer.parseInt(cards.get(i)[1]));
            writeBytes(out, 1, card.toByteArray());
        }
        writeString(out, 2, end < cards.size() ? Integer.toString(end) : "");
        return out.toByteArray();
    }

    private static void writeVarint(ByteArrayOutputStream out, int field, long value) {
        if (value != 0) {
            varint(out, field << 3);
            varint(out, value);
        }
    }

    private static void writeString(ByteArrayOutputStream out, int field, String value) {
        if (!value.isEmpty()) {
            writeBytes(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        varint(out, (field << 3) | 2);
        varint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** The files under dir, zipped with paths relative to it. */
    private static byte[] zip(File dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addFiles(zip, dir, "");
        }
        return bytes.toByteArray();
    }

    private static void addFiles(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addFiles(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
                zip.closeEntry();
            }
        }
    }
}
