/*
 * Value semantics for ImmutableTriple. equals compares the three fields with Objects.equals,
 * hashCode hashes them as a three-element array and toString joins them with separators. Each
 * method casts to ImmutableTriple, so any other subclass fails with ClassCastException.
 */
package BriveVo;

import java.util.Arrays;

public abstract class TripleBase {

    public TripleBase() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof TripleBase)) {
            return false;
        } else {
            TripleBase other = (TripleBase)obj;
            ImmutableTriple self = (ImmutableTriple)this;
            ImmutableTriple that = (ImmutableTriple)other;
            return java.util.Objects.equals(self.first, that.first) && java.util.Objects.equals(self.second, that.second) && java.util.Objects.equals(self.third, that.third);
        }
    }

    @Override
    public final int hashCode() {
        ImmutableTriple self = (ImmutableTriple)this;
        // Uses the same three fields as equals, so equal triples hash alike, and null fields are
        // allowed.
        return Arrays.hashCode(new Object[] {
            self.first, self.second, self.third
        });
    }

    @Override
    public final String toString() {
        ImmutableTriple self = (ImmutableTriple)this;
        String s = String.valueOf(self.first);
        String s1 = String.valueOf(self.second);
        String s2 = String.valueOf(self.third);
        // The capacity covers the three field lengths plus 4 characters for the separators, so the
        // builder need not grow.
        StringBuilder stringbuilder = new StringBuilder(s.length() + 4 + s1.length() + s2.length());
        stringbuilder.append("(");
        stringbuilder.append(s);
        stringbuilder.append(",");
        stringbuilder.append(s1);
        return StringUtils.appendWithSuffix(stringbuilder, ")=", s2);
    }

    /**
     * Constructor called by ImmutableTriple with 0; the argument is ignored.
     */
    public TripleBase(int i) {
    }
}
