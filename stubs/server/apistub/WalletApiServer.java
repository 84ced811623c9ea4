// Stand-in for the app's JSON API (https://www.api-backend.example/), which cannot be had here: a small
// HTTP server on this machine that answers GET /tron_wallet with a MainApiResponse built from what it
// is started with. Runs and tests point the app at it through the system property api.base.url.
package apistub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class WalletApiServer {
  private final HttpServer server;

  private WalletApiServer(HttpServer server) {
    this.server = server;
  }

  /** Serves status, message and content.web_view_url = pageUrl on a free loopback port. */
  public static WalletApiServer start(String pageUrl, int status, String message) throws IOException {
    return start(pageUrl, status, message, 0);
  }

  /** The same, each answer sent after latencyMillis, as over a slow network. */
  public static WalletApiServer start(String pageUrl, int status, String message, long latencyMillis)
      throws IOException {
    JsonObject content = new JsonObject();
    content.addProperty("web_view_url", pageUrl);
    JsonObject answer = new JsonObject();
    answer.addProperty("status", status);
    answer.addProperty("message", message);
    answer.add("content", content);
    byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/tron_wallet", exchange -> {
      try {
        Thread.sleep(latencyMillis);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      boolean found = "GET".equals(exchange.getRequestMethod()) && "/tron_wallet".equals(exchange.getRequestURI().getPath());
      exchange.getResponseHeaders().set("Content-Type", "application/json");
      exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
      if (found) {
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
      exchange.close();
    });
    server.start();
    return new WalletApiServer(server);
  }

  /** The base URL to give the app as api.base.url. */
  public String baseUrl() {
    return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }
}
