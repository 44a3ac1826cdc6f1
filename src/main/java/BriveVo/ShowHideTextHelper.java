/*
 * Keeps a TextView's transformation method and input filters in step with one enabled flag. When
 * enabled, the transformation is wrapped in ShowHideTransformation and emojiFilter is appended to
 * the filters. When disabled, one wrapper layer is removed and every EmojiInputFilter is dropped.
 * setSelectableState flips the flag and reapplies both, while wrapTransformation and applyFilters
 * only compute results from their arguments and never modify the array passed in.
 */
package BriveVo;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * 依 {@code enabled} 決定 {@link TextView} 是否套用 {@link ShowHideTransformation}
 * 與 {@link EmojiInputFilter}。
 */
public final class ShowHideTextHelper extends CommonUtils2 {

    public final TextView textView;

    /**
     * Read by both wrapTransformation and applyFilters, so it must be set before they run.
     */
    public boolean enabled;

    /**
     * A single instance per helper; applyFilters finds it by reference, so re-enabling never
     * appends it twice.
     */
    public final EmojiInputFilter emojiFilter;

    /**
     * 傳入 textView，enabled（{@link #isEnabledState}）預設為 {@code true}
     */
    public ShowHideTextHelper(TextView textView) {
        super(9);

        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    /**
     * Only true rewraps the current transformation according to enabled; false leaves the TextView
     * unchanged, and filters are never touched here.
     */
    @Override
    public void setFlag(boolean flag) {
        if (flag) {
            textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        }

    }

    @Override
    public InputFilter[] applyFilters(InputFilter[] filters) {
        // Disabled: every EmojiInputFilter is dropped, not only emojiFilter; [A, Emoji, B] becomes
        // a new array [A, B], and with no match the same array is returned.
        if (!enabled) {
            // 找出所有需要排除的 filter
            SparseArray<InputFilter> filtersToRemove = new SparseArray<>(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter f = filters[i];
                if (f instanceof EmojiInputFilter) {
                    filtersToRemove.put(i, f);
                }
            }
            if (filtersToRemove.size() == 0) return filters;

            InputFilter[] newFilters = new InputFilter[filters.length - filtersToRemove.size()];
            int j = 0;
            for (int i = 0; i < filters.length; i++) {
                if (filtersToRemove.indexOfKey(i) >= 0) {
                    continue; // 這個 index 在排除清單中，跳過
                }
                newFilters[j++] = filters[i];
            }
            return newFilters;
        } else {
            // 加回 EmojiInputFilter，避免重複加入
            for (InputFilter f : filters) {
                if (f == emojiFilter) return filters; // 已存在，無需修改
            }
            // The loop above compares by reference, so another EmojiInputFilter instance does not
            // count; [A] becomes [A, emojiFilter], with the filter appended last.
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);
            newFilters[newFilters.length - 1] = emojiFilter;
            return newFilters;
        }
    }

    /**
     * 設定 enabled，並重新套用轉換方法與過濾器。
     */
    @Override
    public void setSelectableState(boolean visible) {
        // enabled is assigned first because both calls below read it; the transformation is
        // rewrapped before the filters are rebuilt and set.
        boolean isEnabled = visible;
        this.enabled = isEnabled;
        textView.setTransformationMethod(wrapTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyFilters(textView.getFilters()));
    }

    @Override
    public boolean isEnabledState() {
        return enabled;
    }

    @Override
    public TransformationMethod wrapTransformation(TransformationMethod delegate) {
        // Enabled: an existing wrapper or a PasswordTransformationMethod is kept as is, so
        // wrappers never nest and masking is never wrapped; anything else, null included, gets
        // wrapped.
        if (enabled) {
            if (delegate instanceof ShowHideTransformation) return delegate;
            if (delegate instanceof PasswordTransformationMethod) return delegate;
            return new ShowHideTransformation(delegate);
        }

        // Disabled: exactly one wrapper layer is removed to restore its delegate; any other method
        // passes through.
        if (delegate instanceof ShowHideTransformation) {
            return ((ShowHideTransformation) delegate).delegate;
        }
        return delegate;
    }

}
