/*
 * Holds helper state in one of two roles chosen by the constructor. For a MainActivity it decides
 * when to show the permission banner and the notification primer dialog. For a TextView it loads a
 * button drawable and tint from XML attributes, or applies a stored tint list and tint mode to a
 * checkmark or compound-button drawable. The roles share the tint fields: in the activity role,
 * hasTintList records a deferred primer and hasTintMode stops the primer. Each method casts target
 * to the type it needs, so it only works with the matching constructor.
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.core.view.ViewCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.util.WeakHashMap;

public final class ActivityRef {
   /**
    * The activity or view given to the constructor. applyCheckMarkTint casts it to
    * CheckedTextView, the button methods to CompoundButton and maybeShowNotificationPrimer to
    * MainActivity, so a mismatch throws ClassCastException.
    */
   public final KeyEvent.Callback target;
   /**
    * Held as Object and cast to ColorStateList when applied; it is used only while hasTintList is
    * set.
    */
   public Object tintList;
   /**
    * Cast to PorterDuff.Mode when applied; it is used only while hasTintMode is set.
    */
   public Object tintMode;
   /**
    * Gate for applying tintList; in the activity role it instead marks a notification primer that
    * was deferred.
    */
   public boolean hasTintList;
   /**
    * Gate for tintMode; in the activity role a true value keeps maybeShowNotificationPrimer from
    * showing the primer.
    */
   public boolean hasTintMode;
   public boolean primerShown;
   /** For the main activity: the activity itself. */
   public MainActivity activity;
   /** For the main activity: the permission banner sheet, built by MainActivityTask. */
   public Object banner;
   /** For the main activity: the permission source of the banner. */
   public Object repository;
   /** For the main activity: the state of the session it observes. */
   public SessionState sessionState;
   /** For the main activity: a refresh waits for the next resume. */
   public boolean pendingRefresh;
   /** For the main activity: the full-screen alert prompt was shown once in this session. */
   public boolean fullScreenPrompted;

   /**
    * Sets target and activity to the same MainActivity. banner stays null until it is set, and
    * refresh skips the banner while it is null.
    */
   public ActivityRef(final MainActivity activity) {
      this.hasTintList = false;
      this.hasTintMode = false;
      this.primerShown = false;
      this.target = activity;
      this.activity = activity;
      this.repository = new PermissionRepository();
   }

   /**
    * For the main activity: shows the permission banner while required permissions are missing
    * and offers the notification primer. While the activity is not resumed the refresh is kept
    * pending; onResume runs it.
    */
   public void refresh() {
      MainActivity activity = this.activity;
      // Does nothing for a finishing or destroyed activity, or in the view role, where activity is
      // null.
      if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
         return;
      }
      if (!activity.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
         pendingRefresh = true;
         return;
      }
      // Cleared here because this call is the refresh that was waiting.
      pendingRefresh = false;
      PermissionBannerView sheet = (PermissionBannerView) this.banner;
      if (sheet != null) {
         // The sheet is shown only when collectPermissions returns at least one entry. That list
         // becomes the sheet's items before render(true) and show, so an empty result leaves the
         // sheet as it was.
         java.util.ArrayList missing = sheet.collectPermissions(1);
         if (!missing.isEmpty()) {
            sheet.items = missing;
            sheet.render(true);
            sheet.show();
         }
      }
      // Runs whether or not a banner exists or was shown.
      maybeShowNotificationPrimer();
   }

   /**
    * View role: the activity fields stay null, so refresh returns at once.
    */
   public ActivityRef(final TextView view) {
      this.tintList = null;
      this.tintMode = null;
      this.hasTintList = false;
      this.hasTintMode = false;
      this.target = view;
   }

   public void applyCheckMarkTint() {
      CheckedTextView view = (CheckedTextView)this.target;
      Drawable drawable = view.getCheckMarkDrawable();
      // Nothing changes unless a drawable exists and at least one tint was set. mutate gives this
      // drawable its own state, so the tint does not reach other drawables loaded from the same
      // resource.
      if (drawable != null && (this.hasTintList || this.hasTintMode)) {
         drawable = drawable.mutate();
         if (this.hasTintList) {
            drawable.setTintList((ColorStateList)this.tintList);
         }

         if (this.hasTintMode) {
            drawable.setTintMode((PorterDuff.Mode)this.tintMode);
         }

         // A stateful drawable is synced with the view's current state so the tint list resolves
         // the matching color at once.
         if (drawable.isStateful()) {
            drawable.setState(view.getDrawableState());
         }

         // Setting the drawable back makes the view use the mutated copy.
         view.setCheckMarkDrawable(drawable);
      }

   }

   /**
    * Reads the button drawable, tint list and tint mode from the CompoundButton styleable for the
    * given attributes and default style, then applies them to the target button. The finally block
    * recycles the styled attributes even if a setter throws.
    */
   public void loadFromAttributes(final AttributeSet attrs, final int defStyleAttr) {
      CompoundButton button = (CompoundButton)this.target;
      TownPreferences styled = TownPreferences.obtainStyled(defStyleAttr, 0, button.getContext(), attrs, StyleableIds.CompoundButton);
      TypedArray array = (TypedArray)styled.secondary;
      Context context = button.getContext();
      int[] styleable = StyleableIds.CompoundButton;
      TypedArray styledArray = (TypedArray)styled.secondary;
      WeakHashMap cache = ViewCompatCache.cache;
      // Records the resolved attributes on the view for view inspection; array and styledArray are
      // the same TypedArray.
      ViewCompat.saveAttributeDataForStyleable(button, context, styleable, attrs, styledArray, defStyleAttr, 0);

      try {
         buttonDrawable: {
            // buttonCompat wins over android:button. On success the labeled break skips the
            // android:button branch, and a NotFoundException falls through to it. A resource id of
            // 0 counts as no value.
            if (array.hasValue(StyleableIds.CompoundButton_buttonCompat)) {
               int resourceId = array.getResourceId(StyleableIds.CompoundButton_buttonCompat, 0);
               if (resourceId != 0) {
                  try {
                     button.setButtonDrawable(AppCompatResources.getDrawable(button.getContext(), resourceId));
                     break buttonDrawable;
                  } catch (Resources.NotFoundException e) {
                     // fall back to android:button below
                  }
               }
            }

            if (array.hasValue(StyleableIds.CompoundButton_android_button)) {
               int resourceId = array.getResourceId(StyleableIds.CompoundButton_android_button, 0);
               if (resourceId != 0) {
                  button.setButtonDrawable(AppCompatResources.getDrawable(button.getContext(), resourceId));
               }
            }
         }

         if (array.hasValue(StyleableIds.CompoundButton_buttonTint)) {
            button.setButtonTintList(styled.loadColorStateListAttr(StyleableIds.CompoundButton_buttonTint));
         }

         if (array.hasValue(StyleableIds.CompoundButton_buttonTintMode)) {
            // -1 is getInt's default, and null is the mode parseTintMode returns for a value it
            // does not recognize.
            button.setButtonTintMode(DrawableUtils.parseTintMode(array.getInt(StyleableIds.CompoundButton_buttonTintMode, -1), null));
         }
      } finally {
         styled.recycleAttributes();
      }
   }

   /**
    * Same steps as applyCheckMarkTint, but for the CompoundButton's button drawable.
    */
   public void applyButtonTint() {
      CompoundButton button = (CompoundButton)this.target;
      Drawable drawable = button.getButtonDrawable();
      if (drawable != null && (this.hasTintList || this.hasTintMode)) {
         drawable = drawable.mutate();
         if (this.hasTintList) {
            drawable.setTintList((ColorStateList)this.tintList);
         }

         if (this.hasTintMode) {
            drawable.setTintMode((PorterDuff.Mode)this.tintMode);
         }

         if (drawable.isStateful()) {
            drawable.setState(button.getDrawableState());
         }

         button.setButtonDrawable(drawable);
      }

   }

   public void maybeShowNotificationPrimer() {
      MainActivity activity = (MainActivity)this.target;
      boolean finishing = activity.isFinishing();
      boolean destroyed = activity.isDestroyed();
      // The primer is considered only on API 33 and later, where posting notifications needs a
      // runtime permission, and only while notifications are disabled.
      if (!finishing && !destroyed && Build.VERSION.SDK_INT >= 33) {
         NotificationHelper helper = new NotificationHelper(activity);
         if (!helper.notificationManager.areNotificationsEnabled()) {
            boolean requested = SettingsStore.getInstanceIfInitialized("local_app_setting").getBoolean("HAS_REQUESTED_POST_NOTIFICATIONS", false);
            boolean blocked = this.hasTintMode;
            // The primer also needs no request recorded in the local_app_setting store and
            // hasTintMode to be false.
            if (!requested && !blocked) {
               // A non-null HomeLocationFragment.lastGuideVisible decides deferral directly.
               // Otherwise the primer is deferred only when an activity holder exists and is not
               // ad-eligible; a missing holder never defers.
               Boolean override = HomeLocationFragment.lastGuideVisible;
               boolean defer;
               if (override != null) {
                  defer = override;
               } else {
                  ActivityHolder holder = activity.activityHolder;
                  defer = holder != null && !holder.isAdEligible();
               }

               // Deferral sets hasTintList so the pending primer is remembered; the showing path
               // clears it.
               if (defer) {
                  // remember that the primer is still pending
                  this.hasTintList = true;
               } else {
                  this.hasTintList = false;
                  View view = LayoutInflater.from(activity).inflate(SduiLayoutIds.dialog_notification_primer, null);
                  AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  builder.setView(view);
                  // The cancel handler and both button listeners get this instance. The buttons
                  // also get the dialog and are told apart by 0 for allow and 1 for later.
                  builder.setOnCancelListener(new DialogCancelHandler(3, this));
                  AlertDialog dialog = builder.create();
                  view.findViewById(ViewIds.primer_allow).setOnClickListener(new PermissionPrimerListener(this, dialog, 0));
                  view.findViewById(ViewIds.primer_later).setOnClickListener(new PermissionPrimerListener(this, dialog, 1));
                  // The dialog action runs through AppUtil.runSafely, with a label naming this
                  // method.
                  AppUtil.runSafely(new ActionRunnable2(23, dialog), "MainPermissionSetup.maybeShowNotificationPrimer");
                  Window window = dialog.getWindow();
                  if (window != null) {
                     // A transparent window background lets the inflated layout draw its own. The
                     // window is MATCH_PARENT wide and WRAP_CONTENT tall.
                     window.setBackgroundDrawable(new ColorDrawable(0));
                     window.setLayout(-1, -2);
                  }

               }
            }
         }
      }
   }
}
