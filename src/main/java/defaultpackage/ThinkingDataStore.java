package defaultpackage;

import android.content.Context;

import cn.thinkingdata.analytics.store.StoreKey;

public class ThinkingDataStore extends StorageManager {

	public RandomIdStore randomIdStore;
	public LoginIdStore loginIdStore;
	public LastInstallStore lastInstallStore;
	public DeviceIdStore deviceIdStore;

	public ThinkingDataStore(Context context) {
		super(context, "com.thinkingdata.analyse");
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> StoredValue<T> getStore(StoreKey key) {
		switch (key) {
		case LOGIN_ID:
			return (StoredValue<T>) loginIdStore;
		case RANDOM_ID:
			return (StoredValue<T>) randomIdStore;
		case LAST_INSTALL:
			return (StoredValue<T>) lastInstallStore;
		case DEVICE_ID:
			return (StoredValue<T>) deviceIdStore;
		}
		return null;
	}

	@Override
	public void initStores() {
		randomIdStore = new RandomIdStore(context);
		loginIdStore = new LoginIdStore(context);
		lastInstallStore = new LastInstallStore(appContext, context);
		deviceIdStore = new DeviceIdStore(context);
	}

}
