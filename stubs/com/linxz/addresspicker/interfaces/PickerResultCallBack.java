// Stand-in for com.linxz.addresspicker.interfaces.PickerResultCallBack (address picker), written from its callers.
package com.linxz.addresspicker.interfaces;

import com.linxz.addresspicker.model.AddressListBean;

/** 选好地址：省、市、区、街道 */
public interface PickerResultCallBack {
    void onResult(AddressListBean provinceBean, AddressListBean cityBean, AddressListBean countryBean, AddressListBean streetBean);
}
