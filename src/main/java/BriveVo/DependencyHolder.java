/*
 * Keeps four collaborators together in final fields, set once by the constructor: a binary
 * operation, a scheduler handle, a status holder and a coroutine context.
 */
package BriveVo;

import kotlin.coroutines.CoroutineContext;

public final class DependencyHolder {
   public final BinaryOperation first;
   public final SchedulerHandle second;
   public final StatusHolder third;
   public final CoroutineContext fourth;

   public DependencyHolder(BinaryOperation first, SchedulerHandle second, StatusHolder third, CoroutineContext fourth) {
      super();

      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }
}
