/*
 * Checks the two ways DisposableSet closes its members, using Work, a Disposable that only flips a
 * flag. dispose() disposes what is held but keeps accepting: a member added later stays live until
 * the next dispose(). cancel() disposes what is held and leaves the set closed, so anything added
 * afterwards is disposed at once.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Activities dispose on every pause and add again on resume; a removed upload group stays closed. */
public class DisposableSetTest {
    private static final class Work implements Disposable {
        boolean disposed;

        @Override
        public void dispose() {
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    @Test
    public void disposeStopsTheMembersButLaterWorkRuns() {
        DisposableSet set = new DisposableSet();
        Work before = new Work();
        set.add(before);
        set.dispose();
        Work after = new Work();
        set.add(after);

        assertTrue(before.disposed);
        assertFalse(after.disposed);
        set.dispose();
        assertTrue(after.disposed);
    }

    @Test
    public void cancelClosesTheSetForGood() {
        DisposableSet set = new DisposableSet();
        Work before = new Work();
        set.add(before);
        set.cancel();
        Work after = new Work();
        set.add(after);

        assertTrue(before.disposed);
        assertTrue(after.disposed);
    }
}
