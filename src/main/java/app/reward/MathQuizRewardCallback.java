package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.RemoteException;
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

import d.e.b.b.g.a.il2;
import d.e.b.b.g.a.po2;
import d.e.b.b.g.a.si;
import d.e.b.b.g.a.so2;
import d.e.b.b.g.a.zi;

public class MathQuizRewardCallback extends d.e.b.b.a.c0.c_2 {
    public final MathQuiz quiz;
    public final Activity activity;

    public MathQuizRewardCallback(MathQuiz mathQuiz, Activity activity) {
        quiz = mathQuiz;
        this.activity = activity;
    }

    @Override
    public void a() {
        AlertDialog.Builder builderss = new AlertDialog.Builder(quiz);
        final AlertDialog dialog ;
        LayoutInflater layoutInflaters = LayoutInflater.from(quiz.getApplicationContext());
        View diaView = layoutInflaters.inflate(R.layout.collect_dialog, quiz.findViewById(android.R.id.content), false);
        TextView textView = (TextView) diaView.findViewById(R.id.tvDescription);
        textView.setText("You Win 24 point");
        ImageView image = (ImageView) diaView.findViewById(R.id.img);
        builderss.setView(diaView);
        image.startAnimation(AnimationUtils.loadAnimation(quiz.getApplicationContext(), R.anim.bounce_click_continue));
        dialog = builderss.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(false);
        Button collect ;
        collect = diaView.findViewById(R.id.collectid);
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MediaPlayer clickSound = MediaPlayer.create(quiz, R.raw.click);
                clickSound.setLooping(false);
                clickSound.setVolume(100, 100);
                clickSound.start();
                dialog.dismiss();
                d.i.a.a.a_2.a(activity, "You get 2x coin.. !", Toast.LENGTH_SHORT).show();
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
        d.e.b.b.a.c0.b_2 rewardedAdLoader = new d.e.b.b.a.c0.b_2(quiz, quiz.getResources().getString(R.string.google_reward));
        MathQuizAdListener adLoadCallback = new MathQuizAdListener(quiz);
        so2 builder = new so2();
        builder.d.add("YOUR_TEST_DEVICE_ID");
        po2 adRequest = new po2(builder);
        si rewardedAd = rewardedAdLoader.a;
        if (rewardedAd != null) {
            try {
                rewardedAd.b.l3(il2.a(rewardedAd.c, adRequest), new zi(adLoadCallback, rewardedAd));
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.T2("#007 Could not call remote method.", e);
            }
        }
        quiz.rewardedAd = rewardedAdLoader;
        quiz.adHelper.hideLoader();





    }

    @Override
    public void b(d.e.b.b.a.a_2 adError) {

        d.i.a.a.a_2.a(activity, "no ad available", Toast.LENGTH_SHORT).show();
        quiz.adHelper.hideLoader();
    }

    @Override
    public void c(d.e.b.b.a.c0.a_2 rewardItem) {
        quiz.adHelper.hideLoader();
int points = 24+ quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        SharedPreferences.Editor pointEditor = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        pointEditor.putInt("point", points);
        pointEditor.apply();
        quiz.points = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        quiz.pointsView.b.setDuration(2000);
        quiz.pointsView.b(0, quiz.points);
        new MathQuizTimer(quiz,20000,1000, 24).start();
        int counting = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0);
        counting = quiz.mathCount - 1;
        SharedPreferences.Editor editor = quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("mathcount", counting);
        editor.apply();
        quiz.attemptsCountText.setText(""+quiz.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("mathcount", 0));

    }
}
