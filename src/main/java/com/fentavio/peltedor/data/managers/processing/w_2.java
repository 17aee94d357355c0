/*
 * Declares an empty class with no members or state.
 */
package com.fentavio.peltedor.data.managers.processing;

public final class w_2 {
}
