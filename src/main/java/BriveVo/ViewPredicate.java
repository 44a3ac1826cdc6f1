/*
 * Single-method test of whether something applies to a given View.
 */
package BriveVo;

import android.view.View;

/**
 * 視圖謂詞。
 */
public interface ViewPredicate {

    boolean isApplicable(View v);
}
