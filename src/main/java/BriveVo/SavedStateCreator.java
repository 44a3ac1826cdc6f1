/*
 * One Parcelable creator shared by several saved-state types; the kind fixed at construction
 * chooses among them. Kind 0 is AbsSavedState's empty state, 1 ExtendableSavedState, 2
 * Fragment.SavedState, 3 NavigationView.SavedState and 4 ParcelableSparseArray, with any other
 * value giving ViewPager.SavedState. Both createFromParcel overloads map kinds the same way, and
 * newArray allocates an array of the matching type.
 */
package BriveVo;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.ParcelableSparseArray;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.stateful.ExtendableSavedState;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
   public final int kind;

   public SavedStateCreator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      AbsSavedState state = null;
      switch(this.kind) {
      case 0:
         // Kind 0 accepts only a parcel whose stored super state is null and returns the shared
         // EMPTY_STATE. Anything else goes to failIllegalState, and state stays null.
         if (parcel.readParcelable(null) == null) {
            state = AbsSavedState.EMPTY_STATE;
         } else {
            MultiTypeHandler.failIllegalState("superState must be null");
         }

         return state;
      case 1:
         // This overload passes no class loader on to the state constructors (the library
         // classes keep those constructors to themselves, so their creators are called).
         return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, null);
      case 2:
         return ((Parcelable.ClassLoaderCreator) Fragment.SavedState.CREATOR).createFromParcel(parcel, null);
      case 3:
         // These two types are built by direct constructor calls; the others go through their own
         // creators.
         return new NavigationView.SavedState(parcel, null);
      case 4:
         return new ParcelableSparseArray(parcel, null);
      default:
         return ((Parcelable.ClassLoaderCreator) ViewPager.SavedState.CREATOR).createFromParcel(parcel, null);
      }
   }

   @Override
   public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
      switch(this.kind) {
      case 0:
         AbsSavedState state;
         if (parcel.readParcelable(loader) == null) {
            state = AbsSavedState.EMPTY_STATE;
         } else {
            MultiTypeHandler.failIllegalState("superState must be null");
            state = null;
         }

         return state;
      case 1:
         // Here the caller's class loader is passed on for reading nested parcelables.
         return ((Parcelable.ClassLoaderCreator) ExtendableSavedState.CREATOR).createFromParcel(parcel, loader);
      case 2:
         return ((Parcelable.ClassLoaderCreator) Fragment.SavedState.CREATOR).createFromParcel(parcel, loader);
      case 3:
         return new NavigationView.SavedState(parcel, loader);
      case 4:
         return new ParcelableSparseArray(parcel, loader);
      default:
         return ((Parcelable.ClassLoaderCreator) ViewPager.SavedState.CREATOR).createFromParcel(parcel, loader);
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.kind) {
      case 0:
         // The element type follows the same kind mapping as createFromParcel, so each array holds
         // that kind's states.
         return new AbsSavedState[size];
      case 1:
         return new ExtendableSavedState[size];
      case 2:
         return new Fragment.SavedState[size];
      case 3:
         return new NavigationView.SavedState[size];
      case 4:
         return new ParcelableSparseArray[size];
      default:
         return new ViewPager.SavedState[size];
      }
   }
}
