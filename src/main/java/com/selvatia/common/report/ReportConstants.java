package com.selvatia.common.report;

import org.apache.poi.ss.usermodel.HorizontalAlignment;

public class ReportConstants {

	/**
	 * 정렬. align() 코드는 POI HorizontalAlignment 코드와 같다.
	 */
	public enum ALIGN {
		LEFT(HorizontalAlignment.LEFT), CENTER(HorizontalAlignment.CENTER), RIGHT(HorizontalAlignment.RIGHT);

		private final HorizontalAlignment excelAlign;

		ALIGN(HorizontalAlignment excelAlign) {
			this.excelAlign = excelAlign;
		}

		public int align() {
			return excelAlign.getCode();
		}

		/**
		 * align() 코드를 excel 정렬로 변환
		 *
		 * @param align
		 * @return
		 */
		public static HorizontalAlignment getExcelAlign(int align) {
			return HorizontalAlignment.forInt(align);
		}
	}
}
