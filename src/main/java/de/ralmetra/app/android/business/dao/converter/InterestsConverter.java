/*
 * Stores a list of integer interest ids as one comma-joined text column and splits it back on
 * read; null or empty text reads back as an empty list.
 */
package de.ralmetra.app.android.business.dao.converter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class InterestsConverter implements PropertyConverter<List<Integer>, String> {

	@Override
	public List<Integer> convertToEntityProperty(final String databaseValue) {
		final ArrayList<Integer> interestIds = new ArrayList<>();
		if (!TextUtils.isEmpty(databaseValue)) {
			final String[] splittedIds = TextUtils.split(databaseValue, ",");
			for (final String idToken : splittedIds) {
				// parseInt throws on any token that is not a plain integer, such as one with
				// surrounding spaces.
				interestIds.add(Integer.parseInt(idToken));
			}
			return interestIds;
		} else {
			return Collections.emptyList();
		}
	}

	@Override
	public String convertToDatabaseValue(final List<Integer> entityProperty) {
		// A null list is stored as null and an empty list as empty text; both read back as an
		// empty list.
		return entityProperty == null ? null : TextUtils.join(",", entityProperty);
	}
}
