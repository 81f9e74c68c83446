package com.selvatia.common.excel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * header 정보 블록 + label row + data row 로 구성된 리포트
 */
public class ExcelReport extends ExcelExport {

	public static final String DEFAULT_SHEET_NAME = "report";

	private List<List<ExcelHeaderVO>> headerInfoList;
	// header label 을 key 로 하여 치환할 값
	private Map headerInfo;
	// ExcelCellStyle never changes once built, so each one gets one POI style shared by every block.
	private Map<ExcelCellStyle, CellStyle> headerStyleMap = new HashMap<ExcelCellStyle, CellStyle>();

	public void setHeaderInfoList(List<List<ExcelHeaderVO>> headerInfoList) {
		this.headerInfoList = headerInfoList;
	}

	public void setHeaderInfo(Map headerInfo) {
		this.headerInfo = headerInfo;
	}

	/**
	 * sheet 생성. setColumnArr 이후에 호출한다.
	 */
	public void createSheet() {
		this.initCellStyle();
		this.createSheet(DEFAULT_SHEET_NAME);
	}

	/**
	 * 현재 row 부터 header row 들을 추가
	 *
	 * @param labelFlag
	 *            true 면 header 다음에 label row 추가
	 */
	public void addHeaderInfo(boolean labelFlag) {
		for (List<ExcelHeaderVO> headerRow : headerInfoList) {
			Row row = sheet.createRow(this.idxRow);
			for (ExcelHeaderVO header : headerRow) {
				CellStyle style = headerStyleMap.computeIfAbsent(header.getCellStyle(), this::getHeaderStyle);
				for (int i = header.getStartCol(); i <= header.getEndCol(); i++) {
					row.createCell(i).setCellStyle(style);
				}
				String label = header.getLabel();
				row.getCell(header.getStartCol()).setCellValue(headerInfo.containsKey(label) ? String.valueOf(headerInfo.get(label)) : label);
				if (header.getEndCol() > header.getStartCol()) {
					sheet.addMergedRegion(new CellRangeAddress(this.idxRow, this.idxRow, header.getStartCol(), header.getEndCol()));
				}
			}
			addIdxInfo();
		}

		if (labelFlag) {
			addLabelRow();
		}
	}

	/**
	 * ExcelCellStyle 로 cell style 생성
	 */
	private CellStyle getHeaderStyle(ExcelCellStyle excelCellStyle) {
		Font font = workbook.createFont();
		if (excelCellStyle.getFont() != null) {
			font.setFontName(excelCellStyle.getFont());
		}
		font.setFontHeightInPoints((short) excelCellStyle.getFontSize());
		font.setColor((short) excelCellStyle.getFontColor());

		CellStyle hcs = workbook.createCellStyle();
		hcs.setFont(font);

		if (excelCellStyle.isBorder()) {
			short borderColor = (short) excelCellStyle.getBorderColor();
			hcs.setBorderTop(BorderStyle.THIN);
			hcs.setBorderBottom(BorderStyle.THIN);
			hcs.setBorderLeft(BorderStyle.THIN);
			hcs.setBorderRight(BorderStyle.THIN);
			hcs.setTopBorderColor(borderColor);
			hcs.setBottomBorderColor(borderColor);
			hcs.setLeftBorderColor(borderColor);
			hcs.setRightBorderColor(borderColor);
		}

		hcs.setFillForegroundColor((short) excelCellStyle.getBgColor());
		hcs.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		return hcs;
	}
}
