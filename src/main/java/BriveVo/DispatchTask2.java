package BriveVo;

import androidx.sqlite.SQLiteConnection;

/**
 * Type 0 inserts the data store through specWriter and returns null. Any other type returns the
 * result of specInserter.insertAndGet.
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
                ((SpecWriter) this.owner.specWriter).insert((SQLiteConnection) input, this.withArgs);
                return null;
            default:
                return ((SpecInserter) this.owner.specInserter).insertAndGet((SQLiteConnection) input, this.withArgs);
        }
    }
}
