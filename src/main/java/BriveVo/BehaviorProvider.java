/*
 * Supplies the CoordinatorBehavior object that the coordinator layout uses for this view.
 */
package BriveVo;

public interface BehaviorProvider {

    public CoordinatorBehavior getBehavior();
}
