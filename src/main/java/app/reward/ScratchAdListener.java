package app.reward;

import com.tellavio.EarnScratchCardActivity;

public class ScratchAdListener extends d.e.b.b.a.c0.d_2 {
    public final EarnScratchCardActivity activity;

    public ScratchAdListener(EarnScratchCardActivity activity) { this.activity = activity; }

    @Override
    public void a(d.e.b.b.a.m error) {
        // The same helper call runs on both a load failure and a load completion.
        activity.rewardHelper.a();
    }

    @Override
    public void b() {
        activity.rewardHelper.a();
    }
}
