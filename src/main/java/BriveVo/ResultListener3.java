/*
 * Callback taking a result object and a BooleanArrayWrapper passed as output.
 */
package BriveVo;

public interface ResultListener3
{
	void onResult(Object object, BooleanArrayWrapper output);
}
