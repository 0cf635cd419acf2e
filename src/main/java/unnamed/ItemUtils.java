/*
 * Helpers for email and phone values: syntax checks and normalization for email addresses, and
 * phone formatting and comparison based on the device's country.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.List;
import java.util.Locale;

public final class ItemUtils {
  /**
   * Strips dots from a Gmail local part. The splitters below break a domain into labels and an
   * address at '@'.
   */
  private static final CharMatcher dotEscaper = CharMatcher.anyOf(".");
  private static final CharSplitter dotSplitter = CharSplitter.on('.');
  private static final CharSplitter atSplitter = CharSplitter.on('@');

  /**
   * Returns true if the given string is a valid email address.
   */
  public static boolean isValidEmail(String email) {
    // With custom validation on, any angle bracket fails at once.
    if (ValidationFlags.useCustomValidation() && (email.indexOf('<') != -1 || email.indexOf('>') != -1)) {
      return false;
    }
    if (!CharFilters.EMAIL_CHARS.matchesAllOf(email)) {
      return false;
    }
    List<String> parts = atSplitter.splitToList(email);
    // Exactly one '@' is allowed; two of them give three parts and fail.
    if (parts.size() != 2) {
      return false;
    }
    String localPart = parts.get(0);
    String domain = parts.get(1);
    // The local part must be non-empty, with no dot at either end and no two dots in a row.
    if (localPart.isEmpty() || localPart.charAt(0) == '.' || localPart.charAt(localPart.length() - 1) == '.' || localPart.contains("..")) {
      return false;
    }
    List<String> labels = dotSplitter.splitToList(domain);
    // The domain needs at least two labels, each non-empty and not starting or ending with '-',
    // and a last label of two or more characters. A single-word domain fails here.
    if (labels.size() < 2) {
      return false;
    }
    for (String label : labels) {
      if (label.isEmpty() || label.charAt(0) == '-' || label.charAt(label.length() - 1) == '-') {
        return false;
      }
    }
    if (Formatter2.getLast(labels).length() < 2) {
      return false;
    }
    // Custom validation stops after these checks; otherwise the platform's email pattern must
    // match as well.
    if (ValidationFlags.useCustomValidation()) {
      return true;
    }
    return Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }

  public static boolean isSamePhoneNumber(String first, String second, Context context) {
    if (first != null && first.equals(second)) {
      return true;
    }
    // Equal strings match at once. Otherwise both are converted to E.164 for the device's country,
    // and they match only if the first converts and both results are equal.
    String formatNumberToE164 = PhoneNumberUtils.formatNumberToE164(first, getCountryCode(context));
    String formatNumberToE1642 = PhoneNumberUtils.formatNumberToE164(second, getCountryCode(context));
    return formatNumberToE164 != null && formatNumberToE164.equals(formatNumberToE1642);
  }

  public static boolean isSameEmail(String first, String second) {
    return normalizeEmail(first).equals(normalizeEmail(second));
  }

  public static String formatPhoneNumber(String number, Context context) {
    String formatNumber = PhoneNumberUtils.formatNumber(number, getCountryCode(context));
    // Returns the input unchanged when formatting fails.
    return formatNumber == null ? number : formatNumber;
  }

  public static String normalizeEmail(String email) {
    if (email == null) {
      return null;
    }
    String lowerCase = email.trim().toLowerCase(Locale.getDefault());
    if (!lowerCase.endsWith("@gmail.com") && !lowerCase.endsWith("@googlemail.com")) {
      return lowerCase;
    }
    // Gmail addresses: dots in the local part are dropped and the domain is unified.
    String localPart = lowerCase.substring(0, lowerCase.lastIndexOf(64));
    String gmailDomain = "@gmail.com";
    StringBuilder sb = new StringBuilder(gmailDomain.length() + String.valueOf(localPart).length());
    sb.append(dotEscaper.removeFrom(localPart));
    sb.append(gmailDomain);
    return sb.toString();
  }

  /** The signed-in account's name, as the app stores it, or null when none is signed in. */
  public static String getAccountName(Context context) {
    return PreferenceStore.getSharedPreferences(context).getString("CURRENT_ACCOUNT_NAME", null);
  }

  public static String getCountryCode(Context context) {
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
    // Uses the SIM's country when the device reports one, and the default locale's country
    // otherwise. Passing the SIM value through a Locale gives an upper-case code, so de becomes
    // DE.
    return (telephonyManager == null || TextUtils.isEmpty(telephonyManager.getSimCountryIso())) ? Locale.getDefault().getCountry() : new Locale(Locale.getDefault().getLanguage(), telephonyManager.getSimCountryIso()).getCountry();
  }
}
