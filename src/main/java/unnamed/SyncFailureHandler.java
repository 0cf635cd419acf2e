/*
 * Logs how a people fetch ended. A failure logs an event with category 9, code 22 and the
 * throwable; a success logs duration event 47, measured from the Duration passed in.
 */
package unnamed;

/** Logs the outcome of a people fetch to the {@link EventSink} */
final class SyncFailureHandler implements FutureCallback {
  final PeopleFetcherImpl owner;
  final Duration callback;

  @Override
  public final void onFailure(Throwable t) {
    EventBuilder event =
        EventLogging.newEventBuilder(
            owner.eventSink,
            LogContext.DEFAULT);
    event.setCategory(9);
    event.setCode(22);
    event.setThrowable(t);
    event.log();
  }

  @Override
  public final void onSuccess(Object result) {
    PeopleResult peopleResult = (PeopleResult) result;
    EventLogging.logDurationEvent(owner.eventSink, 47, callback, LogContext.DEFAULT);
  }

  public SyncFailureHandler(PeopleFetcherImpl owner, Duration callback) {
    this.owner = owner;
    this.callback = callback;
  }
}
