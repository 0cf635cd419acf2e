package unnamed;

/** Functions over result parts. */
final class ResultFunctions {
    static final Mapping<FieldDescriptor, String> nameFunction = FieldDescriptor::name;

    private ResultFunctions() {
    }
}
