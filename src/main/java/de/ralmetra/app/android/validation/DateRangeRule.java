package de.ralmetra.app.android.validation;

import androidx.annotation.NonNull;

import java.util.Date;

/**
 * Rule asserting, that a given date complies with the specified range.
 */
public class DateRangeRule  implements ValidationRule<Date> {

	private boolean required;
	private Date startDate;
	private Date endDate;

	DateRangeRule(Date startDate, Date endDate, boolean required) {
		this.required = required;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	public @NonNull ValidationResult validate(Date date) {
		// A null date gives INPUT_REQUIRED if required. Otherwise it gives a suppressed error,
		// which still has ERROR status.
		if (date == null)
			return required ?
					ValidationError.ofCause(Cause.INPUT_REQUIRED) :
					ValidationError.createSuppressed(); //not reported to the user

		// Both bounds are exclusive, so a date equal to startDate or endDate is rejected. Null
		// bounds make after/before throw.
		return date.after(startDate) && date.before(endDate) ?
				new ValidationSuccess() :
				ValidationError.ofCause(Cause.DATE_NOT_VALID);
	}
}
