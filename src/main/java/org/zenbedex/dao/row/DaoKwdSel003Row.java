/*
 * Holds a single String kwdName, null until set; the setter accepts null.
 */
package org.zenbedex.dao.row;

public class DaoKwdSel003Row {
	/**
	 * kwdName
	 */
	private java.lang.String fKwdName;

	public void setKwdName(final java.lang.String argKwdName) {
		fKwdName = argKwdName;
	}

	/**
	 * kwdName を返します。
	 */
	public java.lang.String getKwdName() {
		return fKwdName;
	}

	public DaoKwdSel003Row() {
	}

	/**
	 * An unset name prints as "kwd_name=null" inside the brackets after the class name.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoKwdSel003Row[");
		buf.append("kwd_name=" + fKwdName);
		buf.append("]");
		return buf.toString();
	}
}
