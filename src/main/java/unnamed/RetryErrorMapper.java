/*
 * Combines one error with the delay value it was zipped with into a RetryAttempt. Only a
 * StatusRuntimeException whose code has ordinal 14 or 16 keeps that value and its code. Every
 * other error is logged as a warning and gets attempt 5 and a null code. RetryDelayFunction
 * rejects that attempt, which ends the retries.
 */
package unnamed;

import android.util.Log;

final class RetryErrorMapper implements BiFunction
{
    /**
     * Stateless, so one shared instance serves every zip.
     */
    static final BiFunction INSTANCE = new RetryErrorMapper();

    private RetryErrorMapper()
        {
        }

    @Override
    public final Object apply(Object errorValue, Object attemptValue)
    {
        Throwable throwable = (Throwable)errorValue;
        Integer attempt = (Integer)attemptValue;
        String tag = ProjectApiClient.TAG;
        if (throwable instanceof StatusRuntimeException) {
            StatusCode code = ((StatusRuntimeException)throwable).status.code;
            switch (code.ordinal()) {
                case 14:
                case 16:
                    return new RetryAttempt(attempt, throwable, code);
                default: {
                    String logTag = ProjectApiClient.TAG;
                    String codeText = String.valueOf(code);
                    int length = String.valueOf(codeText).length();
                    Log.w(logTag, new StringBuilder(length + 65).append("Got a StatusRuntimeException with code ")
                            .append(codeText).append(" that will not be handled.").toString());
                    break;
                }
            }
        } else {
            Log.w(ProjectApiClient.TAG, "Got a non-recoverable error.", throwable);
        }

        return new RetryAttempt(5, throwable, null);
    }
}
