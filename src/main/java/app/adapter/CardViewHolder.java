/*
 * Binds a card row's child views when the holder is built. Each required view is looked up in turn
 * by id, and once all six are found they are wrapped with the root layout in a FileSystemHolder
 * kept in binding. The first view that cannot be found stops the lookup, and the constructor
 * throws an exception naming that view's resource.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.crashlytics.files.FileSystemHolder;

import com.cyriren.iother.ITextView;
import com.ixlefen.colorkeyboard.neonled.R;
import androidx.viewbinding.ViewBindings;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final FileSystemHolder binding;

    public CardViewHolder(View view) {
        super(view);
        // i always holds the id of the view being looked up, so the exception below names the
        // first one not found; for example, if card_iconRemove is absent, i is card_iconRemove
        // when the chain falls through.
        int i = R.id.card_des;
        ITextView iTextView = (ITextView) ViewBindings.findChildViewById(view, R.id.card_des);
        if (iTextView != null) {
            i = R.id.card_iconIndex;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.card_iconIndex);
            if (imageView != null) {
                i = R.id.card_iconRemove;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.card_iconRemove);
                if (imageView2 != null) {
                    i = R.id.card_iconSettings;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.card_iconSettings);
                    if (imageView3 != null) {
                        i = R.id.card_id;
                        ITextView iTextView2 = (ITextView) ViewBindings.findChildViewById(view, R.id.card_id);
                        if (iTextView2 != null) {
                            i = R.id.card_name;
                            ITextView iTextView3 = (ITextView) ViewBindings.findChildViewById(view, R.id.card_name);
                            if (iTextView3 != null) {
                                // The root view is cast to ConstraintLayout, so the row layout's
                                // root must be one or this cast throws.
                                this.binding = new FileSystemHolder((ConstraintLayout) view, iTextView, imageView, imageView2, imageView3, iTextView2, iTextView3, 9);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
