/*
 * Stand-in for the news server the header reads its RSS feed from, which cannot be reached here:
 * serves the RSS document it is given on 127.0.0.1 and points the app's feed address (the
 * oldManLauncher.newsUrl system property) at itself until it is closed.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class FeedServer implements AutoCloseable {
    private final HttpServer server;

    public FeedServer(String rss) throws IOException {
        byte[] body = rss.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("oldManLauncher.newsUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/rss.xml");
    }

    @Override
    public void close() {
        System.clearProperty("oldManLauncher.newsUrl");
        server.stop(0);
    }
}
