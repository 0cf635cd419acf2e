package unnamed;

/** Functions over result parts. */
final class ResultFunctions {
    static final Mapping<FieldDescriptor, String> nameFunction = FieldDescriptor::name;
    /** Whatever a waited-for sync gave, the lookup waited for its results. */
    static final Function<Object, ResultState> toWaitedState = ignored -> ResultState.WAITED_FOR_RESULTS;

    private ResultFunctions() {
    }
}
