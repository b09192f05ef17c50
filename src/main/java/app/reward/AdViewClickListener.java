/*
 * Forwards a tap on an ad row's install button as a click on the whole row view, which is
 * holder.itemView.
 */
package app.reward;

import android.view.View;

public class AdViewClickListener implements View.OnClickListener {
    public final NativeAdAdapter.AdViewHolder holder;
    public AdViewClickListener(NativeAdAdapter.AdViewHolder holder) { this.holder = holder; }
    @Override
    public void onClick(View v) {
        holder.itemView.performClick();
    }
}
