/*
 * Runs two independent checks. The first parses the shipped province.json through the address
 * screen's parseData and checks a full province, city and area tree. The second builds PayResult
 * from Alipay-style result maps and checks which fields are copied.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.json.GetJsonDataUtil;
import com.json.JsonBean;
import com.pay_alipay.PayResult;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shipped province.json as the address screen reads it; the Alipay result map as the pay screens read it. */
@RunWith(RobolectricTestRunner.class)
public class AddressAndPayResultTest {

    @Test
    public void provinceJsonGivesProvincesCitiesAndAreasForThePicker() {
        // the address screen reads and parses the asset in onCreate
        UserShouhuoAddressAdd screen = Robolectric.buildActivity(UserShouhuoAddressAdd.class).setup().get();
        List<JsonBean> provinces = screen.parseData(new GetJsonDataUtil().getJson(screen, "province.json"));
        assertFalse(provinces.isEmpty());
        // The first province, 北京市, is also the text the picker shows for it.
        assertEquals("北京市", provinces.get(0).getPickerViewText());
        for (JsonBean p : provinces) {
            // Every province must have cities, and every city must have a name and areas; the
            // failure message names the item that broke.
            assertFalse(p.getName(), p.getCityList() == null || p.getCityList().isEmpty());
            for (JsonBean.CityBean c : p.getCityList()) {
                assertFalse(c.getName() == null || c.getName().isEmpty());
                assertFalse(c.getName(), c.getArea() == null || c.getArea().isEmpty());
            }
        }
        // get throws when 浙江省 is missing, which fails the test.
        JsonBean zhejiang = provinces.stream().filter(p -> p.getName().equals("浙江省")).findFirst().get();
        assertEquals("杭州市", zhejiang.getCityList().get(0).getName());
        assertTrue(zhejiang.getCityList().get(0).getArea().contains("西湖区"));
        // a missing asset gives "", not an exception
        assertEquals("", new GetJsonDataUtil().getJson(screen, "no-such.json"));
    }

    @Test
    public void payResultTakesStatusResultAndMemoFromTheMap() {
        PayResult paid = new PayResult(Map.of("resultStatus", "9000", "result", "{\"alipay_trade_app_pay_response\":{}}",
                "memo", "", "extendInfo", "x"));
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{}}", paid.getResult());
        assertEquals("", paid.getMemo());
        PayResult cancelled = new PayResult(Map.of("resultStatus", "6001", "memo", "用户取消"));
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户取消", cancelled.getMemo());
        // An absent result key leaves the result null, and a null map leaves every field null.
        assertNull(cancelled.getResult());
        assertNull(new PayResult(null).getResultStatus());
    }
}
