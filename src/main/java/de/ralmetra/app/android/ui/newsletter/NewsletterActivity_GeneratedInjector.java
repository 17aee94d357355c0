/*
 * Hilt entry point, installed in the activity component, that ContextListener in
 * Hilt_NewsletterActivity casts the component to in order to inject NewsletterActivity's fields.
 */
package de.ralmetra.app.android.ui.newsletter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = NewsletterActivity.class)
public interface NewsletterActivity_GeneratedInjector {
    void injectNewsletterActivity(NewsletterActivity newsletterActivity);
}
