/*
 * A callback that produces an object from a Firebase component container.
 */
package BriveVo;

public interface ValueProvider {
  Object provide(
      com.google.firebase.components.ComponentContainer request);
}
