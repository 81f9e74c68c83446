package com.selvatia.common.excel;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.util.HSSFColor;

/**
 * 리포트 상단 header row 의 cell 하나. startCol 부터 endCol 까지(둘 다 포함, 0 부터) 차지한다.
 */
public class ExcelHeaderVO {

	private String label;
	private int startCol;
	private int endCol;
	private ExcelCellStyle cellStyle;

	private ExcelHeaderVO(String label, int startCol, int endCol, int bgColor) {
		this.label = label;
		this.startCol = startCol;
		this.endCol = endCol;
		this.cellStyle = new ExcelCellStyle.Builder().setBgColor(bgColor).build();
	}

	public String getLabel() {
		return label;
	}

	public int getStartCol() {
		return startCol;
	}

	public int getEndCol() {
		return endCol;
	}

	public ExcelCellStyle getCellStyle() {
		return cellStyle;
	}

	/**
	 * header row 하나를 만든다.
	 */
	public static class Builder {
		private List<ExcelHeaderVO> headerRow = new ArrayList<ExcelHeaderVO>();

		/**
		 * label cell 추가. 배경은 title row 와 같은 grey.
		 */
		public Builder addHeaderVO(String label, int startCol, int endCol) {
			return addHeaderVO(label, startCol, endCol, HSSFColor.GREY_25_PERCENT.index);
		}

		/**
		 * 배경색(color index) 지정 cell 추가
		 */
		public Builder addHeaderVO(String label, int startCol, int endCol, int bgColor) {
			headerRow.add(new ExcelHeaderVO(label, startCol, endCol, bgColor));
			return this;
		}

		public List<ExcelHeaderVO> build() {
			return headerRow;
		}
	}
}
