/*
 * Declares an empty class with no fields or methods.
 */
package com.rendador;

public class switch_video_bean {
}
