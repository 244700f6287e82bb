/*
 * Stand-in for the watch-face server (http://watchfaces.example, an Apache web server whose
 * ClockJL/<clockdir>/ folders hold one sub-folder a face, with p.jpg as its preview and
 * watch<name> as its data). It serves a folder of this machine (stubs/watchfaces) on 127.0.0.1
 * at an ephemeral port: a folder as an Apache-style directory listing of what it holds, a file
 * as its bytes, anything else as 404. Point the app's "watchFaceUrl" setting at url().
 */
package com.tw.sylazo.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class WatchFaceServer {
    private final HttpServer server;
    private final File root;

    private WatchFaceServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the folder root until stop(). */
    public static WatchFaceServer start(File root) throws IOException {
        return new WatchFaceServer(root);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = new URI(ex.getRequestURI().getRawPath()).getPath();
            File file = new File(root, path).getCanonicalFile();
            if (!ex.getRequestMethod().equals("GET") || !file.toPath().startsWith(root.toPath())
                    || !file.exists()) {
                send(ex, 404, "text/html", "<html><body><h1>Not Found</h1></body></html>".getBytes());
            } else if (file.isDirectory() && !path.endsWith("/")) {
                // Apache answers a folder asked without its slash with a redirect to it
                ex.getResponseHeaders().set("Location", path + "/");
                send(ex, 301, "text/html", new byte[0]);
            } else if (file.isDirectory()) {
                send(ex, 200, "text/html;charset=UTF-8", listing(path, file).getBytes(StandardCharsets.UTF_8));
            } else {
                String type = file.getName().endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
                send(ex, 200, type, Files.readAllBytes(file.toPath()));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes());
        } finally {
            ex.close();
        }
    }

    /** The page Apache's mod_autoindex writes for a folder: one table row an entry. */
    private static String listing(String path, File dir) {
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 3.2 Final//EN\">\n<html>\n <head>\n")
                .append("  <title>Index of ").append(path).append("</title>\n </head>\n <body>\n")
                .append("<h1>Index of ").append(path).append("</h1>\n  <table>\n")
                .append("   <tr><th valign=\"top\"><img src=\"/icons/blank.gif\" alt=\"[ICO]\"></th>")
                .append("<th><a href=\"?C=N;O=D\">Name</a></th><th><a href=\"?C=S;O=A\">Size</a></th></tr>\n")
                .append("   <tr><td valign=\"top\"><img src=\"/icons/back.gif\" alt=\"[PARENTDIR]\"></td>")
                .append("<td><a href=\"../\">Parent Directory</a></td><td align=\"right\">  - </td></tr>\n");
        File[] entries = dir.listFiles();
        Arrays.sort(entries);
        for (File entry : entries) {
            String name = entry.getName() + (entry.isDirectory() ? "/" : "");
            html.append("<tr><td valign=\"top\"><img src=\"/icons/")
                    .append(entry.isDirectory() ? "folder.gif\" alt=\"[DIR]\"" : "unknown.gif\" alt=\"[   ]\"")
                    .append("></td><td><a href=\"").append(name).append("\">").append(name)
                    .append("</a></td><td align=\"right\">")
                    .append(entry.isDirectory() ? "  - " : String.valueOf(entry.length()))
                    .append("</td></tr>\n");
        }
        return html.append("  </table>\n</body></html>\n").toString();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
