/*
 * Adds one named argument to a request assembler, with kind choosing the target: 0 calls
 * addNameValue, 1 calls addNamedPart, and any other kind calls addNamedEntry. The name must be
 * non-null when the handler is built. At apply time a null value, or a null toString result, is
 * skipped and nothing is added.
 */
package BriveVo;

import java.util.Objects;

public final class NamedValueHandler extends ErrorNotifier {
    public final boolean encoded;
    public final int kind;
    public final String name;

    /**
     * Every kind runs the same null check and assignments; the switch only gives each kind its own
     * branch.
     */
    public NamedValueHandler(int i, String str, boolean z) {
        this.kind = i;
        switch (i) {
            case 1:
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.encoded = z;
                return;
            case 2:
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.encoded = z;
                return;
            default:
                Objects.requireNonNull(str, "name == null");
                this.name = str;
                this.encoded = z;
                return;
        }
    }

    @Override // BriveVo.ErrorNotifier
    public final void apply(RequestAssembler builder, Object value) {
        switch (this.kind) {
            // For example, kind 0 with name q and value 5 calls addNameValue with q, the string 5
            // and the encoded flag as given.
            case 0:
                if (value != null) {
                    String valueToString = value.toString();
                    if (valueToString != null) {
                        builder.addNameValue(this.name, valueToString, this.encoded);
                    }
                }
                return;
            case 1:
                if (value != null) {
                    String valueToString2 = value.toString();
                    if (valueToString2 != null) {
                        builder.addNamedPart(this.name, valueToString2, this.encoded);
                    }
                }
                return;
            default:
                if (value != null) {
                    String valueToString3 = value.toString();
                    if (valueToString3 != null) {
                        builder.addNamedEntry(this.name, valueToString3, this.encoded);
                    }
                }
                return;
        }
    }
}
