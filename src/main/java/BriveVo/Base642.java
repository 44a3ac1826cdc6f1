/*
 * Builds the standard Base64 alphabet as UTF-8 bytes once, at class load, and keeps them in
 * STANDARD_ALPHABET.
 */
package BriveVo;

public abstract class Base642 {
   public static final byte[] STANDARD_ALPHABET;

   static {
      Base64Codec codec = Base64Codec.INSTANCE;
      STANDARD_ALPHABET = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
      ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
   }
}
