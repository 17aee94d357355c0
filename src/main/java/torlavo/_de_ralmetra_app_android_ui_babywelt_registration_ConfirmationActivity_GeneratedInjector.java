package torlavo;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Only the annotation matters; Hilt reads it when assembling components.
 */
@AggregatedDeps
public class _de_ralmetra_app_android_ui_babywelt_registration_ConfirmationActivity_GeneratedInjector {
}
