package com.valdevel.framework.report;

/**
 * 为描述报表实用类定义列头组件类
 * 
 * 
 */
public class Header {
	/**
	 * 文字格式左对齐
	 */
	public static String TEXT_ALIGN_LEFT = "left";
	/**
	 * 文字格式居中对齐
	 */
	public static String TEXT_ALIGN_CENTER = "center";
	/**
	 * 文字格式右对齐
	 */
	public static String TEXT_ALIGN_RIGHT = "right";

	/**
	 * 列头名字
	 */
	private String headerName;
	/**
	 * 是否显示此列
	 */
	private boolean isShow = true;
	/**
	 * 字面的对齐格式,
	 */
	private String align = TEXT_ALIGN_LEFT;

	/**
	 * Header无参数构造子则默认是显示列头，默认是居左对齐
	 */
	public Header() {
	}

	/**
	 * Header构造子
	 * 
	 * @param headerName
	 *            列头的显示内容
	 */
	public Header(String headerName) {
		// The other fields keep their defaults: the column is shown and aligned left.
		this.headerName = headerName;
	}

	/**
	 * Header构造子
	 * 
	 * @param headerName
	 *            列头的显示内容
	 * @param isShow
	 *            是否显示此列
	 */
	public Header(String headerName, boolean isShow) {
		this.headerName = headerName;
		this.isShow = isShow;
	}

	/**
	 * Header构造子
	 * 
	 * @param headerName
	 *            列头的显示内容
	 * @param isShow
	 *            是否显示此列
	 * @param align
	 *            列头的对齐格式
	 */
	public Header(String headerName, boolean isShow, String align) {
		this.headerName = headerName;
		this.isShow = isShow;
		// align is stored as given. HReport matches it with equals against the right and center
		// constants, so other text ends up left-aligned in Excel. HTML copies it, escaped, into
		// the align attribute.
		this.align = align;
	}

	/**
	 * Header构造子
	 * 
	 * @param headerName
	 *            列头的显示内容
	 * @param align
	 *            列头的对齐格式
	 */
	public Header(String headerName, String align) {
		this.headerName = headerName;
		this.align = align;
	}

	/**
	 * @return 返回 headerName。
	 */
	public String getHeaderName() {
		return headerName;
	}

	/**
	 * @param headerName
	 *            要设置的 headerName。
	 */
	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	/**
	 * @return 返回 isShow。
	 */
	public boolean isShow() {
		return isShow;
	}

	/**
	 * @param isShow
	 *            要设置的 isShow。
	 */
	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * @return 返回 align。
	 */
	public String getAlign() {
		return align;
	}

	/**
	 * @param align
	 *            要设置的 align。
	 */
	public void setAlign(String align) {
		// Must not be null, since HReport calls equals on it.
		this.align = align;
	}

}
