package de.ralmetra.app.android.business.util;

public class RequestUtils {
}
