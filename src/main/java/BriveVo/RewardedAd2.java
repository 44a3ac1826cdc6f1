/*
 * Creates a rewarded ad bridge through an ActionModeCallback factory and keeps startTime and the
 * CacheFailedCallback for its listeners to stamp and report events. loadAd attaches a new
 * RewardedAdListener2 to each request. show registers a RewardedAdCallback and then shows the ad.
 * A RemoteException is logged rather than thrown, and destroy does nothing.
 */
package BriveVo;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class RewardedAd2 implements AdWrapper
{
	public final RewardedAdBridge rewardedAdImpl;
	public final long startTime;
	public final CacheFailedCallback listener;

	public RewardedAd2(long startTime, Context context, CacheFailedCallback listener,
	                   TaskData parent, String adUnitId)
	{
		super();
		this.startTime = startTime;
		this.listener = listener;
		rewardedAdImpl = (RewardedAdBridge) ((AdObjectFactory) new ActionModeCallback(parent.info, context, adUnitId).adFactory).zzb();
	}

	@Override
	public final void loadAd(zzm request)
	{
		try
		{
			rewardedAdImpl.zzb(request, new RewardedAdListener2(this));
		}
		catch (RemoteException e)
		{
			int ignored = zze.zza;
            zzo.zzl("#007 Could not call remote method.", e);
		}
	}

	@Override
	public final void destroy()
	{
	}

	@Override
	public final void show()
	{
		try
		{
			// The callback is registered before the show call, so it is in place when showing
			// begins.
			rewardedAdImpl.zzd(new RewardedAdCallback(this));
			rewardedAdImpl.zza(ObjectWrapper.wrap(null));
		}
		catch (RemoteException e)
		{
			int ignored = zze.zza;
            zzo.zzl("#007 Could not call remote method.", e);
		}
	}
}
