package de.ralmetra.app.android.ui.scanner;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScannerActivity.class
)
@GeneratedEntryPoint
@InstallIn(
    ActivityComponent.class
)
public interface ScannerActivity_GeneratedInjector {
  /**
   * Implemented by the activity component. Hilt_ScannerActivity.ContextListener casts the component to this type
   * to run injection.
   */
  void inject(ScannerActivity scannerActivity);
}
