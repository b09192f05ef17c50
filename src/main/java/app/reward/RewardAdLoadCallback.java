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
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellavio.R;
import com.tellavio.SlotActivity;

import app.util.text.TextBuilders;

import d.e.b.b.g.a.il2;
import d.e.b.b.g.a.po2;
import d.e.b.b.g.a.si;
import d.e.b.b.g.a.so2;
import d.e.b.b.g.a.zi;

public class RewardAdLoadCallback extends d.e.b.b.a.c0.c_2 {

    private final SlotActivity slotActivity;
    private final int points;
    private final Activity activity;

    public RewardAdLoadCallback(SlotActivity slotActivity, int points, Activity activity) {
        this.slotActivity = slotActivity;
        this.points = points;
        this.activity = activity;
    }

    @Override
    public void a() {
        b.b.c.i.a_2 alert = new b.b.c.i.a_2(slotActivity);
        View customLayout = LayoutInflater.from(slotActivity.getApplicationContext()).inflate(R.layout.collect_dialog, (ViewGroup) slotActivity.findViewById(android.R.id.content), false);
        int bonusPoints = points * 2;
        ((TextView) customLayout.findViewById(R.id.tvDescription)).setText("You Win " + bonusPoints + " point");
        alert.a.i = customLayout;
        ((ImageView) customLayout.findViewById(R.id.img)).startAnimation(
                AnimationUtils.loadAnimation(slotActivity.getApplicationContext(), R.anim.bounce_click_continue));
        b.b.c.i dialog = alert.a();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setCancelable(false);
        ((Button) customLayout.findViewById(R.id.collectid)).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final MediaPlayer[] mp = {MediaPlayer.create(slotActivity, R.raw.click)};
                MediaPlayer mediaPlayer = mp[0];
                mediaPlayer.setLooping(false);
                mediaPlayer.setVolume(100, 100);
                mediaPlayer.start();
                dialog.dismiss();
                d.i.a.a.a_2.a(activity, "You get 2x coin.. !", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mp[0].stop();
                        mp[0].release();
                    }
                });
            }
        });

        // Reload Reward
        d.e.b.b.a.c0.b_2 rewardedAd = new d.e.b.b.a.c0.b_2(slotActivity, slotActivity.getResources().getString(R.string.google_reward));
        d.e.b.b.a.c0.d_2 adLoadCallback = new FullScreenAdCallback(slotActivity);
        so2 builder = new so2();
        String testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB";
        builder.d.add(testDeviceId);
        po2 adRequest = new po2(builder);
        si siVar = rewardedAd.a;
        if (siVar != null) {
            try {
                siVar.b.l3(il2.a(siVar.c, adRequest), new zi(adLoadCallback, siVar));
            } catch (RemoteException e) {
                d.e.b.b.c.a_2.T2("#007 Could not call remote method.", e);
            }
        }
        slotActivity.rewardedAd = rewardedAd;
        slotActivity.rewardLoader.stopLoading();
    }

    @Override
    public void b(d.e.b.b.a.a_2 loadAdError) {
        d.i.a.a.a_2.a(activity, "no ad available", Toast.LENGTH_SHORT).show();
        slotActivity.rewardLoader.stopLoading();
    }

    @Override
    public void c(d.e.b.b.a.c0.a_2 rewardItem) {
        // Add bonus points to the player's account
        int bonusPoints = points * 2;
        int colPoints = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        int upPoints = colPoints + bonusPoints;
        SharedPreferences.Editor editor = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("point", upPoints);
        editor.apply();

        slotActivity.points = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("point", 0);
        slotActivity.pointsCounter.b.setDuration(2000);
        slotActivity.pointsCounter.b(0, slotActivity.points);

        // Update the player's slot count
        int productCount = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0);
        productCount -= 1;
        editor = slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).edit();
        editor.putInt("slotcount", productCount);
        editor.apply();
        slotActivity.slotCountText.setText(TextBuilders.newBuilder("")
                .append(slotActivity.getSharedPreferences("RealCash", Context.MODE_PRIVATE).getInt("slotcount", 0))
                .toString());

        // Start a new countdown timer for the next slot machine spin
        SlotCountDownTimer countDownTimer = new SlotCountDownTimer(slotActivity, 20000, 1000, bonusPoints);
        countDownTimer.start();
    }
}
