/*
 * Abstract AbstractFuture2 subclass that adds only a no-argument constructor.
 */
package BriveVo;

public abstract class BaseWrapper extends AbstractFuture2 {
   public BaseWrapper() {
   }
}
