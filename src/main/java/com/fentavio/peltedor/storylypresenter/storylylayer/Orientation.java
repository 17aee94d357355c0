/*
 * Two axes, horizontal and vertical, for layer code to choose between.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
