/*
 * Single-method callback interface for a global layout event.
 */
package com.drameto.common.view;

public interface OnGlobalLayoutListener {

    public void onGlobalLayout();
}
