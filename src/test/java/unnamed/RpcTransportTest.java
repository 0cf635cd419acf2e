package unnamed;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

/** A stub call goes over the transport to the server named by improv.server and back. */
public class RpcTransportTest {
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty(ManagedChannel.SERVER_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Serves one method: the answer gets the request's fileId as title and the authorization
     * header as author, or fails with a status.
     */
    private void serve(String method, int status, String error) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/" + method, exchange -> {
            byte[] body;
            try {
                GetFileRequest request = ProtoMessage2.parseFrom(GetFileRequest.DEFAULT_INSTANCE, exchange.getRequestBody().readAllBytes());
                MessageBuilder<Document> builder = Document.DEFAULT_INSTANCE.newBuilder();
                builder.instance.title = request.fileId;
                builder.instance.author = String.valueOf(exchange.getRequestHeaders().getFirst("authorization"));
                body = error == null ? builder.build().toByteArray() : error.getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            if (error != null) {
                exchange.getResponseHeaders().add("rpc-status", String.valueOf(status));
            }
            exchange.sendResponseHeaders(error == null ? 200 : 403, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(ManagedChannel.SERVER_PROPERTY, server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    /** Calls GetFile through the app's stub on a channel built for the hard-coded V2 host. */
    private static CompletableFuture<Object> getFile(ManagedChannel channel, String fileId) {
        GalleryDesignsStub stub = new GalleryDesignsStub(channel, CallOptions.DEFAULT);
        MessageBuilder<GetFileRequest> builder = GetFileRequest.DEFAULT_INSTANCE.newBuilder();
        builder.instance.fileId = fileId;
        CompletableFuture<Object> result = new CompletableFuture<>();
        stub.getFile(builder.build(), new ObserverBinding<Document>(new Callback<Document>() {
            @Override public void accept(Document value) { onNext(value); }
            @Override public void onNext(Document value) { result.complete(value); }
            @Override public void onError(Throwable error) { result.complete(error); }
            @Override public void onComplete() { }
        }));
        return result;
    }

    private static ManagedChannel v2Channel() {
        return (ManagedChannel) new kjm(keb.f(ApiVersion.V2.host, 443)).d();
    }

    @Test
    public void callReachesLocalServerWithTokenAndParsesResponse() throws Exception {
        serve("google.internal.gallery.designs.v2.GalleryDesignsApi/GetFile", 0, null);
        kjm builder = new kjm(keb.f(ApiVersion.V2.host, 443));
        builder.a.g.add(new ClientInterceptorAdapter(new AuthTokenInterceptor(new TokenCredentials(null) {
            @Override public AccessToken refreshAccessToken() { return new AccessToken("tok", null); }
        })));
        Document answer = (Document) getFile((ManagedChannel) builder.d(), "files/0123").get(10, TimeUnit.SECONDS);
        assertEquals("files/0123", answer.title);
        assertEquals("Bearer tok", answer.author);
    }

    @Test
    public void errorStatusReachesCallerAsApiException() throws Exception {
        serve("google.internal.gallery.designs.v2.GalleryDesignsApi/GetFile", StatusCode.PERMISSION_DENIED.ordinal(),
                "Dasher Admin has disabled this service");
        ApiException error = (ApiException) getFile(v2Channel(), "files/1").get(10, TimeUnit.SECONDS);
        assertEquals(StatusCode.PERMISSION_DENIED, error.error.code);
        assertEquals("Dasher Admin has disabled this service", error.error.message);
    }

    @Test
    public void unreachableServerIsUnavailableUntilReconnect() throws Exception {
        serve("unused", 0, null);
        server.stop(0);
        server = null;
        ManagedChannel channel = v2Channel();
        StatusRuntimeException error = (StatusRuntimeException) getFile(channel, "files/2").get(10, TimeUnit.SECONDS);
        assertEquals(StatusCode.UNAVAILABLE, error.status.code);
        assertEquals(ConnectivityState.TRANSIENT_FAILURE, channel.getState());
        channel.requestConnection();
        assertEquals(ConnectivityState.IDLE, channel.getState());
    }
}
