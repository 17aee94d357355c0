/*
 * Immutable value that describes what the child screen shows: the expectation, the optional gender
 * and birth date, the name, the alert flag and two lists of validation errors. Changes go through
 * toBuilder and build, which produce a new model each time. empty() is the starting state, and its
 * one suppressed error in each list keeps the submit button disabled.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import de.ralmetra.app.android.validation.ValidationError;
import de.ralmetra.app.android.webservices.model.Gender;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@AutoValue
public abstract class ChildDisplayModel
{
	public abstract Expectation getExpectation();

	@Nullable
	public abstract Gender getGender();

	@Nullable
	public abstract Date getBirthDate();

	public abstract String getName();

	public abstract boolean isShowAlert();

	/**
	 * Non-name errors; showModel checks only the first entry's cause to decide whether the
	 * birth-date field shows an error.
	 */
	public abstract List<ValidationError> getValidationErrors();
	public abstract List<ValidationError> getNameValidationErrors();

	public abstract boolean isComplete();

	public static ChildDisplayModel empty()
	{
		return new AutoValue_ChildDisplayModel.Builder()
				.setExpectation(Expectation.NOT_SELECTED)
				.setName("")
				.setBirthDate(null)
				.setComplete(false)
				.setValidationErrors(Collections.singletonList(ValidationError.createSuppressed()))
				.setNameValidationErrors(Collections.singletonList(ValidationError.createSuppressed()))
				.setShowAlert(false)
				.build();
	}

	public abstract Builder toBuilder();

	/**
	 * ALREADY_HERE maps to the toggle's LEFT state, EXPECTED to RIGHT, and NOT_SELECTED hides the
	 * form. Parcels store these by name, so renaming a constant breaks the restoring of saved
	 * state.
	 */
	public enum Expectation
	{
		ALREADY_HERE,
		EXPECTED,
		NOT_SELECTED
	}

	@AutoValue.Builder
	public static abstract class Builder
	{
		public abstract Builder setGender(Gender gender);

		public abstract Builder setBirthDate(Date birthDate);

		public abstract Builder setExpectation(Expectation expectation);

		public abstract Builder setComplete(boolean complete);

		public abstract Builder setValidationErrors(List<ValidationError> validationErrors);
		public abstract Builder setNameValidationErrors(List<ValidationError> validationErrors);

		public abstract Builder setName(String name);

		public abstract Builder setShowAlert(boolean showAlert);

		public abstract ChildDisplayModel build();
	}
}
