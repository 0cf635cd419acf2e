package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.apps.improv.main.activity.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** With the flags' defaults, a signed-in user starting the app gets the end-of-life screen only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EolBranchesTest.App.class)
public class EolBranchesTest {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Sets what MainActivity reads before its end-of-life branch, with a stored account in its own
     * preferences; screens are left uninjected, which the EOL path allows (StartExample runs the
     * app's own Application).
     */
    public static final class App extends Application implements ComponentInjector {
        @Override
        public void inject(Object target) {
            if (!(target instanceof MainActivity)) {
                return;
            }
            MainActivity activity = (MainActivity) target;
            activity.prefs = getSharedPreferences("eol-test", Context.MODE_PRIVATE);
            activity.accountProvider = controller(activity.prefs);
            // No API client is held, so loadAccount fetches nothing over the network.
            AccountController noAccount = controller(getSharedPreferences("eol-test-none", Context.MODE_PRIVATE));
            CredentialsManager credentials = new CredentialsManager(noAccount, () -> null, executor, null);
            activity.accountProvider2 = () -> credentials;
            activity.configStore = new ProjectEventBus();
            activity.startupInitializer = () -> new AnalyticsLogger(this);
        }

        private AccountController controller(SharedPreferences prefs) {
            AccountTokenService tokens = new AccountTokenService(this, AccountManager.get(this), new AuthTokenClient(this), executor);
            return new AccountController(new AccountHolder(new AccountPreferences(prefs, tokens)));
        }
    }

    @After
    public void tearDown() {
        MainActivity.currentAccount.set(null);
    }

    @Test
    public void storedAccountIsDroppedAndOnlyTheEndOfLifeScreenShows() {
        Context context = RuntimeEnvironment.getApplication();
        Account account = new Account("tester@example.com", "com.google");
        shadowOf(AccountManager.get(context)).addAccount(account);
        SharedPreferences prefs = context.getSharedPreferences("eol-test", Context.MODE_PRIVATE);
        // Signed in on a current login version: before end of life this would authenticate.
        prefs.edit().putString("CURRENT_ACCOUNT_NAME", account.name).putInt("LOGIN_VERSION", 1).commit();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        MainActivity activity = controller.get();

        assertNull(prefs.getString("CURRENT_ACCOUNT_NAME", null));
        assertFalse(activity.accountProvider.hasAccount());
        assertNull(activity.cm().v(AccountTabsFragment.class.getSimpleName()));
        ActivityFragment signIn = activity.cm().v(SignInFragment.class.getSimpleName());
        assertNotNull(signIn);
        TextView message = signIn.view.findViewById(R.id.eol_message);
        assertNotNull(message);
        String date = android.text.format.DateFormat.getMediumDateFormat(activity).format(EolDates.eolDate);
        assertTrue(message.getText().toString().contains(date));
        // The sign-in layout is never built at end of life.
        assertNull(signIn.view.findViewById(R.id.sign_in_layout));
    }
}
