package unnamed;

import java.util.BitSet;

/** Utility class for tokenizing text. */
public final class Tokenizer {

  private static final CharMatcher WHITESPACE = CharMatcher
      .inRange((char) 8, (char) 13)
      .or(CharMatcher.inRange((char) 28, (char) 32))
      .or(CharMatcher.inRange((char) 8192, (char) 8202))
      .or(CharMatcher.anyOf(""))
      .precomputed();

  private static final CharMatcher WORD_CHARS =
      CharMatcher.inRange('a', 'z')
          .or(CharMatcher.inRange('A', 'Z'))
          .or(CharMatcher.inRange('0', '9'))
          .or(CharMatcher.inRange('\u0080', '\u201b'))
          .or(CharMatcher.inRange('\u201e', '\uffff'))
          .negate()
          .precomputed();

  private static final CharMatcher DIGITS = CharMatcher.inRange('0', '9').negate();

  private static final CharMatcher PUNCTUATION = CharMatcher.inRange('(', '/')
      .or(CharMatcher.inRange('[', ']'))
      .or(CharMatcher.anyOf(""))
      .or(WHITESPACE)
      .precomputed();

  private static final CharMatcher DEFAULT_SET = CharMatcher.ANY;

  /** Returns the text as one token with every character matched by {@link #DIGITS} removed. */
  public static Token parse(String text) {
    if (StringUtil.isNullOrEmpty(text)) {
      return Token.EMPTY;
    }
    BitSet digits = delimiterMask(text, DIGITS);
    return buildToken(text, digits);
  }

  /** Splits the text on whitespace into tokens. */
  public static ImmutableList<Token> tokenize(String text) {
    if (StringUtil.isNullOrEmpty(text)) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<Token> tokens = ImmutableList.builder();
    tokenizeInto(tokens, text, WHITESPACE, DEFAULT_SET);
    return tokens.build();
  }

  /**
   * Same as {@link #tokenize(String)} with the exception of,
   *
   * <ul>
   *   <li>When {@code hasQuoteDomain} is set and the input has an '@' after its first character,
   *       a leading separator token of the whole input is added and only the part before the '@'
   *       is tokenized.
   *   <li>Tokens containing non-alphanumeric characters also yield their joined segments.
   * </ul>
   */
  public static ImmutableList<Token> tokenizeWithDomain(String input, boolean hasQuoteDomain) {
    if (StringUtil.isNullOrEmpty(input)) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<Token> tokens = ImmutableList.builder();
    String currentInput = input;
    if (hasQuoteDomain) {
      int sep = input.indexOf('@');
      if (sep > 0) {
        tokens.add(leadingSeparator(input));
        currentInput = input.substring(0, sep);
      }
    }
    tokenizeInto(tokens, currentInput, WHITESPACE, WORD_CHARS);
    return tokens.build();
  }

  /** Returns the trimmed input as a token starting after its leading whitespace. */
  public static Token leadingSeparator(String input) {
    int len = 0;
    for (; len < input.length() && WHITESPACE.matches(input.charAt(len)); len++) {}
    return new Token(input.trim(), len, 2, null);
  }

  /**
   * Splits the given input on characters matched by {@link #DIGITS} and returns each segment
   * joined with all segments that follow it.
   */
  public static ImmutableList<Token> splitOnDelimiters(String text) {
    if (StringUtil.isNullOrEmpty(text)) {
      return ImmutableList.of();
    }
    BitSet markers = delimiterMask(text, DIGITS);
    ImmutableList.Builder<Token> tokens = ImmutableList.builder();
    collectSegments(tokens, text, 0, text.length(), markers);
    return tokens.build();
  }

  /**
   * Returns the text without its non-digit characters, but only if every non-digit character
   * is punctuation or whitespace and at least one digit remains; otherwise returns null.
   *
   * <p> For example, <code>4-2-6\t</code> gets matched,
   * <code>4-2-asd</code> does not.
   */
  public static Token matchWhole(String text) {
    BitSet[] masks = classifyChars(text, DIGITS, PUNCTUATION);
    BitSet markers = masks[0];
    BitSet punctuation = masks[1];
    int kept = markers.cardinality();
    if (kept != text.length() && kept == punctuation.cardinality()) {
      return buildToken(text, markers);
    }
    return null;
  }

  /**
   * Maps a span of the given length in the token's value back to ranges of the original text,
   * skipping the delimiter positions removed from the value.
   */
  public static <T> ImmutableList<T> expandRange(Token tok, int tokLength) {
    BitSet markers = tok.delimiters;
    if (markers == null) {
      return ImmutableList.of(Ranges.of(tok.startIndex, tokLength));
    }
    int pos = tok.startIndex;
    int end = pos + tokLength;
    ImmutableList.Builder<T> ranges = ImmutableList.builder();
    int hit;
    while ((hit = markers.nextSetBit(pos)) >= 0 && hit < end) {
      int span = hit - pos;
      if (span > 0) {
        ranges.add(Ranges.of(pos, span));
      }
      pos = hit + 1;
      end++;
    }
    int tail = end - pos;
    if (tail > 0) {
      ranges.add(Ranges.of(pos, tail));
    }
    return ranges.build();
  }

  /**
   * Recursively records each segment between markers joined with all segments after it,
   * innermost first, and returns the joined text.
   * For example, <code>ab-cd-ef</code> split on <code>-</code> yields:
   * <ul>
   *   <li><code>ef</code>.
   *   <li><code>cdef</code>.
   *   <li><code>abcdef</code>.
   * </ul>
   */
  private static String collectSegments(
      ImmutableList.Builder<Token> tokens, String text, int pos, int end, BitSet markers) {
    int start = markers.nextClearBit(pos);
    if (start >= end) {
      return "";
    }
    int stop = markers.nextSetBit(start);
    if (stop < 0) {
      String join = text.substring(start, end);
      tokens.add(new Token(join, start, 3, markers));
      return join;
    }
    String child = collectSegments(tokens, text, stop, end, markers);
    String join = text.substring(start, stop) + child;
    tokens.add(new Token(join, start, 4, markers));
    return join;
  }

  /** Builds a token from the text with all marked characters removed. */
  private static Token buildToken(String text, BitSet markers) {
    int length = text.length();
    if (markers.isEmpty()) {
      return new Token(text, 0, 2, null);
    }
    int budget = length - markers.cardinality();
    if (budget <= 0) {
      return Token.EMPTY;
    }
    int start = markers.nextClearBit(0);
    StringBuilder trim = new StringBuilder(budget);
    int pos = start;
    while (pos < length) {
      int hit = markers.nextSetBit(pos);
      int stop = hit >= 0 ? hit : length;
      trim.append(text, pos, stop);
      pos = markers.nextClearBit(stop);
    }
    return new Token(trim.toString(), start, 4, markers);
  }

  private static BitSet delimiterMask(String text, CharMatcher delimiters) {
    return classifyChars(text, delimiters, DEFAULT_SET)[0];
  }

  /** Scans the text once and classifies each character against two matchers. */
  private static BitSet[] classifyChars(String text, CharMatcher first, CharMatcher second) {
    int length = text.length();
    BitSet[] masks = new BitSet[] {new BitSet(length), new BitSet(length)};
    for (int i = 0; i < length; i++) {
      char ch = text.charAt(i);
      if (first.matches(ch)) {
        masks[0].set(i);
      }
      if (second.matches(ch)) {
        masks[1].set(i);
      }
    }
    return masks;
  }

  /**
   * Adds a token for each run of text between split characters, and the joined segments of
   * runs that contain delimiter characters.
   */
  private static void tokenizeInto(
      ImmutableList.Builder<Token> tokens,
      String text,
      CharMatcher split,
      CharMatcher delimiters) {
    BitSet[] masks = classifyChars(text, split, delimiters);
    BitSet boundaries = masks[0];
    BitSet bridges = masks[1];
    int length = text.length();
    if (boundaries.isEmpty() && bridges.isEmpty()) {
      tokens.add(new Token(text, 0, 2, null));
      return;
    }
    if (length - boundaries.cardinality() <= 0) {
      return;
    }
    int left = boundaries.nextClearBit(0);
    while (left < length) {
      int end = boundaries.nextSetBit(left);
      end = end < 0 ? length : end;
      tokens.add(new Token(text.substring(left, end), left, 2, boundaries));
      int bridge = bridges.nextSetBit(left);
      if (bridge >= 0 && bridges.nextClearBit(bridge) < end) {
        collectSegments(tokens, text, left, end, bridges);
      }
      left = boundaries.nextClearBit(end);
    }
  }

  private Tokenizer() {}
}
