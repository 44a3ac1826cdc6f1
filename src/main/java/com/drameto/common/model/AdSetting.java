/*
 * Serializable ad options: both ad-type flags default to true, the period to 0 and exit to null.
 */
package com.drameto.common.model;

import java.io.Serializable;

public class AdSetting implements Serializable {

	public long hidePeriod = 0;
	public boolean banner = true;
	public boolean interstitial = true;
	public String exit = null;
}
