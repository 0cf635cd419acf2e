/*
 * Groups static helpers that turn UPPER_UNDERSCORE identifiers into spaced capitalized words,
 * URL-decode strings, forward media sample writes, peek tag metadata, read seek tables, and throw
 * on failed argument checks. It also runs a compact hash table. Each bucket stores an entry index
 * plus one, so 0 means empty, and each entry int keeps its high hash bits above the mask and the
 * link to the next entry below it. createTable, tableGet, tableSet, removeEntry, hashPrefix and
 * combineMasked all depend on that layout.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collection;

/**
 * Static helpers for case conversion, string decoding, media parsing, compact hash tables and
 * argument checks.
 */
public final class HashUtil {
  /** Converts an UPPER_UNDERSCORE identifier to UpperCamel words separated by spaces. */
  public static String convertCase(String identifier) {
    // The two-argument conversion joins the words first, and the regex below then splits them for
    // display: a joined "ShowAll" becomes "Show All". An empty result makes substring(0, 1) throw
    // StringIndexOutOfBoundsException.
    WordFormat from = WordFormat.UPPER_UNDERSCORE;
    WordFormat to = WordFormat.UPPER_CAMEL;
    identifier = convertCase(identifier, from, to);

    // put a space before every inner capital letter
    String first = identifier.substring(0, 1);
    // "$0" puts the matched capital back after a space; the first character is left out so the
    // result never starts with a space.
    String rest = identifier.substring(1).replaceAll("[A-Z]", " $0");
    return first + rest;
  }

  /**
   * Returns the input unchanged when both formats are equal. Lower underscore and lower hyphen
   * only need lowercasing, with underscores swapped for hyphens in the hyphen case. Every other
   * target walks the source format's word boundaries, converts each word and joins the words with
   * the target separator.
   */
  private static String convertCase(String identifier, WordFormat from, WordFormat to) {
    if (from.equals(to)) {
      return identifier;
    }

    if (to == WordFormatVariant.LOWER_UNDERSCORE) {
      return CaseHelper.lowerCase(identifier);
    }
    if (to == WordFormatVariant.LOWER_HYPHEN) {
      return CaseHelper.lowerCase(identifier.replace('_', '-'));
    }
    // i is where the current word starts and j is the boundary just found; the builder is only
    // made once a first boundary exists.
    StringBuilder out = null;
    int i = 0;
    int j = -1;
    while (true) {
      j = from.wordBoundary.find(identifier, j + 1);
      if (j == -1) {
        break;
      } else if (i == 0) {
        // include some extra space for separators
        out = new StringBuilder(identifier.length() + 4 * to.separator.length());
        out.append(to.convert(identifier.substring(0, j)));
      } else {
        out.append(to.convert(identifier.substring(i, j)));
      }
      out.append(to.separator);
      // Moves past the separator so the next word starts after it; for "A_B", j is 1 and i becomes
      // 2.
      i = j + from.separator.length();
    }
    // if i is 0, we didn't find any separators
    return (i == 0) ? to.convert(identifier)
                    : out.append(to.convert(identifier.substring(i))).toString();
  }

  /**
   * Decodes percent escapes and '+' as UTF-8 and trims, so "a%20b+c " becomes "a b c"; if decoding
   * throws, it logs and returns the trimmed raw input instead.
   */
  public static String decode(String value) {
    try {
      return URLDecoder.decode(value, "UTF-8").trim();
    } catch (UnsupportedEncodingException e) {
      Log.e(HashUtil.class.getSimpleName(), "Error decoding a string.", e);
      return value.trim();
    }
  }

  public static <V> ValueHolder holderOf(V value) {
    return new ValueHolder<>(value);
  }

  public static int writeSampleData(SampleOutput output, DataReader input, int length,
      boolean allowEndOfInput) {
    return output.sampleData(input, length, allowEndOfInput);
  }

  public static void writeSampleBytes(SampleOutput output, ParsableBytes data, int length) {
    output.sampleBytes(data, length);
  }

  /** Peeks tag metadata from the input; returns {@code null} when there is none. */
  public static MediaMetadata peekTagMetadata(MediaInput input, boolean parseData) {
    // Passing false selects the NO_FRAMES filter and passing true passes null. Empty metadata is
    // reported as null, just like missing metadata.
    FrameFilter filter = parseData ? null : FrameFilters.NO_FRAMES;
    MediaMetadata metadata = new TagPeeker().peek(input, filter);
    if (metadata != null && metadata.size() != 0) {
      return metadata;
    }
    return null;
  }

  /**
   * Skips one byte and reads a 24-bit block length. Each point is an 8-byte sample number, an
   * 8-byte offset and 2 skipped bytes.
   */
  public static SeekTable readSeekTable(ParsableBytes data) {
    data.skipBytes(1);
    int length = data.readUnsignedInt24();
    long endPosition = (long) data.position + length;
    // Each seek point takes 18 bytes; a sample number of -1 ends the list early.
    int pointCount = length / 18;
    long[] sampleNumbers = new long[pointCount];
    long[] offsets = new long[pointCount];
    for (int i = 0; i < pointCount; i++) {
      long sampleNumber = data.readLong();
      if (sampleNumber == -1L) {
        // Trims both arrays to the i points read before the -1 marker, so the table holds no
        // zero-filled tail.
        sampleNumbers = Arrays.copyOf(sampleNumbers, i);
        offsets = Arrays.copyOf(offsets, i);
        break;
      }
      sampleNumbers[i] = sampleNumber;
      offsets[i] = data.readLong();
      data.skipBytes(2);
    }
    // Moves the reader to the block's end even when the loop stopped early or the length isn't a
    // multiple of 18. For a length of 40, two points use 36 bytes and the last 4 are skipped here.
    data.skipBytes((int) (endPosition - data.position));
    return new SeekTable(sampleNumbers, offsets);
  }

  public static int tableSize(int expectedSize) {
    // Never returns fewer than 4 buckets; one extra slot is asked for beyond the expected size.
    return Math.max(4, HashMixer.closedTableSize(expectedSize + 1));
  }

  /** Creates the smallest int array type that can hold indices for the given bucket count. */
  public static Object createTable(int buckets) {
    // highestOneBit equals the value only for powers of two, so 128 passes and 100 fails. The
    // smallest array type that fits is chosen, because bucket values are read back unsigned.
    if (buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
      throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
    }
    if (buckets <= 256) {
      return new byte[buckets];
    }
    if (buckets <= 65536) {
      return new short[buckets];
    }
    return new int[buckets];
  }

  /**
   * Zero marks an empty bucket, so filling with 0 empties every chain. Any array that is neither
   * byte[] nor short[] is cast to int[].
   */
  public static void clearTable(Object table) {
    if (table instanceof byte[]) {
      Arrays.fill((byte[]) table, (byte) 0);
      return;
    }
    if (table instanceof short[]) {
      Arrays.fill((short[]) table, (short) 0);
      return;
    }
    Arrays.fill((int[]) table, 0);
  }

  public static int tableGet(Object table, int index) {
    if (table instanceof byte[]) {
      // Masking reads the byte unsigned: a stored 200 comes back as 200, not -56.
      return ((byte[]) table)[index] & 0xff;
    }
    if (table instanceof short[]) {
      // The char cast reads the short unsigned, giving 0 to 65535.
      return (char) ((short[]) table)[index];
    }
    return ((int[]) table)[index];
  }

  /**
   * Narrowing casts drop high bits, so callers must keep entry within the table's width.
   */
  public static void tableSet(Object table, int index, int entry) {
    if (table instanceof byte[]) {
      ((byte[]) table)[index] = (byte) entry;
      return;
    }
    if (table instanceof short[]) {
      ((short[]) table)[index] = (short) entry;
      return;
    }
    ((int[]) table)[index] = entry;
  }

  /** Removes a matching entry from its bucket chain and returns its index, or -1. */
  public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries,
      Object[] keys, Object[] values) {
    // Hashes the key to a bucket and walks that bucket's chain. Each step first compares the cheap
    // hash prefix and only then runs equals on the key, and on the value unless values is null. A
    // match at the chain head points the bucket at its successor; any other match rewrites the
    // previous entry's link and keeps that entry's prefix. For example, with mask 7 and hash 0x2B,
    // the bucket is 3 and the prefix is 0x28.
    int hash = HashMixer.smearedHash(key);
    int tableIndex = hash & mask;
    int next = tableGet(table, tableIndex);
    if (next == 0) {
      return -1;
    }
    int prefix = hashPrefix(hash, mask);
    int lastEntryIndex = -1;
    while (true) {
      // Stored links are one-based so 0 can end a chain; subtracting 1 gives the array index.
      int entryIndex = next - 1;
      int entry = entries[entryIndex];
      if (hashPrefix(entry, mask) == prefix && ObjectUtils.equal(key, keys[entryIndex])
          && (values == null || ObjectUtils.equal(value, values[entryIndex]))) {
        int newNext = entry & mask;
        if (lastEntryIndex == -1) {
          tableSet(table, tableIndex, newNext);
        } else {
          entries[lastEntryIndex] = combineMasked(entries[lastEntryIndex], newNext, mask);
        }
        return entryIndex;
      }
      next = entry & mask;
      if (next == 0) {
        return -1;
      }
      lastEntryIndex = entryIndex;
    }
  }

  public static <F, T> Collection<T> transform(Collection<F> collection,
      Mapper<? super F, T> function) {
    return new MappedCollection<>(collection, function);
  }

  public static void checkEntryNotNull(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    }
    if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }

  public static void checkRemove(boolean canRemove) {
    ActivityUtils.checkState(canRemove, "no calls to next() since the last call to remove()");
  }

  public static void checkNonnegative(int value, String name) {
    if (value < 0) {
      throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
    }
  }

  public static void verify(boolean expression) {
    if (!expression) {
      throw new CheckFailedException();
    }
  }

  public static void verify(boolean expression, String template, Object arg) {
    if (!expression) {
      throw new CheckFailedException(ActivityUtils.format(template, arg));
    }
  }

  private HashUtil() {}

  /**
   * Small capacities grow fourfold and larger ones double, after adding one: 10 gives 44 and 40
   * gives 82.
   */
  public static int newCapacity(int capacity) {
    return (capacity < 32 ? 4 : 2) * (capacity + 1);
  }

  public static int hashPrefix(int value, int mask) {
    // Keeps the bits above the mask; 0x2B with mask 7 gives 0x28.
    return value & ~mask;
  }

  public static int combineMasked(int prefix, int suffix, int mask) {
    // Joins one value's high bits with another's low bits: prefix 0x2B, suffix 0x05 and mask 7
    // give 0x2D.
    return prefix & ~mask | suffix & mask;
  }
}
