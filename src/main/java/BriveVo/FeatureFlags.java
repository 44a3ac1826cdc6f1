/*
 * Collects static helpers around a small abstract intent contract: decoding ID3v2 tag frames from
 * a ByteReader, hex and escaped-text conversion, wiring of listenable futures, network and
 * notification state checks, a wake lock held across started services, and retry bookkeeping in
 * LegacyIdsState. decodeFrame reads one frame per call, cuts its body into strings with
 * findNullTerminator, findStringEnd, terminatorLength, charset, splitStrings and decodeSlice, and
 * calls itself for frames nested in chapter and table-of-contents frames, while skipFrames walks
 * frame headers and then restores the reader position. Each future helper registers a task or
 * listener on its input AdResult and returns that task as the output. Shared state lives in static
 * fields: the wake-lock holder guarded by LOCK and the cached sessionRepository.
 * updateResponseState derives a fresh state from each response and uses setBackoffDelay to
 * schedule the next attempt.
 */
package BriveVo;
import okio.ByteString;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.webkit.WebView;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.android.gms.internal.ads.zzfzw;
import com.google.android.gms.internal.ads.zzhdy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.internal.Streams;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DispatchException;

public abstract class FeatureFlags {
   public static final int NONE = 0;
   /**
    * Single wake-lock holder, null until initWakeLock runs and then shared by startWakefulService
    * and completeWakefulIntent.
    */
   public static SharedSettings instance;
   /**
    * Cached result of the Firebase lookup in refreshSession, so the component graph is queried
    * only while this is still null.
    */
   public static SessionRepository sessionRepository;
   /**
    * Framework attribute IDs for vector drawable elements; when such an array is passed to an
    * attribute lookup, each position in it is the index used to read that attribute back, so the
    * order of entries matters.
    */
   public static final int[] vectorAttrs;
   public static final int[] groupAttrs;
   public static final int[] pathAttrs;
   public static final int[] clipPathAttrs;
   public static final int[] drawableAttrs;
   public static final int[] animationAttrs;
   /**
    * Digit tables indexed by a 4-bit value from 0 to 15; bytesToHex uses the lowercase one and
    * bytesToHexUpper the uppercase one.
    */
   public static final char[] HEX_UPPER = "0123456789ABCDEF".toCharArray();
   public static final char[] HEX_LOWER = "0123456789abcdef".toCharArray();
   /**
    * Monitor held by startWakefulService and completeWakefulIntent so that checking the intent
    * extra and acquiring or releasing the wake lock happen as one step.
    */
   public static final Object LOCK = new Object();
   public static final PooledArrayCache emptyValue;
   public static final PooledArrayCache fixedBuffer;

   /**
    * Builds the intent to launch for a given input; subclasses supply it together with
    * parseResult, which turns the returned intent and result code back into an output.
    */
   public abstract Intent createIntent(Context context, Object input);

   /**
    * Returns null unless a subclass overrides it to supply a result up front.
    */
   public ActivityResultContract.SynchronousResult buildPayload(Context context, Object input) {
      return null;
   }

   public abstract Object parseResult(Intent intent, int resultCode);

   static {
      // Filled once when the class loads; emptyValue and fixedBuffer are constructed here as well,
      // with 0 and 15.
      vectorAttrs = new int[]{android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
      groupAttrs = new int[]{android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
      pathAttrs = new int[]{android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
      clipPathAttrs = new int[]{android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
      drawableAttrs = new int[]{android.R.attr.drawable};
      animationAttrs = new int[]{android.R.attr.name, android.R.attr.animation};
      emptyValue = new PooledArrayCache(0);
      fixedBuffer = new PooledArrayCache(15);
   }

   /**
    * Creates a WebView without letting construction failures escape: a null context, or any
    * Exception or Error thrown by the WebView constructor, is passed with the tag to
    * AppUtil.reportSafely and null is returned, so callers must check for null before using the
    * view.
    */
   public static WebView createWebView(Context context, String tag) {
      if (context == null) {
         AppUtil.reportSafely(tag, new IllegalArgumentException("SafeWebView.create: context \u662f null"));
         return null;
      }
      try {
         return new WebView(context);
      } catch (Exception | Error e) {
         AppUtil.reportSafely(tag, e);
         return null;
      }
   }

   /**
    * Reports whether the active network, read through the older NetworkInfo API, is both connected
    * and available. Any exception, including the NullPointerException from a null context, leaves
    * the result false, as does a missing ConnectivityManager or no active network.
    */
   public static boolean isNetworkAvailable(Context context) {
      boolean available = false;
      try {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
         if (cm == null) {
            return false;
         }
         NetworkInfo ni = cm.getActiveNetworkInfo();
         if (ni != null && ni.isConnected() && ni.isAvailable()) {
            available = true;
         }
      } catch (Exception e) {
         // treated as not available
      }
      return available;
   }

   /**
    * Maps an ID3 text-encoding byte to a charset: 1 gives UTF-16 with the byte order taken from a
    * byte-order mark, 2 UTF-16BE, 3 UTF-8, and 0 or any other value ISO-8859-1, so an out-of-range
    * encoding byte still decodes instead of failing.
    */
   public static Charset charset(int encoding) {
      if (encoding != 1) {
         if (encoding != 2) {
            if (encoding != 3) {
               return StandardCharsets.ISO_8859_1;
            }
            return StandardCharsets.UTF_8;
         }
         return StandardCharsets.UTF_16BE;
      }
      return StandardCharsets.UTF_16;
   }

   /**
    * Same result as Optional.ofNullable: an empty Optional for null, otherwise one holding the
    * value.
    */
   public static Optional wrapOptional(Object value) {
      if (value == null) {
         return Optional.empty();
      }
      return Optional.of(value);
   }

   /**
    * Links an asynchronous transformation to the input future: the returned task is itself
    * registered as a listener of the input, on the given executor as wrapped by
    * FutureHelper.wrapExecutor together with the task, so the task is run once the input
    * completes.
    */
   public static AsyncTransformingFuture chainFuture(AdResult future, AsyncFunction function, Executor executor) {
      // The constructor rejects a null input or function.
      AsyncTransformingFuture task = new AsyncTransformingFuture(future, function);
      future.addListener(task, FutureHelper.wrapExecutor(executor, task));
      return task;
   }

   /**
    * Same wiring as chainFuture, with a TransformingFuture built from a ValueMapper in place of
    * the AsyncFunction.
    */
   public static TransformingFuture chainFutureWith(AdResult future, ValueMapper mapper, Executor executor) {
      // The constructor rejects a null input or function.
      TransformingFuture task = new TransformingFuture(future, mapper);
      future.addListener(task, FutureHelper.wrapExecutor(executor, task));
      return task;
   }

   /**
    * Returns the input itself when it is already done, since no timeout is needed. Otherwise a
    * TimeoutFuture wraps it as delegate, and one TimeoutFire is both scheduled to run after the
    * timeout and registered on the input with DirectExecutor, so it is run when the time elapses
    * and when the input completes, in whichever order those happen; it reaches the output through
    * timeoutFuture and the output keeps the scheduled handle in timeoutTask.
    */
   public static AdResult withTimeout(AdResult future, long timeout, TimeUnit unit, ScheduledExecutorService scheduledExecutorService) {
      if (future.isDone()) {
         return future;
      }
      TimeoutFuture output = new TimeoutFuture();
      output.delegate = future;
      TimeoutFire timeoutRunnable = new TimeoutFire();
      timeoutRunnable.timeoutFuture = output;
      output.timeoutTask = scheduledExecutorService.schedule(timeoutRunnable, timeout, unit);
      future.addListener(timeoutRunnable, DirectExecutor.INSTANCE);
      return output;
   }

   /**
    * Splits the bytes from startPos into strings, each ended by the terminator of the given
    * encoding, stopping at the first empty string or at the end of the data. Example with encoding
    * 0 and bytes a 00 b 00: the loop yields "a", moves past the single 00 to index 2, yields "b",
    * then finds the end at index 4 equal to p1 and stops, giving [a, b]. Bytes a 00 00 b give only
    * [a].
    */
   public static List splitStrings(byte[] data, int encoding, int startPos) {
      // A start at or beyond the end, and a split that found no strings, both give a one-element
      // list holding the empty string, so callers never see an empty list.
      if (startPos >= data.length) {
         return Collections.singletonList("");
      }
      List result = Collections.emptyList();
      // The initial capacity of 4 is never negative, so its check always passes.
      Checks.checkArgument(4 >= 0, "initialCapacity cannot be negative but was: %s", 4);
      // Backing array grown by hand: ArrayBuilder.expandCapacity reports the capacity wanted for
      // one more element and the array is copied only when that exceeds the current length.
      Object[] elementData = new Object[4];
      int p1 = startPos;
      int p2 = findStringEnd(data, startPos, encoding);
      int size = 0;

      while (p1 < p2) {
         String part = new String(data, p1, p2 - p1, charset(encoding));
         int capacity = elementData.length;
         int newSize = size + 1;
         int expandedCapacity = ArrayBuilder.expandCapacity(capacity, newSize);
         if (expandedCapacity > capacity) {
            elementData = Arrays.copyOf(elementData, expandedCapacity);
         }
         elementData[size] = part;
         // The next string begins just past the terminator, one byte for encodings 0 and 3 and two
         // bytes otherwise; p2 is found from there, and p1 equal to p2, an empty string or the
         // end, ends the loop.
         p1 = terminatorLength(encoding) + p2;
         p2 = findStringEnd(data, p1, encoding);
         size = newSize;
      }

      // The result is a copy trimmed to size and wrapped read-only.
      List values = Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(elementData, size)));
      return values.isEmpty() ? Collections.singletonList("") : values;
   }

   /**
    * Each byte becomes two lowercase digits, high nibble first. The mask after the shift keeps
    * negative bytes correct: 0xAB is -85, -85 >> 4 is -6 and -6 & 15 is 10, giving a, then -85 &
    * 15 is 11, giving b, so the result is "ab".
    */
   public static String bytesToHex(byte[] bytes) {
      char[] result = new char[2 * bytes.length];
      int pos = 0;

      for (int i = 0; i < bytes.length; ++i) {
         byte b = bytes[i];
         result[pos++] = HEX_LOWER[b >> 4 & 15];
         result[pos++] = HEX_LOWER[b & 15];
      }

      return new String(result);
   }

   /**
    * Same conversion with uppercase digits built through a StringBuilder; 0xAB gives "AB".
    */
   public static String bytesToHexUpper(byte[] bytes) {
      StringBuilder builder = new StringBuilder(2 * bytes.length);

      for (int i = 0; i < bytes.length; ++i) {
         builder.append(HEX_UPPER[bytes[i] >> 4 & 15]).append(HEX_UPPER[bytes[i] & 15]);
      }

      return builder.toString();
   }

   /**
    * Parses pairs of hex digits into bytes, so the output has half as many entries as the input
    * has characters. An odd length goes to MultiTypeHandler.failIllegalArgument before any
    * parsing. Integer.parseInt accepts either case and throws NumberFormatException on any other
    * character; "ff" parses to 255 and the cast stores it as -1.
    */
   public static byte[] hexToBytes(String hex) {
      if (hex.length() % 2 != 0) {
         MultiTypeHandler.failIllegalArgument("Hex string has odd number of characters");
         return null;
      }
      byte[] result = new byte[hex.length() / 2];

      for (int i = 0; i < hex.length(); i += 2) {
         result[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
      }

      return result;
   }

   /**
    * Decodes one ID3v2 frame starting at the reader's position and returns it, or null for
    * padding, a frame running past the limit, a skipped or unsupported frame, or a failed decode.
    * tagVersion selects the header layout: 2 uses a three-character ID and a three-byte size with
    * no flags, 3 and 4 a four-character ID, a four-byte size and two flag bytes. On return the
    * reader sits at the start of the next frame, or at its limit for padding and oversize frames,
    * which lets callers loop until the reader is exhausted.
    */
   public static Id3Frame decodeFrame(int tagVersion, ByteReader data, boolean unsyncAll, FlagSet unsup) {
      int id = data.readUnsignedByte();
      int char2 = data.readUnsignedByte();
      int char3 = data.readUnsignedByte();
      // Version 2 IDs have three characters, so char4 stays 0 and later ID checks test tagVersion
      // == 2 in its place.
      int char4 = tagVersion >= 3 ? data.readUnsignedByte() : 0;
      int frameSize;
      if (tagVersion == 4) {
         frameSize = data.readUnsignedIntToInt();
         // Version 4 sizes are synchsafe unless unsyncAll is set, in which case the raw 32-bit
         // value is kept. Worked example: bytes 00 00 02 01 read as 513, and folding gives 0 << 21
         // | 0 << 14 | 2 << 7 | 1 = 257.
         if (!unsyncAll) {
            // synchsafe integer: 7 significant bits per byte
            frameSize = frameSize >> 24 << 21 | (frameSize & 255 | (frameSize >> 8 & 255) << 7 | (frameSize >> 16 & 255) << 14);
         }
      } else if (tagVersion == 3) {
         frameSize = data.readUnsignedIntToInt();
      } else {
         frameSize = data.readUnsignedInt24();
      }

      // Version 2 frames carry no flags, so later flag tests see 0.
      int flags = tagVersion >= 3 ? data.readUnsignedShort() : 0;
      // An all-zero header marks padding; moving to the limit ends the caller's loop over frames.
      if (id == 0 && char2 == 0 && char3 == 0 && char4 == 0 && frameSize == 0 && flags == 0) {
         // padding: nothing more to read
         data.setPosition(data.limit);
         return null;
      }

      // Fixed before the body is adjusted, so the group-ID, data-length and unsynchronisation
      // steps below, which shrink frameSize, cannot change where the next frame starts.
      int nextFramePosition = data.position + frameSize;
      // A frame claiming more bytes than remain causes the rest of the tag to be abandoned rather
      // than read past the limit.
      if (nextFramePosition > data.limit) {
         PurchaseUsageStore.logError("Frame size exceeds remaining tag data");
         data.setPosition(data.limit);
         return null;
      }

      // Any non-null unsup skips the whole frame body without decoding it; nested calls pass null
      // so embedded frames are decoded.
      if (unsup != null) {
         data.setPosition(nextFramePosition);
         return null;
      }

      boolean isCompressed = false;
      boolean isEncrypted = false;
      boolean hasGroupIdentifier = false;
      boolean hasDataLengthIndicator = false;
      boolean isUnsynchronised = false;
      // The versions place the flags at different bits: version 3 uses 128 for compression, 64 for
      // encryption and 32 for a group ID, with a data-length field present whenever compressed;
      // version 4 uses 64 for group ID, 8 compression, 4 encryption, 2 unsynchronisation and 1
      // data length.
      if (tagVersion == 3) {
         isCompressed = (flags & 128) != 0;
         isEncrypted = (flags & 64) != 0;
         hasGroupIdentifier = (flags & 32) != 0;
         hasDataLengthIndicator = isCompressed;
      } else if (tagVersion == 4) {
         hasGroupIdentifier = (flags & 64) != 0;
         isCompressed = (flags & 8) != 0;
         isEncrypted = (flags & 4) != 0;
         isUnsynchronised = (flags & 2) != 0;
         hasDataLengthIndicator = (flags & 1) != 0;
      }

      // Compressed or encrypted bodies are not decoded; the reader jumps to the next frame and
      // null is returned.
      if (isCompressed || isEncrypted) {
         PurchaseUsageStore.logError("Skipping unsupported compressed or encrypted frame");
         data.setPosition(nextFramePosition);
         return null;
      }

      // The optional group-ID byte and four-byte data-length field precede the body, so both are
      // skipped and taken off frameSize before decoding.
      if (hasGroupIdentifier) {
         --frameSize;
         data.skipBytes(1);
      }

      if (hasDataLengthIndicator) {
         frameSize -= 4;
         data.skipBytes(4);
      }

      // Removing the unsynchronisation bytes rewrites the body in place in the reader's array and
      // returns the smaller size used by the branches below.
      if (isUnsynchronised) {
         frameSize = removeUnsync(frameSize, data);
      }

      Id3Frame decodedFrame;
      Throwable error = null;
      try {
         // TXXX, a user-defined text frame: an encoding byte, a description ended by the
         // encoding's terminator, then one or more values split by splitStrings. A size of 0
         // leaves no room for the encoding byte, so the frame yields null and is logged.
         if (id == 84 && char2 == 88 && char3 == 88 && (tagVersion == 2 || char4 == 88)) {
            if (frameSize > 0) {
               int encoding = data.readUnsignedByte();
               byte[] data2 = new byte[frameSize - 1];
               data.readBytes(data2, 0, frameSize - 1);
               int descriptionEnd = findStringEnd(data2, 0, encoding);
               Charset charset = charset(encoding);
               String description = new String(data2, 0, descriptionEnd, charset);
               decodedFrame = new TextFrame("TXXX", description, splitStrings(data2, encoding, descriptionEnd + terminatorLength(encoding)));
            } else {
               decodedFrame = null;
            }
         } else if (id == 84) {
            // Any other frame whose ID starts with T holds an encoding byte followed by values
            // only, with no description; TXXX is tested first so it never reaches here.
            String frameId = formatFrameId(tagVersion, 84, char2, char3, char4);
            if (frameSize > 0) {
               int encoding = data.readUnsignedByte();
               byte[] data2 = new byte[frameSize - 1];
               data.readBytes(data2, 0, frameSize - 1);
               decodedFrame = new TextFrame(frameId, (String) null, splitStrings(data2, encoding, 0));
            } else {
               decodedFrame = null;
            }
         } else if (id == 87 && char2 == 88 && char3 == 88 && (tagVersion == 2 || char4 == 88)) {
            // WXXX: an encoding byte, a description in that encoding, then a URL that is always
            // ISO-8859-1 with a single-byte terminator, whatever the description's encoding.
            if (frameSize > 0) {
               int encoding = data.readUnsignedByte();
               byte[] data2 = new byte[frameSize - 1];
               data.readBytes(data2, 0, frameSize - 1);
               int descriptionEnd = findStringEnd(data2, 0, encoding);
               Charset charset = charset(encoding);
               String description = new String(data2, 0, descriptionEnd, charset);
               int urlBeginIndex = descriptionEnd + terminatorLength(encoding);
               // decodeSlice gives an empty URL when nothing follows the description.
               String url = decodeSlice(data2, urlBeginIndex, findNullTerminator(data2, urlBeginIndex), StandardCharsets.ISO_8859_1);
               decodedFrame = new UrlFrame("WXXX", description, url);
            } else {
               decodedFrame = null;
            }
         } else if (id == 87) {
            // Other W frames hold only an ISO-8859-1 URL, read up to the first zero byte or the
            // end of the body.
            String frameId = formatFrameId(tagVersion, 87, char2, char3, char4);
            byte[] data2 = new byte[frameSize];
            data.readBytes(data2, 0, frameSize);
            int urlEnd = findNullTerminator(data2, 0);
            String url = new String(data2, 0, urlEnd, StandardCharsets.ISO_8859_1);
            decodedFrame = new UrlFrame(frameId, (String) null, url);
         } else if (id == 80 && char2 == 82 && char3 == 73 && char4 == 86) {
            byte[] data2 = new byte[frameSize];
            data.readBytes(data2, 0, frameSize);
            int ownerEnd = findNullTerminator(data2, 0);
            String owner = new String(data2, 0, ownerEnd, StandardCharsets.ISO_8859_1);
            int privateDataStart = ownerEnd + 1;
            byte[] privateData;
            if (frameSize <= privateDataStart) {
               privateData = HttpUtil.EMPTY_BYTES;
            } else {
               privateData = Arrays.copyOfRange(data2, privateDataStart, frameSize);
            }
            decodedFrame = new PrivateFrame(owner, privateData);
         } else if (id == 71 && char2 == 69 && char3 == 79 && (char4 == 66 || tagVersion == 2)) {
            int encoding = data.readUnsignedByte();
            Charset charset = charset(encoding);
            int dataLength = frameSize - 1;
            byte[] data2 = new byte[dataLength];
            data.readBytes(data2, 0, dataLength);
            int mimeTypeEndIndex = findNullTerminator(data2, 0);
            String mimeType = MimeTypeUtils.normalizeMimeType(new String(data2, 0, mimeTypeEndIndex, StandardCharsets.ISO_8859_1));
            // The MIME type ends at the first zero byte whatever the encoding, so its terminator
            // is one byte, hence the + 1 for the filename start.
            int filenameStartIndex = mimeTypeEndIndex + 1;
            int filenameEndIndex = findStringEnd(data2, filenameStartIndex, encoding);
            String filename = decodeSlice(data2, filenameStartIndex, filenameEndIndex, charset);
            int descriptionStartIndex = filenameEndIndex + terminatorLength(encoding);
            int descriptionEndIndex = findStringEnd(data2, descriptionStartIndex, encoding);
            String description = decodeSlice(data2, descriptionStartIndex, descriptionEndIndex, charset);
            int objectStartIndex = descriptionEndIndex + terminatorLength(encoding);
            byte[] objectData;
            if (dataLength <= objectStartIndex) {
               objectData = HttpUtil.EMPTY_BYTES;
            } else {
               objectData = Arrays.copyOfRange(data2, objectStartIndex, dataLength);
            }
            decodedFrame = new GeobFrame(mimeType, filename, description, objectData);
         } else if (tagVersion == 2
               ? id == 80 && char2 == 73 && char3 == 67
               : id == 65 && char2 == 80 && char3 == 73 && char4 == 67) {
            // Picture frame, PIC in version 2 or APIC otherwise: encoding byte, image format,
            // picture type byte, description in the frame's encoding, then the image bytes.
            int encoding = data.readUnsignedByte();
            Charset charset = charset(encoding);
            int dataLength = frameSize - 1;
            byte[] data2 = new byte[dataLength];
            data.readBytes(data2, 0, dataLength);
            String mimeType;
            int mimeTypeEndIndex;
            if (tagVersion == 2) {
               // version 2 stores a three letter image format instead of a MIME type
               mimeType = "image/".concat(String.valueOf(CardUtils.toLowerAscii(new String(data2, 0, 3, StandardCharsets.ISO_8859_1))));
               if ("image/jpg".equals(mimeType)) {
                  mimeType = "image/jpeg";
               }
               // Points at the last of the three format characters so the shared code below finds
               // the picture type at index 3 and the description from index 4, matching the other
               // case where mimeTypeEndIndex is the terminator. Example: data JPG followed by type
               // byte 3 gives "image/jpeg" and pictureType 3.
               mimeTypeEndIndex = 2;
            } else {
               // Version 3 and 4 types are lowercased and given an "image/" prefix when they lack
               // a slash, so "png" becomes "image/png".
               mimeTypeEndIndex = findNullTerminator(data2, 0);
               mimeType = CardUtils.toLowerAscii(new String(data2, 0, mimeTypeEndIndex, StandardCharsets.ISO_8859_1));
               if (mimeType.indexOf('/') == -1) {
                  mimeType = "image/".concat(mimeType);
               }
            }

            // Read as unsigned, giving 0 to 255.
            int pictureType = data2[mimeTypeEndIndex + 1] & 255;
            int descriptionStartIndex = mimeTypeEndIndex + 2;
            int descriptionEndIndex = findStringEnd(data2, descriptionStartIndex, encoding);
            String description = new String(data2, descriptionStartIndex, descriptionEndIndex - descriptionStartIndex, charset);
            int pictureStartIndex = descriptionEndIndex + terminatorLength(encoding);
            byte[] pictureData;
            // No bytes after the description terminator give an empty picture rather than an
            // out-of-range copy.
            if (dataLength <= pictureStartIndex) {
               pictureData = HttpUtil.EMPTY_BYTES;
            } else {
               pictureData = Arrays.copyOfRange(data2, pictureStartIndex, dataLength);
            }
            decodedFrame = new PictureFrame(mimeType, description, pictureType, pictureData);
         } else if (id == 67 && char2 == 79 && char3 == 77 && (char4 == 77 || tagVersion == 2)) {
            if (frameSize >= 4) {
               int encoding = data.readUnsignedByte();
               Charset charset = charset(encoding);
               byte[] language = new byte[3];
               data.readBytes(language, 0, 3);
               // The language code is decoded with the platform's default charset, not the frame
               // encoding.
               String languageCode = new String(language, 0, 3);
               byte[] data2 = new byte[frameSize - 4];
               data.readBytes(data2, 0, frameSize - 4);
               int descriptionEndIndex = findStringEnd(data2, 0, encoding);
               String description = new String(data2, 0, descriptionEndIndex, charset);
               int textStartIndex = descriptionEndIndex + terminatorLength(encoding);
               int textEndIndex = findStringEnd(data2, textStartIndex, encoding);
               decodedFrame = new CommentFrame(languageCode, description, decodeSlice(data2, textStartIndex, textEndIndex, charset));
            } else {
               decodedFrame = null;
            }
         } else if (id == 67 && char2 == 72 && char3 == 65 && char4 == 80) {
            // The element ID is read straight from the reader's backing array at its position, and
            // the position is then moved past its zero byte.
            int elementId = data.position;
            int endOfElementId = findNullTerminator(data.data, elementId);
            String chapterId = new String(data.data, elementId, endOfElementId - elementId, StandardCharsets.ISO_8859_1);
            data.setPosition(endOfElementId + 1);
            int startTime = data.readInt();
            int endTime = data.readInt();
            // A start time after the end time yields null; the finally still moves the reader to
            // the next frame.
            if (startTime <= endTime) {
               long startOffset = data.readUnsignedInt();
               // An offset of all ones, the largest unsigned 32-bit value, becomes -1.
               if (startOffset == 4294967295L) {
                  startOffset = -1L;
               }
               long endOffset = data.readUnsignedInt();
               if (endOffset == 4294967295L) {
                  endOffset = -1L;
               }
               ArrayList childFrames = new ArrayList();
               // elementId holds the position where the body began, so this is the end of the
               // chapter frame; each nested call leaves the reader at its own next frame, or at
               // the limit for padding, which is what makes the loop advance and stop.
               int endOfChap = elementId + frameSize;
               while (data.position < endOfChap) {
                  Id3Frame childFrame = decodeFrame(tagVersion, data, unsyncAll, null);
                  if (childFrame != null) {
                     childFrames.add(childFrame);
                  }
               }
               decodedFrame = new ChapterFrame(chapterId, startTime, endTime, startOffset, endOffset, (Id3Frame[]) childFrames.toArray(new Id3Frame[0]));
            } else {
               decodedFrame = null;
            }
         } else if (id == 67 && char2 == 84 && char3 == 79 && char4 == 67) {
            int elementId = data.position;
            int endOfElementId = findNullTerminator(data.data, elementId);
            String tocId = new String(data.data, elementId, endOfElementId - elementId, StandardCharsets.ISO_8859_1);
            data.setPosition(endOfElementId + 1);
            int flagsByte = data.readUnsignedByte();
            // The value 2 in the flags byte marks the top-level table and the value 1 an ordered
            // one.
            boolean isRoot = (flagsByte & 2) != 0;
            boolean isOrdered = (flagsByte & 1) == 1;
            // The count is one unsigned byte, so at most 255 child IDs are read.
            int childCount = data.readUnsignedByte();
            String[] childIds = new String[childCount];

            for (int i = 0; i < childCount; ++i) {
               int childStart = data.position;
               int childEnd = findNullTerminator(data.data, childStart);
               childIds[i] = new String(data.data, childStart, childEnd - childStart, StandardCharsets.ISO_8859_1);
               data.setPosition(childEnd + 1);
            }

            ArrayList childFrames = new ArrayList();
            int endOfToc = elementId + frameSize;
            while (data.position < endOfToc) {
               Id3Frame childFrame = decodeFrame(tagVersion, data, unsyncAll, null);
               if (childFrame != null) {
                  childFrames.add(childFrame);
               }
            }
            decodedFrame = new TableOfContentsFrame(tocId, isRoot, isOrdered, childIds, (Id3Frame[]) childFrames.toArray(new Id3Frame[0]));
         } else if (id == 77 && char2 == 76 && char3 == 76 && char4 == 84) {
            int mpegFramesBetweenReference = data.readUnsignedShort();
            int bytesBetweenReference = data.readUnsignedInt24();
            int millisecondsBetweenReference = data.readUnsignedInt24();
            int bitsForBytesDeviation = data.readUnsignedByte();
            int bitsForMillisecondsDeviation = data.readUnsignedByte();
            BitReader bitArray = new BitReader();
            bitArray.attach(data);
            // Each reference uses both bit widths together. Example: frameSize 16 with 8 and 8
            // bits gives (16 - 10) * 8 / 16 = 3 references. Widths that are both 0 make this
            // divide by zero, and the ArithmeticException is caught below, so the frame comes back
            // null.
            int referenceCount = (frameSize - 10) * 8 / (bitsForBytesDeviation + bitsForMillisecondsDeviation);
            int[] bytesDeviations = new int[referenceCount];
            int[] millisecondsDeviations = new int[referenceCount];

            for (int i = 0; i < referenceCount; ++i) {
               int bytesDeviation = bitArray.readBits(bitsForBytesDeviation);
               int millisecondsDeviation = bitArray.readBits(bitsForMillisecondsDeviation);
               bytesDeviations[i] = bytesDeviation;
               millisecondsDeviations[i] = millisecondsDeviation;
            }

            decodedFrame = new MlltFrame(mpegFramesBetweenReference, bytesBetweenReference, millisecondsBetweenReference, bytesDeviations, millisecondsDeviations);
         } else {
            // Any other ID is kept as raw bytes under its formatted ID.
            String frameId = formatFrameId(tagVersion, id, char2, char3, char4);
            byte[] data2 = new byte[frameSize];
            data.readBytes(data2, 0, frameSize);
            decodedFrame = new BinaryFrame(frameId, data2);
         }
      } catch (OutOfMemoryError | Exception e) {
         // Errors during decoding, out-of-memory included, give null plus a log message carrying
         // the cause, so one bad frame does not stop the rest of the tag.
         error = e;
         decodedFrame = null;
      } finally {
         // Runs on success and failure alike, so the reader is at the next frame however far the
         // branch got.
         data.setPosition(nextFramePosition);
      }

      if (decodedFrame == null) {
         String frameId = formatFrameId(tagVersion, id, char2, char3, char4);
         // The capacity 39 covers the two fixed texts, 27 characters for "Failed to decode frame:
         // id=" and 12 for ", frameSize=", plus the ID and the digits of the size.
         StringBuilder message = new StringBuilder(frameId.length() + 39 + String.valueOf(frameSize).length());
         PurchaseUsageStore.logErrorWithCause(message.append("Failed to decode frame: id=").append(frameId).append(", frameSize=").append(frameSize).toString(), error);
      }
      return decodedFrame;
   }

   /**
    * Returns a future already completed with the given throwable; a null throwable throws
    * NullPointerException before anything is created.
    */
   public static ImmediateFailedFuture immediateFailedFuture(Throwable throwable) {
      Objects.requireNonNull(throwable);
      ImmediateFailedFuture future = new ImmediateFailedFuture();
      future.setException(throwable);
      return future;
   }

   /**
    * Sizes the map so expectedSize entries stay under the 0.75 load-factor threshold. Sizes below
    * 3 add one: 2 gives 3. Otherwise the size is divided by 0.75 and one added: 10 gives 14. Sizes
    * of 2^30 or more give Integer.MAX_VALUE.
    */
   public static LinkedHashMap newLinkedHashMap(int expectedSize) {
      return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
   }

   /**
    * Turns the ID characters back into text with %c under Locale.US; version 2 IDs have three
    * characters and the rest four, so 84, 88, 88, 88 in version 3 give "TXXX".
    */
   public static String formatFrameId(int tagVersion, int char1, int char2, int char3, int char4) {
      if (tagVersion == 2) {
         return String.format(Locale.US, "%c%c%c", char1, char2, char3);
      } else {
         return String.format(Locale.US, "%c%c%c%c", char1, char2, char3, char4);
      }
   }

   /**
    * Removes the zero byte after each 0xFF in the size bytes from the reader's position, shifting
    * the rest of the frame left in the shared array, and returns the new size; the reader's
    * position is left as it was. Example: FF 00 12 with size 3 copies 12 over the 00 and returns
    * 2.
    */
   public static int removeUnsync(int size, ByteReader data2) {
      byte[] bytes = data2.data;
      int start = data2.position;
      int i = start;

      // removes the 0x00 that follows every 0xFF
      while (i + 1 < start + size) {
         if ((bytes[i] & 255) == 255 && bytes[i + 1] == 0) {
            int relativePosition = i - start;
            // The copy length counts only the bytes still inside the frame after i + 1, so bytes
            // of the next frame are not moved.
            System.arraycopy(bytes, i + 2, bytes, i + 1, size - relativePosition - 2);
            --size;
         }

         // i advances after a removal too, so the byte just moved into i + 1 is not tested as a
         // second byte after the same 0xFF; FF 00 00 becomes FF 00.
         ++i;
      }

      return size;
   }

   /**
    * Index of the first zero byte at or after fromIndex, or data.length when there is none, so
    * callers can use the result as an exclusive end either way.
    */
   public static int findNullTerminator(byte[] data, int fromIndex) {
      int i = fromIndex;

      for (int length = data.length; i < length; ++i) {
         if (data[i] == 0) {
            return i;
         }
      }

      return data.length;
   }

   /**
    * For single-byte encodings 0 and 3 the string ends at the first zero byte. For the two-byte
    * encodings it ends at a zero byte lying an even distance from fromIndex and followed by
    * another zero. Example with UTF-16BE "A", bytes 00 41 00 00: the zero at 0 is followed by 41
    * and passed over, the zero at 2 is followed by 00, so 2 is returned. With no terminator the
    * result is data.length.
    */
   public static int findStringEnd(byte[] data, int fromIndex, int encoding) {
      int nullTerminatorIndex = FeatureFlags.findNullTerminator(data, fromIndex);
      if (encoding == 0 || encoding == 3) {
         return nullTerminatorIndex;
      } else {
         // two-byte encodings end with an aligned 0x00 0x00
         while (nullTerminatorIndex < data.length - 1) {
            if ((nullTerminatorIndex - fromIndex) % 2 == 0 && data[nullTerminatorIndex + 1] == 0) {
               return nullTerminatorIndex;
            }

            nullTerminatorIndex = FeatureFlags.findNullTerminator(data, nullTerminatorIndex + 1);
         }

         return data.length;
      }
   }

   /**
    * One zero byte ends strings in encodings 0 and 3, two in the UTF-16 forms.
    */
   public static int terminatorLength(int encoding) {
      return encoding == 0 || encoding == 3 ? 1 : 2;
   }

   /**
    * Returns an empty string when end is not after start or lies past the data, so the frame
    * parsers can pass indexes derived from missing terminators without their own range check.
    */
   public static String decodeSlice(byte[] data, int start, int end, Charset charset) {
      return end > start && end <= data.length ? new String(data, start, end - start, charset) : "";
   }

   /**
    * Renders bytes as text with C-style escapes: the named control characters, quotes and
    * backslash get two-character escapes, printable ASCII from 32 to 126 is copied, and everything
    * else becomes a backslash and three octal digits.
    */
   public static String escapeBytes(ByteSequence2 bytes) {
      StringBuilder builder = new StringBuilder(bytes.size());

      for (int i = 0; i < bytes.size(); ++i) {
         byte b = bytes.byteAt(i);
         switch (b) {
            case 7:
               builder.append("\\a");
               break;
            case 8:
               builder.append("\\b");
               break;
            case 9:
               builder.append("\\t");
               break;
            case 10:
               builder.append("\\n");
               break;
            case 11:
               builder.append("\\v");
               break;
            case 12:
               builder.append("\\f");
               break;
            case 13:
               builder.append("\\r");
               break;
            case 34:
               builder.append("\\\"");
               break;
            case 39:
               builder.append("\\'");
               break;
            case 92:
               builder.append("\\\\");
               break;
            default:
               if (b >= 32 && b <= 126) {
                  builder.append((char) b);
               } else {
                  // octal escape
                  builder.append('\\');
                  // The unsigned shift and masks take the top two bits and then two groups of
                  // three from the byte. Example: 0xFF is -1, giving digits 3, 7 and 7 and the
                  // text \377; 0 gives \000.
                  builder.append((char) (48 + (b >>> 6 & 3)));
                  builder.append((char) (48 + (b >>> 3 & 7)));
                  builder.append((char) (48 + (b & 7)));
               }
         }
      }

      return builder.toString();
   }

   /**
    * Marks the state with status 2 and sets nextAt from the attempt count: 10 minutes for 0 or 1
    * attempts, then 1, 3, 6 and 12 hours for 2 to 5 attempts, and 24 hours from 6 on. Example:
    * attempts 3 at time T gives nextAt T + 10800000.
    */
   public static void setBackoffDelay(LegacyIdsState state, long nowMs) {
      state.status = 2;
      int attempts = state.attempts;
      long delay = attempts != 0 && attempts != 1
            ? attempts != 2 ? attempts != 3 ? attempts != 4 ? attempts != 5 ? 86400000L : 43200000L : 21600000L : 10800000L : 3600000L
            : 600000L;
      state.nextAt = nowMs + delay;
   }

   /**
    * Builds a new state from the old one and the HTTP response code, leaving the input untouched.
    * A firstTryAt or first404At of 0 counts as unset and is filled with nowMs. The attempt count
    * grows by one first, so setBackoffDelay sees 1 on the first failure and waits 10 minutes.
    */
   public static LegacyIdsState updateResponseState(LegacyIdsState state, int responseCode, long nowMs) {
      LegacyIdsState updated = new LegacyIdsState();
      updated.status = state.status;
      int attempts = state.attempts;
      long firstTryAt = state.firstTryAt;
      updated.firstTryAt = firstTryAt;
      long first404At = state.first404At;
      updated.first404At = first404At;
      updated.nextAt = state.nextAt;
      updated.lastCode = state.lastCode;
      updated.attempts = attempts + 1;
      if (firstTryAt == 0L) {
         updated.firstTryAt = nowMs;
         firstTryAt = nowMs;
      }

      updated.lastCode = responseCode;
      // A 2xx response sets status 3 and clears nextAt; no backoff is applied.
      if (responseCode >= 200 && responseCode < 300) {
         updated.status = 3;
         updated.nextAt = 0L;
         return updated;
      }

      // A 404 keeps retrying with backoff while both windows are open; once either passes, status
      // 5 is set and nextAt is left as it was.
      if (responseCode == 404) {
         if (first404At == 0L) {
            updated.first404At = nowMs;
            first404At = nowMs;
         }

         // 7 days since the first 404, 30 days since the first try
         if (nowMs - first404At < 604800000L && nowMs - firstTryAt < 2592000000L) {
            setBackoffDelay(updated, nowMs);
            return updated;
         }

         updated.status = 5;
         return updated;
      }

      // Other 4xx responses, except 429, set status 4 with no further attempt scheduled; 429 falls
      // through to the time-limited retry below, as do 5xx and other codes.
      if (responseCode >= 400 && responseCode < 500 && responseCode != 429) {
         updated.status = 4;
         return updated;
      }

      // Any other response ends retrying with status 5 once 30 days have passed since the first
      // try.
      if (nowMs - firstTryAt >= 2592000000L) {
         updated.status = 5;
         return updated;
      }

      // Example: a first 503 at time T sets attempts to 1 and firstTryAt to T, passes the checks
      // above and gets nextAt T + 600000.
      setBackoffDelay(updated, nowMs);
      return updated;
   }

   /**
    * Reports whether the active network has both the internet and validated capabilities. Unlike
    * the NetworkInfo checks in this class, it answers true when it cannot tell: no
    * ConnectivityManager, no capabilities for the network, or any Exception or Error, including
    * one from a null context. Only a missing active network or a missing capability gives false.
    */
   public static boolean hasValidatedNetwork(Context context) {
      try {
         ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
         if (cm == null) {
            return true;
         }
         Network network = cm.getActiveNetwork();
         if (network == null) {
            return false;
         }
         NetworkCapabilities cap = cm.getNetworkCapabilities(network);
         if (cap != null) {
            // 12 = INTERNET, 16 = VALIDATED
            return cap.hasCapability(12) && cap.hasCapability(16);
         }
      } catch (Exception | Error e) {
         // treated as available
      }
      return true;
   }

   /**
    * Builds the subscription payload as compact JSON with keys in insertion order, for example
    * {"schema":1,"installId":...,"legacy":{"endpointArn":null,"token":...,"knyUuid":...},"source":...,"appVersionCode":...}.
    * The three legacy values come from legacyIds.primary, secondary and tertiary cast to String,
    * so a non-String value there throws ClassCastException.
    */
   public static String buildSubscriptionJson(String installId, String deviceId, String token, TownPreferences legacyIds, String source, long appVersionCode) {
      JsonObject root = new JsonObject();
      root.addProperty("schema", 1);
      root.addProperty("installId", installId);
      root.addProperty("deviceId", deviceId);
      root.addProperty("token", token);
      JsonObject legacy = new JsonObject();
      String endpointArn = (String) legacyIds.primary;
      JsonNull jsonNull = JsonNull.INSTANCE;
      // An absent legacy ID is stored as an explicit JSON null so its key still appears in the
      // output.
      if (endpointArn == null) {
         legacy.add("endpointArn", jsonNull);
      } else {
         legacy.addProperty("endpointArn", endpointArn);
      }

      String legacyToken = (String) legacyIds.secondary;
      if (legacyToken == null) {
         legacy.add("token", jsonNull);
      } else {
         legacy.addProperty("token", legacyToken);
      }

      String knyUuid = (String) legacyIds.tertiary;
      if (knyUuid == null) {
         legacy.add("knyUuid", jsonNull);
      } else {
         legacy.addProperty("knyUuid", knyUuid);
      }

      root.add("legacy", legacy);
      root.addProperty("source", source);
      root.addProperty("appVersionCode", appVersionCode);
      GsonBuilder builder = new GsonBuilder();
      // serializeNulls keeps those null members when writing; disableHtmlEscaping leaves
      // characters such as <, > and & as they are instead of writing them as unicode escapes.
      builder.serializeNulls();
      builder.disableHtmlEscaping();
      Gson gson = builder.create();
      StringBuilder stringBuilder = new StringBuilder();
      try {
         // lets the checked exception be caught
         if (false) {
            throw (IOException) null;
         }
         // JSON is streamed into the StringBuilder through an Appendable writer; an IOException
         // from writing is rethrown as Gson's unchecked JsonIOException.
         gson.toJson(root, gson.newJsonWriter(Streams.writerForAppendable(stringBuilder)));
      } catch (IOException e) {
         throw new JsonIOException(e);
      }
      return stringBuilder.toString();
   }

   /**
    * Looks up the SessionRepository from the default FirebaseApp on first use and caches it, then
    * calls refresh only when the repository is active. Every exception is swallowed, including the
    * one FirebaseApp.getInstance throws before Firebase is initialised, and a failed lookup leaves
    * the cache null so the next call tries again.
    */
   public static final void refreshSession() {
      try {
         SessionRepository repository = sessionRepository;
         if (repository == null) {
            repository = (SessionRepository) ((SessionsComponent) com.google.firebase.FirebaseApp.getInstance().get(MarkerInterface3.class)).sessionRepositoryProvider.get();
            sessionRepository = repository;
         }
         if (repository.active) {
            repository.refresh();
         }
      } catch (Exception e) {
         // failures are ignored
      }
   }

   /**
    * Scans every network reported by the deprecated getAllNetworkInfo, not only the active one,
    * and returns true at the first connected VPN; a null context, missing manager or any exception
    * gives false.
    */
   public static boolean isVpnConnected(Context context) {
      if (context == null) {
         return false;
      }
      try {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
         if (cm == null) {
            return false;
         }
         NetworkInfo[] allNetworks = cm.getAllNetworkInfo();
         if (allNetworks != null) {
            for (NetworkInfo ni : allNetworks) {
               // 17 = TYPE_VPN
               if (ni != null && ni.getType() == 17 && ni.isConnected()) {
                  return true;
               }
            }
         }
      } catch (Exception e) {
         // treated as not connected
      }
      return false;
   }

   public static boolean isWifiConnected(Context context) {
      if (context == null) {
         return false;
      }
      try {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
         if (cm == null) {
            return false;
         }
         NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
         // Type 1 is ConnectivityManager.TYPE_WIFI; only the active network is checked, so Wi-Fi
         // that is connected but not the active network gives false.
         if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == 1) {
            return true;
         }
      } catch (Exception e) {
         // treated as not connected
      }
      return false;
   }

   public static boolean isMobileConnected(Context context) {
      if (context == null) {
         return false;
      }
      try {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
         if (cm == null) {
            return false;
         }
         NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
         // Type 0 is ConnectivityManager.TYPE_MOBILE, checked on the active network only, as in
         // isWifiConnected.
         if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.getType() == 0) {
            return true;
         }
      } catch (Exception e) {
         // treated as not connected
      }
      return false;
   }

   // Whether the active network runs through a VPN
   public static boolean isVpnActive(Context context) {
      android.net.NetworkCapabilities caps = activeCapabilities(context);
      // Tests the transport rather than the older network type, so a VPN counts only when it
      // carries the active network; null capabilities give false.
      return caps != null && caps.hasTransport(android.net.NetworkCapabilities.TRANSPORT_VPN);
   }

   // Whether the active network offers internet access
   public static boolean hasInternet(Context context) {
      android.net.NetworkCapabilities caps = activeCapabilities(context);
      return caps != null && caps.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
   }

   // The active network's capabilities, or null without a network or on failure
   private static android.net.NetworkCapabilities activeCapabilities(Context context) {
      if (context == null) {
         return null;
      }
      try {
         ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
         if (cm == null) {
            return null;
         }
         // Exceptions become null, so isVpnActive and hasInternet both answer false when the
         // lookup fails.
         return cm.getNetworkCapabilities(cm.getActiveNetwork());
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Gathers the alert settings and delivery blockers into one EarthquakeAlert: the readiness
    * state loaded by AlertReadinessChecker, four preference flags, whether the notification
    * channel "kny_warning_v1" is blocked, and whether push registration failed. Failures in the
    * channel or registration lookups are swallowed, leaving those flags at the value they had.
    */
   public static EarthquakeAlert getPushStatus(Context context) {
      // Called before the static reads below; its return value is not used.
      EewPreferenceManager.getInstance();
      ChineseDate deviceState = new AlertReadinessChecker(context).load();
      boolean earlyWarningEnabledOnce = LocalSettings.isEewEnabled();
      boolean isEew = EewPreferenceManager.isEewReceived();
      boolean earlyWarningEnabled = EewPreferenceManager.isNotificationEnabled();
      boolean earthquakeReportEnabled = LocalSettings.isEarthquakeReportEnabled();
      boolean warningChannelBlocked = false;
      try {
         NotificationManager nm = context.getSystemService(NotificationManager.class);
         if (nm != null) {
            NotificationChannel channel = nm.getNotificationChannel("kny_warning_v1");
            // Importance 0 is NotificationManager.IMPORTANCE_NONE, the level of a blocked channel;
            // a channel that does not exist counts as not blocked.
            if (channel != null && channel.getImportance() == 0) {
               warningChannelBlocked = true;
            }
         }
      } catch (Exception | Error e) {
         // treated as not blocked
      }

      boolean pushRegistrationFailed = false;
      try {
         // The flag comes from different stored values depending on the token: when
         // PushRegistration.isTokenStale is false it is the boolean "push_reg_blocked", otherwise
         // it is true exactly when "push_reg_last_error" holds a non-empty string, with null
         // treated as empty. Each branch obtains the LocalSettings instance with the context
         // before the static read.
         if (!PushRegistration.isTokenStale(context)) {
            LocalSettings.getInstance(context);
            pushRegistrationFailed = LocalSettings.getBool("push_reg_blocked");
         } else {
            LocalSettings.getInstance(context);
            String lastError = LocalSettings.getString("push_reg_last_error", "");
            pushRegistrationFailed = !(lastError != null ? lastError : "").isEmpty();
         }
      } catch (Exception | Error e) {
         // keeps the value read so far
      }

      return new EarthquakeAlert(deviceState, earlyWarningEnabledOnce, isEew, earlyWarningEnabled, earthquakeReportEnabled, warningChannelBlocked, pushRegistrationFailed);
   }

   /**
    * Creates the shared SharedSettings holder on the first call only and turns on reference
    * counting under its own lock; later calls leave it untouched. Within this class it is called
    * while LOCK is held.
    */
   public static void initWakeLock(Context context) {
      if (instance == null) {
         SharedSettings wakeLock = new SharedSettings(context);
         instance = wakeLock;
         synchronized (wakeLock.lock) {
            wakeLock.referenceCounted = true;
         }
      }
   }

   /**
    * Starts the service with the intent marked by the wakeful extra and acquires the wake lock
    * only if the start returned a component and the intent was not already marked, so passing an
    * already marked intent does not acquire again. Returns null when startService returns null;
    * the extra stays set on the intent in that case too.
    */
   public static ComponentName startWakefulService(Context context, Intent intent) {
      synchronized (LOCK) {
         initWakeLock(context);
         boolean hasWakefulIntent = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
         intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
         ComponentName component = context.startService(intent);
         if (component != null) {
            if (!hasWakefulIntent) {
               instance.acquire();
            }
            return component;
         }
      }
      return null;
   }

   /**
    * Releases the wake lock for an intent carrying the wakeful extra and then clears the extra, so
    * calling it twice with the same intent releases once; unmarked intents and a missing holder
    * are ignored.
    */
   public static void completeWakefulIntent(Intent intent) {
      synchronized (LOCK) {
         if (instance != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            instance.release();
         }
      }
   }

   /**
    * Resumes the continuation with a failure result, unwrapping a DispatchException to its cause
    * first, and then throws that same error out of the caller without a checked-exception
    * declaration, so it never returns normally.
    */
   public static final void resumeWithFailure(Continuation continuation, Throwable error) {
      if (error instanceof DispatchException) {
         error = ((DispatchException) error).getCause();
      }
      continuation.resumeWith(ResultKt.createFailure(error));
      throw sneakyThrow(error);
   }

   /**
    * Reads the result of a future that should already be done, retrying get() on interruption and
    * restoring the thread's interrupt flag afterwards, on return or thrown exception alike.
    * Checked exceptions such as ExecutionException leave through sneakyThrow undeclared.
    */
   public static Object getUninterruptibly(Future future) {
      try {
         if (future.isDone()) {
            boolean interrupted = false;
            // Each InterruptedException is remembered and get() retried; since the future is done,
            // the retry returns the value or throws its failure.
            while (true) {
               Object value;
               try {
                  value = future.get();
               } catch (InterruptedException e) {
                  interrupted = true;
                  continue;
               } catch (Throwable e) {
                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }
                  throw e;
               }
               if (interrupted) {
                  Thread.currentThread().interrupt();
               }
               return value;
            }
         }
         // Reached only for a future that is not done; lenientFormat puts the future's text in
         // place of %s.
         MultiTypeHandler.failIllegalState(lenientFormat("Future was expected to be done: %s", future));
         return null;
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Fails with the same message as getUninterruptibly when the future is not done; otherwise the
    * future is passed on, so isDone is tested twice.
    */
   public static Object getDone(Future future) {
      if (future.isDone()) {
         return getUninterruptibly(future);
      }
      MultiTypeHandler.failIllegalState(lenientFormat("Future was expected to be done: %s", future));
      return null;
   }

   /**
    * Reads a done future and converts an ExecutionException: an Error cause is wrapped in
    * FatalCoroutineException and any other cause in zzhdy, so callers see only unchecked
    * exceptions.
    */
   public static Object getUnchecked(ResponseSink future) {
      try {
         // lets the checked exception be caught
         if (false) {
            throw (ExecutionException) null;
         }
         return getUninterruptibly(future);
      } catch (ExecutionException e) {
         if (e.getCause() instanceof Error) {
            throw new FatalCoroutineException((Error) e.getCause());
         }
         throw new zzhdy(e.getCause());
      }
   }

   /**
    * Converts an argument for lenientFormat without letting its toString break the message: null
    * becomes "null", and a throwing toString is logged as a warning and replaced by text naming
    * the class, its identity hash in hex and the exception class.
    */
   public static String lenientToString(Object o) {
      if (o == null) {
         return "null";
      }
      try {
         return o.toString();
      } catch (Exception e) {
         String objectToString = StringUtils.join(o.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(o)));
         Logger.getLogger("com.google.common.base.Strings")
               .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
               "Exception during lenientFormat for ".concat(objectToString), e);
         return StringUtils.join("<", objectToString, " threw ", e.getClass().getName(), ">");
      }
   }

   /**
    * Replaces each %s in order with the next argument; other % sequences are copied unchanged, and
    * arguments beyond the placeholders are appended in square brackets. Examples: ("a %s b %s", 1)
    * gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
    */
   public static String lenientFormat(String template, Object... args) {
      StringBuilder builder = new StringBuilder(template.length() + args.length * 16);
      int argIndex = 0;
      int templateStart = 0;
      while (argIndex < args.length) {
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }
         builder.append(template, templateStart, placeholderStart);
         builder.append(lenientToString(args[argIndex]));
         templateStart = placeholderStart + 2;
         argIndex++;
      }
      builder.append(template, templateStart, template.length());
      // leftover arguments are appended in square brackets
      if (argIndex < args.length) {
         String separator = " [";
         while (argIndex < args.length) {
            builder.append(separator);
            builder.append(lenientToString(args[argIndex]));
            argIndex++;
            separator = ", ";
         }
         builder.append(']');
      }
      return builder.toString();
   }

   /**
    * Creates a SignalTask and waits up to 50 seconds for a zzfzw on its resultQueue. An
    * interruption logs event 2009 with the exception, event 3004 is logged after every wait, and a
    * received result sets SignalLogger.state to 3 when its status is 7 and to 2 otherwise. A
    * timeout or interruption leaves the state unchanged and returns a new zzfzw, so callers never
    * get null.
    */
   public static zzfzw fetchSignals(Context context, SignalConfig config, String primaryId, String secondaryId, SignalLogger logger) {
      SignalTask task = new SignalTask(context, config, primaryId, secondaryId, logger);
      zzfzw result;
      try {
         result = (zzfzw) task.resultQueue.poll(50000L, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
         task.logEvent(2009, task.startTimeMs, e);
         result = null;
      }
      task.logEvent(3004, task.startTimeMs, null);
      if (result != null) {
         if (result.status == 7) {
            SignalLogger.state = 3;
         } else {
            SignalLogger.state = 2;
         }
      }
      return result == null ? new zzfzw() : result;
   }

   /**
    * Wraps the callable in a task that is also the returned future and hands it to the executor at
    * once; the callable runs whenever the executor runs the task.
    */
   public static ListenableFutureTask submitCallable(Callable callable, Executor executor) {
      ListenableFutureTask task = new ListenableFutureTask(callable);
      executor.execute(task);
      return task;
   }

   /**
    * Same as submitCallable, but the task is created empty and given a CallbackRunner linking it
    * to the AsyncCallable before the executor can run it.
    */
   public static ListenableFutureTask executeAsync(AsyncCallable callable, Executor executor) {
      ListenableFutureTask task = new ListenableFutureTask();
      task.runner = new CallbackRunner(task, callable);
      executor.execute(task);
      return task;
   }

   /**
    * An input that is already done is returned as is; otherwise a DelegatingFuture holding the
    * input is returned and registered on it with DirectExecutor, so it is notified on the
    * completing thread.
    */
   public static AdResult wrapFuture(AdResult future) {
      if (future.isDone()) {
         return future;
      }
      DelegatingFuture task = new DelegatingFuture();
      task.delegate = future;
      future.addListener(task, DirectExecutor.INSTANCE);
      return task;
   }

   /**
    * Same wiring as chainFuture, with a CatchingFuture built from the input, the class and the
    * ValueMapper.
    */
   public static CatchingFuture transformWithExecutor(AdResult future, Class resultClass, ValueMapper transformation, Executor executor) {
      // The constructor rejects a null input, exception type or fallback.
      CatchingFuture task = new CatchingFuture(future, resultClass, transformation);
      future.addListener(task, FutureHelper.wrapExecutor(executor, task));
      return task;
   }

   /**
    * Same wiring, with an AsyncCatchingFuture built from an AsyncFunction.
    */
   public static AsyncCatchingFuture transformAsync(AdResult future, Class resultClass, AsyncFunction transformation, Executor executor) {
      // The constructor rejects a null input, exception type or fallback.
      AsyncCatchingFuture task = new AsyncCatchingFuture(future, resultClass, transformation);
      future.addListener(task, FutureHelper.wrapExecutor(executor, task));
      return task;
   }

   /**
    * The callback is not invoked here; a CallbackListener pairing the future and callback runs on
    * the given executor when the future completes.
    */
   public static void addCallback(AdResult future, FutureCallback callback, Executor executor) {
      future.addListener(new CallbackListener(future, callback), executor);
   }

   /**
    * Maps each primitive class object, void included, to its wrapper class and returns any other
    * class unchanged, so Integer.class and String.class come back as they were.
    */
   public static Class toBoxedType(Class type) {
      if (type == int.class) {
         return Integer.class;
      } else if (type == float.class) {
         return Float.class;
      } else if (type == byte.class) {
         return Byte.class;
      } else if (type == double.class) {
         return Double.class;
      } else if (type == long.class) {
         return Long.class;
      } else if (type == char.class) {
         return Character.class;
      } else if (type == boolean.class) {
         return Boolean.class;
      } else if (type == short.class) {
         return Short.class;
      } else {
         return type == void.class ? Void.class : type;
      }
   }

   /**
    * Checks whether the frames from the reader's position up to padding or the end are well formed
    * without consuming them, since the position is restored in the finally. True means padding was
    * reached or fewer than frameHeaderSize bytes remain after whole frames; false means a version
    * 4 size that is not synchsafe, a size too small for the flagged extra fields, or a frame past
    * the remaining bytes.
    */
   public static boolean skipFrames(ByteReader data, int tagVersion, int frameHeaderSize, boolean unsyncAll) {
      int streamPosition = data.position;

      try {
         while (data.bytesLeft() >= frameHeaderSize) {
            int frameId;
            long frameSize;
            int flags;
            if (tagVersion >= 3) {
               frameId = data.readInt();
               frameSize = data.readUnsignedInt();
               flags = data.readUnsignedShort();
            } else {
               frameId = data.readUnsignedInt24();
               frameSize = data.readUnsignedInt24();
               flags = 0;
            }

            // An all-zero ID, size and flags is padding, so everything after it counts as valid.
            if (frameId == 0 && frameSize == 0L && flags == 0) {
               return true;
            }

            if (tagVersion == 4 && !unsyncAll) {
               // a synchsafe integer never has the high bit of a byte set
               if ((8421504L & frameSize) != 0L) {
                  return false;
               }

               // Same synchsafe fold as in decodeFrame, on a long: 00 00 02 01 gives 257.
               frameSize = frameSize >> 24 << 21 | ((frameSize >> 16 & 255L) << 14 | (frameSize & 255L | (frameSize >> 8 & 255L) << 7));
            }

            int minimumFrameSize;
            boolean hasDataLength;
            // Each flagged optional field raises the minimum body size: a group-ID byte adds 1 and
            // a data-length field 4, so a version 4 frame with both flags needs at least 5 bytes.
            // In version 3 the data-length field is tied to the compression flag, 128.
            if (tagVersion == 4) {
               minimumFrameSize = (flags & 64) != 0 ? 1 : 0;
               hasDataLength = (flags & 1) != 0;
            } else if (tagVersion == 3) {
               minimumFrameSize = (flags & 32) != 0 ? 1 : 0;
               hasDataLength = (flags & 128) != 0;
            } else {
               minimumFrameSize = 0;
               hasDataLength = false;
            }

            if (hasDataLength) {
               minimumFrameSize += 4;
            }

            // Rejects frames too small for their own fields or larger than the bytes left, before
            // skipBytes could run past the data.
            if (frameSize < minimumFrameSize || data.bytesLeft() < frameSize) {
               return false;
            }

            data.skipBytes((int) frameSize);
         }

         return true;
      } finally {
         data.setPosition(streamPosition);
      }
   }

   /**
    * Casts to a type parameter that is erased at run time, so any Throwable is thrown as is
    * without the compiler requiring it to be declared or caught. The RuntimeException return type
    * lets callers write throw sneakyThrow(e) so the compiler treats that path as ending.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
