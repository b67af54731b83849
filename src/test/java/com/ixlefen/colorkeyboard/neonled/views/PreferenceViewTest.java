/*
 * Builds PreferenceView rows from a themed context and an attribute set that gives the title and
 * the checkbox flag. It then checks that the checkbox toggles on a tap and which changes reach the
 * listener. It also checks that the box and an empty summary are hidden, and that a filled summary
 * is shown.
 */
package com.ixlefen.colorkeyboard.neonled.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.ixlefen.colorkeyboard.neonled.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceViewTest {

    /**
     * The AppTheme wrapper supplies the theme attributes the row's layout needs, and the checkbox
     * attribute is passed as the string "true" or "false".
     */
    private PreferenceView row(boolean checkbox) {
        return new PreferenceView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.pv_title, "Swipe typing")
                        .addAttribute(R.attr.pv_checkbox, String.valueOf(checkbox)).build());
    }

    @Test
    public void aTapTogglesTheBoxAndOnlyTheUsersChangesReachTheListener() {
        PreferenceView row = row(true);
        List<Boolean> heard = new ArrayList<>();
        row.setOnCheckBoxListener(heard::add);
        // This change is made in code, and the listener is not told: "heard" ends up holding only
        // the two values from the taps.
        row.setCheckbox(true);
        assertTrue(row.binding.checkBox.isChecked());
        // A tap on the row toggles the box from true to false, and a tap on the box itself toggles
        // it back to true.
        row.performClick();
        row.binding.checkBox.performClick();
        assertEquals(List.of(false, true), heard);
        assertEquals("Swipe typing", row.binding.title.getText().toString());
        // Measuring, laying out and drawing at 300 by 60 shows that the whole draw path runs
        // without throwing.
        row.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 300, 60);
        row.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aRowWithoutBoxHidesItAndAnEmptySummary() {
        PreferenceView row = row(false);
        // With an empty summary the line is GONE, and it becomes VISIBLE again once text is set.
        row.setSummary("");
        assertEquals(View.GONE, row.binding.checkBox.getVisibility());
        assertEquals(View.GONE, row.binding.summary.getVisibility());
        row.setSummary("user@example.com");
        assertEquals(View.VISIBLE, row.binding.summary.getVisibility());
    }
}
