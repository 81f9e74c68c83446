/*
 * Checks the sheet an export writes: a label row, then data rows taken from map keys or bean
 * getters, column widths of width times CHAR_WIDTH, per-column alignment, a blank row for a space
 * row, and further rows on a second sheet. Each test builds the export in memory, writes it to
 * bytes and parses the bytes with XSSFWorkbook, so every assertion reads the saved file.
 */
package com.selvatia.common.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.selvatia.common.report.ReportConstants;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

public class ExcelExportTest {

	/**
	 * Package-level so ExcelReportTest can reuse it; the re-read workbook holds only what write
	 * actually put in the output.
	 */
	static XSSFWorkbook readBack(ExcelExport export) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		export.write(out);
		return new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()));
	}

	/**
	 * The first column takes the short constructor's width 10 and LEFT alignment; the second sets
	 * width 20 and CENTER, which the width and alignment assertions expect.
	 */
	private static ExcelReportVO[] columns() {
		return new ExcelReportVO[] { new ExcelReportVO("NO", "번호"),
				new ExcelReportVO("NAME", "이름", 20, ReportConstants.ALIGN.CENTER.align()) };
	}

	/**
	 * Keys match the column keys "NO" and "NAME", so each value lands under its column.
	 */
	private static Map row(String no, String name) {
		Map row = new HashMap();
		row.put("NO", no);
		row.put("NAME", name);
		return row;
	}

	/**
	 * Its only getter is getNo, so a column keyed "no" reads "7", while the "NO" and "NAME"
	 * columns find no getter.
	 */
	public static class Person {
		public String getNo() {
			return "7";
		}
	}

	@Test
	public void mapRowsFollowTheLabelRow() throws IOException {
		ExcelExport export = new ExcelExport("data", columns());
		// The null NAME in the second row is expected to come out as the text "null".
		export.addListRow(Arrays.<Map> asList(row("1", "한글"), row("2", null)));
		Sheet sheet = readBack(export).getSheet("data");

		assertEquals("번호", sheet.getRow(0).getCell(0).getStringCellValue());
		assertEquals("이름", sheet.getRow(0).getCell(1).getStringCellValue());
		assertEquals("한글", sheet.getRow(1).getCell(1).getStringCellValue());
		assertEquals("2", sheet.getRow(2).getCell(0).getStringCellValue());
		assertEquals("null", sheet.getRow(2).getCell(1).getStringCellValue());
		// Expected widths: 10 * CHAR_WIDTH for the default column, 20 * CHAR_WIDTH for the second.
		assertEquals(10 * ExcelExport.CHAR_WIDTH, sheet.getColumnWidth(0));
		assertEquals(20 * ExcelExport.CHAR_WIDTH, sheet.getColumnWidth(1));
		assertEquals(HorizontalAlignment.LEFT, ((XSSFCellStyle) sheet.getRow(1).getCell(0).getCellStyle()).getAlignmentEnum());
		assertEquals(HorizontalAlignment.CENTER, ((XSSFCellStyle) sheet.getRow(1).getCell(1).getCellStyle()).getAlignmentEnum());
	}

	@Test
	public void beanRowsReadEachColumnProperty() throws Exception {
		ExcelExport export = new ExcelExport("data", new ExcelReportVO[] { new ExcelReportVO("no", "NO") });
		export.addRow((Object) new Person());
		// Row 0 is the label row, so the bean's value sits on row 1.
		assertEquals("7", readBack(export).getSheet("data").getRow(1).getCell(0).getStringCellValue());

		// These columns have no matching getters, so addRow is expected to throw
		// NoSuchMethodException.
		ExcelExport missing = new ExcelExport("data", columns());
		try {
			missing.addRow((Object) new Person());
			fail("a column without a bean property must throw");
		} catch (NoSuchMethodException expected) {
		}
	}

	@Test
	public void spaceRowAndSecondSheet() throws IOException {
		ExcelExport export = new ExcelExport("first", columns());
		export.addRow(row("1", "a"));
		export.addSpaceRow();
		export.addRow(row("2", "b"));
		export.createSheet("second");
		// The new sheet starts at row 0 and gets its label row only through this call; the data
		// row then lands on row 1.
		export.addLabelRow();
		export.addRow(row("3", "c"));
		XSSFWorkbook workbook = readBack(export);

		Sheet first = workbook.getSheet("first");
		// The space row is left as no row at all, which pushes the next data row down to row 3.
		assertNull(first.getRow(2));
		assertEquals("2", first.getRow(3).getCell(0).getStringCellValue());
		Sheet second = workbook.getSheet("second");
		assertEquals("번호", second.getRow(0).getCell(0).getStringCellValue());
		assertEquals("3", second.getRow(1).getCell(0).getStringCellValue());
	}
}
