package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The rules the collection and optional helpers give the app's code. */
public class ImmutablesTest {

    @Test
    public void immutableCollectionsRefuseChange() {
        ImmutableListBuilder<String> builder = ImmutableList2.builder();
        List<String> list = builder.add("a").addAll(Arrays.asList("b", "c")).build();
        builder.add("d");
        assertEquals(Arrays.asList("a", "b", "c"), list);
        assertSame(list, ImmutableList2.copyOf(list));
        Iterator<String> iterator = list.iterator();
        iterator.next();
        refuses(() -> list.add("x"));
        refuses(() -> list.set(0, "x"));
        refuses(iterator::remove);
        refuses(() -> ImmutableSet.of("a").add("b"));
        Map<String, String> map = ImmutableMap.of("k", "v");
        refuses(() -> map.put("k", "w"));
        refuses(() -> map.entrySet().iterator().next().setValue("w"));
        assertEquals("v", map.get("k"));
    }

    @Test
    public void absentOptionalGivesTheDefaultAndNoValue() {
        AccountModelTarget<String> absent = AccountModelTarget.fromNullable(null);
        assertSame(AbsentOptional.INSTANCE, absent);
        assertFalse(absent.isPresent());
        assertEquals("default", absent.or("default"));
        assertEquals(null, absent.orNull());
        assertSame(absent, absent.transform(String::length));
        try {
            absent.get();
            fail();
        } catch (IllegalStateException expected) {
        }
        AccountModelTarget<String> present = AccountModelTarget.of("abc");
        assertEquals(Integer.valueOf(3), present.transform(String::length).or(0));
        assertEquals(present, AccountModelTarget.fromNullable("abc"));
    }

    /** SyncVersionsTask relies on get() not adding a key until a value goes in. */
    @Test
    public void multimapKeysComeAndGoWithTheirValues() {
        ListMultiMap<String, Integer> map = ListMultiMap.create();
        List<Integer> values = map.get("v1");
        assertTrue(map.keySet().isEmpty());
        values.addAll(Arrays.asList(1, 2));
        map.put("v2", 3);
        assertEquals(Arrays.asList(1, 2), map.get("v1"));
        assertEquals(3, map.size());
        assertTrue(map.remove("v2", 3));
        assertEquals(Arrays.asList("v1"), ImmutableList2.copyOf(map.keySet()));
    }

    /** The mention tokenizer splits on whitespace and orders longer tokens first. */
    @Test
    public void tokenizerSplitsAndOrdersTokens() {
        List<Token> tokens = Tokenizer.tokenize("ab\u2003cde  f");
        assertEquals(3, tokens.size());
        assertEquals("cde", tokens.get(1).value);
        Token[] sorted = tokens.toArray(new Token[0]);
        Arrays.sort(sorted, Token.COMPARATOR);
        assertEquals("cde", sorted[0].value);
        assertEquals("f", sorted[2].value);
    }

    private static void refuses(Runnable change) {
        try {
            change.run();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }
}
