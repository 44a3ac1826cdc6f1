/*
 * Answers size and edge questions along one axis of a layout, chosen by mOrientation. Value 0
 * reads horizontal margins and left/right paddings; any other value reads vertical ones. Child
 * results combine a per-view reading with margins from the view's MarginParamsBase params. Padding
 * and size results read fields and paddings of the object held in II_2. Edge reads go through the
 * shared Rect in Il.
 */
package BriveVo;

import android.graphics.Rect;
import android.view.View;

public final class OrientationHelperImpl extends lIlllIIlll {
    /**
     * Fixed at construction; 0 selects the horizontal side, any other value the vertical side.
     */
    public final int mOrientation;

    public OrientationHelperImpl(androidx.recyclerview.widget.II layoutManager, int orientation) {
        super(layoutManager);
        this.mOrientation = orientation;
    }

    /**
     * Measures across the axis: for 0 it adds the top and bottom margins to IlIIl, otherwise the
     * left and right margins to IlIlI. ll uses the opposite pairing.
     */
    @Override
    public final int III(View view) {
        MarginParamsBase params;
        switch(this.mOrientation) {
        case 0:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IlIIl(view) + params.topMargin + params.bottomMargin;
        default:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IlIlI(view) + params.leftMargin + params.rightMargin;
        }
    }

    @Override
    public final int IIII() {
        // The space between both paddings, e.g. an IIlII of 1080 with paddings 16 and 16 gives
        // 1048.
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).IIlII - ((androidx.recyclerview.widget.II)this.II_2).getPaddingLeft() - ((androidx.recyclerview.widget.II)this.II_2).getPaddingRight();
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).IIlIl - ((androidx.recyclerview.widget.II)this.II_2).getPaddingTop() - ((androidx.recyclerview.widget.II)this.II_2).getPaddingBottom();
        }
    }

    @Override
    public final int IIl(View view) {
        MarginParamsBase params;
        // Start edge including the margin: IlIII minus the left margin, e.g. 40 - 8 = 32; the
        // vertical case uses IllII and the top margin.
        switch(this.mOrientation) {
        case 0:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IlIII(view) - params.leftMargin;
        default:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IllII(view) - params.topMargin;
        }
    }

    /**
     * Fills the shared Rect in Il through lIIIl and returns its right or bottom. IIll returns left
     * or top, and each call overwrites the rect.
     */
    @Override
    public final int IIlI(View view) {
        androidx.recyclerview.widget.II layoutManager = (androidx.recyclerview.widget.II)this.II_2;
        Rect rect = (Rect)this.Il;
        switch(this.mOrientation) {
        case 0:
            layoutManager.lIIIl(view, rect);
            return rect.right;
        default:
            layoutManager.lIIIl(view, rect);
            return rect.bottom;
        }
    }

    @Override
    public final int IIll(View view) {
        androidx.recyclerview.widget.II layoutManager = (androidx.recyclerview.widget.II)this.II_2;
        Rect rect = (Rect)this.Il;
        switch(this.mOrientation) {
        case 0:
            layoutManager.lIIIl(view, rect);
            return rect.left;
        default:
            layoutManager.lIIIl(view, rect);
            return rect.top;
        }
    }

    @Override
    public final int IlI() {
        // The size field with no padding removed: IIlII for 0, IIlIl otherwise.
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).IIlII;
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).IIlIl;
        }
    }

    @Override
    public final void IlII(int amount) {
        // Passes amount unchanged to lIllI for 0, or to lIlll otherwise.
        switch(this.mOrientation) {
        case 0:
            ((androidx.recyclerview.widget.II)this.II_2).lIllI(amount);
            break;
        default:
            ((androidx.recyclerview.widget.II)this.II_2).lIlll(amount);
        }

    }

    @Override
    public final int Ill() {
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).IIlII - ((androidx.recyclerview.widget.II)this.II_2).getPaddingRight();
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).IIlIl - ((androidx.recyclerview.widget.II)this.II_2).getPaddingBottom();
        }
    }

    @Override
    public final int lI(View view) {
        MarginParamsBase params;
        // End edge including the margin: IlIll plus the right margin for 0, IIllI plus the bottom
        // margin otherwise. It pairs with IIl for the start edge.
        switch(this.mOrientation) {
        case 0:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IlIll(view) + params.rightMargin;
        default:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IIllI(view) + params.bottomMargin;
        }
    }

    @Override
    public final int lII() {
        // End padding: right for 0, bottom otherwise; lll returns the matching start padding.
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).getPaddingRight();
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).getPaddingBottom();
        }
    }

    @Override
    public final int lIl() {
        // Returns IIIlI for 0 and IIIll otherwise; llI reads the same two fields the other way
        // round.
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).IIIlI;
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).IIIll;
        }
    }

    @Override
    public final int ll(View view) {
        MarginParamsBase params;
        switch(this.mOrientation) {
        case 0:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IlIlI(view) + params.leftMargin + params.rightMargin;
        default:
            params = (MarginParamsBase)view.getLayoutParams();
            return androidx.recyclerview.widget.II.IlIIl(view) + params.topMargin + params.bottomMargin;
        }
    }

    @Override
    public final int llI() {
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).IIIll;
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).IIIlI;
        }
    }

    @Override
    public final int lll() {
        switch(this.mOrientation) {
        case 0:
            return ((androidx.recyclerview.widget.II)this.II_2).getPaddingLeft();
        default:
            return ((androidx.recyclerview.widget.II)this.II_2).getPaddingTop();
        }
    }
}
