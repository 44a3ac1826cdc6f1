/*
 * Server-side binder stub for a reward item that answers remote queries with its type or its
 * amount.
 */
package BriveVo;

import android.os.Parcel;

public final class RewardItemStub extends RemoteStub {
   public final String type;
   public final int amount;

   public RewardItemStub(String type, int amount) {
      super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
      this.type = type;
      this.amount = amount;
   }

   @Override
   public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
      // Code 1 replies with the type and code 2 with the amount, each after a no-exception header;
      // any other code returns false and is treated as unhandled.
      switch(code) {
      case 1:
         reply.writeNoException();
         reply.writeString(this.type);
         return true;
      case 2:
         reply.writeNoException();
         reply.writeInt(this.amount);
         return true;
      default:
         return false;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if(!(o instanceof RewardItemStub)) {
         return false;
      }
      RewardItemStub other = (RewardItemStub)o;
      // Equal when the types match, with two nulls counting as equal, and the amounts are the
      // same.
      if(java.util.Objects.equals(this.type, other.type)) {
         int otherAmount = other.amount;
         if(this.amount == otherAmount) {
            return true;
         }
      }
      return false;
   }
}
