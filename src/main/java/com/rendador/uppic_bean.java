/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.rendador;

public class uppic_bean {
}
