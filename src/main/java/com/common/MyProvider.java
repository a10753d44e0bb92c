/*
 * Subclass of the AndroidX FileProvider that adds no fields or methods, so every behavior comes
 * from FileProvider.
 */
package com.common;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
