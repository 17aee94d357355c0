/*
 * Carries Hilt AggregatedDeps metadata that registers RegistrationInterestsView_GeneratedInjector
 * as an entry point of ViewComponent, letting that component inject the view; the class is empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "de.ralmetra.app.android.ui.account.RegistrationInterestsView_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_account_RegistrationInterestsView_GeneratedInjector {
}
