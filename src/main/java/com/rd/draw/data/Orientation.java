/*
 * The two axes an Indicator can take; HORIZONTAL is its default.
 */
package com.rd.draw.data;

public enum Orientation {HORIZONTAL, VERTICAL}
