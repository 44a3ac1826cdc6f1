/*
 * Runs one queued step per nextOutcome call: a StepRecord is popped from the pending deque,
 * checked against the StepSource depth, emitted to the StepSink and optionally unwound. The result
 * is EMPTY, FAILED, or an empty Optional when the step ran.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzawh;
import com.google.android.gms.internal.ads.zzawi;
import com.google.android.gms.internal.ads.zzawn;
import com.google.android.gms.internal.ads.zzawp;

import java.util.ArrayDeque;
import java.util.Optional;

public final class SequenceRunner
{
  public final StepSource source;
  public final StepSink sink;
  public final FavoriteLoader pending;

  public SequenceRunner(StepSource paramStepSource, StepSink paramStepSink)
  {
    this.source = paramStepSource;
    this.sink = paramStepSink;
    this.pending = new FavoriteLoader(12);
  }

  public final Optional<StepOutcome> nextOutcome()
  {
    try {
      ArrayDeque localArrayDeque = (ArrayDeque)this.pending.deque;
      if (localArrayDeque.isEmpty()) {
        throw new zzawn();
      }
      // The record is removed before the depth check, so a record that fails is not retried.
      StepRecord localStepRecord = (StepRecord)localArrayDeque.pop();
      long l1 = localStepRecord.id;
      long l2 = localStepRecord.depth;
      long l3 = localStepRecord.mode;
      StepSource localStepSource = this.source;

      // Example: a source depth of 2 with a record depth of 3 fails without emitting; a source
      // depth of 3 or more proceeds.
      if (localStepSource.depth < l2) {
        return Optional.of(StepOutcome.FAILED);
      }

      sink.emit(l1);

      // A zero mode unwinds the source down to the record's depth.
      if (l3 == 0L)
        while (source.depth > l2)
          this.source.unwind();
    }
    catch (zzawn localzzawn) {
      return Optional.of(StepOutcome.EMPTY);
    } catch (zzawp localzzawp) {
      return Optional.of(StepOutcome.FAILED);
    } catch (zzawh | zzawi localException) {
      throw new AssertionError(StringDecoder.decode(""), localException);
    }
    return Optional.empty();
  }
}
