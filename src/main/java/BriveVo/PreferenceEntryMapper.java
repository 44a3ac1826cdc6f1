/*
 * Turns a preference snapshot into an update recording the current town: it writes the name, time
 * and GPS flag, then files the name under the last GPS entry or the last manual entry, depending
 * on that flag.
 */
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
		// Edits the editor returned by toMutable, which is then returned wrapped in a
		// PreferenceUpdate.
		PreferenceEditor editor = ((PreferenceEditor) obj).toMutable();
		TextKey textKey = TownLocationStore.currentTownInfoCache;
		String str = this.name;
		editor.set(textKey, str);
		TextKey textKey2 = TownLocationStore.townInfoCacheTime;
		long j = this.timestamp;
		editor.set(textKey2, j);
		TextKey textKey3 = TownLocationStore.isGpsTownInfo;
		boolean z = this.enabled;
		editor.set(textKey3, z);
		if (z) {
			editor.set(TownLocationStore.lastGpsTownInfo, str);
			editor.set(TownLocationStore.lastGpsTownInfoTime, j);
		} else {
			// A manual choice records only the name, with no time.
			editor.set(TownLocationStore.lastManualTownInfo, str);
		}
		return new PreferenceUpdate(2, editor);
	}
}
