/*
 * Stand-in for the ads server (not the app's code). It serves the ad table and the ad icons from
 * a data folder: /android_ads/get_all_ads.php answers with get_all_ads.json, and
 * /android_ads/image/icon/NAME with icon/NAME. The app keeps its own URL; the JVM's proxy
 * settings (http.proxyHost, http.proxyPort) point it here.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class AdsServer {
	private final HttpServer server;

	/** Starts on a free port of this machine and points the JVM's HTTP proxy at it. */
	public AdsServer(final File dataFolder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/android_ads/get_all_ads.php", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				send(exchange, new File(dataFolder, "get_all_ads.json"), "application/json");
			}
		});
		server.createContext("/android_ads/image/icon/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String name = new File(exchange.getRequestURI().getPath()).getName();
				send(exchange, new File(new File(dataFolder, "icon"), name), "image/png");
			}
		});
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	private static void send(HttpExchange exchange, File file, String type) throws IOException {
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public void stop() {
		server.stop(0);
	}
}
