package com.fentavio.peltedor.data;

public final class h_2 {
	/**
	 * Shared instance. Any new instance would still compare equal to it.
	 */
	public static final EndpointConstants a = new EndpointConstants();
}
