/*
 * Exposes the ChildInstanceState held by an implementing saved-state object.
 */
package de.ralmetra.app.android.babyworld;

public interface ContainsChildInstanceState
{
	ChildInstanceState getChildInstanceState();
}
