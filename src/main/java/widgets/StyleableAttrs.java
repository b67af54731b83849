/*
 * Exposes the generated R.styleable attribute arrays of the custom views as constants. Each
 * constant is the generated array itself, not a copy, so its index order is the one R defines.
 */
package widgets;

import com.ixlefen.colorkeyboard.neonled.R;

/**
 * The attribute sets of the com.cyriren.iother views. The font views read index 0 iFont (a font
 * of FontHelper.FAMILIES by number), 1 iFontStyle, 2 iTypeface (a family name, which wins).
 */
public final class StyleableAttrs {
    public static final int[] ITEXTVIEW = R.styleable.ITextView;
    public static final int[] IEDITTEXT = R.styleable.IEditText;
    public static final int[] IBUTTON = R.styleable.IButton;
    public static final int[] ICHECKBOX = R.styleable.ICheckBox;
    public static final int[] IRADIOBUTTON = R.styleable.IRadioButton;
    public static final int[] ISWITCH = R.styleable.ISwitch;
    public static final int[] ICIRCLEVIEW = R.styleable.ICircleView;
    public static final int[] SWIPEVIEWPAGER = R.styleable.SwipeViewPager;

    /**
     * The class holds only constants, so no instance is ever made.
     */
    private StyleableAttrs() {
    }
}
