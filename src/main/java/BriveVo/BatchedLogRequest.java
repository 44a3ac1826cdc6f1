/*
 * Value object that wraps a list of log requests, with equality, hashing and text form all taken
 * only from that list.
 */
package BriveVo;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBase {

    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof LogRequestBase) {
            // Comparison is plain list equality, so both lists must hold equal elements in the
            // same order.
            ArrayList otherLogRequests = ((BatchedLogRequest)(LogRequestBase)other).logRequests;
            return this.logRequests.equals(otherLogRequests);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The list hash is XORed into a fixed seed, so requests with equal lists hash equally,
        // matching equals.
        int hash = 1000003;
        hash ^= this.logRequests.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
