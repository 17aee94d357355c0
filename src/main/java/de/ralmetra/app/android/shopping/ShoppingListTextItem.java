/*
 * Base for list rows identified only by a title, where two items are equal when they are of the
 * same concrete class and their titles match ignoring case. hashCode passes each character through
 * toUpperCase and then toLowerCase, the same normalisation equalsIgnoreCase relies on, so "Milk"
 * and "MILK" hash alike and hash-based collections treat them as one entry.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

public abstract class ShoppingListTextItem implements ShoppingListItem {

	private final String title;

	ShoppingListTextItem(@NonNull String title) {
		this.title = title;
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ShoppingListTextItem that = (ShoppingListTextItem) o;
		return title.equalsIgnoreCase(that.title);
	}

	@NonNull
	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		// Case-insensitive, to match equals()
		int result = 0;
		for (int i = 0; i < title.length(); i++) {
			result = 31 * result + Character.toLowerCase(Character.toUpperCase(title.charAt(i)));
		}
		return result;
	}

	@Override
	@NonNull
	public String toString() {
		return getClass().getSimpleName() + "{" +
				"title='" + title + '\'' +
				'}';
	}
}
