/*
 * Checks the generated binding classes under Robolectric. It inflates activity_main through
 * DataBindingUtil, sets the user variable, and reads it back from both the main binding and its
 * included binding ex. It also checks that the names reach the two EditTexts and that an unknown
 * variable id is refused. Further checks cover update_contents binding to its own class, BR id to
 * name conversion, and the exception thrown when a view of one layout is bound with another
 * layout's class.
 */
package sample.lightbox.abdbupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sample.lightbox.abdbupdate.databinding.ActivityMainBinding;
import sample.lightbox.abdbupdate.databinding.UpdateContentsBinding;

// DataBindingUtil's entry points through the generated mapper and bindings.
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflatesAndBindsEitherLayout() {
        ActivityMainBinding main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        Syain syain = new Syain();
        syain.kj = "山田太郎";
        syain.furi = "やまだたろう";
        // setVariable returns true only for an id the binding declares; BR.user + 1 is expected to
        // be unknown, so it returns false below.
        assertTrue(main.setVariable(BR.user, syain));
        // Binding changes are applied lazily, so the texts reach the views only after this call.
        main.executePendingBindings();
        assertSame(syain, main.getUser());
        assertSame(syain, main.ex.getUser());
        assertEquals("山田太郎", main.ex.editKj.getText().toString());
        assertEquals("やまだたろう", main.ex.editFuri.getText().toString());
        assertFalse(main.setVariable(BR.user + 1, syain));

        View contents = inflater.inflate(R.layout.update_contents, null);
        assertTrue(DataBindingUtil.bind(contents) instanceof UpdateContentsBinding);
        assertEquals("user", DataBindingUtil.convertBrIdToString(BR.user));
        assertNull(DataBindingUtil.convertBrIdToString(BR.user + 1));
    }

    @Test
    public void bindRefusesAViewOfAnotherLayout() {
        View contents = inflater.inflate(R.layout.update_contents, null);
        try {
            ActivityMainBinding.bind(contents);
            fail();
        } catch (RuntimeException e) {
            // The message carries the root view's tag, which belongs to update_contents rather
            // than activity_main.
            assertEquals("view tag isn't correct on view:layout/update_contents_0", e.getMessage());
        }
    }
}
