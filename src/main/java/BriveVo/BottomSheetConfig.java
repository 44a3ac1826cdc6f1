/*
 * Mutable set of bottom sheet options, most of them boxed so that null means unset. createDefault
 * gives a fresh config with every boxed field null, not modal and priority 0. The copy constructor
 * copies each field and marks the copy with mode 1, which is what makes toString print the fields.
 */
package BriveVo;

public final class BottomSheetConfig {
   // 0 for a fresh config, 1 for a copy; only copies print their fields in toString()
   public final int mode;
   public Integer peekHeightDp;
   public boolean isModal;
   public Boolean isDraggable;
   public Boolean isEnabled;
   public Boolean isVisible;
   public Boolean isExpanded;
   public Boolean isHideable;
   public Integer headerViewId;
   public Boolean headerToggleEnabled;
   /** Whether back may hide the sheet while it is collapsed; null leaves it to the behavior's hideable flag. */
   public Boolean hideOnBack;
   /**
    * Unlike the boxed fields, this primitive cannot be unset and defaults to 0.
    */
   public int layerPriority;

   public BottomSheetConfig() {
      this.mode = 0;
   }

   /**
    * The boxed values are immutable, so later changes to either the source or the copy never show
    * in the other.
    */
   public BottomSheetConfig(BottomSheetConfig source) {
      this.mode = 1;
      this.peekHeightDp = source.peekHeightDp;
      this.isModal = source.isModal;
      this.isDraggable = source.isDraggable;
      this.isEnabled = source.isEnabled;
      this.isVisible = source.isVisible;
      this.isExpanded = source.isExpanded;
      this.isHideable = source.isHideable;
      this.headerViewId = source.headerViewId;
      this.headerToggleEnabled = source.headerToggleEnabled;
      this.hideOnBack = source.hideOnBack;
      this.layerPriority = source.layerPriority;
   }

   /**
    * Each assignment gives a value a new instance already holds (null, false or 0), so the
    * defaults are written out explicitly. hideOnBack is not assigned and also stays null.
    */
   public static BottomSheetConfig createDefault() {
      BottomSheetConfig config = new BottomSheetConfig();
      config.peekHeightDp = null;
      config.isDraggable = null;
      config.isEnabled = null;
      config.isVisible = null;
      config.isExpanded = null;
      config.isHideable = null;
      config.headerViewId = null;
      config.headerToggleEnabled = null;
      config.isModal = false;
      config.layerPriority = 0;
      return config;
   }

   @Override
   public String toString() {
      // The mode 1 branch lists the stored fields, then fixed values for half-expanded and skip
      // options this class does not hold: false, ratio 0.5 and four nulls. Any other mode falls
      // back to Object.toString.
      switch (this.mode) {
      case 1:
         StringBuilder builder = new StringBuilder("BottomSheetConfig{peekHeightDp=");
         builder.append(this.peekHeightDp);
         builder.append(", isModal=");
         builder.append(this.isModal);
         builder.append(", isDraggable=");
         builder.append(this.isDraggable);
         builder.append(", isEnabled=");
         builder.append(this.isEnabled);
         builder.append(", isVisible=");
         builder.append(this.isVisible);
         builder.append(", isExpanded=");
         builder.append(this.isExpanded);
         builder.append(", isHideable=");
         builder.append(this.isHideable);
         builder.append(", headerViewId=");
         builder.append(this.headerViewId);
         builder.append(", headerToggleEnabled=");
         builder.append(this.headerToggleEnabled);
         builder.append(", layerPriority=");
         builder.append(this.layerPriority);
         builder.append(", isHalfExpandedEnabled=");
         builder.append(false);
         builder.append(", halfExpandedRatio=");
         builder.append(0.5);
         builder.append(", skipHalfExpandedOnCollapse=");
         builder.append((Object)null);
         builder.append(", skipCollapsedOnHide=");
         builder.append((Object)null);
         builder.append(", skipCollapsedOnExpand=");
         builder.append((Object)null);
         builder.append(", skipHalfExpandedOnExpand=");
         builder.append((Object)null);
         builder.append('}');
         return builder.toString();
      default:
         return super.toString();
      }
   }
}
