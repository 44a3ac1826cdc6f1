/*
 * Wraps one arbitrary object in a final delegate field.
 */
package BriveVo;

public final class Holder {
    public final Object delegate;

    public Holder(Object payload) {
        this.delegate = payload;
    }
}
