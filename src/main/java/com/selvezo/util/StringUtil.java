package com.selvezo.util;

/**
 * Text clean-up for titles and the phone paper's year and month buttons.
 */
public class StringUtil {

	/** One line of text: line breaks become spaces, outer blanks go. */
	public static String cleanTitle(String title) {
		return title.replaceAll("[\\r\\n]+", " ").trim();
	}

	/** Only the digits stay, so "2014年" gives "2014" and "5月" gives "5". */
	public static String normalize(String text) {
		return text.replaceAll("\\D", "");
	}
}
