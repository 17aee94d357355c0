/*
 * Hilt entry point installed in the activity component. Hilt_CustomerServiceActivity casts its
 * component to this type and calls inject to fill CustomerServiceActivity's fields.
 */
package de.ralmetra.app.android.ui.customer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = CustomerServiceActivity.class)
@GeneratedEntryPoint
public interface CustomerServiceActivity_GeneratedInjector {
    void inject(CustomerServiceActivity customerServiceActivity);
}
