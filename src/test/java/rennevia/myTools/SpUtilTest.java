/*
 * Checks that a value saved with SpUtil.spSave under a file name and key is read back by spGet
 * from that same file. Before the save, spGet returns the given default. A different file name
 * still returns the default after the save.
 */
package rennevia.myTools;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {
    @Test
    public void savedValueIsReadBackFromItsOwnFileOnly() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("none", SpUtil.spGet(context, SpUtil.storageFlieName, "kefu", "none"));
        SpUtil.spSave(context, SpUtil.storageFlieName, "kefu", "closed");
        assertEquals("closed", SpUtil.spGet(context, SpUtil.storageFlieName, "kefu", "none"));
        // The same key in the file "other" gives the default, so the saved value is tied to its
        // file.
        assertEquals("none", SpUtil.spGet(context, "other", "kefu", "none"));
    }
}
