package app.reward;

import com.tellavio.Spinne;

public class SpinneAdListener extends d.e.b.b.a.c0.d_2 {
    public final Spinne spinne;

    public SpinneAdListener(Spinne spinne) { this.spinne = spinne; }

    @Override
    public void a(d.e.b.b.a.m error) {
        // A load failure and a load completion run the same helper call, so both end alike.
        spinne.adHelper.a();
    }

    @Override
    public void b() {
        spinne.adHelper.a();
    }
}
