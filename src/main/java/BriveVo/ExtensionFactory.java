package BriveVo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/** Creates a stream for the given context, capacity and overflow policy. */
public interface ExtensionFactory extends Flow {
  Flow create(
      CoroutineContext parentContext, int regularPoolSize, BufferOverflow bufferOverflow);
}
