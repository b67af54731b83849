/*
 * Base for activities that expose their detail layout binding so that shared listeners can reach
 * its views. The field is null until a subclass sets it.
 */
package app.detail;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.DetailLayoutBinding;

/** A screen whose picture pager moves a page indicator (PageSelectionListener kind 1). */
public abstract class DetailScreen extends AppCompatActivity {
    public DetailLayoutBinding binding;
}
