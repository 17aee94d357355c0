/*
 * Immutable value holding a non-null list of child entities, created only through its builder.
 */
package de.ralmetra.app.android.babyworld.children;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.dao.model.ChildEntity;

import java.util.List;

@AutoValue
abstract class ChildrenDisplayModel {

	@NonNull
	abstract List<ChildEntity> children();

	@AutoValue.Builder
	abstract static class Builder {
		abstract Builder children(List<ChildEntity> children);

		abstract ChildrenDisplayModel build();
	}
}
