/*
 * Reads a text file of override values on debug builds and returns it as nested maps, alongside
 * small static helpers that turn int codes and enum ordinals into other codes.
 * loadHermeticOverrides checks the build type and tags, relaxes the StrictMode disk rules for the
 * current thread, reads overrides.txt from a private app directory line by line, and restores the
 * thread policy before returning. Each valid line has three space-separated parts: an outer key, a
 * URI-encoded inner key and a URI-encoded value. A failed build check, a missing directory or a
 * missing file each give an absent result, while read errors are thrown.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class HermeticOverrides
{
    /**
     * Returns a distinct String object with the same characters, so an identity comparison against
     * the copy can tell whether a later call handed that same object back.
     */
    private static String copyString(final String s) {
        return new String(s);
    }
    
    /**
     * For example, offsetByTwo(5) returns 3; there is no range check, so 0 gives -2.
     */
    public static int offsetByTwo(final int n) {
        return n - 2;
    }

    /**
     * The argument is shifted down by two before matching: 3 gives PROFILE, 13 gives AFFINITY, and
     * anything outside 3..13 gives UNKNOWN_CONTAINER.
     */
    public static ContainerType toContainerType(final int n) {
        final AffinityType defaultAffinity = AffinityType.AFFINITY_TYPE_UNKNOWN;
        final Visibility defaultVisibility = Visibility.UNKNOWN;
        switch (n - 2) {
            case 11: {
                return ContainerType.AFFINITY;
            }
            case 10: {
                return ContainerType.GOOGLE_GROUP;
            }
            case 9: {
                return ContainerType.DEVICE_CONTACT;
            }
            case 8: {
                return ContainerType.DOMAIN_CONTACT;
            }
            case 7: {
                return ContainerType.DOMAIN_PROFILE;
            }
            case 6: {
                return ContainerType.EXTERNAL_ACCOUNT;
            }
            case 5: {
                return ContainerType.ACCOUNT;
            }
            case 4: {
                return ContainerType.PLACE;
            }
            case 3: {
                return ContainerType.CIRCLE;
            }
            case 2: {
                return ContainerType.CONTACT;
            }
            case 1: {
                return ContainerType.PROFILE;
            }
            default: {
                return ContainerType.UNKNOWN_CONTAINER;
            }
        }
    }

    /**
     * Only the listed ordinals have their own code, and the order of the cases does not matter;
     * for example ordinal 12 gives 8 and ordinal 20 gives 35, while every other ordinal, 0
     * included, gives 2.
     */
    public static int toAffinityCode(final AffinityType affinityType) {
        final Visibility defaultVisibility = Visibility.UNKNOWN;
        switch (affinityType.ordinal()) {
            default: {
                return 2;
            }
            case 165: {
                return 51;
            }
            case 170: {
                return 53;
            }
            case 148: {
                return 52;
            }
            case 145: {
                return 49;
            }
            case 122: {
                return 47;
            }
            case 125: {
                return 48;
            }
            case 92: {
                return 42;
            }
            case 104: {
                return 40;
            }
            case 23: {
                return 13;
            }
            case 41: {
                return 24;
            }
            case 42: {
                return 25;
            }
            case 46: {
                return 9;
            }
            case 80: {
                return 46;
            }
            case 75: {
                return 44;
            }
            case 14: {
                return 6;
            }
            case 71: {
                return 33;
            }
            case 13: {
                return 41;
            }
            case 69: {
                return 50;
            }
            case 56: {
                return 32;
            }
            case 51: {
                return 29;
            }
            case 53: {
                return 30;
            }
            case 12: {
                return 8;
            }
            case 34: {
                return 21;
            }
            case 31: {
                return 20;
            }
            case 20: {
                return 35;
            }
        }
    }
    
    /**
     * Inputs 0 to 3 map to n + 2, so 1 gives 3; any other input, negatives included, gives 0.
     */
    public static int toLevel(final int n) {
        switch (n) {
            default: {
                return 0;
            }
            case 0: {
                return 2;
            }
            case 1: {
                return 3;
            }
            case 2: {
                return 4;
            }
            case 3: {
                return 5;
            }
        }
    }
    
    public static AccountModelTarget<HermeticOverridesResult> loadHermeticOverrides(final Context context) {
        // Overrides are only read on debug builds signed with dev or test keys.
        if (!Build.TYPE.equals("userdebug") && !Build.TYPE.equals("")) {
            return (AccountModelTarget<HermeticOverridesResult>) (AccountModelTarget) AbsentOptional.INSTANCE;
        }
        if (!Build.TAGS.contains("dev-keys") && !Build.TAGS.contains("test-keys")) {
            return (AccountModelTarget<HermeticOverridesResult>) (AccountModelTarget) AbsentOptional.INSTANCE;
        }
        final Context storageContext = ContextUtils.getStorageContext(context);
        // allowThreadDiskReads returns the policy that was in force before any change, and the
        // finally block puts it back, which also undoes the disk-write permission.
        final StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        try {
            StrictMode.allowThreadDiskWrites();
            AccountModelTarget<HermeticOverridesResult> accountModelTarget;
            AccountModelTarget fileOption;
            File file = null;
            // getDir creates the directory when it is missing; a RuntimeException here is logged
            // and leaves file null, which then counts as absent.
            try {
                file = new File(storageContext.getDir("phenotype_hermetic", 0), "overrides.txt");
            }
            catch (RuntimeException ex) {
                Log.e("HermeticFileOverrides", "no data dir", ex);
            }
            if (file == null || !file.exists()) {
                fileOption = AbsentOptional.INSTANCE;
            }
            else {
                fileOption = AccountModelTarget.of(file);
            }
            // If the file vanishes between the exists check and the open, FileInputStream throws,
            // and that surfaces as a RuntimeException.
            if (fileOption.isPresent()) {
                final File file2 = (File)fileOption.get();
                try {
                    // Because no charset is given, InputStreamReader decodes with the platform
                    // default.
                    final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file2)));
                    final HermeticOverridesResult hermeticOverridesResult;
                    try {
                        // hashMap maps the raw first token to an inner map from decoded key to
                        // decoded value, and hashMap2 is the value cache.
                        final HashMap hashMap = new HashMap();
                        final HashMap hashMap2 = new HashMap();
                        while (true) {
                            final String line;
                            if ((line = bufferedReader.readLine()) == null) {
                                break;
                            }
                            // The limit of 3 keeps any further spaces inside the value, so "a b c
                            // d" gives a, b and "c d".
                            final String[] split = line.split(" ", 3);
                            // Lines with fewer than three parts, the empty line included, are
                            // logged and skipped without stopping the read.
                            if (split.length != 3) {
                                final String value = String.valueOf(line);
                                String s;
                                if (value.length() != 0) {
                                    s = "Invalid: ".concat(value);
                                }
                                else {
                                    s = new String("Invalid: ");
                                }
                                Log.e("HermeticFileOverrides", s);
                            }
                            else {
                                // For example, the line "p a%20b on" stores p -> {"a b" -> "on"},
                                // and the first token is used without decoding.
                                final String copyString = copyString(split[0]);
                                final String decode = Uri.decode(copyString(split[1]));
                                // Decoded values are cached by their raw text so repeated values share one string.
                                String s2;
                                if ((s2 = (String)hashMap2.get(split[2])) == null) {
                                    final String copyString2 = copyString(split[2]);
                                    s2 = Uri.decode(copyString2);
                                    // Decoded values of 1024 characters or more are cached only
                                    // when decode returned the very object passed in, which is
                                    // tested by identity, not by equals.
                                    if (s2.length() < 1024 || s2 == copyString2) {
                                        hashMap2.put(copyString2, s2);
                                    }
                                }
                                // An inner map is created the first time an outer key appears, and
                                // a repeated pair of outer key and inner key keeps the value from
                                // the last such line.
                                if (!hashMap.containsKey(copyString)) {
                                    hashMap.put(copyString, new HashMap());
                                }
                                ((Map)hashMap.get(copyString)).put(decode, s2);
                            }
                        }
                        String.valueOf(file2).length();
                        hermeticOverridesResult = new HermeticOverridesResult(hashMap);
                    }
                    catch (Throwable t) {
                        try {
                            bufferedReader.close();
                        }
                        catch (Throwable t2) {
                            ErrorReporter.addSuppressed(t, t2);
                        }
                        throw t;
                    }
                    bufferedReader.close();
                    accountModelTarget = AccountModelTarget.of(hermeticOverridesResult);
                }
                catch (IOException ex2) {
                    throw new RuntimeException(ex2);
                }
            }
            else {
                accountModelTarget = (AccountModelTarget<HermeticOverridesResult>) (AccountModelTarget) AbsentOptional.INSTANCE;
            }
            return accountModelTarget;
        }
        finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }
}
