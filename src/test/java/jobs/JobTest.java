package jobs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import network.Http;

/**
 * What every job test shares: it runs under Robolectric, against the stub backend (started once,
 * see Backend), which answers again after each test (a test may have made it unreachable); calls a
 * test left running are cancelled, so that no later test sees them as running.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @After
    public void backendAnswers() throws Exception {
        Backend.reachable();
        Http.cancelAll();
    }
}
