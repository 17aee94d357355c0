/*
 * Holds one shared EndpointConstants instance, created when the class initializes.
 */
package com.fentavio.peltedor.data;

public final class EndpointConstantsHolder {
	public static final EndpointConstants INSTANCE = new EndpointConstants();
}
