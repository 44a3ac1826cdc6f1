package BriveVo;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public final class CollectionAdder extends ErrorNotifier {
	public static final CollectionAdder INSTANCE = new CollectionAdder();

	@Override
	@SuppressWarnings("unchecked")
	public final void apply(RequestAssembler requestBuilder, Object value) {
		// A null value is ignored, while any non-MultipartBody.Part value fails the cast.
		MultipartBody.Part v = (MultipartBody.Part) value;
		if (v == null) return;
		requestBuilder.multipartBuilder.addPart(v);
	}
}
