/*
 * Value object for one token: its text, start index, a kind code and an optional BitSet of
 * delimiter positions, with equality on text and start index only.
 */
package unnamed;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Objects;

public final class Token {

  public static final Token EMPTY = new Token("", 0, 1, null);
  /**
   * Orders longer values first, breaking ties by string order of value.
   */
  public static final Ordering<Token> COMPARATOR = new ValueComparator();

  public final String value;
  public final int startIndex;
  public final int kind;
  public final BitSet delimiters;

  public Token(String value, int startIndex, int kind, BitSet delimiters) {
    // A null value throws NullPointerException; delimiters may be null and is stored by reference,
    // not copied.
    this.value = Objects.requireNonNull(value);
    this.startIndex = startIndex;
    this.kind = kind;
    this.delimiters = delimiters;
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Token)) {
      return false;
    }
    Token that = (Token) obj;
    return startIndex == that.startIndex && value.equals(that.value);
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[]{startIndex, value});
  }

  @Override public String toString() {
    return "{Value:" + value + ",StartIndex:" + startIndex + "}";
  }
}
