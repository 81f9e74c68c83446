/*
 * Holds cell formatting options (font name, size, font, background and border colour indexes, a
 * border flag and alignment). A style is built once through the nested Builder, which supplies
 * defaults for any option not set. The built object has no setters, so its values are fixed after
 * build().
 */
package com.selvatia.common.excel;

import org.apache.poi.hssf.util.HSSFColor;

public class ExcelCellStyle {

	private String font;

	private int fontSize;
	private int fontColor;
	private int bgColor;
	private int borderColor;
	private boolean isBorder;
	private String align;

	public String getFont() {
		return font;
	}

	public int getFontSize() {
		return fontSize;
	}

	public int getBgColor() {
		return bgColor;
	}

	public int getBorderColor() {
		return borderColor;
	}

	public int getFontColor() {
		return fontColor;
	}

	public boolean isBorder() {
		return isBorder;
	}

	private ExcelCellStyle(Builder builder) {
		this.font = builder.font;
		this.fontSize = builder.fontSize;
		this.bgColor = builder.bgColor;
		this.borderColor = builder.borderColor;
		this.isBorder = builder.isBorder;
		this.fontColor = builder.fontColor;
		this.align = builder.align;
	}

	public static class Builder {
		private String font;

		/**
		 * These defaults apply when a setter is not called: 10-point size, black text and border,
		 * white background and border on, while font and align stay null.
		 */
		private int fontSize = 10;
		private int fontColor = HSSFColor.BLACK.index;
		private int bgColor = HSSFColor.WHITE.index;
		private int borderColor = HSSFColor.BLACK.index;
		private boolean isBorder = true;
		private String align;

		public Builder() {

		}

		/**
		 * Each setter returns this so that calls can be chained before build(), and a later call
		 * for the same option overwrites the earlier one.
		 */
		public Builder setFont(String font) {
			this.font = font;
			return this;
		}

		public Builder setFontSize(int fontSize) {
			this.fontSize = fontSize;
			return this;
		}

		public Builder setBgColor(int bgColor) {
			this.bgColor = bgColor;
			return this;
		}

		public Builder setBorderColor(int borderColor) {
			this.borderColor = borderColor;
			return this;
		}

		public Builder setBorder(boolean isBorder) {
			this.isBorder = isBorder;
			return this;
		}

		public Builder setFontColor(int fontColor) {
			this.fontColor = fontColor;
			return this;
		}

		public Builder setAlign(String align) {
			this.align = align;
			return this;
		}

		public ExcelCellStyle build() {
			return new ExcelCellStyle(this);
		}
	}
}
