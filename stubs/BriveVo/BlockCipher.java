// Stand-in for the Mobile Ads SDK internal block cipher step of its signal obfuscation (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public interface BlockCipher {
    void transform(byte[] in, byte[] out);
}
