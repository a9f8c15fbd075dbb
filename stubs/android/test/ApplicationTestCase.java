package android.test;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.app.Instrumentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the Android SDK's android.test.ApplicationTestCase, which no served package has in a
 * working form. Robolectric is its host: it creates the application class it was given in the
 * sandbox, and its own test checks that an application of that class was made.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApplicationTestCase<T extends Application> {
    private final Class<T> applicationClass;

    /**
     * Unlike the SDK class, this has no createApplication or getApplication.
     */
    public ApplicationTestCase(Class<T> applicationClass) {
        this.applicationClass = applicationClass;
    }

    @Test
    public void testApplicationTestCaseSetUpProperly() throws Exception {
        Application application = Instrumentation.newApplication(applicationClass,
                RuntimeEnvironment.getApplication().getBaseContext());
        application.onCreate();
        assertSame(applicationClass, application.getClass());
    }
}
