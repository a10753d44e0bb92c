/*
 * A second FileProvider subclass with an empty body, inheriting all behavior unchanged.
 */
package com.common;

import androidx.core.content.FileProvider;

public class MyProviderxC extends FileProvider {
}
