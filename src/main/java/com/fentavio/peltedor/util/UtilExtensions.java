/*
 * Declares an empty final class that has no members at all.
 */
package com.fentavio.peltedor.util;

public final class UtilExtensions {}
