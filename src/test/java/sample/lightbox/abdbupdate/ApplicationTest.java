/*
 * Instrumentation test case for the plain Application class; it declares no test methods.
 */
package sample.lightbox.abdbupdate;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
