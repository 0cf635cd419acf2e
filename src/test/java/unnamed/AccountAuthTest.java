/*
 * Wires a shadow AccountManager holding one account into the token service and the controller
 * chain. It then checks what the controller, its stored preference, the auth header interceptor
 * and the token service report once the device loses that account.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The device account, the app's account provider and the tokens it gets, as the app wires them. */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthTest {
    private final Account account = new Account("tester@example.com", "com.google");
    private AccountManager accountManager;
    private SharedPreferences prefs;
    private ExecutorService executor;
    private AccountTokenService tokenService;
    private AccountController controller;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        accountManager = AccountManager.get(context);
        // Only this account exists on the device, so any other name is refused below.
        shadowOf(accountManager).addAccount(account);
        prefs = context.getSharedPreferences("auth-test", Context.MODE_PRIVATE);
        executor = Executors.newSingleThreadExecutor();
        AuthTokenClient tokenClient = new AuthTokenClient(context);
        tokenService = new AccountTokenService(context, accountManager, tokenClient, executor);
        controller = new AccountController(new AccountHolder(new AccountPreferences(prefs, tokenService)));
    }

    @After
    public void tearDown() {
        // shutdownNow stops the single worker thread given to the token service, so that thread
        // does not outlive the test.
        executor.shutdownNow();
    }

    @Test
    public void accountMissingFromTheDeviceIsRejectedAndDropped() throws Exception {
        try {
            // A name with no matching device account throws IllegalArgumentException; reaching
            // fail() would mean the name was accepted.
            controller.setAccountName("other@example.com");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        controller.setAccountName(account.name);
        // Removing every account after the name is stored checks that the stale choice is dropped:
        // no current account, no saved name, no header and no token.
        shadowOf(accountManager).removeAllAccounts();

        assertNull(controller.getCurrentAccount());
        assertFalse(controller.hasAccount());
        assertNull(prefs.getString("CURRENT_ACCOUNT_NAME", null));
        assertTrue(new AuthTokenInterceptor(new AuthTokenFetcher(tokenService.tokenFetcher, controller)).headers().isEmpty());
        assertNull(tokenService.fetchAuthToken(account));
    }
}
