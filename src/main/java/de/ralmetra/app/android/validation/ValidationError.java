package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Status is always ERROR. An argument of -1 means the message takes no argument.
 */
public class ValidationError implements ValidationResult {

	private final boolean suppressed;

	@Nullable
	private final Cause cause;

	private final int argument;


	/**
	 * Create an error for the given cause.
	 * @param cause the cause describing the error.
     * @param suppressed whether this error should be suppressed. A suppressed error is not to be
     *                   reported to the user directly.
	 */
	private ValidationError(@Nullable Cause cause, boolean suppressed, int argument) {
		// A cause may be null only when the error is suppressed.
		if (cause == null && !suppressed) {
			throw new IllegalStateException("A validation error that is not suppressed requires " +
					"a cause. The passed cause was null");
		}
		this.cause = cause;
		this.suppressed = suppressed;
		this.argument = argument;
	}


	/**
	 * Creates a suppressed validation error that has no particular cause requiring argument.
	 * @return the newly created error.
	 */
	public static ValidationError createSuppressed() {
		return new ValidationError(null,true, -1);
	}


	/**
	 * Creates a validation error with a specific cause.
	 * @param cause the cause of the error.
	 * @return the newly created error.
	 */
	public static ValidationError ofCause(@NonNull Cause cause) {
		return new ValidationError(cause, false, -1);
	}


	/**
	 * Creates a validation error with a specific cause.
	 * @param cause the cause of the error.
	 * @return the newly created error.
	 */
	public static ValidationError ofCauseAndArgument(@NonNull Cause cause, int argument) {
		// Only arguments above -1 are filled into the message by buildErrorMessage.
		return new ValidationError(cause, false, argument);
	}


	@Override
	public @NonNull Status getStatus() {
		return Status.ERROR;
	}


	@Nullable
	public Cause getCause() {
		return cause;
	}


	public int getArgument() {
		return argument;
	}


	/**
	 * ValidationUtils.buildErrorMessage leaves suppressed errors out of the message.
	 */
	boolean isSuppressed() {
		return suppressed;
	}


	/**
	 * Two errors are equal when cause, argument and suppressed all match. Cause is compared by
	 * identity, which suffices for enum constants.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		ValidationError that = (ValidationError) o;

		if (argument != that.argument) return false;
		if (suppressed != that.suppressed) return false;
		return (cause == that.cause);
	}

	/**
	 * Uses the same three fields as equals, so equal errors hash alike.
	 */
	@Override
	public int hashCode() {
		int result = argument;
		result = 31 * result + (cause != null ? cause.hashCode() : 0);
		result = 31 * result + (suppressed ? 1 : 0);
		return result;
	}
}
