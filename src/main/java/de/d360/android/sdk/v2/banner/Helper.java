package de.d360.android.sdk.v2.banner;

import de.d360.android.sdk.v2.banner.provider.AbstractBannerProvider;
import de.d360.android.sdk.v2.banner.provider.D360Provider;
import de.d360.android.sdk.v2.banner.provider.MiyukiProvider;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;

public class Helper {
	
	/**
	 * Returns null when the model, its provider id or a matching provider is missing. Ids are
	 * compared case-sensitively.
	 */
	public static AbstractBannerProvider createProvider(BannerModel bannerModel, BannerCallbackInterface callback) {
		
		String providerId = null;
		AbstractBannerProvider provider = null;
		
		if (bannerModel != null) {
			providerId = bannerModel.getProviderId();
		}
		
		if (providerId != null) {
			
			if (providerId.equals("miyuki")) {
				
				// The storage service is looked up by its class-name key.
				ExternalStorage externalStorage = (ExternalStorage) D360SdkCore
						.getService("de.d360.android.sdk.v2.storage.ExternalStorage");
			
				// Only this provider receives preferences, device info, config, storage and
				// events; it needs them before building a banner.
				provider = new MiyukiProvider(bannerModel, callback);
				
				((MiyukiProvider) provider).setSharedPreferences(D360SdkCore
						.getD360SharedPreferences());
				((MiyukiProvider) provider).setDeviceInfo(new DeviceInfo());
				((MiyukiProvider) provider).setConfigContext(D360SdkCore
						.getConfigContext());
				((MiyukiProvider) provider).setExternalStorage(externalStorage);
				provider.setEvents(D360SdkCore.getEventsService());

				
			} else if (providerId.equals("viewBased")) {

				// This provider gets only the model and the callback.
				provider = new D360Provider(bannerModel, callback);
			}
			
		}
		
		return provider;		
		
	}

}
