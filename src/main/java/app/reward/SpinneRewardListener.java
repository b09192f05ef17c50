package app.reward;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.tellavio.R;
import com.tellavio.Spinne;

import d.e.b.b.g.a.il2;
import d.e.b.b.g.a.po2;
import d.e.b.b.g.a.si;
import d.e.b.b.g.a.so2;
import d.e.b.b.g.a.zi;

public class SpinneRewardListener extends d.e.b.b.a.c0.c_2 {
    public final Spinne spinne;

    public SpinneRewardListener(Spinne spinne) { this.spinne = spinne; }

    @Override
    @SuppressLint("SetTextI18n")
    public void a() {
        spinne.adHelper.a();
        Spinne.showCollectDialog(spinne);
        // load the next rewarded ad
        d.e.b.b.a.c0.b_2 rewarded = new d.e.b.b.a.c0.b_2(spinne, spinne.getResources().getString(R.string.google_reward));
        SpinneAdListener adListener = new SpinneAdListener(spinne);
        so2 builder = new so2();
        // The entry is added before the request is built so that it becomes part of the request.
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        po2 request = new po2(builder);
        si ad = rewarded.a;
        // With no underlying ad object, nothing is loaded, but rewardedAd is still replaced below.
        if (ad != null) {
            try {
                ad.b.l3(il2.a(ad.c, request), new zi(adListener, ad));
            } catch (RemoteException e) {
                // A remote failure is only logged, and the new rewardedAd is kept unloaded.
                d.e.b.b.c.a_2.T2("#007 Could not call remote method.", e);
            }
        }
        spinne.rewardedAd = rewarded;
    }

    @Override
    public void b(d.e.b.b.a.a_2 error) {
        spinne.adHelper.a();
    }

    @Override
    public void c(d.e.b.b.a.c0.a_2 item) {
        spinne.adHelper.a();
        // add points preference
        int point = spinne.getSharedPreferences("RealCash", 0).getInt("point", 0);
        // The reward is doubled. For example, winPoints 15 adds 30 to the stored total.
        point += spinne.winPoints * 2;
        SharedPreferences.Editor editor = spinne.getSharedPreferences("RealCash", 0).edit();
        editor.putInt("point", point);
        editor.apply();
        // The value is read back after apply(); the in-memory preferences already hold the new
        // total.
        spinne.point = spinne.getSharedPreferences("RealCash", 0).getInt("point", 0);
        spinne.pointsCounter.b.setDuration(2000L);
        spinne.pointsCounter.b(0, spinne.point);
        // decrement spin count
        int spin = spinne.getSharedPreferences("RealCash", 0).getInt("spincount",0);
        // There is no lower bound, so a stored 0 becomes -1.
        spin--;
        SharedPreferences.Editor editor1 = spinne.getSharedPreferences("RealCash", 0).edit();
        editor1.putInt("spincount", spin);
        editor1.apply();
    }
}
