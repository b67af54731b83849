/*
 * Receives ViewPager page-change callbacks for one of three screens, chosen by kind, and casts
 * target to match: 0 for StartPageActivity, 1 for DetailScreen, and any other value for
 * CircleIndicator. Only onPageSelected does real work. For the start page it logs a screen event,
 * shows the native ad on the last page, and updates the page indicator and next-button text. For
 * the detail screen it moves the page indicator, and for the circle indicator it swaps dot
 * backgrounds and runs their animations. The scroll callbacks only log, and only for the indicator
 * kind.
 */
package app.pager;

import com.ixlefen.colorkeyboard.neonled.ui.flash.ActivityStartPageBinding;
import android.util.Log;
import android.view.View;

import app.config.ConfigValues;
import com.ixlefen.colorkeyboard.neonled.App.AppContext;
import app.databinding.DetailLayoutBinding;
import app.detail.DetailScreen;
import com.ixlefen.colorkeyboard.neonled.utils.ViewUtils;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.ads.control.ads.nativeAds.NativeAdsView;
import com.ixlefen.colorkeyboard.neonled.ui.base.BaseActivity;
import com.ixlefen.colorkeyboard.neonled.ui.flash.StartPageActivity;
import com.ixlefen.colorkeyboard.neonled.views.RGBTextView;
import com.cyriren.iother.SwipeViewPager;
import com.ixlefen.colorkeyboard.neonled.views.loopviewpager.CircleIndicator;
import com.rd.PageIndicatorView;

import kotlin.jvm.internal.Intrinsics;

public final class PageSelectionListener implements OnPageChangeListener {
    /**
     * Selects the branch in every callback and fixes the type that target must have.
     */
    public final int kind;
    /**
     * Cast on each onPageSelected call, so a target that does not match kind fails with a
     * ClassCastException on the first page selection.
     */
    public final Object target;

    public PageSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Kinds 0 and 1 ignore scroll-state changes; any other kind only logs the state value.
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                Log.e("CircleIndicator", "<< onPageSelected position :" + state);
                break;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                // Logged under the CircleIndicator tag for every scroll step of the indicator
                // kind.
                Log.e("CircleIndicator", "<< onPageScrolled position :" + position + ", positionOffset: " + positionOffset + ", positionOffsetPixels: " + positionOffsetPixels);
                break;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                StartPageActivity activity = (StartPageActivity) target;
                // Event names are 1-based: selecting page index 0 logs view_start_page_1.
                BaseActivity.logScreenEvent(activity, "view_start_page_" + (i + 1));
                ActivityStartPageBinding binding = activity.binding;
                // Every read of activity.binding is checked again and throws if it was never set,
                // as a Kotlin lateinit access would.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                NativeAdsView templateViewAd = (NativeAdsView) binding.templateViewAd;
                Intrinsics.checkNotNullExpressionValue(templateViewAd, "templateViewAd");
                // A missing config counts as enabled, so in that case only appOpenBlocked can hide
                // the ad.
                ConfigValues configValues = AppContext.getInstance().configValues;
                // The ad shows only on the last page, when enabled in the config and not blocked
                boolean visible = (configValues == null || configValues.getBoolean("key_is_show_native_start_page")) && !activity.appOpenBlocked;
                if (visible) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The position comes from the pager's current item, not from i, and is
                    // compared with the indicator's last index: with 3 pages the ad shows only
                    // when the current item is 2.
                    int currentItem = ((SwipeViewPager) binding.viewPager).getCurrentItem();
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    visible = currentItem == ((PageIndicatorView) binding.pageIndicator).getCount() - 1;
                }
                // Runs on every selection, so the ad is hidden again after leaving the last page.
                ViewUtils.setVisible(templateViewAd, visible);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((PageIndicatorView) binding.pageIndicator).setSelected(i);
                // Index 2 gets a different button label from every other page; both labels are
                // looked up by raw resource id.
                if (i == 2) {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((RGBTextView) binding.btnNext).setText(activity.getString(2132084675));
                    return;
                } else {
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((RGBTextView) binding.btnNext).setText(activity.getString(2132082856));
                    return;
                }
            case 1:
                DetailLayoutBinding detailBinding = ((DetailScreen) target).binding;
                // The detail screen's binding must already exist; a null binding throws here.
                Intrinsics.checkNotNull(detailBinding);
                ((PageIndicatorView) detailBinding.pageIndicator).setSelected(i);
                return;
            default:
                Log.e("CircleIndicator", "<< onPageSelected position :" + i);
                CircleIndicator circleIndicator = (CircleIndicator) target;
                // With no adapter, or an empty one, nothing changes, including lastPosition.
                if (circleIndicator.viewPager.getAdapter() != null && circleIndicator.viewPager.getAdapter().getCount() > 0) {
                    // Running animations are ended and cancelled so that an earlier transition
                    // stops before the animators are retargeted to new dots.
                    if (circleIndicator.animatorOut.isRunning()) {
                        circleIndicator.animatorOut.end();
                        circleIndicator.animatorOut.cancel();
                    }
                    if (circleIndicator.animatorIn.isRunning()) {
                        circleIndicator.animatorIn.end();
                        circleIndicator.animatorIn.cancel();
                    }
                    int previousPosition = circleIndicator.lastPosition;
                    View previousChild;
                    // A negative lastPosition, or an index with no child view, skips the outgoing
                    // step and animates only the new dot.
                    if (previousPosition >= 0 && (previousChild = circleIndicator.getChildAt(previousPosition)) != null) {
                        previousChild.setBackgroundResource(circleIndicator.unselectedBackground);
                        circleIndicator.animatorOut.setTarget(previousChild);
                        circleIndicator.animatorOut.start();
                    }
                    // An index beyond the child count yields null, which leaves no dot highlighted
                    // but still records i below.
                    View currentChild = circleIndicator.getChildAt(i);
                    if (currentChild != null) {
                        currentChild.setBackgroundResource(circleIndicator.selectedBackground);
                        circleIndicator.animatorIn.setTarget(currentChild);
                        circleIndicator.animatorIn.start();
                    }
                    // Stored for the next call, which will reset this dot to the unselected
                    // background.
                    circleIndicator.lastPosition = i;
                    return;
                }
                return;
        }
    }
}
