/*
 * Holds one murmur's fields for display, with its date rendered as yyyy-MM-dd or as N/A when
 * unset.
 */
package org.zenbedex.vo;

import blanco.gettersetter.BlancoGetterSetter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * MurmurオブジェクトをController向けにラップします。
 */
public class AbstractZenbedexMurmurItem {
	@BlancoGetterSetter
	protected int murmur_id;
	@BlancoGetterSetter
	protected int locale_id;
	@BlancoGetterSetter
	protected int murmur_type;
	@BlancoGetterSetter
	protected int murmur_visibility;
	@BlancoGetterSetter
	protected Date date;
	@BlancoGetterSetter
	protected String text;
	/**
	 * Starts at 0 until a value is set.
	 */
	@BlancoGetterSetter
	protected int refer_murmur_id = 0;
	@BlancoGetterSetter
	protected String user_cd;
	
	/**
	 * つぶやきの日付の表示用文字列を取得します。
	 */
	public String getDateDisplayString() {
		if(date == null) {
			return "N/A";
		} else {
			// A new formatter is made on each call, so no SimpleDateFormat instance, which is not
			// thread-safe, is shared; it uses the default time zone.
			SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd");
			return dtf.format(date);
		}
	}
}
