// Stand-in for gRPC's ManagedChannel: the RPC transport to the app's server over HTTP.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The app's transport. A unary call POSTs the request bytes to /<service>/<method> on the
 * channel's host over HTTPS; HTTP 200 carries the response bytes. Any other answer is a failed
 * call: header rpc-status holds the StatusCode number and the body the message (UTF-8).
 * The channel's interceptors add headers to each call (the bearer token).
 * The system property improv.server ("host:port") sends every channel's calls to that server
 * over plain HTTP instead of the hosts in ApiVersion, e.g. to a local stand-in.
 */
public final class ManagedChannel extends Channel implements jxq, Stoppable {
    static final String SERVER_PROPERTY = "improv.server";

    private final String target;
    // The app installs only ClientInterceptorAdapters; each gives headers for every call.
    private final List<jvr> interceptors;
    private volatile ConnectivityState state = ConnectivityState.IDLE;
    private volatile boolean shutdown;

    ManagedChannel(String target, List<jvr> interceptors) {
        this.target = target;
        this.interceptors = interceptors;
    }

    @Override
    public final ClientCall newCall(MethodDescriptor method, CallOptions callOptions) {
        return new ClientCall(this, method);
    }

    @SuppressWarnings("unchecked")
    final Object call(MethodDescriptor method, Object request) {
        if (shutdown) {
            throw new StatusRuntimeException(StatusCode.UNAVAILABLE, "Channel shutdown invoked");
        }
        String server = System.getProperty(SERVER_PROPERTY);
        String base = server != null ? "http://" + server : "https://" + target;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + method.fullMethodName).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            for (jvr interceptor : interceptors) {
                for (Map.Entry<String, String> header : ((ClientInterceptorAdapter) interceptor).headers().entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(method.requestMarshaller.toBytes((ProtoMessage2) request));
            }
            if (connection.getResponseCode() == 200) {
                byte[] body;
                try (InputStream in = connection.getInputStream()) {
                    body = in.readAllBytes();
                }
                state = ConnectivityState.READY;
                return method.responseMarshaller.parse(body);
            }
            String status = connection.getHeaderField("rpc-status");
            StatusCode code = status == null ? StatusCode.UNKNOWN : StatusCode.values()[Integer.parseInt(status)];
            String message = null;
            try (InputStream err = connection.getErrorStream()) {
                if (err != null) {
                    message = new String(err.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            throw new StatusRuntimeException(code, message);
        } catch (InvalidProtoException e) {
            throw new StatusRuntimeException(StatusCode.INTERNAL, e.getMessage());
        } catch (IOException e) {
            // The server could not be reached: callers retry after requestConnection().
            state = ConnectivityState.TRANSIENT_FAILURE;
            throw new StatusRuntimeException(StatusCode.UNAVAILABLE, e.toString());
        }
    }

    public final ConnectivityState getState() {
        return state;
    }

    /** Leaves TRANSIENT_FAILURE so the next call connects again. */
    public final void requestConnection() {
        if (state == ConnectivityState.TRANSIENT_FAILURE) {
            state = ConnectivityState.IDLE;
        }
    }

    /** Sign-out shuts the account's channels down; GalleryChannelFactory then builds new ones. */
    @Override
    public final void stop() {
        shutdown = true;
    }

    @Override
    public final boolean d() {
        return shutdown;
    }

    // No call outlives its blocking request, so a shut-down channel has also terminated.
    @Override
    public final boolean e() {
        return shutdown;
    }
}
