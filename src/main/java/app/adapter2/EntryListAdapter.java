/*
 * Drives a RecyclerView in one of two modes, fixed by which constructor is used: kind 0 shows
 * language rows built from item_language, and kind 1 shows shortcut rows built from item_shortcut.
 * Both modes share one items list. updateData and updateWorkEntities replace that list through a
 * DiffUtil pass, so only changed rows are notified. onCreateViewHolder finds each row's child
 * views, wraps them in a binding held by the holder, and wires click listeners that receive this
 * adapter. onBindViewHolder then casts items[position] to the mode's entity type and fills those
 * views.
 */
package app.adapter2;

import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.database.dao.LanguageDao;
import app.databinding.ShortcutItemBinding;
import app.diff.ListDiffCallback;
import app.shortcut.ShortcutClickListener;
import app.shortcut.ShortcutListener;
import app.shortcut.ShortcutViewHolder;
import app.theme.LanguageEntity;
import app.theme.ShortcutEntity;
import app.ui.holder.ItemViewHolder;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.views.RGBSwitch;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EntryListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list for both modes; it is never reassigned, only cleared and refilled, and the diff
     * callbacks are handed this same list object.
     */
    public final ArrayList items;
    /**
     * Public flag with no setter here: in kind 0 it picks which entity flag drives the switch at
     * bind time, and in kind 1 it decides at view creation whether the more icon is hidden.
     */
    public boolean isPrimary;
    /**
     * 0 for the language constructor and 1 for the shortcut constructor; every switch in this
     * class branches on it, with 1 falling to default.
     */
    public final int kind;
    /**
     * Holds whichever listener the constructor received, so its real type follows kind.
     */
    public final Object listener;

    /**
     * Language mode: kind 0, with isPrimary starting true so switches first reflect isEnable.
     */
    public EntryListAdapter(LanguageItemListener onItemLanguageListener) {
        super();
        this.kind = 0;
        Intrinsics.checkNotNullParameter(onItemLanguageListener, "onItemLanguageListener");
        this.listener = onItemLanguageListener;
        this.items = new ArrayList();
        this.isPrimary = true;
    }

    public final void updateData(List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The diff is computed before clear because the callback holds the live items list;
        // clearing first would make it compare against an empty list and emit wrong insert and
        // remove events.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, data, 9));
        this.items.clear();
        this.items.addAll(data);
        // Dispatched only after the list holds the new rows, so the notified positions match what
        // getItemCount and onBindViewHolder now see.
        diffResult.dispatchUpdatesTo(this);
    }

    public final void refreshItems() {
        // Rebinds every row without changing the list, for example after isPrimary changes in
        // language mode; in shortcut mode, existing more icons keep the visibility set when they
        // were created.
        notifyItemRangeChanged(0, this.items.size());
    }

    public final void updateWorkEntities(List workEntities) {
        Intrinsics.checkNotNullParameter(workEntities, "workEntities");
        // Same diff-before-clear order as updateData, differing only in the int passed to
        // ListDiffCallback.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(this.items, workEntities, 11));
        this.items.clear();
        this.items.addAll(workEntities);
        diffResult.dispatchUpdatesTo(this);
    }

    /** The shortcut rows as the presenter's observer hands them over (same as updateWorkEntities). */
    public final void setItems(List items) {
        updateWorkEntities(items);
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same shared list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                // Language row: the holder came from the kind 0 branch of onCreateViewHolder, so
                // this cast and its binding line up.
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
                Object item = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                LanguageEntity languageEntity = (LanguageEntity) item;
                String str = languageEntity.nameDictionary;
                boolean value;
                boolean singleEntry;
                // An empty nameDictionary counts as neither downloading nor single-entry, so it
                // falls through to the download-text check below.
                if (str.length() == 0) {
                    value = false;
                    singleEntry = false;
                } else {
                    String string = itemViewHolder.itemView.getContext().getString(R.string.downloading);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Case-sensitive match of the localized downloading text anywhere in the
                    // dictionary name.
                    value = StringsKt.contains(str, string, false);
                    // Single-entry means no ';' separator: "en" splits into one part and counts,
                    // while "en;fr" splits into two and does not.
                    singleEntry = StringsKt.split(str, new String[]{";"}, false, 0).size() == 1;
                }
                // Captured once per bind: in primary mode the switch shows isEnable, otherwise
                // isSystemDefault.
                boolean isPrimary = this.isPrimary;
                LanguageDao binding = itemViewHolder.binding;
                // Downloading takes precedence: the progress bar replaces the status icon whatever
                // the entry count.
                if (value) {
                    ((ImageView) binding.statusIcon).setVisibility(View.GONE);
                    ((ProgressBar) binding.progress).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) binding.statusIcon).setVisibility(View.VISIBLE);
                    ((ProgressBar) binding.progress).setVisibility(View.GONE);
                    Object icon = binding.statusIcon;
                    // A single entry shows the done icon even if its text also contains the
                    // download text, because this check comes first.
                    if (singleEntry) {
                        ImageView imageView = (ImageView) icon;
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.ic_dictionary_done);
                    } else {
                        String entityLabel = languageEntity.nameDictionary;
                        // Unlike the downloading text, this string is read through
                        // App.versionInfo's application context rather than the row's own context.
                        String string2 = App.versionInfo.getAppContext().getString(R.string.download);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        // When neither the done nor the download case applies, the icon is hidden
                        // entirely.
                        if (StringsKt.contains(entityLabel, string2, false)) {
                            ImageView imageView2 = (ImageView) icon;
                            imageView2.setVisibility(View.VISIBLE);
                            imageView2.setImageResource(R.drawable.ic_dictionary_download);
                        } else {
                            ((ImageView) icon).setVisibility(View.GONE);
                        }
                    }
                }
                ((RGBSwitch) binding.languageSwitch).setChecked(isPrimary ? languageEntity.isEnable : languageEntity.isSystemDefault);
                // Concatenation turns a null name into the text "null" instead of throwing.
                String text = "" + languageEntity.name;
                ((RGBTextView) binding.nameText).setText(text);
                return;
            default:
                // Shortcut row: only the two texts are refreshed; the more icon's visibility and
                // its listeners stay as set in onCreateViewHolder.
                ShortcutViewHolder shortcutHolder = (ShortcutViewHolder) holder;
                Intrinsics.checkNotNullParameter(shortcutHolder, "holder");
                Object shortcutItem = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(shortcutItem, "get(...)");
                ShortcutEntity shortcutEntity = (ShortcutEntity) shortcutItem;
                ShortcutItemBinding shortcutBinding = shortcutHolder.binding;
                ((RGBTextView) shortcutBinding.outputText).setText(shortcutEntity.getOutput());
                ((RGBTextView) shortcutBinding.inputText).setText(shortcutEntity.getInput());
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflated without attaching, since RecyclerView adds the row to the parent
                // itself.
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
                Intrinsics.checkNotNull(root);
                ItemViewHolder itemViewHolder = new ItemViewHolder(root);
                // i always holds the id currently being looked up, so when a lookup returns null
                // the exception below names exactly that missing view.
                int i = R.id.iv_dictionary_status;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_dictionary_status);
                if (imageView != null) {
                    i = R.id.switch_language;
                    RGBSwitch languageSwitch = (RGBSwitch) ViewBindings.findChildViewById(root, R.id.switch_language);
                    if (languageSwitch != null) {
                        i = R.id.progress_dictionary;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_dictionary);
                        if (progressBar != null) {
                            i = R.id.tv_language;
                            RGBTextView language = (RGBTextView) ViewBindings.findChildViewById(root, R.id.tv_language);
                            if (language != null) {
                                // The root is cast to LinearLayout, so item_language must have one
                                // as its top view.
                                itemViewHolder.binding = new LanguageDao((LinearLayout) root, imageView, languageSwitch, progressBar, language);
                                itemViewHolder.itemView.setOnClickListener(new com.amplifyframework.devmenu.ClickDispatcher(24, itemViewHolder, this));
                                return itemViewHolder;
                            }
                        }
                    }
                }
                // Reached only when a child lookup failed; getResourceName turns the stored id
                // into a readable name for the message.
                String resourceName = root.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                Intrinsics.checkNotNullParameter(parent, "parent");
                View root2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortcut, parent, false);
                Intrinsics.checkNotNull(root2);
                // isPrimary is read here rather than at bind time, so later changes do not reach
                // rows that already exist.
                boolean isPrimary = this.isPrimary;
                ShortcutViewHolder shortcutHolder = new ShortcutViewHolder(root2);
                // The layout's root must be a CardView, or this cast throws.
                CardView card = (CardView) root2;
                int i2 = R.id.iv_more_shortcut;
                ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(root2, R.id.iv_more_shortcut);
                if (moreIcon != null) {
                    i2 = R.id.tv_shortcut_input;
                    RGBTextView in = (RGBTextView) ViewBindings.findChildViewById(root2, R.id.tv_shortcut_input);
                    if (in != null) {
                        i2 = R.id.tv_shortcut_output;
                        RGBTextView out = (RGBTextView) ViewBindings.findChildViewById(root2, R.id.tv_shortcut_output);
                        if (out != null) {
                            ShortcutItemBinding shortcutBinding = new ShortcutItemBinding();
                            shortcutBinding.root = card;
                            shortcutBinding.icon = moreIcon;
                            shortcutBinding.inputText = in;
                            shortcutBinding.outputText = out;
                            shortcutHolder.binding = shortcutBinding;
                            // The shortcut constructor starts with isPrimary false, so the icon is
                            // visible unless the field is set to true before rows are created.
                            if (isPrimary) {
                                moreIcon.setVisibility(View.GONE);
                            } else {
                                moreIcon.setVisibility(View.VISIBLE);
                            }
                            // The row and its more icon get separate listeners that differ only in
                            // their last argument; both hold this adapter and the holder.
                            shortcutHolder.itemView.setOnClickListener(new ShortcutClickListener(this, shortcutHolder, 0));
                            moreIcon.setOnClickListener(new ShortcutClickListener(this, shortcutHolder, 1));
                            return shortcutHolder;
                        }
                    }
                }
                String resourceName2 = root2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
        }
    }

    /**
     * Shortcut mode: kind 1, with isPrimary starting false so the more icon is shown.
     */
    public EntryListAdapter(ShortcutListener onListenerShortcut) {
        super();
        this.kind = 1;
        Intrinsics.checkNotNullParameter(onListenerShortcut, "onListenerShortcut");
        this.listener = onListenerShortcut;
        this.isPrimary = false;
        this.items = new ArrayList();
    }
}
