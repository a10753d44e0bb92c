/*
 * Declares no fields or methods, so its instances carry no data at all.
 */
package com.rendador;

public class common_list_bean {
}
