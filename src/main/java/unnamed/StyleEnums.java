package unnamed;

/**
 * Text and icon style enums that messages keep as a plain int, and the projects API's method
 * descriptor (built on first use by its caller). A "kind" is the number plus two, like
 * MethodDescriptors.typeOf; 0 means a number this client doesn't know.
 */
final class StyleEnums {
    static volatile MethodDescriptor createResourceAccessPetitionMethod;

    private StyleEnums() {
    }

    private static int kindOf(int number, int count) {
        return number >= 0 && number < count ? number + 2 : 0;
    }

    /** Unspecified, underline, overline, line-through. */
    static int decorationType(int number) {
        return kindOf(number, 4);
    }

    /** Unspecified, left, right, center, justify. */
    static int horizontalAlignment(int number) {
        return kindOf(number, 5);
    }

    /** Unspecified, two-tone, sharp, rounded, outlined, filled. */
    static int iconStyle(int number) {
        return kindOf(number, 6);
    }

    /** Unspecified, uppercase, lowercase, capitalize. */
    static int transformationType(int number) {
        return kindOf(number, 4);
    }

    /** Unspecified, top, middle, bottom. */
    static int verticalAlignment(int number) {
        return kindOf(number, 4);
    }

    /** Unspecified and the sixteen icon categories, action to toggle. */
    static int category(int number) {
        return kindOf(number, 17);
    }
}
