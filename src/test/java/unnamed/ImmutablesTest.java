package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The rules the collection helpers give the app's code. */
public class ImmutablesTest {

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
}
