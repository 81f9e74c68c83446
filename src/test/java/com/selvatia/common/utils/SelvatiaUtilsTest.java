/*
 * Serializes a list of maps, including a Korean value, with objectToString, parses the text back
 * with a new ObjectMapper and expects a list equal to the input.
 */
package com.selvatia.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.junit.Test;

public class SelvatiaUtilsTest {

	@Test
	public void objectToStringGivesJsonOfTheRows() throws Exception {
		List<Map<String, String>> rows = Arrays.asList(Collections.singletonMap("col0", "한글 0"),
				Collections.singletonMap("col0", "value 1"));
		String json = SelvatiaUtils.objectToString(rows);
		assertEquals(rows, new ObjectMapper().readValue(json, List.class));
	}
}
