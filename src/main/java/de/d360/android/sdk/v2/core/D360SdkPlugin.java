package de.d360.android.sdk.v2.core;

import de.d360.android.sdk.v2.D360ConfigContext;

/**
 * Interface for SDK Plugins
 */
public interface D360SdkPlugin {

    /**
     * Interface fields are implicitly public static final, so this is one shared constant of 1L,
     * not a per-plugin value. No method here returns a priority.
     */
    Long defaultPriority = 1L;

    /**
     * Returns the name of the plugin
     * @return
     */
    public String getName();

    /**
     * Returns boolean value whether this plugin is enabled or not (based on config context)
     * @return
     */
    public boolean isEnabled(D360ConfigContext cc);

    /**
     * Returns intent and callback action for this plugin
     * @return
     */
    public String getAction();

    /**
     * Returns minimum sdk version required for the plugin
     * @return
     */
    public Long getMinVersion();

    /**
     * Returns package name for this plugin
     * @return
     */
    public String getPackageName();

    /**
     * Returns start delay after plugin registration
     * @return
     */
    public Long getStartDelay();

    /**
     * Returns interval for this plugin
     * @return
     */
    public Long getInterval();
}
