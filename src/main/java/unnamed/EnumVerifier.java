package unnamed;

/**
 * Says whether a number is a value of an enum field. The runtime keeps enum fields as their raw
 * numbers (callers map unknown ones through forNumber), so every field's verifier accepts any
 * number.
 */
public interface EnumVerifier {
    EnumVerifier OPEN = number -> true;

    boolean isInRange(int number);
}
