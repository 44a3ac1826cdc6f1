package BriveVo;

public final class PreferenceEntryMapper implements BiMapper {

	public final String name;
	public final long timestamp;
	public final boolean enabled;

	public PreferenceEntryMapper(long j, String str, boolean z) {
		this.name = str;
		this.timestamp = j;
		this.enabled = z;
	}

	@Override
	public final Object apply(Object obj) {
		PreferenceEditor editor = ((PreferenceEditor) obj).toMutable();
		TextKey textKey = TownLocationStore.NAME_KEY;
		String str = this.name;
		editor.set(textKey, str);
		TextKey textKey2 = TownLocationStore.TIMESTAMP_KEY;
		long j = this.timestamp;
		editor.set(textKey2, j);
		TextKey textKey3 = TownLocationStore.ENABLED_KEY;
		boolean z = this.enabled;
		editor.set(textKey3, z);
		if (z) {
			editor.set(TownLocationStore.ENABLED_NAME_KEY, str);
			editor.set(TownLocationStore.ENABLED_TIMESTAMP_KEY, j);
		} else {
			editor.set(TownLocationStore.DISABLED_NAME_KEY, str);
		}
		return new PreferenceUpdate(2, editor);
	}
}
