package BriveVo;

import android.content.Context;

/**
 * Builds the preferences store of one name. Kind 5 is a store kept in the SharedPreferences file
 * of that name (the only kind built here).
 */
public final class StoreFactory {
    public final int kind;
    public final Context context;
    public final String name;

    public StoreFactory(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    public final RpcClient build() {
        return new RpcClient(this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE));
    }
}
