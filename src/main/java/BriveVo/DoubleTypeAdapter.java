/*
 * Serializes doubles for the JSON stream types: read parses the lexer's next token and write emits
 * the value's String form, quoted when the encoder forces quoting. Both directions reject infinity
 * and NaN. The shared INSTANCE and its kotlin.Double descriptor hold no per-call state.
 */
package BriveVo;

public final class DoubleTypeAdapter implements ValueSerializer {

    public static final DoubleTypeAdapter INSTANCE = new DoubleTypeAdapter();

    public static final PrimitiveDescriptor DOUBLE_TYPE = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.SECOND_KIND);

    @Override
    public Object read(StreamDecoder decoder) {
        JsonLexer listNode = (JsonLexer) decoder.lexer;
        String input = listNode.readToken();

        double parsed;
        try {
            // parseDouble also accepts "NaN" and "Infinity", so the finite check below is still
            // needed; its NumberFormatException is an IllegalArgumentException and lands in the
            // catch.
            parsed = Double.parseDouble(input);
        } catch (IllegalArgumentException e) {
            JsonLexer.fail(listNode, "Failed to parse type 'double' for input '" + input + '\'', 0, 6);

            // throw null runs only if fail returns, and then raises NullPointerException; it also
            // ends the branch so parsed is definitely assigned afterwards.
            throw null;
        }

        if (!Double.isInfinite(parsed) && !Double.isNaN(parsed)) {
            return parsed;
        } else {
            JsonErrors.throwInvalidFloatingPoint(listNode, parsed);

            throw null;
        }
    }


    @Override
    public void write(StreamEncoder jsonEncoder, Object value) {
        double detVal = ((Number) value).doubleValue();
        Composer list = (Composer) jsonEncoder.composer;
        if (jsonEncoder.forceQuoting) {
            jsonEncoder.encodeString(String.valueOf(detVal));
        } else {
            ((JsonWriter) list.writer).write(String.valueOf(detVal));
        }

        // The check comes after writing, so for NaN the text "NaN" is already in the writer when
        // the writer's toString() is passed into the error.
        if (Double.isInfinite(detVal) || Double.isNaN(detVal)) {
            throw JsonErrors.invalidFloatingPoint(detVal, ((JsonWriter) list.writer).toString());
        }
    }


    @Override
    public TypeDescriptor getType() {
        return DOUBLE_TYPE;
    }
}
