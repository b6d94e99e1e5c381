package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Face.FaceManager;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the rewards rest on: the sign-in, the ranking gift, a task and an achievement, each
 * claimed by touch and then tried again, pay once; every refused claim (the second try, an
 * unfinished task, the box short of three tasks, an unfinished achievement) shows a toast and
 * changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardRulesTest {
	private Host host;

	@Test
	public void aRewardClaimedTwicePaysOnceAndARefusedClaimChangesNothing() throws Exception {
		String yesterday = Host.yesterday();
		TOOL.SaveStr(Host.save("2=" + yesterday, "3=0", "6=2", "14=1", "16=1"), RuntimeEnvironment.getApplication());
		host = Host.start();
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		host.tap(518, 512);
		assertEquals(2500, Data.getStone());
		assertTrue(host.waitFor(() -> Host.popup().equals("box"), 5000));
		refused("DPAD_CENTER");

		host.keys("BACK", "DPAD_CENTER");
		host.toHub();
		host.tap(588, 631);
		int stone = Data.getStone();
		assertTrue(stone >= 3500 && stone <= 4000);
		refused("TAP:588,631");

		host.tap(755, 648);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 24, 15000));
		host.tap(967, 234);
		assertEquals(stone + 100, Data.getStone());
		refused("DPAD_CENTER");
		host.press("DPAD_DOWN");
		refused("DPAD_CENTER");
		refused("TAP:967,629");

		host.press("BACK");
		host.toHub();
		host.tap(864, 651);
		assertTrue(host.waitFor(() -> FaceManager.CanvasIndex == 28, 15000));
		host.tap(961, 271);
		assertEquals(stone + 300, Data.getStone());
		refused("DPAD_CENTER");
		host.press("DPAD_DOWN");
		refused("DPAD_CENTER");
	}

	/** The key or touch shows the refusal toast and leaves every saved field as it was. */
	private void refused(String key) {
		assertTrue(host.waitFor(() -> !MID.mc.twosWarn.show && !Host.popup().equals("effect"), 5000));
		String before = Data.SaveData();
		host.press(key);
		assertTrue(key, MID.mc.twosWarn.show);
		assertEquals(key, before, Data.SaveData());
	}
}
