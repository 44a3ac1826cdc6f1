package BriveVo;

/**
 * A variable of the constraint solver copy (the fields of ConstraintLayout's SolverVariable that
 * the project's copies read): its id (the index of its row in the vectors) and its strength vector,
 * one weight per strength level.
 */
public final class ItemNode {
    public int id = -1;
    public final float[] values = new float[9];

    @Override
    public String toString() {
        return "" + this.id;
    }
}
