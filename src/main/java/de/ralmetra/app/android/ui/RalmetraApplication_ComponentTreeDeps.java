/*
 * Empty marker class; only its ComponentTreeDeps annotation carries meaning.
 */
package de.ralmetra.app.android.ui;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class RalmetraApplication_ComponentTreeDeps {
}
