/*
 * spin advances the reel one image every 100 ms by posting itself again and counting rotateCount
 * down. It then jumps to the requested image and reports it to the listener.
 */
package com.tellavio.slot;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tellavio.R;

import app.reward.ReelEvents;

/**
 * One slot reel: it steps through its six images and stops on the one asked for.
 */
public class ImageviewScrolling extends AppCompatImageView {
    private static final int[] IMAGES = {R.drawable.reel_0, R.drawable.reel_1, R.drawable.reel_2,
            R.drawable.reel_3, R.drawable.reel_4, R.drawable.reel_5};
    private ReelEvents.EndListener eventEnd;
    private int value;

    public ImageviewScrolling(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(IMAGES[0]);
    }

    public void setEventEnd(ReelEvents.EndListener eventEnd) { this.eventEnd = eventEnd; }

    public void spin(final int image, final int rotateCount) {
        if (rotateCount > 0) {
            // Wraps after the sixth image, so value 5 steps to 0.
            value = (value + 1) % IMAGES.length;
            setImageResource(IMAGES[value]);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    spin(image, rotateCount - 1);
                }
            }, 100);
        } else {
            // The final image need not follow the stepping; image must be 0 to 5, or the array
            // index fails.
            value = image;
            setImageResource(IMAGES[value]);
            // setEventEnd must have been called before a spin ends.
            eventEnd.eventEnd(value);
        }
    }
}
