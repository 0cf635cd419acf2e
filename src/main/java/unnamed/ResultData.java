package unnamed;

/** The name the collaborator screen gives {@link MutableData}. */
public class ResultData<T> extends MutableData<T> {
}
