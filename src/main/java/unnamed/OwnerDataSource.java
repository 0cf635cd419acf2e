package unnamed;

import java.io.InputStream;
import java.util.concurrent.Executor;

/** The owners of this device's accounts and their avatar streams, as GoogleOwnersManager serves them. */
public interface OwnerDataSource {
    ListenableResult<Payload2> fetchPayload();

    /** Absent when no owners are stored yet. */
    ListenableResult<AccountModelTarget<Payload2>> fetchPayloadResult();

    ListenableResult<InputStream> openStream(SourceKey sourceKey, int size);

    /** Absent when no avatar is stored. */
    ListenableResult<AccountModelTarget<InputStream>> openStreamResult(SourceKey sourceKey, int size);

    /** The holder is told on the executor when the owners change. */
    void register(ProviderHolder providerHolder, Executor executor);

    void unregister(ProviderHolder providerHolder);
}
