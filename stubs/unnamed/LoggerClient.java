// Stand-in for the Clearcut logger's API client type, named by EventLogger.CLIENT_KEY.
package unnamed;

public interface LoggerClient {
}
