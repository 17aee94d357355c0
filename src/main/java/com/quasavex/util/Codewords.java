/*
 * Declares an empty public class with no fields or methods.
 */
package com.quasavex.util;

public class Codewords {
}
