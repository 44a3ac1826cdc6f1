/*
 * Holds four layout resource ids as mutable static ints. They are not constants, so they cannot
 * serve as switch case labels.
 */
package BriveVo;

public abstract class CapLayoutIds {
   public static int activity_cap_message_reader = 2131558434;
   public static int item_behind_hidden_header_header = 2131558550;
   public static int item_cap = 2131558552;
   public static int page_cap_message = 2131558669;
}
