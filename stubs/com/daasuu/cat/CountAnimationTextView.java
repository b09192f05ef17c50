// Stand-in for CountAnimationTextView (not served here): a text view that counts from one number
// to another over its duration, through the app's own app.count.animation listeners, which call
// the short members a.
package com.daasuu.cat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.count.animation.CountAnimatorListener;
import app.count.animation.CountUpdateListener;

public class CountAnimationTextView extends AppCompatTextView {
    /** True while a count runs. */
    public boolean a;
    private final ValueAnimator animator = new ValueAnimator();

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.addUpdateListener(new CountUpdateListener(this));
        animator.addListener(new CountAnimatorListener(this));
    }

    /** Shows one step of the count. */
    public static void a(CountAnimationTextView view, String text) { view.setText(text); }

    public void setAnimationDuration(long duration) { animator.setDuration(duration); }

    public void countAnimation(int from, int to) {
        if (a) {
            animator.cancel();
        }
        animator.setIntValues(from, to);
        animator.start();
    }
}
