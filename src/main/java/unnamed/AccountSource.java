package unnamed;

public interface AccountSource {
    ListenableResult<Payload2> fetchAccount();
}
