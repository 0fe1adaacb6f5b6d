/*
 * Picks the platform API once, at class load, from the SDK level.
 */
package unnamed;

import android.os.Build;

public abstract class Platform
{
	public static final PlatformApi PLATFORM;

	static
	{
		Integer sdkInt = SdkInfo.sdkInt;
		// An unknown (null) level falls through to ModernApi.
		PLATFORM = (sdkInt != null && sdkInt.intValue() < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ? new LegacyApi()
			: new ModernApi();
	}

	public Platform()
	{
	}

	public Platform(int unused)
	{
	}
}
