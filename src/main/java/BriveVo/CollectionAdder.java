package BriveVo;

import java.util.ArrayList;

public final class CollectionAdder extends ErrorNotifier {
	public static final CollectionAdder INSTANCE = new CollectionAdder();

	@Override
	@SuppressWarnings("unchecked")
	public final void apply(RequestBuilder requestBuilder, Object value) {
		// A null value is ignored, while any non-ResultItem value fails the cast.
		ResultItem v = (ResultItem) value;
		if (v == null) return;
		((ArrayList<ResultItem>) requestBuilder.body.elements).add(v);
	}
}
