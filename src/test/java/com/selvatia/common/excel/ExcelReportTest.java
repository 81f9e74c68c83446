/*
 * Renders a header block, label row and two data rows twice on one sheet, swapping the header
 * value map between the two passes. Each pass takes 2 header rows, 1 label row and 2 data rows, 5
 * in all, so the second block starts at row 5.
 */
package com.selvatia.common.excel;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.junit.Test;

public class ExcelReportTest {

	@Test
	public void headerBlocksThenLabelAndDataRows() throws IOException {
		List<List<ExcelHeaderVO>> headerInfoList = new ArrayList<List<ExcelHeaderVO>>();
		// "Database" keeps the default grey over columns 0 to 1; "asdf" spans one column, so it
		// gets no merged region; "{tableName}" is replaced from the header value map.
		headerInfoList.add(new ExcelHeaderVO.Builder()
			.addHeaderVO("Database", 0, 1)
			.addHeaderVO("asdf", 2, 2, HSSFColor.WHITE.index)
			.addHeaderVO("{tableName}", 3, 4, HSSFColor.WHITE.index)
			.build());
		headerInfoList.add(new ExcelHeaderVO.Builder()
			.addHeaderVO("Desc", 0, 4, HSSFColor.WHITE.index)
			.build());
		ExcelReportVO[] columnArr = new ExcelReportVO[5];
		for (int i = 0; i < columnArr.length; i++) {
			columnArr[i] = new ExcelReportVO("C" + i, "label" + i);
		}
		List<Map> dataList = Arrays.<Map> asList(Collections.singletonMap("C0", "a"), Collections.singletonMap("C0", "b"));

		// The columns are set before createSheet, as its doc requires.
		ExcelReport report = new ExcelReport();
		report.setColumnArr(columnArr);
		report.setHeaderInfoList(headerInfoList);
		report.createSheet();
		// Only "{tableName}" is a key here, so the other header cells show their own labels.
		report.setHeaderInfo(Collections.singletonMap("{tableName}", "first"));
		report.addHeaderInfo(true);
		report.addListRow(dataList);
		report.setHeaderInfo(Collections.singletonMap("{tableName}", "second"));
		report.addHeaderInfo(true);
		report.addListRow(dataList);
		Sheet sheet = ExcelExportTest.readBack(report).getSheetAt(0);

		List<String> merged = new ArrayList<String>();
		for (CellRangeAddress region : sheet.getMergedRegions()) {
			merged.add(region.formatAsString());
		}
		Collections.sort(merged);
		// Sorted as text: A1:B1, D1:E1 and A2:E2 from the first block, then the same spans on rows
		// 6 and 7 from the second.
		assertEquals(Arrays.asList("A1:B1", "A2:E2", "A6:B6", "A7:E7", "D1:E1", "D6:E6"), merged);

		assertEquals("Database", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("first", sheet.getRow(0).getCell(3).getStringCellValue());
		assertEquals("second", sheet.getRow(5).getCell(3).getStringCellValue());
		// Column 1 lies inside the merged "Database" range, and every cell in that range is
		// expected to carry the grey fill.
		assertEquals(HSSFColor.GREY_25_PERCENT.index, sheet.getRow(0).getCell(1).getCellStyle().getFillForegroundColor());
		assertEquals(HSSFColor.WHITE.index, sheet.getRow(0).getCell(2).getCellStyle().getFillForegroundColor());

		assertEquals("label0", sheet.getRow(2).getCell(0).getStringCellValue());
		assertEquals("a", sheet.getRow(3).getCell(0).getStringCellValue());
		assertEquals("b", sheet.getRow(4).getCell(0).getStringCellValue());
		// The second label row is row 7 (5 + 2), and its two data rows end on row 9.
		assertEquals("label4", sheet.getRow(7).getCell(4).getStringCellValue());
		assertEquals("b", sheet.getRow(9).getCell(0).getStringCellValue());
	}
}
