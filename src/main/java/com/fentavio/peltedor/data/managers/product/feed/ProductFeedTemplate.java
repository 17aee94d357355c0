/*
 * Pairs a story JSON object with a list of placeholders. Equality, hash and text form are all
 * derived from both fields.
 */
package com.fentavio.peltedor.data.managers.product.feed;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ProductFeedTemplate {
	public final JSONObject storyJSON;
	public final ArrayList placeholders;

	public ProductFeedTemplate(ArrayList placeholders, JSONObject storyJSON) {
		this.placeholders = placeholders;
		this.storyJSON = storyJSON;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (other instanceof ProductFeedTemplate) {
			ProductFeedTemplate productFeedTemplate = (ProductFeedTemplate) other;
			// Both fields must be non-null, because equals calls them directly and would throw a
			// NullPointerException otherwise.
			return placeholders.equals(productFeedTemplate.placeholders) && storyJSON.equals(productFeedTemplate.storyJSON);
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// The hash is placeholders' hash times 31 plus storyJSON's hash, built from the same two
		// fields that equals compares.
		return storyJSON.hashCode() + (placeholders.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "ProductFeedTemplate(placeholders=" + placeholders + ", storyJSON=" + storyJSON + ')';
	}
}
