/*
 * Reads the whole source file into memory the first time it is asked for, then serves later calls
 * from the cached array. Reading grows the buffer size from 256 bytes up to 8192 and joins the
 * chunks at the end. Each call returns its own copy of the cache. The store, main file and temp
 * file are only held in fields.
 */
package BriveVo;

import androidx.datastore.preferences.protobuf.ByteString;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class CachedFileReader {
   public final TownInfoMessage store;
   public final File mainFile;
   public final File sourceFile;
   public final File tempFile;
   /**
    * Null until a read succeeds; a failed read leaves it null, so the next call tries the file
    * again.
    */
   public byte[] cachedBytes;

   public CachedFileReader(TownInfoMessage store, File mainFile, File sourceFile, File tempFile) {
      this.store = store;
      this.mainFile = mainFile;
      this.tempFile = tempFile;
      this.sourceFile = sourceFile;
   }

   // Reads the source file once and caches its bytes; returns a copy, or null when the file cannot be read.
   public final byte[] readBytes() {
      byte[] cached = this.cachedBytes;
      if (cached == null) {
         File file = this.sourceFile;
         FileInputStream stream = null;
         try {
            stream = new FileInputStream(file);
            // Read only so that the byte string class is initialised.
            ByteString empty = ByteString.EMPTY;
            ArrayList<ByteString> chunks = new ArrayList<>();
            int chunkSize = 256;

            while (true) {
               byte[] buffer = new byte[chunkSize];
               int filled = 0;

               // A single read may return fewer bytes than asked for, so this loop keeps reading
               // until the buffer is full or the stream reports end of file.
               while (filled < chunkSize) {
                  int read = stream.read(buffer, filled, chunkSize - filled);
                  if (read == -1) {
                     break;
                  }

                  filled += read;
               }

               ByteString chunk;
               // A buffer with no bytes means end of file. For an empty file no chunk is ever
               // added, and the join yields a zero-length, non-null array.
               if (filled == 0) {
                  chunk = null;
               } else {
                  chunk = ByteString.copyFrom(buffer, 0, filled);
               }

               if (chunk == null) {
                  cached = ByteString.copyFrom(chunks).toByteArray();
                  break;
               }

               chunks.add(chunk);
               // Doubling with a cap: for a 3000-byte file the chunks are 256, 512 and 1024 bytes,
               // then 1208 bytes of a 2048 buffer, and the next 4096 buffer fills nothing, which
               // ends the loop.
               chunkSize = Math.min(chunkSize + chunkSize, 8192);
            }
         } catch (IOException e) {
            cached = null;
         } finally {
            JsonParser.closeQuietly(stream);
         }

         this.cachedBytes = cached;
      }

      // The copy keeps callers from changing the cached bytes seen by later calls.
      return cached == null ? null : Arrays.copyOf(cached, cached.length);
   }

}
