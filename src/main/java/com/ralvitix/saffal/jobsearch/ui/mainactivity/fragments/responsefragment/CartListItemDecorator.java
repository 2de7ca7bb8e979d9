/*
 * Item decoration that draws a divider drawable under each visible row except the last, spanning
 * the list's width inside its left and right padding.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.responsefragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvitix.jobsearch.R;

public class CartListItemDecorator extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public CartListItemDecorator(Context context){
        // Loaded once here and reused, with new bounds, for every divider drawn.
        divider = context.getResources().getDrawable(R.drawable.divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stops one short of childCount so no line is drawn after the last visible row.
        for(int i=0; i<childCount-1; i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the row's bottom margin; for example bottom 300, margin 8
            // and a 2 px drawable give bounds from 308 to 310.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if(parent.getChildAdapterPosition(view) == parent.getChildCount()){
            outRect.setEmpty();
        }
    }
}
