/*
 * Declares an empty public class that has no fields, methods or constructors.
 */
package com.selsavik.android.tool.file;

public class KwFileUtils {
}
