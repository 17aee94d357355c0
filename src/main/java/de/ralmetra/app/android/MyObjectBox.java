/*
 * Declares an empty class with no fields or methods.
 */
package de.ralmetra.app.android;

public class MyObjectBox {
}
