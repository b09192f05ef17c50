/*
 * Handles the show events of a Google rewarded ad on the math quiz. When the user earns the
 * reward, 24 points are added to the stored total, one attempt is spent and a 20-second
 * MathQuizTimer locks answering. When the ad closes, a non-cancelable collect dialog appears and a
 * fresh rewarded ad is loaded into the quiz for the next use. A failure to show only tells the
 * user and hides the loader.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.tellavio.MathQuiz;
import com.tellavio.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;


public class MathQuizRewardCallback extends RewardedAdCallback {
    public final MathQuiz quiz;
    public final Activity activity;

    public MathQuizRewardCallback(MathQuiz mathQuiz, Activity activity) {
        quiz = mathQuiz;
        this.activity = activity;
    }

    @Override
    public void onRewardedAdClosed() {
        AlertDialog.Builder builderss = new AlertDialog.Builder(quiz);
        final AlertDialog dialog ;
        LayoutInflater layoutInflaters = LayoutInflater.from(quiz.getApplicationContext());
        // The layout is inflated against the content view only for layout params and is not
        // attached; the dialog builder attaches it.
        View diaView = layoutInflaters.inflate(R.layout.collect_dialog, quiz.findViewById(android.R.id.content), false);
        TextView textView = (TextView) diaView.findViewById(R.id.tvDescription);
        textView.setText("You Win 24 point");
        ImageView image = (ImageView) diaView.findViewById(R.id.img);
        builderss.setView(diaView);
        image.startAnimation(AnimationUtils.loadAnimation(quiz.getApplicationContext(), R.anim.bounce_click_continue));
        dialog = builderss.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Set after show, so back presses and outside taps do not close the dialog; the collect
        // button dismisses it.
        dialog.setCancelable(false);
        Button collect ;
        collect = diaView.findViewById(R.id.collectid);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click gets its own MediaPlayer; the completion listener below stops and
                // releases it once the sound ends.
                final MediaPlayer clickSound = MediaPlayer.create(quiz, R.raw.click);
                clickSound.setLooping(false);
                clickSound.setVolume(100, 100);
                clickSound.start();
                dialog.dismiss();
                Toast.makeText(activity, "You get 2x coin.. !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                clickSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        clickSound.stop();
                        clickSound.release();
                    }
                });
            }
        });
        // Load the next rewarded ad
        RewardedAd rewardedAdLoader = new RewardedAd(quiz, quiz.getResources().getString(R.string.google_reward));
        MathQuizAdListener adLoadCallback = new MathQuizAdListener(quiz);
        rewardedAdLoader.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build(), adLoadCallback);
        // The quiz's rewardedAd is replaced at once, before loading finishes; MathQuizAdListener
        // hides the loader when the load succeeds or fails.
        quiz.rewardedAd = rewardedAdLoader;
        quiz.adHelper.hideLoader();





    }

    @Override
    public void onRewardedAdFailedToShow(AdError adError) {

        Toast.makeText(activity, "no ad available", Toast.LENGTH_SHORT).show();
        quiz.adHelper.hideLoader();
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        quiz.adHelper.hideLoader();
int points = 24+ quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        SharedPreferences.Editor pointEditor = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        pointEditor.putInt("point", points);
        pointEditor.apply();
        quiz.points = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        quiz.pointsView.setAnimationDuration(2000);
        quiz.pointsView.countAnimation(0, quiz.points);
        // Starts the lockout that shows the countdown and, at its end, the 24-point toast; the
        // points themselves are credited here, not by that timer.
        new MathQuizTimer(quiz,20000,1000, 24).start();
        int counting = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0);
        // Attempts left are derived from attemptCount, so an attemptCount of 3 stores 2. No zero
        // check happens here: MathQuizTimer reads this stored value when it finishes.
        counting = quiz.attemptCount - 1;
        SharedPreferences.Editor editor = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("mathcount", counting);
        editor.apply();
        quiz.attemptsCountText.setText(""+quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0));

    }
}
