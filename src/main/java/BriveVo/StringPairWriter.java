/*
 * Callback that passes its stored key and value to the PairWriter it is given, as markFailed.
 */
package BriveVo;

public final class StringPairWriter implements ResultCallback7 {

	public final String key;
	public final String value;

	public StringPairWriter(String key, String value) {
      this.key = key;
      this.value = value;
   }

	@Override
	public void onResult(Object writer) {
      ((PairWriter)writer).markFailed(this.key, this.value);
   }
}
