/*
 * Marks a CollectionView as a Set and delegates equals and hashCode to NetworkInfoUtil's set
 * helpers.
 */
package BriveVo;

import java.util.Set;

public final class FixedSet extends CollectionView implements Set {
    
    

    public FixedSet(int i,Object set){
        super(i,set);
    }
    
    @Override
    public final boolean equals(Object obj) {
        return NetworkInfoUtil.setsEqual(this, obj);
    }
    @Override
    public final int hashCode() {
        return NetworkInfoUtil.setHash(this);
    }
}
