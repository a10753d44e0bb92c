// Stand-in for com.linxz.addresspicker.AddressPickerSimpleActivity (address picker), written from its callers.
// Callers only read REQUEST_CODE; the picking itself is com.news.AddressPickeSelectActivity + com.view.AddressPickerView.
package com.linxz.addresspicker;

/** 选地址的请求码（与 com.news.AddressPickeSelectActivity.launch 用的 1008 一致，结果才对得上） */
public class AddressPickerSimpleActivity {
    public static final int REQUEST_CODE = 1008;
}
