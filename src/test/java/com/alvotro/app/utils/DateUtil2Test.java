package com.alvotro.app.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class DateUtil2Test {

	// The repayment calendar pages by month: start, each month step before the end, then the end.
	@Test
	public void splitByMonthEndsWithTheEndDate() {
		Date start = DateUtil2.parseDateTime("2018-01-15 00:00:00");
		Date end = DateUtil2.parseDateTime("2018-03-01 00:00:00");
		// One month after the start is still before the end, but two months would pass it, so the
		// end itself closes the list.
		assertEquals(Arrays.asList(start, DateUtil2.parseDateTime("2018-02-15 00:00:00"), end),
				DateUtil2.splitByMonth(start, end));
	}
}
