/*
 * Pairs each API version constant with a production host and a sandbox host, both exposed as
 * public final fields.
 */
package unnamed;

public enum ApiVersion {

    V1_BETA_1("service-v1.example", "-service-v1.staging.example"),

    V2("service-v2.example", "-service-v2.staging.example");

    public final String host;
    public final String sandboxHost;

    ApiVersion(String productionHost, String sandboxHost) {
        this.host = productionHost;
        this.sandboxHost = sandboxHost;
    }

}
