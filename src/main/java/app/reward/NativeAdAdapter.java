/*
 * RecyclerView adapter that shows a list of StartApp native ads. setAds stores the list and
 * redraws every row, and getItemCount reports the list size. getItemViewType maps each position to
 * a holder kind, onCreateViewHolder builds that holder, and onBindViewHolder hands the holder the
 * ad at that position, or null. Each holder fills its own views through bind.
 */
package app.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellavio.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;

import java.util.List;

public class NativeAdAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Null until setAds is called; a null list counts as zero items and gives no ad rows.
     */
    public List<NativeAdDetails> ads;

    public NativeAdAdapter(Context context) { this.context = context; }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) { super(view); }
        public void bind(Object item) { }
    }

    public static class AdViewHolder extends BaseViewHolder {
        public ImageView iconView;
        public TextView titleView;
        public TextView descriptionView;
        public Button installButton;

        public AdViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.icon);
            titleView = view.findViewById(R.id.title);
            descriptionView = view.findViewById(R.id.description);
            installButton = view.findViewById(R.id.button);
            installButton.setOnClickListener(new AdViewClickListener(this));
        }

        @Override
        public void bind(Object item) {
            NativeAdDetails ad = (NativeAdDetails) item;
            // A null item, which is passed for positions past the list, leaves the earlier
            // contents of a reused row in place.
            if (ad != null) {
                iconView.setImageBitmap(ad.getImageBitmap());
                titleView.setText(ad.getTitle());
                descriptionView.setText(ad.getDescription());
                installButton.setText(ad.isApp()?"Install":"Open");
                // Registers the whole row with the ad object; the install button forwards its
                // clicks to this same row view.
                ad.registerViewForInteraction(itemView);
            }
        }
    }

    public static class TextViewHolder extends BaseViewHolder {
        public final TextView textView;
        /**
         * The holder's view must itself be a TextView, which is what onCreateViewHolder builds for
         * type 1.
         */
        public TextViewHolder(View view) { super(view); textView = (TextView) view; }
        @Override
        public void bind(Object item) { String s = (String) item; textView.setText(s); }
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // Type 0 is an ad row and applies to positions inside the ad list. Every other position,
        // and any position while the list is null, is type 1, a plain text row. With 3 ads,
        // positions 0 to 2 give type 0 and position 3 gives type 1.
        if (ads != null && position < ads.size()) {
            result = 0;
        } else {
            result = 1;
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        List<NativeAdDetails> adList = ads;
        Object item = null;
        if (adList != null && position < adList.size()) {
            item = adList.get(position);
        }
        holder.bind(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.native_ad_item, parent, false);
            holder = new AdViewHolder(view);
        } else if (viewType == 1) {
            TextView tv = new TextView(context);
            holder = new TextViewHolder(tv);
        } else {
            View invisible = new View(context);
            holder = new BaseViewHolder(invisible);
        }
        return holder;
    }

    public void setAds(List<NativeAdDetails> ads) {
        this.ads = ads;
        // The whole list is redrawn because no range of changes is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        List<NativeAdDetails> adList = ads;
        if (adList != null) {
            count += adList.size();
        }
        return count;
    }
}
