/*
 * Serializable type with no fields or methods, so it carries no data.
 */
package com.news.data_bean;

import java.io.Serializable;

public class order_list_bean implements Serializable{
}
