package com.ralvitix.saffal.jobsearch.ui.mainactivity.fragments.productdetailsfragment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view once around a circle of the given radius, starting and ending where the view
 * stands; the circle's centre lies radius pixels to the view's left.
 */
public class CircularRotateAnimation extends Animation {

    private float radius;

    /**
     * @param view   the view the animation is made for; it moves once the animation is started
     *               on it with startAnimation
     * @param radius the circle's radius in pixels
     */
    public CircularRotateAnimation(View view, float radius) {
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        double angle = 2 * Math.PI * interpolatedTime;
        float dx = (float) (radius * Math.cos(angle)) - radius;
        float dy = (float) (radius * Math.sin(angle));
        t.getMatrix().setTranslate(dx, dy);
    }
}
