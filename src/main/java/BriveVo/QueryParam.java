/*
 * Passes a non-null argument's text as the first value to addQueryParam, with null as the second;
 * a null argument adds nothing.
 */
package BriveVo;

public final class QueryParam extends ErrorNotifier {
	public final boolean encoded;

	public QueryParam(boolean encoded) {
		this.encoded = encoded;
	}

	@Override
	public final void apply(RequestAssembler requestBuilder, Object value) {
		if (value == null) return;
		requestBuilder.addQueryParam(value.toString(), null, this.encoded);
	}
}
