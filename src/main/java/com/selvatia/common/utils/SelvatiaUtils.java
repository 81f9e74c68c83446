package com.selvatia.common.utils;

import java.io.IOException;

import com.fasterxml.jackson.databind.ObjectMapper;

public class SelvatiaUtils {

	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

	/**
	 * object 를 json 문자열로 변환
	 *
	 * @param obj
	 * @return
	 * @throws IOException
	 */
	public static String objectToString(Object obj) throws IOException {
		return OBJECT_MAPPER.writeValueAsString(obj);
	}
}
