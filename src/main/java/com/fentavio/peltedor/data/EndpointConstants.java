/*
 * A stateless value type: every instance equals every other and shares one fixed hash code, and
 * toString lists the endpoint URL templates with their placeholders.
 */
package com.fentavio.peltedor.data;

public final class EndpointConstants {
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		return other instanceof EndpointConstants;
	}

	@Override
	public final int hashCode() {
		// A constant hash stays consistent with equals, which treats all instances as equal.
		return 211860571;
	}

	@Override
	public final String toString() {
		return "EndpointConstants(peltedorListEndpoint=https://api.peltedor.io/sdk/v4.2/stories/{token}, peltedorAnalyticsEndpoint=https://trk.peltedor.io/traffic/{token}, peltedorProductEndpoint=https://api.peltedor.io/products/sdk/v4.2/{token}, shareUrl=https://open.peltedor.io/share/v2/{story_id})";
	}
}
