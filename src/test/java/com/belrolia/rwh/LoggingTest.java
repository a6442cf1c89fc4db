/*
 * Robolectric test checking that Logging.dump writes, under the RWH tag, a header line per row
 * followed by one indented name: value line per column, and leaves the cursor at position 0.
 */
package com.belrolia.rwh;

import static org.junit.Assert.assertEquals;

import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {
	@Test
	public void dumpLogsEveryRowAndRewinds() {

		MatrixCursor c = new MatrixCursor(new String[] { "a", "b" });
		c.addRow(new Object[] { "1", "2" });
		c.addRow(new Object[] { "3", "4" });

		// A null cursor must log nothing, since the expected list below holds only the two rows of
		// c.
		Logging.dump(null);
		Logging.dump(c);

		List<String> ret = new ArrayList<>();
		for (LogItem item : ShadowLog.getLogsForTag("RWH")) {
			ret.add(item.msg);
		}

		// Each header is the row count 2, a slash and the cursor's toString, repeated once per
		// row.
		assertEquals(Arrays.asList(" cursor: 2/" + c, "  a: 1", "  b: 2", " cursor: 2/" + c, "  a: 3", "  b: 4"), ret);
		assertEquals(0, c.getPosition());
	}
}
