/*
 * toString always returns the same fixed text, whatever the instance.
 */
package com.quasavex.util;

public class Result {

	@Override
	public final String toString() {
		return "Barcode: null ;;  SymbologyType: null";
	}
}
