/*
 * Feeds a ViewPager with one page per list entry, in one of two layouts fixed by the constructor
 * used. The Context constructor sets mode 0, which shows an icon, a code and a display text for
 * each IndexedLabel. The SearchHost constructor sets mode 1, which shows a thumbnail and a tap
 * handler for OnlineKeyboard entries. Pages are the inflated views themselves: instantiateItem
 * adds them to the container and destroyItem removes them, which is why isViewFromObject compares
 * the view with the key directly.
 */
package app.ui.pager;

import app.model2.OnlineKeyboard;
import app.model3.IndexedLabel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;
import com.ixlefen.colorkeyboard.neonled.views.LedRGBTextView;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;

import app.analytics.Analytics;

import java.util.ArrayList;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import listeners.SearchHost;

public final class SlidePagerAdapter extends PagerAdapter {
    /**
     * This is the backing list: getCount returns its size and positions index into it. In mode 0
     * every entry must be an IndexedLabel.
     */
    public final ArrayList<?> items;
    public LayoutInflater inflater;
    public final int mode;
    /**
     * Holds a Context in mode 0 and a SearchHost in mode 1; mode 0 casts it to Context for
     * inflation.
     */
    public final Object input;

    public SlidePagerAdapter(ArrayList<?> list, SearchHost host) {
        super();
        this.mode=1;
        this.items = list;
        this.input = host;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object any) {
        return view.equals(any);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Only 0 or 1 is ever set, so the default branch handles mode 0.
        int opcode = mode;
        switch (opcode) {
            default /* 0 */: LayoutInflater inflater = LayoutInflater.from((Context) this.input);
                this.inflater = inflater;
                LayoutInflater layoutInflater;
                layoutInflater = this.inflater;
                View itemView = layoutInflater.inflate(R.layout.item_demo, container, false);
                // missingId is advanced before each lookup, so a failure names the first absent
                // view. For example, with img_icon found but txt_lang absent, the exception names
                // txt_lang.
                int missingId = R.id.img_icon;
                ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.img_icon);
                if (iconView != null) {
                    missingId = R.id.txt_lang;
                    TextView langView = (RGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.txt_lang);
                    if (langView != null) {
                        missingId = R.id.txt_lang_code;
                        TextView langCodeView = (LedRGBTextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.txt_lang_code);
                        if (langCodeView != null) {
                            LinearLayout root = (LinearLayout) itemView;
                            Object entry = this.items.get(position);
                            IndexedLabel label = (IndexedLabel) entry;
                            // The label's index is used as the drawable resource id for the icon.
                            iconView.setImageResource(label.index);
                            langCodeView.setText(label.label);
                            langView.setText(Analytics.toDisplayText(label.value));
                            // Index 0 inserts the page as the container's first child.
                            container.addView(root, 0);
                            return root;
                        }
                    }
                }
                String message = "Missing required view with ID: ";
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException(message.concat(resourceName));
            case 1:
                // Mode 1 inflates from the container's context instead of the stored input.
                LayoutInflater pageInflater = LayoutInflater.from(container.getContext());
                this.inflater = pageInflater;
                Object pageItem = this.items.get(position);
                LayoutInflater pageLayoutInflater;
                pageLayoutInflater = this.inflater;
                View pageView = pageLayoutInflater.inflate(R.layout.item_pager_sticker, container, false);
                // Entries of other types still get the inflated page, but with no image and no
                // click handling.
                if (pageItem instanceof OnlineKeyboard) {
                    ImageView photoView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(pageView, R.id.img_photo);
                    if (photoView == null) {
                        String photoMessage = "Missing required view with ID: ";
                        String photoResourceName = pageView.getResources().getResourceName(R.id.img_photo);
                        throw new NullPointerException(photoMessage.concat(photoResourceName));
                    }
                    CardView card = (CardView) pageView;
                    App app = App.Companion.getInstance();
                    // The thumbnail is loaded with the application instance as Glide's context,
                    // center-cropped, with automatic disk caching.
                    Glide.with(app).load(((OnlineKeyboard) pageItem).getUrlThumbPhoto()).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(photoView);
                    // The tap handler receives this adapter and the tapped entry.
                    pageView.setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(19, this, pageItem));
                }
                container.addView(pageView, 0);
                return pageView;
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object any) {
        // The key is the page view that instantiateItem returned, so it is removed directly.
        container.removeView((View) any);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public SlidePagerAdapter(Context context, ArrayList<?> arrayList) {
        super();
        this.mode=0;
        this.items = arrayList;
        this.input =context;
    }

    /** The screen told of a tapped page: the SearchHost of mode 1. */
    public Object getListener() {
        // In mode 0 this returns the Context instead.
        return input;
    }
}
