/*
 * Base for audio processors that tracks formats and an output buffer; subclasses supply
 * onConfigure and may override the onFlush, onQueueEndOfStream and onReset hooks. process records
 * the input format and asks onConfigure for an output format, and the processor is active only
 * when that format is set. getOutput hands the output buffer over once and then resets it to the
 * shared empty buffer. isEnded relies on that reset together with the end-of-stream flag.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzco;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
   public boolean inputEnded;
   public ByteBuffer buffer;
   public ByteBuffer outputBuffer;
   public AudioFormat inputFormat;
   public AudioFormat outputFormat;
   public AudioFormat pendingInputFormat;
   public AudioFormat pendingOutputFormat;

   public BaseAudioProcessor() {
      ByteBuffer empty = AudioProcessor.EMPTY_BUFFER;
      this.outputBuffer = empty;
      this.buffer = empty;
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.pendingInputFormat = notSet;
      this.pendingOutputFormat = notSet;
   }

   @Override
   public final AudioFormat process(AudioFormat format) throws zzco {
      this.inputFormat = format;
      // If onConfigure throws, inputFormat has already been replaced while outputFormat keeps its
      // old value.
      this.outputFormat = this.onConfigure(format);
      if (this.isActive()) {
         return this.outputFormat;
      }

      return AudioFormat.NOT_SET;
   }

   public void onFlush() {
   }

   public void onQueueEndOfStream() {
   }

   public void onReset() {
   }

   public abstract AudioFormat onConfigure(AudioFormat format) throws zzco;

   @Override
   public final void setFormat(StreamMetadata metadata) {
      this.inputEnded = false;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      // Moves the formats set by process into the pending pair and drops queued output and end of
      // stream before the subclass hook runs.
      this.pendingInputFormat = this.inputFormat;
      this.pendingOutputFormat = this.outputFormat;
      this.onFlush();
   }

   public final ByteBuffer replaceOutputBuffer(int size) {
      // A buffer that is large enough is reused, otherwise a direct native-order one replaces it:
      // a 4096-byte buffer asked for 1024 bytes is cleared, asked for 8192 it is reallocated. The
      // result also becomes the pending output.
      if (this.buffer.capacity() < size) {
         this.buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
      } else {
         ((Buffer)this.buffer).clear();
      }

      ByteBuffer result = this.buffer;
      this.outputBuffer = result;
      return result;
   }

   @Override
   public boolean isActive() {
      return this.outputFormat != AudioFormat.NOT_SET;
   }

   @Override
   public boolean isEnded() {
      return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
   }

   @Override
   public final void queueEndOfStream() {
      this.inputEnded = true;
      this.onQueueEndOfStream();
   }

   @Override
   public ByteBuffer getOutput() {
      ByteBuffer output = this.outputBuffer;
      this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
      return output;
   }

   @Override
   public final void reset() {
      ByteBuffer empty = AudioProcessor.EMPTY_BUFFER;
      this.outputBuffer = empty;
      this.inputEnded = false;
      this.buffer = empty;
      AudioFormat notSet = AudioFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.pendingInputFormat = notSet;
      this.pendingOutputFormat = notSet;
      this.onReset();
   }
}
