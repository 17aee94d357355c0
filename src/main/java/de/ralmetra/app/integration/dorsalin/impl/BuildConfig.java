/**
 * Automatically generated file (the build constants of the Dorsalin integration module).
 */
package de.ralmetra.app.integration.dorsalin.impl;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "de.ralmetra.app.integration.dorsalin.impl";
  public static final String BUILD_TYPE = "release";
  // Field from default config.
  public static final String DORSALIN_AUTHORIZATION = "Token YOUR_DORSALIN_API_KEY";
  // Field from default config.
  public static final String DORSALIN_PROJECT_TOKEN = "YOUR_DORSALIN_PROJECT_TOKEN";
}
