/*
 * Builds an interstitial ad bridge through a TaskQueue factory and attaches a listener that
 * reports events tagged with startTime. Load, show and destroy go straight to the bridge.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;

public final class InterstitialAd2 implements AdWrapper
{
	public final InterstitialAdBridge ad;
	public final long startTime;

	public InterstitialAd2(long startTime, Context context, CacheFailedCallback listener, TaskData parent, String adUnitId)
	{
		super();
		this.startTime = startTime;
		ad = (InterstitialAdBridge) ((AdObjectFactory) new TaskQueue(parent.info, context, adUnitId, new zzr()).adFactory).zzb();
		// The listener is attached in the constructor, before any loadAd call can run.
		ad.zzg(new InterstitialAdListener(this, listener));
	}

	@Override
	public final void loadAd(zzm request)
	{
		ad.zzd(request);
	}

	@Override
	public final void show()
	{
		ad.zzQ(new ObjectWrapper(null));
	}

	@Override
	public final void destroy()
	{
		ad.zzb();
	}
}
