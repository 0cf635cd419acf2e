/*
 * Fields are filled through setters or directly, then build hands the whole builder to LogRequest,
 * which copies each field.
 */
package unnamed;

public final class LogRequestBuilder {
    MetricEvent metric;
    boolean flag;
    public String eventName;
    public ProtoMessage2 extension;
    public MetricCounts metricCounts;
    public String screenName;

    public final LogRequestBuilder setMetric(MetricEvent metric) {
        this.metric = metric;
        return this;
    }

    /** Marks eventName as a custom name (see LogRequest.customEvent). */
    public final LogRequestBuilder setFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    /**
     * Only the metric is required; eventName, extension, metricCounts and screenName may stay
     * null, and flag stays false.
     */
    public final LogRequest build() {
        if (metric == null) {
            throw new IllegalStateException("metric not set");
        }
        return new LogRequest(this);
    }
}
