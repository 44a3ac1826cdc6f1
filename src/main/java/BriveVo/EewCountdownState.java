/*
 * Immutable countdown snapshot. buildFadeSteps turns the start opacity into a non-increasing list
 * of opacities, resolveState combines the current time with ListSorter's dialog state and
 * RewardStore's expiry check to pick a code, and formatRemaining writes the remaining seconds as
 * Chinese text.
 */
package BriveVo;

/**
 * EEW 倒數狀態：提供淡出步驟、狀態代碼與剩餘時間文字。
 */
public final class EewCountdownState {
	public final boolean isFinal;
	public final boolean isCooldown;
	public final boolean isUpdate;
	public final long startTime;
	public final long endTime;
	public final long remainingSeconds;
	public final long windowSeconds;
	public final boolean isNoAdEligible;
	public final double startOpacity;
	public final long stepCount;

	public EewCountdownState(boolean isFinal, boolean isCooldown, boolean isUpdate, long startTime, long endTime, long remainingSeconds, long windowSeconds, boolean isNoAdEligible, double startOpacity, long stepCount) {
		this.isFinal = isFinal;
		this.isCooldown = isCooldown;
		this.isUpdate = isUpdate;
		this.startTime = startTime;
		this.endTime = endTime;
		this.remainingSeconds = remainingSeconds;
		this.windowSeconds = windowSeconds;
		this.isNoAdEligible = isNoAdEligible;
		this.startOpacity = startOpacity;
		this.stepCount = stepCount;
	}

	public final double[] buildFadeSteps() {
		// The step count is clamped to 0..1000, so a negative count gives an empty array and a
		// large one at most 1000 entries.
		int length = (int) Math.max(0L, Math.min(this.stepCount, 1000L));
		double[] steps = new double[length];
		for (int index = 0; index < steps.length; ++index) {
			// Each step lowers opacity by a whole 1.0, clamps it to [0,1] and rounds to one
			// decimal; startOpacity 1.0 with 3 steps gives 1.0, 0.0, 0.0.
			double startOpacity = Math.max(0.0, Math.min(1.0, this.startOpacity - index));
			steps[index] = Math.round(startOpacity * 10.0) / 10.0;
		}
		return steps;
	}

	// 回傳狀態代碼 1~6
	public final int resolveState(long nowMillis, boolean rewardEewDismissed) {
		String dialogState = ListSorter.dialogStateOf(this, nowMillis);
		// Checks run in priority order: cooldown, then dismissal, then before-start (3 if expired,
		// else 4), then noad, with 6 as the fallback.
		if ("cooldown".equals(dialogState)) {
			return 1;
		}
		if (rewardEewDismissed) {
			return 2;
		}
		if (nowMillis < this.startTime) {
			if (RewardStore.isExpired(this.startTime, nowMillis, this.remainingSeconds, this.windowSeconds)) {
				return 3;
			}
			return 4;
		}
		if ("noad".equals(dialogState)) {
			return 5;
		}
		return 6;
	}

	public final String formatRemaining() {
		// Negative values show as 0 秒, and whole minutes use 分鐘: 3600 gives 1 小時 and 7260 gives 2
		// 小時 1 分鐘.
		long remaining = Math.max(0L, this.remainingSeconds);
		if (remaining < 60L) {
			return remaining + " 秒";
		} else {
			long hours = remaining / 3600L;
			long minutes = remaining % 3600L / 60L;
			long secs = remaining % 60L;
			if (secs == 0L) {
				if (hours == 0L) {
					return minutes + " 分鐘";
				} else if (minutes == 0L) {
					return hours + " 小時";
				} else {
					return hours + " 小時 " + minutes + " 分鐘";
				}
			} else {
				// When seconds are left over, the shorter 分 unit is used and zero hours or minutes
				// are left out before the seconds are appended.
				StringBuilder sb = new StringBuilder();
				if (hours > 0L) {
					sb.append(hours).append(" 小時 ");
				}

				if (minutes > 0L) {
					sb.append(minutes).append(" 分 ");
				}

				return MessageFormatter.appendWithSuffix(secs, " 秒", sb);
			}
		}
	}
}
