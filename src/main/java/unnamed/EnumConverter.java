package unnamed;

/**
 * Turns a chip's list position into the logged position number, which counts from 1; 0 means no
 * valid position, which the recorder refuses.
 */
final class EnumConverter {
    private EnumConverter() {
    }

    static int convert(int position) {
        return position >= 0 ? position + 1 : 0;
    }
}
