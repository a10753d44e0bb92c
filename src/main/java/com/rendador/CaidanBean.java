/*
 * Empty class with no fields or methods; only its type is usable.
 */
package com.rendador;

public class CaidanBean {
}
