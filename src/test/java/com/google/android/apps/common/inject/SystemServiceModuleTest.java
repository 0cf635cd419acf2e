package com.google.android.apps.common.inject;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The system-service factories hand out the service the application context gives. */
@RunWith(RobolectricTestRunner.class)
public class SystemServiceModuleTest {

    @Test
    public void accountManagerFactoryReturnsTheContextsService() {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationModule module = new ApplicationModule(application);
        SystemServiceModule_ProvideAccountManagerFactory factory =
                new SystemServiceModule_ProvideAccountManagerFactory(new ApplicationModule_ProvideContextFactory(module));
        AccountManager expected = (AccountManager) application.getSystemService(Context.ACCOUNT_SERVICE);
        assertNotNull(expected);
        assertSame(expected, factory.a());
        // Callers that ask through get() reach the same a().
        assertSame(expected, factory.get());
        assertSame(application, new ApplicationModule_ProvideApplicationFactory(module).get());
    }
}
