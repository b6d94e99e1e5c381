/*
 * Loads a save with four ranking scores, opens the hub and checks that its ten score lines come
 * out highest first, then claims the due gift and checks the gold and the cleared flag.
 */
package com.hl.ssqsdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.hl.Util.TOOL;
import com.hl.commdata.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J10: the hub lists the saved best scores highest first; a due ranking gift adds 1000..1500 gold. */
@RunWith(RobolectricTestRunner.class)
public class RankGiftTest {
	@Test
	public void hubListsBestScoresFirstAndPaysTheDueGift() throws Exception {
		// Fields 122 to 131 are RankScoreData's ten entries, and 14=1 marks the ranking gift as
		// due.
		TOOL.SaveStr(Host.save("14=1", "122=300", "124=900", "125=100", "127=450"), RuntimeEnvironment.getApplication());
		Host host = Host.start();
		host.menuToHub();
		List<String> scores = new ArrayList<>();
		for (String t : Host.texts()) {
			// substring(5) drops the five-character label and leaves only the score digits.
			if (t.startsWith("关卡积分：")) {
				scores.add(t.substring(5));
			}
		}
		assertEquals(Arrays.asList("900", "450", "300", "100", "0", "0", "0", "0", "0", "0"), scores);
		host.keys("DPAD_RIGHT", "DPAD_CENTER");
		assertEquals(0, Data.RankPackage);
		assertTrue(Data.getStone() >= 3000 && Data.getStone() <= 3500);
		assertEquals("warn", Host.popup());
	}
}
