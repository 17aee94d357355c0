/*
 * Barcode's equals returns false for null or any non-Barcode object.
 */
package com.quasavex.util;

public class Barcode {

	@Override
	public final boolean equals(Object o)
	{
	 if( o == null || !(o instanceof Barcode) )
	        return false;
	    Barcode p = (Barcode)o;
	    throw null;
	   }
	}
