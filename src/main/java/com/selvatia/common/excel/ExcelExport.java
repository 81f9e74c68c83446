/*
 * Streams a one-sheet xlsx export. The public constructor takes the column definitions, builds one
 * body style per column plus a header style, creates the sheet with column widths and writes the
 * label row at row 0. Each addRow call writes one row at idxRow, reading each column's value by
 * its key from a Map or from a bean property, then advances idxRow, so rows appear in call order.
 * write() must come last because it disposes and closes the workbook.
 */
package com.selvatia.common.excel;

import com.selvatia.common.report.ReportConstants;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

public class ExcelExport {

	protected Workbook workbook;
	/**
	 * setColumnWidth counts in 1/256 of a character, so a column width of 10 gives 5120 units,
	 * about 20 characters.
	 */
	public static final int CHAR_WIDTH = 512;

	protected Sheet sheet;
	private ExcelReportVO[] columnArr;
	/**
	 * This is the index of the next row to create. It starts at 0 for the label row and only ever
	 * increases.
	 */
	protected int idxRow = 0;
	/**
	 * Holds one body style per column, at the same index as columnArr, reused for every row rather
	 * than created per cell.
	 */
	private CellStyle cellStyle[];
	private CellStyle titleCellStyle;

	protected ExcelExport() {
		// At most 100 rows stay in memory; older rows are flushed to temporary files, which are
		// compressed.
		this.workbook = new SXSSFWorkbook(100);
		((SXSSFWorkbook) this.workbook).setCompressTempFiles(true);
	}

	public ExcelExport(String sheetName, ExcelReportVO[] columnArr) {
		// Order matters: the columns must be set before the styles and sheet widths are built from
		// them, and the sheet must exist before the label row is created.
		this();
		this.setColumnArr(columnArr);
		this.initCellStyle();

		this.createSheet(sheetName);

		this.addLabelRow();

	}

	/**
	 * columnArr 로 컬럼별 style 과 title style 생성
	 */
	protected void initCellStyle() {
		this.cellStyle = new CellStyle[columnArr.length];

		for (int i = 0; i < columnArr.length; i++) {
			// Every body cell gets a white solid fill and a border; only the alignment differs per
			// column.
			cellStyle[i] = this.getCellStyle(true, HSSFColor.HSSFColorPredefined.WHITE.getIndex(), columnArr[i].align);
		}

		this.titleCellStyle = this.getTitleStyle(true);
	}

	/**
	 * This stand-alone run uses 7 columns and 10,000 map rows, each map carrying three extra keys
	 * that no column reads.
	 */
	public static void main(String[] args) throws IOException {

		ExcelReportVO columnArr1[] = new ExcelReportVO[7];
		int idx = 0;

		columnArr1[idx] = new ExcelReportVO("NO", "NO"); idx ++;
		columnArr1[idx] = new ExcelReportVO("NAME", "NAME"); idx ++;
		columnArr1[idx] = new ExcelReportVO("DATATYPE", "DATATYPE"); idx ++;
		columnArr1[idx] = new ExcelReportVO("TYPENAME", "TYPENAME", 10, ReportConstants.ALIGN.LEFT.align()); idx ++;
		columnArr1[idx] = new ExcelReportVO("LENGTH", "LENGTH", 10, ReportConstants.ALIGN.CENTER.align()); idx ++;
		columnArr1[idx] = new ExcelReportVO("NULLABLE", "NULLABLE"); idx ++;
		columnArr1[idx] = new ExcelReportVO("COMMENT", "COMMENT");

		List<Map> dataList = new ArrayList<Map>();
		for (int i = 0; i < 10000; i++) {
			Map tmp = new HashMap();
			tmp.put("NO", "aawefe" + i);
			tmp.put("NAME", "한글1 " + i);
			tmp.put("DATATYPE", "한글2 " + i);
			tmp.put("TYPENAME", "한글3 " + i);
			tmp.put("LENGTH", "aawefe" + i);
			tmp.put("NULLABLE", "aawefe" + i);
			tmp.put("COMMENT", "aawefe" + i);
			tmp.put("PRIMAYKEY", "aawefe" + i);
			tmp.put("AUTOINCREMENT", "aawefe" + i);
			tmp.put("DEFAULTVAL", "aawefe" + i);
			dataList.add(tmp);
		}

		ExcelExport report = new ExcelExport("asdf",columnArr1);
		report.addListRow(dataList);

		report.write("c:/zzz/hugeDataTest.xlsx");

		System.out.println("1111111111111111111 : end");
	}

	/**
	 * 여러개 row 추가
	 *
	 * @param rowList
	 */
	public void addListRow(List<Map> rowList) {
		for (Map rowInfo : rowList) {
			addRow(rowInfo);
		}
	}

	protected int addIdxInfo() {
		return ++this.idxRow;
	}

	/**
	 * row 추가
	 *
	 * @param rowInfo
	 */
	public void addRow(Map rowInfo) {
		Row row = this.sheet.createRow(this.idxRow);
		for (int j = 0; j < columnArr.length; j++) {
			Cell cell = row.createCell(j);
			// String.valueOf turns a missing key or a null value into the text "null". Map keys
			// that are not among the columns are ignored, and every value is written as a string.
			cell.setCellValue(String.valueOf(rowInfo.get(columnArr[j].key)));
			cell.setCellStyle(this.cellStyle[j]);
		}
		addIdxInfo();
	}
	public void addRow(Object rowInfo) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
		Row row = this.sheet.createRow(this.idxRow);
		for (int j = 0; j < columnArr.length; j++) {
			Cell cell = row.createCell(j);
			// Each column's value is the bean property named by its key, returned as a string by
			// BeanUtils.
			cell.setCellValue(BeanUtils.getProperty(rowInfo, columnArr[j].key));
			cell.setCellStyle(this.cellStyle[j]);
		}
		addIdxInfo();
	}

	/**
	 * 구분용 row 추가
	 */
	public void addSpaceRow() {
		// Only advances the row index, which leaves one empty row between blocks.
		addIdxInfo();
	}

	/**
	 * 리포팅 컬럼 표시할 row 추가
	 */
	public void addLabelRow() {
		Row row = sheet.createRow(this.idxRow);

		Cell tmpCell = null;
		ExcelReportVO column = null;
		for (int i = 0; i < columnArr.length; i++) {
			column = columnArr[i];
			tmpCell = row.createCell(i);
			tmpCell.setCellValue(column.name);
			tmpCell.setCellStyle(this.titleCellStyle);
		}

		// The label row is 20 points high; data rows keep the sheet default.
		row.setHeightInPoints(20);
		addIdxInfo();

	}

	/**
	 * sheet 생성
	 *
	 * @param sheetname
	 */
	public void createSheet(String sheetname) {
		// Resets the row counter, so a new sheet starts at row 0 again; later rows always go to
		// the most recently created sheet.
		this.idxRow = 0;

		sheet = this.workbook.createSheet(sheetname);

		int len = columnArr.length;
		for (int i = 0; i < len; i++) {
			sheet.setColumnWidth(i, columnArr[i].width * CHAR_WIDTH);
		}
	}

	public ExcelReportVO[] getColumnArr() {
		return columnArr;
	}

	public void setColumnArr(ExcelReportVO[] columnArr) {
		this.columnArr = columnArr;
	}

	public void write(String filePath) throws IOException {
		FileOutputStream fos = new FileOutputStream(filePath);
		try {
			write(fos);
		} finally {
			if (fos != null)
				fos.close();
		}

	}

	public void write(OutputStream os) throws IOException {
		// Writes the whole workbook, then dispose() deletes the temporary row files and close()
		// releases the workbook. No rows can be added or written after this, and the caller's
		// stream is left open.
		this.workbook.write(os);
		((SXSSFWorkbook) this.workbook).dispose();
		workbook.close();
	}

	/**
	 * cell style 설정
	 *
	 * @param borderFlag
	 *            border 여부
	 * @param color
	 *            배경색
	 * @param align
	 *            정렬
	 * @return
	 */
	private CellStyle getCellStyle(boolean borderFlag, short color, int align) {
		CellStyle hcs = workbook.createCellStyle();
		hcs.setAlignment(ReportConstants.ALIGN.getExcelAlign(align));
		Font font = workbook.createFont();
		font.setFontHeightInPoints((short) 10);
		hcs.setFont(font);

		if (borderFlag) {
			hcs.setBorderBottom(BorderStyle.THICK);
			hcs.setBorderRight(BorderStyle.THIN);
			hcs.setBorderLeft(BorderStyle.THIN);
			hcs.setBorderTop(BorderStyle.THIN);
			hcs.setBorderBottom(BorderStyle.THIN);
		}

		// A solid pattern filled with the foreground colour is what shows as the cell background.
		hcs.setFillForegroundColor(color);
		hcs.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		hcs.setVerticalAlignment(VerticalAlignment.CENTER);
		hcs.setWrapText(false);

		return hcs;
	}

	/**
	 * 리포트 상단 title에 사용할 style 생성
	 *
	 * @param borderFlag
	 * @return
	 */
	private CellStyle getTitleStyle(boolean borderFlag) {
		// The header font is bold, 11-point and black, one point larger than body cells, and sits
		// on a 25% grey fill centred both ways.
		Font hf = workbook.createFont();
		hf.setFontHeightInPoints((short) 11);
		hf.setColor(HSSFColor.BLACK.index);
		hf.setBold(true);

		CellStyle hcs = workbook.createCellStyle();
		hcs.setFont(hf);
		hcs.setAlignment(HorizontalAlignment.CENTER);

		if (borderFlag) {
			hcs.setBorderBottom(BorderStyle.THICK);
			hcs.setBorderRight(BorderStyle.THIN);
			hcs.setBorderLeft(BorderStyle.THIN);
			hcs.setBorderTop(BorderStyle.THIN);
			hcs.setBorderBottom(BorderStyle.THIN);
		}

		hcs.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
		hcs.setFillPattern(FillPatternType.SOLID_FOREGROUND);

		hcs.setVerticalAlignment(VerticalAlignment.CENTER);

		return hcs;
	}

}
