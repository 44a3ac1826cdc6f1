/*
 * Holds three display flags for the earthquake broadcast full page plus a type tag, and drives the
 * exit flow against AdManager. createBaseConfig gives a type 3 config with every flag false.
 * createDefaultConfig turns the seek bar and bottom sheet on and returns a type 4 copy, and type 4
 * is the only type whose toString lists the flags. enableBottomSheet doubles as an exited latch:
 * exitFullPage and markExited set it and then return early on later calls, and onExitRequest acts
 * only while it is false. Ad calls are wrapped so their exceptions and errors are reported through
 * AppUtil.reportSafely.
 */
package BriveVo;

import android.app.KeyguardManager;
import android.content.Context;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.ads.AdManager;

/**
 * 地震廣播頁面配置.
 */
public final class FullPageConfig
{
	/**
	 * Besides its display meaning, exitFullPage and markExited set this to true, after which both
	 * return early.
	 */
	public boolean enableBottomSheet;
	public boolean enableGroupButton;
	public boolean enableSeekBar;
	/**
	 * Only 4 selects the flag listing in toString, and the copy constructor always sets 4.
	 */
	public final int type;

	/**
	 * 創建配置實例.
	 */
	public FullPageConfig(boolean enableSeekBar, boolean enableGroupButton, boolean enableBottomSheet, int type)
	{
		this.type = type;
		this.enableSeekBar = enableSeekBar;
		this.enableGroupButton = enableGroupButton;
		this.enableBottomSheet = enableBottomSheet;
	}

	/**
	 * 僅指定類型的建構子.
	 */
	public FullPageConfig(int type)
	{
		// All three flags stay false, the Java default for boolean fields.
		this.type = type;
	}

	/**
	 * 拷貝建構子（類型為 4）.
	 */
	public FullPageConfig(FullPageConfig source)
	{
		// The type is fixed at 4 whatever the source's type is.
		this.type = 4;
		this.enableSeekBar = source.enableSeekBar;
		this.enableGroupButton = source.enableGroupButton;
		this.enableBottomSheet = source.enableBottomSheet;
	}

	public static FullPageConfig createDefaultConfig()
	{
		FullPageConfig config = createBaseConfig();
		config.enableSeekBar = true;
		config.enableGroupButton = false;
		config.enableBottomSheet = true;
		// The returned config differs from the type 3 base only in its type 4 and the two flags
		// set here.
		return new FullPageConfig(config);
	}

	public static FullPageConfig createBaseConfig()
	{
		FullPageConfig config = new FullPageConfig(3);
		config.enableSeekBar = false;
		config.enableGroupButton = false;
		config.enableBottomSheet = false;
		return config;
	}

	/**
	 * 處理退出請求.
	 *
	 * @return 1=不變, 2=enableSeekBar 變為 true, 3=enableSeekBar 變為 false
	 */
	public int onExitRequest(String exitFrom)
	{
		if (!enableBottomSheet)
		{
			// Example: "history" or "replay" gives false, and any other value, null included,
			// gives true, because equals is called on the constant.
			boolean shouldShowSeekBar = !"history".equals(exitFrom) && !"replay".equals(exitFrom);
			// When the wanted seek bar state already matches, nothing changes and 1 is returned.
			if (shouldShowSeekBar != enableSeekBar)
			{
				enableSeekBar = shouldShowSeekBar;
				if (shouldShowSeekBar)
				{
					return 2;
				}
				else
				{
					try
					{
						if (enableGroupButton)
						{
							AdManager.getInstance("YOUR_AD_UNIT_ID").skip("not_user_exit");
						}
					}
					catch (Exception | Error forcePrintStackTrace)
					{
						AppUtil.reportSafely("EEWExitFullPage\uff1a\u96e2\u958b\u5f8c\u5168\u9801 discard \u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", forcePrintStackTrace);
					}

					// This is cleared even when skip fails, because the catch only reports.
					enableGroupButton = false;
					return 3;
				}
			}
		}
		return 1;
	}

	/**
	 * 建立 ConfigAttributes (the built, type 4 copy of this config).
	 *
	 * @return ConfigAttributes；enableSeekBar 為 false 但其餘欄位有 true 時為 null
	 */
	public FullPageConfig buildAttributes()
	{
		// Example: seek bar false with group button true fails, while seek bar false with every
		// flag false passes and is copied. If failIllegalState returns normally, null is returned.
		if (!enableSeekBar && (enableGroupButton || enableBottomSheet))
		{
            MultiTypeHandler.failIllegalState("Secondary offload attribute fields are true but primary isFormatSupported is false");
            return null;
		}

		return new FullPageConfig(this);
	}

	/**
	 * 檢查配置是否啟用.
	 *
	 * @return enableSeekBar 為 true，且 enableGroupButton 或 enableBottomSheet 至少一個為 true 時回傳 true
	 */
	public boolean isEnabled()
	{
		return (enableBottomSheet || enableGroupButton) && enableSeekBar;
	}

	public void exitFullPage(EEWActivity activity, boolean checkScreenLock)
	{
		// The exit runs once, and only while the seek bar flag is on. Setting enableBottomSheet
		// before any ad work means a repeat call or a failing ad call still leaves the config
		// marked as exited.
		if (!enableSeekBar || enableBottomSheet)
		{
			return;
		}
		enableBottomSheet = true;
		try
		{
			if (!checkScreenLock)
			{
				// 不檢查鎖屏：僅在 enableGroupButton 時放棄全頁廣告。
				if (enableGroupButton)
				{
					AdManager.getInstance("YOUR_AD_UNIT_ID").skip("not_user_exit");
				}
				return;
			}
			boolean isLocked;
			try
			{
				KeyguardManager keyguardManager = (KeyguardManager)activity.getSystemService(Context.KEYGUARD_SERVICE);
				// A null KeyguardManager counts as unlocked.
				isLocked = (keyguardManager != null) && keyguardManager.isKeyguardLocked();
			}
			catch (Exception | Error e)
			{
				// 判斷不出來 ⇒ 當作鎖著，並回報例外。
				AppUtil.reportSafely("EEWExitFullPage.isLocked\uff1a\u5224\u65b7\u4e0d\u51fa\u4f86 \u21d2 \u7576\u9396\u8457", e);
				isLocked = true;
			}

			if (isLocked)
			{
				// 鎖螢幕：僅在 enableGroupButton 時放棄全頁廣告。
				if (enableGroupButton)
				{
					AdManager.getInstance("YOUR_AD_UNIT_ID").skip("locked");
				}
				return;
			}

			// 未鎖螢幕：顯示全頁廣告。
			com.drameto.ads.AdManager.getInstance("YOUR_AD_UNIT_ID").show(activity);
		}
		catch (Exception | Error adError)
		{
			// 廣告出錯不影響離開，只回報例外。
			AppUtil.reportSafely("EEWExitFullPage\uff1a\u96e2\u958b\u5f8c\u5168\u9801\u51fa\u932f \u21d2 \u4e0d\u51fa\uff08\u4e0d\u5f71\u97ff\u96e2\u958b\uff09", adError);
		}
	}

	public void markExited()
	{
		if (enableBottomSheet)
		{
			return;
		}

		// Set before the ad call, so a failure still leaves the config marked as exited.
		enableBottomSheet = true;
		// 例外只回報，不影響離開。
		try
		{
			if (enableGroupButton)
			{
				com.drameto.ads.AdManager.getInstance("YOUR_AD_UNIT_ID").skip("not_user_exit");
			}
		}
		catch (Exception | Error forcePrintStackTrace)
		{
			AppUtil.reportSafely("EEWExitFullPage\uff1a\u96e2\u958b\u5f8c\u5168\u9801 discard \u51fa\u932f\uff08\u4e0d\u5f71\u97ff\u8b66\u5831\uff09", forcePrintStackTrace);
		}
	}

	@Override
	public String toString()
	{
		// Any type other than 4 falls back to Object.toString.
		switch (this.type)
		{
			case 4 :

				return new StringBuilder()
						.append("UIConfiguration{").append("enableSeekBar=").append(enableSeekBar)
						.append(", enableGroupButton=").append(enableGroupButton).append(", enableBottomSheet=")
						.append(enableBottomSheet).append('}').toString();

			default :
				return super.toString();
		}
	}

}
