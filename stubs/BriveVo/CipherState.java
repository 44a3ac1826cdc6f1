// Stand-in for the Mobile Ads SDK internal state of its white-box signal cipher (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/**
 * The 152 state words a BlockCipher step (TaskQueue.transform) mixes in place. The words start at
 * zero; the SDK seeds them from its key schedule, which is not rebuilt.
 */
public final class CipherState {
    public int w0, w1, w2, w3, w4, w5, w6, w7;
    public int w8, w9, w10, w11, w12, w13, w14, w15;
    public int w16, w17, w18, w19, w20, w21, w22, w23;
    public int w24, w25, w26, w27, w28, w29, w30, w31;
    public int w32, w33, w34, w35, w36, w37, w38, w39;
    public int w40, w41, w42, w43, w44, w45, w46, w47;
    public int w48, w49, w50, w51, w52, w53, w54, w55;
    public int w56, w57, w58, w59, w60, w61, w62, w63;
    public int w64, w65, w66, w67, w68, w69, w70, w71;
    public int w72, w73, w74, w75, w76, w77, w78, w79;
    public int w80, w81, w82, w83, w84, w85, w86, w87;
    public int w88, w89, w90, w91, w92, w93, w94, w95;
    public int w96, w97, w98, w99, w100, w101, w102, w103;
    public int w104, w105, w106, w107, w108, w109, w110, w111;
    public int w112, w113, w114, w115, w116, w117, w118, w119;
    public int w120, w121, w122, w123, w124, w125, w126, w127;
    public int w128, w129, w130, w131, w132, w133, w134, w135;
    public int w136, w137, w138, w139, w140, w141, w142, w143;
    public int w144, w145, w146, w147, w148, w149, w150, w151;
}
