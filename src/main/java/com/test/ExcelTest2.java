/*
 * Times a large ExcelExport run. It adds 100,000 rows of 20 string columns one by one and keeps
 * every row map in a list, which is saved as text through SelvatiaUtils.objectToString. It then
 * writes the workbook and prints the start, end and elapsed times.
 */
package com.test;

import com.selvatia.common.excel.ExcelExport;
import com.selvatia.common.excel.ExcelReportVO;
import com.selvatia.common.utils.SelvatiaUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class ExcelTest2 {
	public static void main(String[] args) throws FileNotFoundException {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

		long startlong = System.currentTimeMillis();
		String startDt = sdf.format(startlong);

		int colSize = 20;
		ExcelReportVO[] columnArr = new ExcelReportVO[colSize];

		for (int i = 0; i < colSize; i++) {
			columnArr[i] = new ExcelReportVO("col" + i, "col_label" + i);
		}

		int rows = 100000;

		System.out.println("row Count : "+rows +" col count : "+colSize);
		String exportFile = "c:/zzz/huge/testExcel.xlsx";

		ExcelExport export = new ExcelExport("data", columnArr);
		System.out.println("1111111111111");
		List<Map> allInfo = new ArrayList<Map>();
		for (int i = 0; i < rows; i++) {
			Map tmpMap = new HashMap();

			// Prints a progress line every 10,000 rows, at i = 0, 10000, and so on up to 90000.
			if(i%10000 == 0){
				System.out.println("i : "+i);
			}

			for (int j = 0; j < colSize; j++) {
					tmpMap.put("col" + j, "col_value" + i + "_" + j);
			}
			export.addRow(tmpMap);
			// The list holds all 100,000 maps in memory, unlike the export, which streams its
			// rows.
			allInfo.add(tmpMap);
		}
		try (FileOutputStream jsonOutput = new FileOutputStream(new File("c:/zzz/huge/jsonText.txt"))) {
			IOUtils.write(SelvatiaUtils.objectToString(allInfo),jsonOutput);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		System.out.println("excel create start");
		FileOutputStream output = new FileOutputStream(new File(exportFile));
		try {
			export.write(output);
			// export.write leaves the stream open, so it is flushed and closed here, and
			// closeQuietly covers the path where write throws.
			output.flush();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			IOUtils.closeQuietly(output);
		}

		long endlong = System.currentTimeMillis();
		String endDt = sdf.format(endlong);

		System.out.println("시작시간 : "+startDt);
		System.out.println("끝시간 : "+endDt);
		// Converts milliseconds to seconds, so 12345 ms prints 12.345.
		System.out.println("걸린시간  : "+((endlong-startlong)/1000.0f)+"초");
		System.out.println("exportFile : "+exportFile);

		System.out.println("excel create end");

	}
}
