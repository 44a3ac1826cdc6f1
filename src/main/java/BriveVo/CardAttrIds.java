/*
 * Holds one public static int per named card styling key. The fields are not final, so other code
 * can reassign them, and the class is abstract, so it cannot be instantiated itself.
 */
package BriveVo;

public abstract class CardAttrIds {
    public static int cardBackgroundColor = 2130968790;
    public static int cardCornerRadius = 2130968791;
    public static int cardElevation = 2130968792;
    public static int cardMaxElevation = 2130968794;
    public static int cardPreventCornerOverlap = 2130968795;
    public static int cardUseCompatPadding = 2130968796;
    public static int cardViewStyle = 2130968797;
    public static int contentPadding = 2130968990;
    public static int contentPaddingBottom = 2130968991;
    public static int contentPaddingLeft = 2130968993;
    public static int contentPaddingRight = 2130968994;
    public static int contentPaddingTop = 2130968996;
}
