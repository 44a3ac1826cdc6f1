/*
 * Turns ad callbacks into Request2 events of kind "interstitial", each stamped with the parent
 * ad's startTime, and passes them to the CacheFailedCallback. Clicks are serialized to JSON and
 * sent straight to the callback's sink, while the other events go through report. zzd, zzh and zzi
 * do nothing.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzbg;
import com.google.android.gms.ads.internal.client.zze;

public final class InterstitialAdListener extends zzbg
{
	public final CacheFailedCallback listener;

	public final InterstitialAd2 parentAd;

	public InterstitialAdListener(InterstitialAd2 parentListener, CacheFailedCallback listener)
	{
		super();
		this.listener = listener;
		this.parentAd = parentListener;
	}

	@Override
	public final void zzg()
	{
		InterstitialAd2 ad = this.parentAd;
		long startTime = ad.startTime;
		Request2 request = new Request2("interstitial");
		request.timestamp = startTime;
		request.eventName = "onAdClicked";
		// Unlike the other events, a click bypasses report and is sent as a JSON string to the
		// sink, cast to WebEventSink.
		String json = request.toJson();
		((WebEventSink)this.listener.sink).send(json);
	}

	@Override
	public final void zza()
	{
		InterstitialAd2 ad = this.parentAd;
		long startTime = ad.startTime;
		Request2 request = new Request2("interstitial");
		request.timestamp = startTime;
		request.eventName = "onAdClosed";
		this.listener.report(request);
	}

	@Override
	public final void zzd()
	{
	}

	@Override
	public final void zzb(int i)
	{
		InterstitialAd2 ad = this.parentAd;
		long startTime = ad.startTime;
		Request2 request = new Request2("interstitial");
		request.timestamp = startTime;
		request.eventName = "onAdFailedToLoad";
		request.errorCode = i;
		this.listener.report(request);
	}

	@Override
	public final void zzc(zze zze)
	{
		InterstitialAd2 ad = this.parentAd;
		long startTime = ad.startTime;
		// Same onAdFailedToLoad event as zzb, but the code is read from the error object's zza
		// field instead of being passed in.
		int code = zze.zza;
		Request2 request = new Request2("interstitial");
		request.timestamp = startTime;
		request.eventName = "onAdFailedToLoad";
		request.errorCode = code;
		this.listener.report(request);
	}

	@Override
	public final void zzh()
	{
	}

	@Override
	public final void zzi()
	{
	}

	@Override
	public final void zze()
	{
		InterstitialAd2 ad = this.parentAd;
		long startTime = ad.startTime;
		Request2 request = new Request2("interstitial");
		request.timestamp = startTime;
		request.eventName = "onAdLoaded";
		this.listener.report(request);
	}

	@Override
	public final void zzf()
	{
		InterstitialAd2 ad = this.parentAd;
		long startTime = ad.startTime;
		Request2 request = new Request2("interstitial");
		request.timestamp = startTime;
		request.eventName = "onAdOpened";
		this.listener.report(request);
	}
}
