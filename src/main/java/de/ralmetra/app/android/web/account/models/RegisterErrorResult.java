/*
 * Container for a list of RalmetraWebError entries. The list is null until it is set or filled by
 * deserialization.
 */
package de.ralmetra.app.android.web.account.models;

import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import java.util.List;

public class RegisterErrorResult {

	private List<RalmetraWebError> errors;

	public List<RalmetraWebError> getErrors() {
		return errors;
	}

	public void setErrors(List<RalmetraWebError> errors) {
		this.errors = errors;
	}

}
