// Stand-in for the Mobile Ads SDK internal one-value config proto message (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** A single string value; ConfigHolder3 builds its shared default with "E". */
public final class ConfigDefault {
    public String value;

    public static ProtoBuilderBase newBuilder() {
        return new ProtoBuilderBase(new ConfigDefault());
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
