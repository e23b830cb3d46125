/*
 * Holds one page of rows together with the total record count across all pages, which may exceed
 * the rows held.
 */
package com.evtaza.core.utils;

import java.util.List;

/**
 * 功能描述: 分页数据
 */
public class PageUtils {
	/** 当前页数据 */
	private List<?> list;
	/** 总记录数 */
	private int totalCount;

	public PageUtils(List<?> list, int totalCount) {
		this.list = list;
		this.totalCount = totalCount;
	}

	public List<?> getList() {
		return list;
	}

	public int getTotalCount() {
		return totalCount;
	}
}
