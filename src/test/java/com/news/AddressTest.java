/*
 * Tests the shipping-address list and the address editor under Robolectric against the Backend
 * rule, which answers each API path with the JSON given to answer and records every request. Each
 * test stores a login and resets the click throttle first, then checks both what the screens show
 * and the recorded requests. The add test walks the editor through the region picker by hand. It
 * captures the for-result intent, builds the picker from it and taps three levels with choose. It
 * then hands the picker's result back to the editor before filling the form and saving.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrolix.zhubao.R;
import com.news.data_bean.shouhuo_list_bean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import start.StartApp;
import testsupport.Backend;

/** Shipping addresses: list, add with the region picker from assets/province.json. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * One Backend per test; answers are registered before the activity is built, so the first
     * fetch already finds them.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        // User id 42 is what the list query and the saved address must carry as userId, as the
        // asserts below check.
        StartApp.storeLogin("42", "TK");
        // Without this reset, a second click in the same test could fall inside the click throttle
        // window and be dropped.
        MeTabViews.allowClicks();
    }

    /** The list shows each address with a masked phone; 新增地址 opens the editor to add, a row opens it to edit. */
    @Test
    public void listShowsAddressesAndOpensEditor() throws Exception {
        // One address whose phone 13812345678 must show masked as 138****5678, keeping the first
        // three and the last four digits.
        backend.answer("api-ps/userAddressInformation/selectBySelective", "{\"ret\":200,\"msg\":\"ok\",\"data\":[{\"id\":3,"
                + "\"consignee\":\"Wang\",\"consigneeTelephone\":\"13812345678\",\"provinceAndCity\":\"北京市北京市海淀区\","
                + "\"detailedAddress\":\"X road\",\"defaultFlag\":1,\"tagName\":\"家\"}]}");
        Activity l = Robolectric.buildActivity(UserShouhuoAddressList.class).setup().get();
        // The list loads asynchronously, so the test waits until the consignee is on screen
        // instead of asserting right after setup.
        Backend.idleUntil(() -> MeTabViews.find(l, "Wang") != null);
        assertTrue(backend.requests("/api-ps/userAddressInformation/selectBySelective").get(0).contains("userId=42"));
        assertNotNull(MeTabViews.find(l, "138****5678"));
        // Drains the started-activity queue so that the next startedFor sees only what the
        // following click starts.
        MeTabViews.started(l);
        l.findViewById(R.id.rightname).performClick();
        assertEquals("add", MeTabViews.startedFor(l, NewAddShouhuoAdressActivity.class).getStringExtra("jumpstr"));
        // find returns the inner TextView; climbing parents up to click_item reaches the row that
        // owns the click listener.
        View row = MeTabViews.find(l, "Wang");
        while (row.getId() != R.id.click_item) row = (View) row.getParent();
        row.performClick();
        Intent edit = MeTabViews.startedFor(l, NewAddShouhuoAdressActivity.class);
        assertEquals("updata", edit.getStringExtra("jumpstr"));
        // The edit intent carries the whole row bean, so id 3 from the answer must survive being
        // put in the extras.
        assertEquals(3, ((shouhuo_list_bean.DataBean) edit.getSerializableExtra("data_bean")).getId());
    }

    /** A new address needs a name first; the region comes from the picker (province.json) and is sent with the PUT. */
    @Test
    public void addAddressWithPickedRegion() throws Exception {
        backend.answer("api-ps/userAddressInformation/insertSelective", "{\"ret\":200,\"msg\":\"ok\"}");
        Activity add = Robolectric.buildActivity(NewAddShouhuoAdressActivity.class, new Intent().putExtra("jumpstr", "add")).setup().get();
        // Saving with every field empty must be refused locally; settle lets any request that was
        // sent arrive before asserting that none was.
        add.findViewById(R.id.btn_cache).performClick();
        MeTabViews.settle(200);
        assertTrue(backend.requests("/api-ps/userAddressInformation/insertSelective").isEmpty());

        add.findViewById(R.id.liner_select_adress).performClick();
        // The region picker is started for a result, so it is read from the for-result queue, not
        // the plain started queue.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(AddressPickeSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(AddressPickeSelectActivity.class, pick.intent).setup().get();
        // Three taps, for province, city and district; for Beijing the province and the city share
        // a name, so 北京市 is chosen twice.
        choose(picker, "北京市");
        choose(picker, "北京市");
        choose(picker, "海淀区");
        assertTrue(picker.isFinishing());
        ShadowActivity sp = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, sp.getResultCode());
        // Robolectric does not pass results between activities by itself; handing over the
        // picker's code and intent runs the editor's result handling.
        shadowOf(add).receiveResult(pick.intent, sp.getResultCode(), sp.getResultIntent());
        // The region text is the three chosen names joined with no separator.
        assertEquals("北京市北京市海淀区", ((TextView) add.findViewById(R.id.address)).getText().toString());

        ((EditText) add.findViewById(R.id.ed_name)).setText("Li");
        ((EditText) add.findViewById(R.id.ed_phonenum)).setText("13900000000");
        ((EditText) add.findViewById(R.id.ed_adress_details)).setText("Y street 1");
        add.findViewById(R.id.btn_cache).performClick();
        // Saving is asynchronous; the editor finishes only after the insert answer arrives.
        Backend.idleUntil(add::isFinishing);
        String req = backend.requests("/api-ps/userAddressInformation/insertSelective").get(0);
        // The insert goes as PUT with a JSON body; tagName 家 is never set by the test, so it is
        // what the editor sends when no tag is picked, and userId goes as a string.
        assertTrue(req, req.startsWith("PUT") && req.contains("\"provinceAndCity\":\"北京市北京市海淀区\"")
                && req.contains("\"consignee\":\"Li\"") && req.contains("\"tagName\":\"家\"") && req.contains("\"userId\":\"42\""));
        assertTrue(add.isFinishing());
    }

    /** Taps the picker row with this name in the current level's list. */
    static void choose(Activity picker, String name) {
        // Keeps the last ListView found in tree order; the helper relies on that being the list of
        // the level now shown.
        ListView list = null;
        for (View v : MeTabViews.all(picker.getWindow().getDecorView())) if (v instanceof ListView) list = (ListView) v;
        ListView lv = list;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (name.equals(lv.getAdapter().getItem(i))) {
                // performItemClick with a null view still calls the list's item click listener
                // with position i and id i.
                lv.performItemClick(null, i, i);
                return;
            }
        }
        // A name the current level does not list fails the test with that name, instead of passing
        // silently.
        throw new AssertionError("no " + name + " in the picker");
    }
}
