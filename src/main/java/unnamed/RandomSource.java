package unnamed;

import java.util.Random;

/** One shared Random for the overlays that pick a random layer type id. */
final class RandomSource {
    static final Random random = new Random();

    private RandomSource() {}
}
