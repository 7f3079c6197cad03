// Stand-in for the cross-promotion server: serves a JSON file over HTTP on 127.0.0.1.
package crosspromo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class CrossPromoServer {
    private final HttpServer server;

    // Serves the file's bytes for every path; port 0 picks a free port.
    public CrossPromoServer(Path file, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public CrossPromoServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path file = Path.of(args.length > 0 ? args[0] : "stubs/cross_promo.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        new CrossPromoServer(file, port).start();
        System.out.println("Serving " + file + " on http://127.0.0.1:" + port + "/cross_promo.json");
    }
}
