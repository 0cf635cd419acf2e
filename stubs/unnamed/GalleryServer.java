// Stand-in for the app's server, which can't be had here: a small HTTP server on the loopback
// address, on a free port, that keeps its state in memory and answers the RPCs the app calls
// (ManagedChannel's protocol: POST /<service>/<method> with the request bytes; 200 with the response
// bytes, or header rpc-status with the StatusCode ordinal and the message as body). It also takes
// the upload POSTs and serves stored media under /media/. start() points the app's channels at it
// through the improv.server property. Tests and the start example start it; the app never does.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class GalleryServer {
    /** The account a call came from, as the sign-in stand-in's token names it; set while its handler runs. */
    private static final ThreadLocal<String> caller = new ThreadLocal<>();
    private final HttpServer http;
    private final Map<String, Function<byte[], ProtoMessage2<?, ?>>> methods = new ConcurrentHashMap<>();
    /** Stored media by path under /media/: uploaded files, and images or videos a test puts here. */
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    public final ProjectsApiServer projects;
    public final DesignsApiServer designs;
    public final CommentsApiServer comments;
    /** The account domains whose administrator turned the service off: every call from them is refused. */
    public final Set<String> disabledDomains = ConcurrentHashMap.newKeySet();
    /** The Content-Type header of the last upload POST. */
    public volatile String uploadContentType;

    private GalleryServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        projects = new ProjectsApiServer(this);
        designs = new DesignsApiServer(this);
        comments = new CommentsApiServer(this);
    }

    /** Starts a server with empty state and sends every channel's calls to it. */
    public static GalleryServer start() throws IOException {
        GalleryServer server = new GalleryServer();
        server.http.start();
        System.setProperty(ManagedChannel.SERVER_PROPERTY, server.http.getAddress().getHostString() + ":" + server.http.getAddress().getPort());
        return server;
    }

    public void stop() {
        System.clearProperty(ManagedChannel.SERVER_PROPERTY);
        http.stop(0);
    }

    /** The full URL of a path on this server, for links handed out in messages. */
    public String url(String path) {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/" + path;
    }

    /** A fresh id in the 32-hex form of the app's resource names. */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Answers service/method: the request is parsed as the given type, handler's message is the answer. */
    @SuppressWarnings("unchecked")
    <Q extends ProtoMessage2<?, ?>> void serve(String service, String method, Q request, Function<Q, ProtoMessage2<?, ?>> handler) {
        methods.put("/" + service + "/" + method, bytes -> {
            try {
                return handler.apply((Q) ProtoMessage2.parseFrom(request, bytes));
            } catch (jci e) {
                throw new StatusRuntimeException(StatusCode.INVALID_ARGUMENT, e.getMessage());
            }
        });
    }

    /** The account name of the call being answered. */
    static String caller() {
        return caller.get();
    }

    /** A failed call, as handlers end one. */
    static StatusRuntimeException error(StatusCode code, String message) {
        return new StatusRuntimeException(code, message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        byte[] answer;
        if (path.startsWith("/media/")) {
            answer = media.get(path.substring("/media/".length()));
            status = answer == null ? 404 : 200;
        } else if (path.startsWith("/upload/")) {
            // The multipart form's last part is the file; its bytes become the stored media.
            uploadContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            media.put(path.substring("/upload/".length()), filePart(body, exchange.getRequestHeaders().getFirst("Content-Type")));
            status = 201;
            answer = new byte[0];
        } else {
            Function<byte[], ProtoMessage2<?, ?>> method = methods.get(path);
            try {
                if (method == null) {
                    throw error(StatusCode.UNIMPLEMENTED, path);
                }
                String auth = exchange.getRequestHeaders().getFirst("authorization");
                if (auth == null) {
                    throw error(StatusCode.UNAUTHENTICATED, "no credentials");
                }
                caller.set(auth.substring(auth.indexOf(':') + 1));
                if (disabledDomains.contains(caller().substring(caller().indexOf('@') + 1))) {
                    throw error(StatusCode.PERMISSION_DENIED, "Dasher Admin has disabled this service for " + caller());
                }
                answer = method.apply(body).toByteArray();
            } catch (StatusRuntimeException e) {
                status = 400;
                exchange.getResponseHeaders().add("rpc-status", String.valueOf(e.status.code.ordinal()));
                answer = String.valueOf(e.status.message).getBytes(StandardCharsets.UTF_8);
            }
        }
        if (answer == null) {
            answer = new byte[0];
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The bytes of a multipart body's part named "file". */
    private static byte[] filePart(byte[] body, String contentType) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
