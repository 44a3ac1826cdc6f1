// Stand-in for the Mobile Ads SDK internal protobuf-lite builder (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Builder holding the message being built; copyOnWrite is kept for the SDK's call pattern. */
public class ProtoBuilderBase {
    public Object instance;

    public ProtoBuilderBase(Object instance) {
        this.instance = instance;
    }

    /** The stand-in message is built in place, so there is nothing to copy. */
    public final void copyOnWrite() {
    }

    public final Object build() {
        return this.instance;
    }
}
