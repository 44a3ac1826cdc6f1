/*
 * Immutable holder pairing a ProcessStateManager with an ApplicationProcessState event, with no
 * behavior of its own.
 */
package BriveVo;

public final class ManagerListenerPair {
   public final ProcessStateManager manager;
   public final ApplicationProcessState event;

   public ManagerListenerPair(ProcessStateManager manager, ApplicationProcessState event) {
      this.manager = manager;
      this.event = event;
   }
}
