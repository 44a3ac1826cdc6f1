/*
 * Carries a reward's type and amount both as a RewardItem and as a binder stub under the
 * IRewardItem descriptor, which answers transaction code 1 with the type and code 2 with the
 * amount.
 */
package BriveVo;

import android.os.Parcel;

import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardItemParcel extends RemoteStub implements RewardItem {
    public final String type;
    public final int amount;
    public RewardItemParcel(final String type, final int amount) {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    public RewardItemParcel(final RewardItem rewardItem) {
        // A null reward becomes an empty type with an amount of 1.
        this(rewardItem != null ? rewardItem.getType() : "", rewardItem != null ? rewardItem.getAmount() : 1);
    }

    @Override
    public final boolean handleTransaction(final int n, final Parcel parcel, final Parcel parcel2) {
        if (n == 1) {
            // Each reply writes the no-exception header before its value, in that order.
            parcel2.writeNoException();
            parcel2.writeString(type);
            return true;
        }
        if (n == 2) {
            parcel2.writeNoException();
            parcel2.writeInt(amount);
            return true;
        }
        // Any other code writes nothing and returns false.
        return false;
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final int getAmount() {
        return this.amount;
    }
}
