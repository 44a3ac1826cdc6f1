/*
 * Event carrying one Action from the nested enum; the public field is unchecked, so it can be
 * null.
 */
package com.drameto.common.eventbus;

public class EventInterstitialAdAction
{	
	public Action action;
	
	public EventInterstitialAdAction( Action action )
	{
		this.action = action;
	}
	
	public enum Action
	{
		AdOpened,
		AdFailedToLoad,
		AdClosed,
		AdLoaded,	// 광고 로딩 완료
		AdLeftApplication
	}
}
