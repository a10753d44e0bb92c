/*
 * Declares an empty public class with no members.
 */
package com.json;

public class zzz {
}
