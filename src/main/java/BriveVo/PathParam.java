/*
 * Fills one {name} placeholder in the request's relative URL with the argument's text,
 * percent-encoded. apply rejects a null value, encodes it, substitutes it for the placeholder, and
 * then rejects any result that matches the dot-segment pattern. With encoded set, '/' and '%' pass
 * through as given.
 */
package BriveVo;

import java.lang.reflect.Method;
import java.util.Objects;

public final class PathParam extends ErrorNotifier {
	public final Method method;
	public final int parameterIndex;
	public final String name;
	public final boolean encoded;

	public PathParam(Method method, int p, String name, boolean encoded) {
		this.method = method;
		parameterIndex = p;
		// A null name fails here, at construction, rather than during apply.
		this.name = Objects.requireNonNull(name, "name == null");
		this.encoded = encoded;
	}

	@Override
	public final void apply(RequestAssembler requestBuilder, Object value) {
		String name = this.name;
		if (value == null) {
			throw ParameterErrors.parameterError(method, parameterIndex,
					 "Path parameter \"" + name + "\" value must not be null.");
		}
		String stringValue = value.toString();
		// relativeUrl must be set before any path parameter is applied.
		if (requestBuilder.relativeUrl == null) {
			throw new AssertionError();
		}
		// Percent-encode the value as a path segment; it is kept as is when nothing needs escaping.
		int length = stringValue.length();
		int i = 0;
		String replacement;
		while (true) {
			if (i >= length) {
				replacement = stringValue;
				break;
			}
			// This fast scan keeps the original string and builds a buffer only from the first
			// code point that needs escaping.
			int codePoint = stringValue.codePointAt(i);
			boolean alreadyEncoded = encoded;
			if (codePoint >= 32 && codePoint < 127 && " \"<>^`{}|\\?#".indexOf(codePoint) == -1
					&& (alreadyEncoded || codePoint != '/' && codePoint != '%')) {
				i += Character.charCount(codePoint);
				continue;
			}
			okio.Buffer out = new okio.Buffer();
			out.writeUtf8(stringValue, 0, i);
			okio.Buffer utf8Buffer = null;
			int c;
			for (; i < length; i += Character.charCount(c)) {
				c = stringValue.codePointAt(i);
				// Already encoded values drop tabs and line breaks.
				if (!alreadyEncoded || c != '\t' && c != '\n' && c != '\f' && c != '\r') {
					if (c >= 32 && c < 127 && " \"<>^`{}|\\?#".indexOf(c) == -1
							&& (alreadyEncoded || c != '/' && c != '%')) {
						out.writeUtf8CodePoint(c);
					} else {
						if (utf8Buffer == null) {
							utf8Buffer = new okio.Buffer();
						}
						utf8Buffer.writeUtf8CodePoint(c);
						long size = utf8Buffer.size();
						// Each UTF-8 byte becomes its own %XX escape; a space becomes %20, and a
						// two-byte character yields two escapes.
						for (long j = 0L; j < size; j += 1L) {
							byte b = utf8Buffer.getByte(j);
							out.writeByte('%');
							char[] hexDigits = RequestAssembler.HEX_DIGITS;
							out.writeByte(hexDigits[(b & 0xff) >> 4 & 0xf]);
							out.writeByte(hexDigits[b & 0xf]);
						}
						utf8Buffer.clear();
					}
				}
			}
			replacement = out.readUtf8();
			break;
		}
		// replace substitutes every occurrence of the placeholder.
		String newRelativeUrl = requestBuilder.relativeUrl.replace("{" + name + "}", replacement);
		// The match runs on the whole new URL, so it also catches a value such as ".." that ends
		// up forming a path segment by itself.
		if (!RequestAssembler.DOT_SEGMENT_PATTERN.matcher(newRelativeUrl).matches()) {
			requestBuilder.relativeUrl = newRelativeUrl;
			return;
		}
		MultiTypeHandler.failIllegalArgument("@Path parameters shouldn't perform path traversal ('.' or '..'): ".concat(stringValue));
	}
}
