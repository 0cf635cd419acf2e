/*
 * Builds the retry stream: it zips incoming errors with the values 1, 1, 2, 3, 5 through
 * RetryErrorMapper, then feeds each resulting RetryAttempt to RetryDelayFunction.
 */
package unnamed;

final class RetryWithBackoff implements Function2
{
    private final ProjectApiClient service;
    private final ApiContext stub;

    public RetryWithBackoff(ProjectApiClient service, ApiContext stub)
        {
            this.service = service;
            this.stub = stub;
        }

    @Override
    public final Object apply(Object value)
    {
        ProjectApiClient client = service;
        ApiContext context = stub;
        DeferredResult errors = (DeferredResult)value;
        Integer one = 1;
        // Delays in seconds between retries.
        DeferredResult delays = DeferredResult.sequence(one, one, 2, 3, 5);
        BiFunction mapper = RetryErrorMapper.INSTANCE;
        NullChecks.requireNonNull(delays, "other is null");
        // The fifth error pairs with 5, which fails the below-5 test, so at most four retries
        // happen, after waits of 1, 1, 2 and 3 seconds.
        return DeferredResult.zip(errors, delays, mapper)
                .flatMap(new RetryDelayFunction(client, context));
    }
}
