package com.selvatia.common.excel;

import com.selvatia.common.report.ReportConstants;

/**
 * 리포트 컬럼 정보
 */
public class ExcelReportVO {

	// row map key 또는 bean property
	String key;
	// label row 에 표시할 이름
	String name;
	// CHAR_WIDTH 를 곱해 컬럼 폭이 된다.
	int width;
	// ReportConstants.ALIGN 코드
	int align;

	public ExcelReportVO(String key, String name) {
		this(key, name, 10, ReportConstants.ALIGN.LEFT.align());
	}

	public ExcelReportVO(String key, String name, int width, int align) {
		this.key = key;
		this.name = name;
		this.width = width;
		this.align = align;
	}
}
