/*
 * Stand-in for the Firebase Storage client: keeps uploaded files on this machine (in a temp
 * directory) and serves them from a small HTTP server on 127.0.0.1 (ephemeral port, started on
 * first use, daemon threads). Download URLs have the form
 *   http://127.0.0.1:<port>/v0/b/local/o/<URL-encoded path>?alt=media&token=<uuid>
 * with a new token for every upload, as an overwritten file gets. The server answers by path and ignores the query string;
 * unknown paths get 404.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class FirebaseStorage {

    private static final String PREFIX = "/v0/b/local/o/";
    private static FirebaseStorage instance;

    private final File directory;
    /** stored path -> download token */
    private final Map<String, String> tokens = new HashMap<>();
    private HttpServer server;

    private FirebaseStorage() {
        try {
            directory = Files.createTempDirectory("storage-stand-in").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path.replaceAll("^/+|/+$", ""));
    }

    // ---- used by StorageReference ----

    synchronized void store(String path, byte[] bytes) throws IOException {
        Files.write(fileOf(path).toPath(), bytes);
        tokens.put(path, UUID.randomUUID().toString());
    }

    /** The download URL of a stored file, or null when nothing is stored at the path. */
    synchronized Uri downloadUrl(String path) throws IOException {
        String token = tokens.get(path);
        if (token == null) {
            return null;
        }
        return Uri.parse("http://127.0.0.1:" + port() + PREFIX + encode(path) + "?alt=media&token=" + token);
    }

    private File fileOf(String path) {
        return new File(directory, encode(path));
    }

    private static String encode(String path) {
        try {
            return URLEncoder.encode(path, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private int port() throws IOException {
        if (server == null) {
            final HttpServer created = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            created.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            created.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "storage-stand-in-http");
                thread.setDaemon(true);
                return thread;
            }));
            // The server's dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(created::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = created;
        }
        return server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        byte[] bytes = null;
        if (rawPath.startsWith(PREFIX)) {
            String path = URLDecoder.decode(rawPath.substring(PREFIX.length()), "UTF-8");
            synchronized (this) {
                if (tokens.containsKey(path)) {
                    bytes = Files.readAllBytes(fileOf(path).toPath());
                }
            }
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        exchange.getResponseHeaders().set("Content-Type", jpeg ? "image/jpeg" : "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
