/*
 * Reports the load results of the parent RewardedAd2 as Request2 events of kind "rewarded",
 * stamped with the parent's startTime and sent through the parent's CacheFailedCallback. Both
 * failure overloads produce the same onRewardedAdFailedToLoad event. One reads the code from the
 * error object's zza field, and the other takes the code directly.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zze;

public final class RewardedAdListener2 extends RewardedAdCallbackBase
{
	public final RewardedAd2 parentListener;
	@Override
	public final void onRewardedAdFailedToLoad(zze zze)
	{
		RewardedAd2 ad = this.parentListener;
		CacheFailedCallback outputListener = ad.listener;
		long startTime = ad.startTime;
		int errorCode = zze.zza;
		Request2 request = new Request2("rewarded");
		request.timestamp = startTime;
		request.eventName = "onRewardedAdFailedToLoad";
		request.errorCode = errorCode;
		outputListener.report(request);
	}

	@Override
	public final void onRewardedAdFailedToLoad(int i)
	{
		RewardedAd2 ad = this.parentListener;
		CacheFailedCallback outputListener = ad.listener;
		long startTime = ad.startTime;
		Request2 request = new Request2("rewarded");
		request.timestamp = startTime;
		request.eventName = "onRewardedAdFailedToLoad";
		request.errorCode = i;
		outputListener.report(request);
	}

	@Override
	public final void onRewardedAdLoaded()
	{
		RewardedAd2 ad = this.parentListener;
		CacheFailedCallback outputListener = ad.listener;
		long startTime = ad.startTime;
		Request2 request = new Request2("rewarded");
		request.timestamp = startTime;
		request.eventName = "onRewardedAdLoaded";
		// A successful load carries no error code.
		outputListener.report(request);
	}

	public RewardedAdListener2(RewardedAd2 parentListener)
	{
		super();
		this.parentListener = parentListener;
	}
}
