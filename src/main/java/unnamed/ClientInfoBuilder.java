/*
 * Holds three nullable longs and a nullable code, passed unchanged into a new LogContext by build.
 */
package unnamed;

public final class ClientInfoBuilder {
    public Long firstValue;
    public Long secondValue;
    public Long thirdValue;
    public Integer code;

    public LogContext build() {
        return new LogContext(firstValue, secondValue, thirdValue, code);
    }
}
