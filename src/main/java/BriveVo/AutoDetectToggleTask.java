/*
 * Saves the auto-detect flag for showing the current location into the user_preferences store,
 * then pushes the same value into the repository's live BooleanHolder, so the stored and observed
 * values agree.
 */
package BriveVo;

public final class AutoDetectToggleTask implements Runnable {
	public final int kind;
	public final boolean enabled;

	public AutoDetectToggleTask(boolean z, int kind) {
		this.kind = kind;
		this.enabled = z;
	}

	@Override
	public final void run() {
		int i = this.kind;
		boolean z = this.enabled;
		// Both branches run the same steps, so kind does not change the outcome; the preference is
		// written before the live value.
		switch (i) {
			case 0:
				EewHistoryRepository repository = EewHistoryRepository.getInstance();
				repository.getClass();
				SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT", z);
				EewHistoryRepository.setLiveValue((BooleanHolder)repository.lock, z);
				return;
			default:
				EewHistoryRepository repository2 = EewHistoryRepository.getInstance();
				repository2.getClass();
				SettingsStore.getInstanceIfInitialized("user_preferences").putBoolean("IS_SHOW_HERE_LOCATION_BY_AUTO_DETECT", z);
				EewHistoryRepository.setLiveValue((BooleanHolder)repository2.lock, z);
		}
	}
}
