/*
 * Builds a small report with ExcelReport from seven columns, ten map rows and three header rows,
 * each given as a list of ExcelHeaderVO. The calls run in this order: setColumnArr,
 * setHeaderInfoList, createSheet, then setHeaderInfo, addHeaderInfo and addListRow for each of two
 * blocks, and finally write.
 */
package com.test;

import com.selvatia.common.excel.ExcelHeaderVO;
import com.selvatia.common.excel.ExcelReport;
import com.selvatia.common.excel.ExcelReportVO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.util.HSSFColor;

public class ExcelTest {

	public static void main(String[] args) throws IOException {


		ExcelReportVO columnArr1[] = new ExcelReportVO[7];
		int idx = 0;

		columnArr1[idx] = new ExcelReportVO("NO", "NO");idx ++;
		columnArr1[idx] = new ExcelReportVO("NAME", "NAME");idx ++;
		columnArr1[idx] = new ExcelReportVO("DATATYPE", "DATATYPE");idx ++;
		columnArr1[idx] = new ExcelReportVO("TYPENAME", "TYPENAME");idx ++;
		columnArr1[idx] = new ExcelReportVO("LENGTH", "LENGTH");idx ++;
		columnArr1[idx] = new ExcelReportVO("NULLABLE", "NULLABLE");idx ++;
		columnArr1[idx] = new ExcelReportVO("COMMENT", "COMMENT");

		List<Map> dataList = new ArrayList<Map>();
		// Each row map also carries PRIMAYKEY, AUTOINCREMENT and DEFAULTVAL, which match no column
		// key.
		for (int i = 0; i < 10; i++) {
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
		// Three header lists are built, one per Builder. Each addHeaderVO call takes a label and
		// two ints, and some calls add a white palette index as a fourth argument.
		List<List<ExcelHeaderVO>> headerInfoList = new ArrayList<List<ExcelHeaderVO>>();
		headerInfoList.add(new ExcelHeaderVO.Builder()
			.addHeaderVO("Database", 0, 1)
			.addHeaderVO("asdf", 2, 2, HSSFColor.WHITE.index)
			.addHeaderVO("Table Name", 3, 4)
			.addHeaderVO("{tableName}", 5, 6, HSSFColor.WHITE.index)
			.build());

		headerInfoList.add(new ExcelHeaderVO.Builder()
			.addHeaderVO("Table Name", 0, 1)
			.addHeaderVO("asdf2", 2, 2, HSSFColor.WHITE.index)
			.addHeaderVO("Entity", 3, 4)
			.addHeaderVO("ccc4", 5, 6, HSSFColor.WHITE.index)
			.build());

		headerInfoList.add(new ExcelHeaderVO.Builder()
			.addHeaderVO("Desc", 0, 1)
			.addHeaderVO("asdf2", 2, 6, HSSFColor.WHITE.index)
			.build());

		{
			/**
			 * ExcelReport
			 * columnArr 지정하여 생성 Excel Report Test
			 */
			ExcelReport report = new ExcelReport();
			report.setColumnArr(columnArr1);
			report.setHeaderInfoList(headerInfoList);
			report.createSheet();
			report.setHeaderInfo(getTableInfo("asdf"));
			report.addHeaderInfo(true);
			report.addListRow(dataList);
			// The same ten rows are added again after the header info is replaced with a second
			// table name.
			report.setHeaderInfo(getTableInfo("asdfasdfasdf"));

			report.addHeaderInfo(true);
			report.addListRow(dataList);
			report.write("c:/zzz/excelReport.xlsx");
			System.out.println("1111111111111111111 : end");
		}

	}

	private static Map getTableInfo(String tableName) {
		// The key is the same literal "{tableName}" used as the fourth label in the first header
		// row.
		Map tableInfo = new HashMap();
		tableInfo.put("{tableName}", tableName);
		return tableInfo;
	}

}
