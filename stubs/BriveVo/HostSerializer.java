// Stand-in for a piece of the persisted host-list store that AdRequest2's type-10 constructor builds (its library could not be identified and nothing constructs that role; only the members used).
package BriveVo;

/** Turns the stored host list into bytes and back; kind picks the format (0: the default one). */
public class HostSerializer {
    public final int kind;

    public HostSerializer(int kind) {
        this.kind = kind;
    }
}
