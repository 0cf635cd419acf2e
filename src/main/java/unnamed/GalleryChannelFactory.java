/*
 * Picks the host for an account and builds or reuses one channel per API version. resolveEndpoint
 * sends accounts whose parsed host is in HostRegistry to a sandbox host chosen from shared
 * preferences, and all others to the version's host. getChannel reuses the cached channel for that
 * version while it stays usable, or else builds a new one on port 443 with the given interceptors
 * and caches it. resolveHost runs the same mapping for V1_BETA_1 without a context and looks the
 * result up in hostMap.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.apps.common.inject.annotation.ApplicationContext;

import java.util.List;
import java.util.Locale;

/**
 * Creates channels for the given account and version of API.
 */
public final class GalleryChannelFactory {
    /**
     * getSandboxId maps the preference names CANARY, STAGING and DEV to these ids 1, 2 and 3.
     */
    private static final int CANARY_SANDBOX_ID = 1;
    private static final int STAGING_SANDBOX_ID = 2;
    private static final int DEV_SANDBOX_ID = 3;

    /**
     * Used when preferences are missing or hold an unknown name. resolveEndpoint also shows no
     * toast for this id.
     */
    private static final int defaultSandboxId = CANARY_SANDBOX_ID;

    // Map from each API host to the host paired with it.
    private static final hzo<String, String> hostMap;

    static {
        hzk builder = hzo.h();
        builder.c("api-v1.example", "site.example");
        builder.c("api-v2.example", "site.example");
        // Sandbox keys use the same formatHttpHostPrefix as resolveEndpoint, so a sandbox result
        // for either version can match one of these six keys.
        builder.c(MessageConverter.formatHttpHostPrefix(CANARY_SANDBOX_ID, ApiVersion.V1_BETA_1) + "-api-v1.sandbox.example", "canary.internal.example");
        builder.c(MessageConverter.formatHttpHostPrefix(STAGING_SANDBOX_ID, ApiVersion.V1_BETA_1) + "-api-v1.sandbox.example", "staging.internal.example");
        builder.c(MessageConverter.formatHttpHostPrefix(DEV_SANDBOX_ID, ApiVersion.V1_BETA_1) + "-api-v1.sandbox.example", "dev.internal.example");
        builder.c(MessageConverter.formatHttpHostPrefix(CANARY_SANDBOX_ID, ApiVersion.V2) + "-api-v2.sandbox.example", "canary.internal.example");
        builder.c(MessageConverter.formatHttpHostPrefix(STAGING_SANDBOX_ID, ApiVersion.V2) + "-api-v2.sandbox.example", "staging.internal.example");
        builder.c(MessageConverter.formatHttpHostPrefix(DEV_SANDBOX_ID, ApiVersion.V2) + "-api-v2.sandbox.example", "dev.internal.example");
        hostMap = builder.a();
    }

    public static String resolveHost(String host, SharedPreferences sharedPref) {
        host = resolveEndpoint(host, ApiVersion.V1_BETA_1, null, sharedPref);
        return hostMap.get(host);
    }

    /**
     * Cached per-version channels. getChannel replaces one when it is null or when d() or e()
     * reports true.
     */
    private jxq channelV1Beta;

    private jxq channelV2;

    public GalleryChannelFactory() {
    }

    public static int getSandboxId(SharedPreferences sharedPref) {
        if (sharedPref == null) {
            return defaultSandboxId;
        }

        String sandboxName = MessageConverter.sandboxName(defaultSandboxId);
        sandboxName = sharedPref.getString("com.google.android.apps.improv.key.SANDBOX_HOST", sandboxName);
        try {
            switch (sandboxName) {
                case "CANARY": return CANARY_SANDBOX_ID;
                case "STAGING": return STAGING_SANDBOX_ID;
                case "DEV": return DEV_SANDBOX_ID;
                // Unknown names throw here and are caught below, so they fall back to the default.
                // For example, "DEV" gives 3, while "dev" gives 1 because the match is
                // case-sensitive.
                default:
                    throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            return defaultSandboxId;
        }
    }

    public static void showSandboxToast(Context context, int sandboxId) {
        String sandboxName = hty.b(MessageConverter.sandboxName(sandboxId));
        // A Toast needs a Looper thread, which is why resolveEndpoint posts this call to the main
        // looper when it runs off the main thread.
        String msg = context.getString(R.string.sandbox_connected, sandboxName);
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    private static String resolveEndpoint(String host, ApiVersion version, @ApplicationContext Context context, SharedPreferences sharedPref) {
        if (host == null) {
            // A null host, such as a missing account name, always resolves to the version's host.
            return version.host;
        }

        HostRegistry registry = HostRegistry.INSTANCE;
        ParsedHost parsedHost = new ParsedHost(host);
        // Only a valid parse whose host, after hty.b, is registered leads to a sandbox endpoint.
        if (parsedHost.valid && registry.hosts.contains(hty.b(parsedHost.host))) {
            int sandboxId = getSandboxId(sharedPref);
            // resolveHost passes a null context, so it never shows a toast.
            if (context != null && sandboxId != CANARY_SANDBOX_ID) {
                if (UiUtil.isMainThread()) {
                    showSandboxToast(context, sandboxId);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> showSandboxToast(context, sandboxId));
                }
            }
            // Example: id 2 with V2 gives formatHttpHostPrefix(2, V2) followed by V2's
            // sandboxHost.
            return MessageConverter.formatHttpHostPrefix(sandboxId, version) + version.sandboxHost;
        }

        return version.host;
    }

    /**
     * Returns a channel for the given account. If there's an open channel for the same version,
     * that will be returned; otherwise a new channel will be created.
     *
     * @param apiVersion the version of the API for which a channel is needed
     * @param interceptors a list of interceptors to be added to the channel
     * @param accountController the account for which this channel should be constructed
     */
    public final jxq getChannel(
            ApiVersion apiVersion,
            List<jvr> interceptors,
            AccountController accountController,
            @ApplicationContext Context appContext,
            SharedPreferences sharedPref) {

        switch (apiVersion) {
            case V1_BETA_1:
                // While a channel is reused, the account, interceptors and preferences passed in
                // are not read. The channel keeps the host and interceptors it was built with.
                if (channelV1Beta != null && !channelV1Beta.d() && !channelV1Beta.e()) {
                    // use an existing channel
                    return channelV1Beta;
                }
                break;
            case V2:
                if (channelV2 != null && !channelV2.d() && !channelV2.e()) {
                    // use an existing channel
                    return channelV2;
                }
                break;
        }

        String host = resolveEndpoint(accountController.getAccountName(), apiVersion, appContext, sharedPref);

        kjm builder = new kjm(keb.f(host, 443));
        builder.a.g.addAll(interceptors);

        // The log message is built but not written.
        String.format(Locale.ENGLISH, "Creating a new %s channel.", apiVersion);
        jxq newChannel = builder.d();

        // The new channel replaces the cached one. A version matched by neither case gets a fresh
        // channel on every call, since nothing stores it.
        switch (apiVersion) {
            case V1_BETA_1:
                channelV1Beta = newChannel;
                break;
            case V2:
                channelV2 = newChannel;
                break;
        }
        return newChannel;
    }
}
