package unnamed;

/**
 * Passes a refresh's outcome on to its sender: the status of the response, or for a failed fetch
 * the status of its ResultException (3 for any other failure).
 */
final class SenderCallback implements FutureCallback<Object> {
    private final OnceSender sender;

    SenderCallback(OnceSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onSuccess(Object result) {
        sender.send(((WebResponse) result).status);
    }

    @Override
    public final void onFailure(Throwable error) {
        int status = error instanceof ResultException ? ((ResultException) error).getStatus() : 3;
        sender.send(RefreshDataResponse.of(status));
    }
}
