/*
 * Converts a throwable through HttpErrorTransformer into a typed error result. The register error
 * list is returned only for status 400 with a body; any other status, or a missing body, gives
 * null.
 */
package de.ralmetra.app.android.util;

import de.ralmetra.app.android.business.util.HttpErrorResult;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;
import de.ralmetra.app.android.webservices.model.RegisterErrorResult;
import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import java.util.List;

public class RequestUtils {
	public static List<RalmetraWebError> getRegisterErrors(Throwable throwable) {
		HttpErrorResult<RegisterErrorResult> httpErrorResult = HttpErrorTransformer.fromThrowable(throwable, RegisterErrorResult.class);
		if (httpErrorResult.statusCode != 400) {
			return null;
		}
		if (httpErrorResult.body != null) {
			// The cast matches the RegisterErrorResult type requested from the transformer.
			RegisterErrorResult errorResult = (RegisterErrorResult) httpErrorResult.body;
			return errorResult.getErrors();
		} else {
			return null;
		}
	}
}
