/*
 * Item decoration that gives every row of a RecyclerView the same fixed offsets on each side, as
 * set in the constructor.
 */
package app.livedata;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.comparison.BindingUtils;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    /**
     * Arguments come in left, top, right, bottom order, matching Rect.set, and are used as pixel
     * offsets by RecyclerView.
     */
    public SpacingItemDecoration(int i, int i2, int i3, int i4) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bottom = i4;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = this.left;
        int i2 = this.top;
        int i3 = this.right;
        int i4 = this.bottom;
        BindingUtils.checkParameterNotNull(rect, "out");
        BindingUtils.checkParameterNotNull(view, "view");
        BindingUtils.checkParameterNotNull(recyclerView, "parent");
        BindingUtils.checkParameterNotNull(state, "state");
        // The rect is overwritten rather than added to, so every item gets the same spacing
        // whatever its position.
        rect.set(i, i2, i3, i4);
    }
}
