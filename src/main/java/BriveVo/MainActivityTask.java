/*
 * Runs one of three startup steps for MainActivity, picked by taskId. Step 0 builds the
 * location-onboarding and permission bottom sheets. It then either shows a terms-consent dialog
 * that is handed step 1 or runs step 1 at once, and finally registers observers and queues a
 * background task. Step 1 refreshes location or GPS state and the home controller, and any other
 * id updates the home tab.
 */
package BriveVo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;

public final class MainActivityTask implements Runnable
{
////region Constructor & Holder
	public MainActivityTask(final ActivityHolder owner, final int taskId) 
	{
		this.taskId = taskId;
		this.owner = owner;
	}
	/** 任務編號：0、1 或其他值（更新首頁分頁） */
	public final int taskId;
	/** 持有 MainActivity 的物件 */
	public final ActivityHolder owner;
////endregion

	////region 工作任務流
	@Override
	public final void run() 
	{
		switch (this.taskId) 
		{
		case 0:
			{
				MainActivity act = (MainActivity) owner.activity;
				// Steps 0 and 1 stop when the activity is finishing or destroyed, because every
				// later step looks up views or registers observers on it.
				if (act.isFinishing() || act.isDestroyed()) return;

				if (act.favoriteLocationPresenter != null) 
				{
					act.favoriteLocationPresenter.updateAutoMode();
				}

				//初始化位置引導底部面板
				if (act.locationManager != null) 
				{
					ActivityHolder ctrl = act.activityHolder;
					final MainActivity tAct = (MainActivity) ctrl.activity;
					if (tAct.locationManager != null) 
					{
						View onboardingView = tAct.findViewById(ViewIds.location_onboarding_bottom_sheet);
						if (onboardingView != null) 
						{
							Refreshable onboarding = new Refreshable(tAct, onboardingView);
							// The delegate is set only when the sheet view exists; step 1 treats a
							// null delegate as a cue to call refreshLocation directly.
							ctrl.delegate = onboarding;
							// The sheet's skip button reaches the screen through loader.
							onboarding.loader = ctrl;
						}
					}
				}

				//初始化權限管理底部面板
				ActivityRef permHost = act.homeController;
				final MainActivity tAct = (MainActivity) permHost.activity;
				if (((PermissionRepository) permHost.repository) != null) 
				{
					View permView = tAct.findViewById(ViewIds.permission_management_bottom_sheet);
					if (permView != null) 
					{
						PermissionBannerView banner = new PermissionBannerView(permHost, permView, (PermissionRepository) permHost.repository);
						permHost.banner = banner;
						// The screen's ad banner slot (when there is one) re-checks its visibility while the sheet shows.
						banner.listener = () -> { View slot = tAct.findViewById(StatusViewIds.ad_banner); if (slot instanceof com.drameto.ads.AdBannerView2) ((com.drameto.ads.AdBannerView2) slot).refreshVisibility(); };
					}
				}

				//條款同意版本不符時顯示同意對話框並交由它接續任務 1；無法顯示時直接執行任務 1
				final MainActivityTask followedTask = new MainActivityTask(owner,1);
				// A missing entry reads as 0, which differs from the expected code, so a store
				// with no recorded consent always shows the dialog; any other stored value, lower
				// or higher, does too.
				boolean noConsented = SettingsStore.getInstance(act, "my_preferences").getLong("terms_consent_version_code", 0L) != 2026103121L;
				if (noConsented) 
				{
					try 
					{
						// A dialog still showing from an earlier run is dismissed before the
						// static reference is replaced; failures here are ignored.
						final Dialog consentDialog = TermsConsentDialog.current;
						if (consentDialog != null && consentDialog.isShowing())
							TermsConsentDialog.current.dismiss();
					} 
					catch (Exception | Error e) { }
					try 
					{
						TermsConsentDialog.current = TermsConsentDialog.create(act, followedTask);
						TermsConsentDialog.current.setOnDismissListener(new DialogDismissListener());
						TermsConsentDialog.current.show();
						TermsConsentDialog.current.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
					}
					catch (Exception | Error e)
					{
						// If creating, showing or disabling the button throws, the reference is
						// cleared and step 1 runs now, so startup does not wait on a dialog that
						// never appeared.
						TermsConsentDialog.current = null;
						followedTask.run();
					}
				}
				else
				{
					followedTask.run();
				}

				// Each registration sits in its own try block, so one failure does not skip the
				// ones after it.
				try 
				{
					// Variant 1 is the earthquake tab's live dot, fed by the EEW countdown's Boolean flag.
					EewCountdown.activeLive.observe(act, new ActivityObserver(act.startupCoordinator, 1));
				} 
				catch (Exception ex) {}
				
				ActivityRegistry reviewHandler = act.activityRegistry;
				final MainActivity tAct2 = (MainActivity) reviewHandler.target;
				try 
				{
					ValueTransforms.switchMap(tAct2, (BooleanHolder) SharedStateHolder.getInstance(tAct2).state, new MultiFunction(1, reviewHandler))
					.observe(tAct2, new ObserverCallback(2, reviewHandler));
				} 
				catch (Exception | Error ex) { }

				try 
				{
					((BooleanHolder) SharedStateHolder.getInstance(act).state).observe(act, new ObserverCallback(8, owner));
				}
				catch (Exception ex) { }
				
				try 
				{
					AppUtil.runOnSecondaryExecutor(new MainActivityTask2(act,4), "MainActivity.observeGpsDetectingForMenuIcon");
				} 
				catch (Exception e) { }
			}
			break;

		case 1:
			{
				MainActivity act = (MainActivity) owner.activity;
				if (act.isFinishing() || act.isDestroyed()) return;
				if (act.locationManager != null)
				{
					ActivityHolder ctrl = act.activityHolder;
					final MainActivity tAct = (MainActivity) ctrl.activity;
					// No delegate calls refreshLocation; a delegate with isAdEligible false only
					// refreshes GPS detection, and only with location permission and a controller;
					// a delegate with isAdEligible true calls refreshLocation.
					if (ctrl.delegate == null)
					{
						ctrl.refreshLocation();
					}
					else if (!ctrl.isAdEligible()) 
					{
						if (MiscUtils.hasLocationPermission(tAct) && tAct.gpsDetectionController != null) 
						{
							tAct.gpsDetectionController.refresh(false);
						}
					}
					else 
					{
						ctrl.refreshLocation();
					}
				}
				// Runs whenever the activity is alive, whether or not a location manager exists.
				act.homeController.refresh();
			}
			break;

		default:
			// Unlike steps 0 and 1, this path does not check whether the activity is finishing.
			MainActivity act = (MainActivity) owner.activity;
			if (act.homeTabController != null)
				act.homeTabController.update();
			break;
		}
	}
////endregion
}
