/*
 * Keeps the field a of a CountAnimationTextView true while an animator runs: it is set when the
 * animation starts and cleared when it ends.
 */
package app.count.animation;

import android.animation.Animator;

import com.daasuu.cat.CountAnimationTextView;

public class CountAnimatorListener implements Animator.AnimatorListener {
    public final CountAnimationTextView view;

    public CountAnimatorListener(CountAnimationTextView view) { this.view = view; }

    @Override
    public void onAnimationStart(Animator animation) { view.a = true; }

    @Override
    public void onAnimationEnd(Animator animation) { view.a = false; }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}
