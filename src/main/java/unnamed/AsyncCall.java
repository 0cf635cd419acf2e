package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Sends a call's request on a dispatcher thread. The Response, or the failure, goes to the
 * Callback held by the ObserverHolder, as one value and completion or as an error.
 */
public final class AsyncCall implements Runnable {
    private final RealCall call;
    private final ObserverHolder holder;

    public AsyncCall(RealCall call, ObserverHolder holder) {
        this.call = call;
        this.holder = holder;
    }

    @Override
    public final void run() {
        Callback callback = (Callback) holder.observer;
        Response response;
        try {
            response = execute();
        } catch (IOException | RuntimeException e) {
            // A write failure inside the sink arrives wrapped; the callback gets the I/O error.
            callback.onError(e instanceof SinkException ? e.getCause() : e);
            return;
        }
        callback.onNext(response);
        callback.onComplete();
    }

    private Response execute() throws IOException {
        HttpRequest request = call.request;
        HttpURLConnection connection = (HttpURLConnection) request.url.url.openConnection();
        connection.setConnectTimeout(call.client.connectTimeoutMillis);
        connection.setReadTimeout(call.client.readTimeoutMillis);
        connection.setRequestMethod(request.method);
        if (request.body != null) {
            connection.setDoOutput(true);
            MediaType type = request.body.getContentType();
            if (type != null) {
                connection.setRequestProperty("Content-Type", type.toString());
            }
            final OutputStream out = connection.getOutputStream();
            try {
                request.body.copyTo(source -> {
                    byte[] buffer = new byte[8192];
                    try {
                        for (int n; (n = ((Closeable) source).read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                        }
                    } catch (IOException e) {
                        throw new SinkException(e);
                    }
                });
            } finally {
                out.close();
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
        return new Response(code, in == null ? null : Streams.wrap(in));
    }

    /** Carries an I/O error out of Sink.write, which can't declare it. */
    private static final class SinkException extends RuntimeException {
        SinkException(IOException cause) {
            super(cause);
        }
    }
}
