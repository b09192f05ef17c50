/*
 * On every animation frame, passes the animator's current value, turned into a string, to the
 * static CountAnimationTextView.a together with the view this listener holds.
 */
package app.count.animation;

import android.animation.ValueAnimator;

import com.daasuu.cat.CountAnimationTextView;

public class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CountAnimationTextView view;

    public CountUpdateListener(CountAnimationTextView view) { this.view = view; }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // shows the current animated value on the view
        CountAnimationTextView.a(view, String.valueOf(animation.getAnimatedValue()));
    }
}
