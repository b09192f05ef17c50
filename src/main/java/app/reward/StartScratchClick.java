/*
 * Click handler that starts a scratch card round. It shows a StartApp ad, plays a click sound,
 * disables the given button, reloads the scratch view, zeroes the points label and dismisses the
 * dialog. It then runs a 20-second ScratchTimer, which credits its points when it ends.
 */
package app.reward;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import com.tellavio.EarnScratchCardActivity;
import com.tellavio.R;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartScratchClick implements View.OnClickListener {
    public final EarnScratchCardActivity activity;
    public final Dialog dialog ;
    public final int points;
    public final Button button;
    public StartScratchClick(EarnScratchCardActivity scratchCardActivity, Button clickButton, Dialog showDialog, int points) {
        activity = scratchCardActivity;
        button = clickButton;
        dialog = showDialog;
        this.points = points;
    }

    @Override
    public void onClick(View view) {
        StartAppAd.showAd(activity.getApplicationContext());
        final MediaPlayer clickSound = MediaPlayer.create(activity, R.raw.click);
        clickSound.setLooping(false);
        clickSound.setVolume(100, 100);
        clickSound.start();
        button.setEnabled(false);
        activity.reloadScratchView();
        activity.pointsText.setText(String.valueOf(0));
        dialog.dismiss();
        // The timer receives this handler's points, so that value is what ScratchTimer adds to the
        // stored total; ticks are one second apart.
        new ScratchTimer(activity, 20000, 1000, points).start();
        clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                clickSound.stop();
                clickSound.release();
            }
        });
    }

}
