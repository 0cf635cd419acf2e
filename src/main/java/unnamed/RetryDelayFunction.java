/*
 * Turns each RetryAttempt into either a delay before the next retry or a final error. An attempt
 * below 5 that has a status code first gets a side effect chosen by the code, then a delay of
 * attempt seconds. Anything else emits the attempt's error.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.TimeUnit;

final class RetryDelayFunction implements Function2
{
    final ProjectApiClient service;
    final ApiContext stub;

    public RetryDelayFunction(ProjectApiClient service, ApiContext stub)
        {
            this.service = service;
            this.stub = stub;
        }

    @Override
    public final Object apply(Object value)
    {
        RetryAttempt attempt = (RetryAttempt)value;
        if (attempt.attempt < 5) {
            StatusCode code = attempt.status;
            if (code != null) {
                // Ordinal 14 asks the channel to reconnect when it is in TRANSIENT_FAILURE.
                // Ordinal 16 publishes UNAUTHENTICATED on the upload helper's auth states. Any
                // other code is only logged, yet still delayed.
                switch (code.ordinal()) {
                    case 14: {
                        String tag = ProjectApiClient.TAG;
                        // The cast expects the context's channel to be a ManagedChannel; any other
                        // Channel type throws ClassCastException.
                        ManagedChannel channel = (ManagedChannel)stub.channel;
                        if (ConnectivityState.TRANSIENT_FAILURE.equals(channel.getState())) {
                            channel.requestConnection();
                        }
                        break;
                    }
                    case 16:
                        service.uploadHelper.authStates.setValue(AuthState.UNAUTHENTICATED);
                        break;
                    default: {
                        String tag = ProjectApiClient.TAG;
                        String codeText = String.valueOf(attempt.status);
                        int length = String.valueOf(codeText).length();
                        Log.e(tag, new StringBuilder(length + 31).append("Unsupported RetryAttempt code: ").append(codeText)
                                .toString());
                        break;
                    }
                }

                // The attempt number is the value paired from RetryWithBackoff's sequence, so a
                // third error, paired with 2, waits 2 seconds.
                return DeferredResult.delay(attempt.attempt, TimeUnit.SECONDS);
            }
        }

        return DeferredResult.error(attempt.error);
    }
}
