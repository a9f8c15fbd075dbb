/*
 * Drives MainActivity under Robolectric against a fresh AtestServer on a free local port. Each
 * test points Tools1114's SERVER property at that server and then builds the activity, so every
 * request goes to the local server. Tests tap the get and update buttons and check field text and
 * focus. The update test reads its row back afterwards, and the failure test stops the server
 * first. Requests run on a background task and reply on the main looper, so tap waits for a new
 * "lightbox" log entry as the sign that the reply was handled.
 */
package sample.lightbox.abdbupdate;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import atest.AtestServer;
import sample.lightbox.abdbupdate.databinding.ActivityMainBinding;

// The screen as a user meets it, against the stand-in /atest/ service.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AtestServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new AtestServer();
        // Set before the activity is built so that its very first request already goes to the
        // local server.
        System.setProperty(Tools1114.SERVER, server.address());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared after each test so later tests in the same JVM don't send requests to a stopped
        // server.
        System.clearProperty(Tools1114.SERVER);
    }

    private EditText field(int id) {
        return (EditText) activity.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    // Taps a button and runs the main looper until the reply has been handled and bound.
    private void tap(int id) throws InterruptedException {
        // Counts the existing entries so that only a log written after this click ends the wait.
        int logs = ShadowLog.getLogsForTag("lightbox").size();
        activity.findViewById(id).performClick();
        // Sleeping gives the background thread real time to do the request, and idling the looper
        // runs its result on the main thread; the 500-round bound, about 5 seconds of sleep, keeps
        // a missing log from hanging the test.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("lightbox").size() == logs; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // One more idle runs work posted after the log entry, such as the binding update that
        // writes the fields.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    @Test
    public void launchShowsTheFormBoundToAnEmptyUser() {
        assertTrue(activity.getSupportActionBar().isShowing());
        // The mask keeps only the state bits, so adjust flags in softInputMode don't affect the
        // comparison.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        // The root view of the layout carries the binding that was attached when the layout was
        // inflated.
        ActivityMainBinding binding = DataBindingUtil.getBinding(activity.findViewById(R.id.scrollView));
        assertEquals("", binding.getUser().scode);
        assertEquals("", text(R.id.editKj));
        assertTrue(field(R.id.editScode).isFocused());
        View getData = activity.findViewById(R.id.getData);
        View updateData = activity.findViewById(R.id.updateData);
        assertTrue(shadowOf(getData).getOnClickListener() instanceof ButtonAction);
        // Both buttons share one listener instance, so it must tell them apart by the clicked
        // view.
        assertSame(shadowOf(getData).getOnClickListener(), shadowOf(updateData).getOnClickListener());
    }

    @Test
    public void getFillsTheNamesOfAKnownCode() throws Exception {
        field(R.id.editScode).setText("1001");
        tap(R.id.getData);
        assertEquals("山田太郎", text(R.id.editKj));
        assertEquals("やまだたろう", text(R.id.editFuri));
        assertTrue(field(R.id.editKj).isFocused());
    }

    @Test
    public void getEmptiesTheNamesOfAnUnknownCode() throws Exception {
        field(R.id.editKj).setText("x");
        field(R.id.editFuri).setText("x");
        // The names are filled first, so the empty fields after the tap prove that a "not found"
        // reply, which carries empty names, cleared them.
        field(R.id.editScode).setText("9999");
        tap(R.id.getData);
        assertEquals("", text(R.id.editKj));
        assertEquals("", text(R.id.editFuri));
    }

    @Test
    public void updateStoresTheNamesAndClearsThem() throws Exception {
        field(R.id.editScode).setText("1003");
        field(R.id.editKj).setText("鈴木一郎");
        field(R.id.editFuri).setText("すずきいちろう");
        tap(R.id.updateData);
        assertEquals("", text(R.id.editKj));
        assertEquals("", text(R.id.editFuri));
        assertTrue(field(R.id.editScode).isFocused());

        // Reads back through the same server instance, whose in-memory rows now hold the values
        // just stored.
        tap(R.id.getData);
        assertEquals("鈴木一郎", text(R.id.editKj));
        assertEquals("すずきいちろう", text(R.id.editFuri));
    }

    @Test
    public void aFailedRequestIsLoggedAndChangesNothing() throws Exception {
        // With the server stopped, opening the URL throws IOException, so callHttpGet logs an
        // error and never calls the listener.
        server.stop();
        field(R.id.editScode).setText("1001");
        field(R.id.editKj).setText("x");
        tap(R.id.getData);
        // This is the entry written by callHttpGet's catch block, the first one under the tag in
        // this test.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("lightbox").get(0).type);
        assertEquals("x", text(R.id.editKj));
        assertTrue(field(R.id.editScode).isFocused());
    }
}
