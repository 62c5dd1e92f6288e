/*
 * Checks the sapling guide. The pager holds five titled pages whose buttons jump between pages. A
 * button opens LearnMore with the location passed on, and LearnMore forwards it to the details
 * form or goes home.
 */
package com.braranix.RethinkPlasticApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RaiseASaplingInBottleActivityTest {

    /** A button on the page the pager shows now. */
    private static View onCurrentPage(ViewPager pager, int id) {
        // The cast holds only if the activity installed a SectionsStatePagerAdapter on this pager.
        SectionsStatePagerAdapter adapter = (SectionsStatePagerAdapter) pager.getAdapter();
        // A fragment's view is null until it has been created, so this is used only on the page
        // currently shown, after the looper has been idled.
        return adapter.getItem(pager.getCurrentItem()).getView().findViewById(id);
    }

    @Test
    public void stepButtonsMoveThePagerAndTheSixthOpensLearnMore() {
        RaiseASaplingInBottleActivity activity = Forms.start(RaiseASaplingInBottleActivity.class, "12.5, 77.25");
        ViewPager pager = activity.findViewById(R.id.container);
        assertEquals(5, pager.getAdapter().getCount());
        // Titles are indexed from zero, so index 3 is the fourth page.
        assertEquals("Step Four", pager.getAdapter().getPageTitle(3));

        // btnNavFrag4 leads to item 3, because the button numbers count from one while pager items
        // count from zero. Idling lets the page change settle.
        onCurrentPage(pager, R.id.btnNavFrag4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        // Each page carries its own navigation buttons, so this one is looked up again on the new
        // current page.
        onCurrentPage(pager, R.id.btnNavFrag2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // This button is on item 1, reached just above. It starts LearnMore with the same extra
        // and finishes the guide.
        onCurrentPage(pager, R.id.btnNavSecondActivity).performClick();
        Intent learnMore = shadowOf(activity).getNextStartedActivity();
        assertEquals(LearnMoreActivity.class.getName(), learnMore.getComponent().getClassName());
        assertEquals("12.5, 77.25", learnMore.getStringExtra("stringLocation"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void learnMoreOpensTheDetailsWithTheLocationOrGoesHome() {
        LearnMoreActivity activity = Forms.start(LearnMoreActivity.class, "12.5, 77.25");

        activity.findViewById(R.id.buttonPlantSaplingDetails).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaplingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("12.5, 77.25", details.getStringExtra("stringLocation"));

        // Home is checked after the details intent has already been read, so the next started
        // activity is MainActivity.
        activity.findViewById(R.id.buttonGoToHome).performClick();
        assertEquals(MainActivity.class.getName(), Forms.nextStartedClass(activity));
        assertTrue(activity.isFinishing());
    }
}
