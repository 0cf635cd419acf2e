package unnamed;

/**
 * A person's birthday: its precision and the primary and secondary kinds (each 1 when unset), and
 * the optional parts, each null when the source had none.
 */
public final class Birthday {
    public final int precisionKind;
    public final int primaryKind;
    public final int secondaryKind;
    public final Long epochValue;
    public final String text;
    public final String formattedText;
    public final String sourceText;
    public final DateSource dateSource;

    private Birthday(int precisionKind, int primaryKind, int secondaryKind, Long epochValue, String text,
            String formattedText, String sourceText, DateSource dateSource) {
        this.precisionKind = precisionKind;
        this.primaryKind = primaryKind;
        this.secondaryKind = secondaryKind;
        this.epochValue = epochValue;
        this.text = text;
        this.formattedText = formattedText;
        this.sourceText = sourceText;
        this.dateSource = dateSource;
    }

    public static Birthday of(int precisionKind, int primaryKind, int secondaryKind, Long epochValue, String text,
            String formattedText, String sourceText, DateSource dateSource) {
        return new Birthday(precisionKind, primaryKind, secondaryKind, epochValue, text, formattedText,
                sourceText, dateSource);
    }
}
