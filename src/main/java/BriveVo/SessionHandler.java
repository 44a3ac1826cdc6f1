/*
 * A TargetNode built around a ConstraintWidget that adds nothing to the superclass constructor.
 */
package BriveVo;

public final class SessionHandler extends TargetNode {

    public SessionHandler(ConstraintWidget w) { super(w); }

}
