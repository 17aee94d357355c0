/*
 * Carries the outcome of a web call.
 */
package de.ralmetra.app.android.business.account;

import java.util.List;

public class RalmetraWebResult {

	public Throwable error;
	/**
	 * The only final field; error, code and items can be set after construction.
	 */
	public final boolean success;
	/**
	 * Stays 0 unless set, just as error and items stay null.
	 */
	public int code;
	public List items;

	public RalmetraWebResult(final boolean success) {
		this.success = success;
	}

	/**
	 * The list and code constructors always leave success false.
	 */
	public RalmetraWebResult(final List items) {
		this(false);
		this.items = items;
	}

	public RalmetraWebResult(final int code) {
		this(false);
		this.code = code;
	}

}
