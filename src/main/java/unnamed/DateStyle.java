package unnamed;

import java.text.DateFormat;

/** The length of a formatted date, as a java.text.DateFormat style. */
public enum DateStyle {
    SHORT(DateFormat.SHORT),
    MEDIUM(DateFormat.MEDIUM);

    public final int style;

    DateStyle(int style) {
        this.style = style;
    }
}
