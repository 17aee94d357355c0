/*
 * Carries Hilt AggregatedDeps metadata that registers PrivacyPolicyActivity_GeneratedInjector as
 * an entry point of ActivityComponent, letting that component inject the activity; the class is
 * empty.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "de.ralmetra.app.android.ui.account.PrivacyPolicyActivity_GeneratedInjector"
)
public class _de_ralmetra_app_android_ui_account_PrivacyPolicyActivity_GeneratedInjector {
}
