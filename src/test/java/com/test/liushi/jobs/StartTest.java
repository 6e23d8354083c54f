/*
 * Checks where the welcome screen goes once its fade ends, with and without a saved token.
 */
package com.test.liushi.jobs;

import com.test.liushi.AppTestCase;
import com.test.liushi.base.MyApp;
import com.test.liushi.ui.activity.LoginActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Job 1: the welcome fade leads to login without a saved token, to the main screen with one. */
public class StartTest extends AppTestCase {

    @Test
    public void welcomeFadesToLoginWithoutToken() {
        // The application must be the app's own class, so that its start-up code has run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Advancing the clock by 2600 lets the fade's delayed steps run, and the welcome screen
        // finishes as it hands over.
        advance(2600);
        assertTrue(welcome.isFinishing());
        next(welcome, LoginActivity.class);
    }

    @Test
    public void welcomeFadesToMainWithToken() throws Exception {
        loginAs(CERTIFIED);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        advance(2600);
        next(welcome, MainActivity.class);
    }
}
