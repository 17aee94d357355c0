/*
 * Declares an empty public class that has no fields, methods or constructors.
 */
package com.caldalin.android.tracking;

public class MediaCategories {
}
