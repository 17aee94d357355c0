/*
 * Static endpoint settings. environmentName selects Production or Staging, and constructing a
 * D360Config rebuilds the shared environment from that name.
 */
package de.d360.android.sdk.v2.sdk;

import de.d360.android.sdk.v2.sdk.config.EnvInterface;
import de.d360.android.sdk.v2.sdk.config.Production;
import de.d360.android.sdk.v2.sdk.config.Staging;

public class D360Config {

	public static String environmentName = "production";
	public static EnvInterface environment = null;

	/**
	 * An unrecognised name keeps any earlier environment. Production is used only when none is set
	 * yet.
	 */
	public D360Config(){
		if(environmentName.equals("production")){
			environment = new Production();
		}

		if(environmentName.equals("staging")){
			environment = new Staging();
		}

		if(environment == null){
			environment = new Production();
		}
	}

	/**
	 * The static getters delegate to environment, which stays null until a D360Config has been
	 * constructed, directly or through setEnvironment.
	 */
	public static String getAppInstancesUrl() {
		return environment.getAppInstancesUrl();
	}

	public static String getNotificationsPopUrl(String appInstanceId) {
		return environment.getNotificationsPopUrl(appInstanceId);
	}
	public static String getConfirmBatchUrl(String appInstanceId, String batchId) {
		return environment.getConfirmBatchUrl(appInstanceId,batchId);
	}

	public static String getEventsUrl() {
		return environment.getEventsUrl();
	}

	/**
	 * env must be non-null. An unrecognised value leaves environmentName unchanged, and the
	 * constructor call then reapplies the current name.
	 */
	public static void setEnvironment(String env) {
		if(env.equals("production")){
			environmentName = "production";
		}
		if(env.equals("staging")){
			environmentName = "staging";
		}
		new D360Config();
	}
}
