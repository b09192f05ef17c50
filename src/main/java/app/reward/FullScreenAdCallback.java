package app.reward;

import com.tellavio.SlotActivity;

public class FullScreenAdCallback extends d.e.b.b.a.c0.d_2 {
    private final SlotActivity slotActivity;

    public FullScreenAdCallback(SlotActivity activity) {
        this.slotActivity = activity;
    }

    @Override
    public void a(d.e.b.b.a.m adError) {
        slotActivity.rewardLoader.stopLoading();
    }

    @Override
    public void b() {
        slotActivity.rewardLoader.stopLoading();
    }
}
