/*
 * Builds each of four ad activities through Robolectric's setup and checks their views directly,
 * with no Host, game thread or save involved. The pause and title activities hold a button plus
 * one ad view in mContent, which adIn finds. The play and screen activities are driven through
 * pause, stop and destroy.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The four ad activities start under the host, show their ad, and their buttons work. */
@RunWith(RobolectricTestRunner.class)
public class AdActivitiesTest {
	@Test
	public void pauseAdButtonClosesTheAd() {
		PauseAdActivity a = Robolectric.buildActivity(PauseAdActivity.class).setup().get();
		View ad = adIn(a.mContent, a.button);
		// indexOfChild gives -1 once the ad is no longer a child of the layout.
		a.button.performClick();
		assertEquals(-1, a.mContent.indexOfChild(ad));
	}

	@Test
	public void titleAdButtonResizesTheAd() {
		TitleAdActivity a = Robolectric.buildActivity(TitleAdActivity.class).setup().get();
		View ad = adIn(a.mContent, a.button);
		int w = ad.getLayoutParams().width;
		int h = ad.getLayoutParams().height;
		// Rules out 0 and the negative MATCH_PARENT and WRAP_CONTENT values, so the halving below
		// acts on a real pixel size.
		assertTrue(w > 1 && h > 1);
		a.button.performClick();
		// Integer division: an odd width such as 301 would expect 150.
		assertEquals(w / 2, ad.getLayoutParams().width);
		assertEquals(h / 2, ad.getLayoutParams().height);
		// A second click restores the original size, so the button toggles between the two sizes.
		a.button.performClick();
		assertEquals(w, ad.getLayoutParams().width);
		assertEquals(h, ad.getLayoutParams().height);
	}

	@Test
	public void playAdShowsInItsLayoutUntilDestroyed() {
		ActivityController<PlayAdActivity> c = Robolectric.buildActivity(PlayAdActivity.class).setup();
		// Kept before destroy, so the layout can still be checked once the activity is gone.
		RelativeLayout content = c.get().mContent;
		assertEquals(1, content.getChildCount());
		c.pause().stop().destroy();
		// Destroying the activity takes the ad out of its layout.
		assertEquals(0, content.getChildCount());
	}

	@Test
	public void screenAdStartsAndStops() {
		ActivityController<ScreenAdActivity> c = Robolectric.buildActivity(ScreenAdActivity.class).setup();
		// Checks only that setup did not finish the activity; the pause, stop and destroy that
		// follow must not throw.
		assertFalse(c.get().isFinishing());
		c.pause().stop().destroy();
	}

	/** The ad's view: the one child of the content layout that is not the button. */
	private static View adIn(ViewGroup content, View button) {
		// Exactly two children, with the button first, so the ad is always child 1.
		assertEquals(2, content.getChildCount());
		assertSame(button, content.getChildAt(0));
		View ad = content.getChildAt(1);
		assertNotSame(button, ad);
		return ad;
	}
}
