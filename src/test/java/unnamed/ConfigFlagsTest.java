/*
 * Swaps the static HermeticOverridesResult.current for hand-built override maps and checks whether
 * ConfigFlags sees an override and what age it reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import org.junit.After;
import org.junit.Test;

public class ConfigFlagsTest {
    /**
     * This is captured when JUnit builds the test instance, before the test swaps the static
     * value, and it is put back after the test.
     */
    private final HermeticOverridesResult before = HermeticOverridesResult.current;

    @After
    public void restore() {
        HermeticOverridesResult.current = before;
    }

    @Test
    public void maxResultAgeComesFromAStoredOverrideOnly() {
        HermeticOverridesResult.current = new HermeticOverridesResult(new HashMap<>());
        assertFalse(ConfigFlags.hasOverride());

        HermeticOverridesResult.current = new HermeticOverridesResult(Collections.singletonMap(
                "com.google.android.libraries.social.populous", Collections.singletonMap("max_result_age_millis", "5000")));
        assertTrue(ConfigFlags.hasOverride());
        assertEquals(5000L, ConfigFlags.provider.get().maxResultAgeMillis());
    }
}
