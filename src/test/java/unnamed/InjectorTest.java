/*
 * Builds a three-level chain of ActivityFragment objects by hand, with an injector on the
 * grandparent only, and checks that FragmentInjector.inject reaches it past the parent. The
 * grandparent's injector comes from DispatchingInjectors, built from an empty map and a map keyed
 * by class name. The factory in that map returns a ComponentInjector that records each target it
 * is given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A screen is injected by the nearest parent screen that holds an injector. */
@RunWith(RobolectricTestRunner.class)
public class InjectorTest {
    /**
     * A distinct subclass, so that the by-name map can hold a factory for this class's name alone.
     */
    public static final class Screen extends ActivityFragment {
    }

    @Test
    public void screenIsInjectedByTheNearestParentHoldingAnInjector() {
        List<Object> injected = new ArrayList<>();
        MembersInjectorFactory factory = new MembersInjectorFactory() {
            @Override
            public ComponentInjector map(Object target) {
                // The returned injector records the object it is handed, which shows what was
                // injected.
                return injected::add;
            }
        };
        Map<String, Provider<? extends MembersInjectorFactory>> byName = new HashMap<>();
        byName.put(Screen.class.getName(), () -> factory);
        ActivityFragment grandparent = new ActivityFragment();
        grandparent.androidInjector = DispatchingInjectors.create(new HashMap<>(), byName);
        // The parent holds no injector of its own, so the lookup goes past it.
        ActivityFragment parent = new ActivityFragment();
        parent.parentFragment = grandparent;
        Screen screen = new Screen();
        screen.parentFragment = parent;

        FragmentInjector.inject(screen);

        // Exactly one injection took place, and its target was the screen itself.
        assertEquals(1, injected.size());
        assertSame(screen, injected.get(0));
    }
}
