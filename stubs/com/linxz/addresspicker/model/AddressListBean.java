// Stand-in for com.linxz.addresspicker.model.AddressListBean (address picker), written from its callers.
package com.linxz.addresspicker.model;

/** 地址列表里的一项 */
public class AddressListBean extends BaseAddress {
}
