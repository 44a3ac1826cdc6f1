package BriveVo;

import androidx.sqlite.SQLiteConnection;

/**
 * Type 0 writes the eew_history row over the row with the same id through the DAO's update
 * adapter and returns null. Any other type inserts it and returns the new row id.
 */
public final class DispatchTask2 implements ValueTransformer {
    public final int type;
    public final DataStore withArgs;
    public final AdRequest2 owner;

    public DispatchTask2(AdRequest2 adRequest2, DataStore dataStore, int i) {
        this.type = i;
        this.owner = adRequest2;
        this.withArgs = dataStore;
    }

    @Override // BriveVo.ValueTransformer
    public final Object transform(Object input) {
        switch (this.type) {
            case 0:
                ((DeletionAdapter) this.owner.aux).handle((SQLiteConnection) input, this.withArgs);
                return null;
            default:
                return ((ListCache) this.owner.extra).insertAndReturnId((SQLiteConnection) input, this.withArgs);
        }
    }
}
