/*
 * Groups murmur items under one date, with that date formatted for display.
 */
package org.zenbedex.vo;

import blanco.gettersetter.BlancoGetterSetter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AbstractZenbedexMurmurBydateItem {
	@BlancoGetterSetter
	protected Date date;
	
	/**
	 * No setter: callers add to the list returned by the getter, which starts empty.
	 */
	@BlancoGetterSetter(setter=false)
	protected List<ZenbedexMurmurItem> murmurItemList = new ArrayList<ZenbedexMurmurItem>();
	
	/**
	 * 日付の表示用文字列を取得します。
	 */
	public String getDateDisplayString() {
		// A null date shows as N/A.
		if(date == null) {
			return "N/A";
		} else {
			SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd");
			return dtf.format(date);
		}
	}
}
