/*
 * Holds a String kwdName, null until set, and an int kwdId, 0 until set; here the name field comes
 * before the id.
 */
package org.zenbedex.dao.row;

public class DaoSearchByDir001Row {
	/**
	 * kwdName
	 */
	private java.lang.String fKwdName;
	/**
	 * kwdId
	 */
	private int fKwdId;

	public void setKwdName(final java.lang.String argKwdName) {
		fKwdName = argKwdName;
	}

	/**
	 * kwdName を返します。
	 */
	public java.lang.String getKwdName() {
		return fKwdName;
	}

	/**
	 * kwdId
	 */
	public void setKwdId(final int argKwdId) {
		fKwdId = argKwdId;
	}

	/**
	 * kwdId を返します。
	 */
	public int getKwdId() {
		return fKwdId;
	}

	public DaoSearchByDir001Row() {
	}

	/**
	 * Prints kwd_name before kwd_id, following field order, e.g. "[kwd_name=null,kwd_id=0]" for a
	 * new row.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoSearchByDir001Row[");
		buf.append("kwd_name=" + fKwdName);
		buf.append("," + "kwd_id=" + fKwdId);
		buf.append("]");
		return buf.toString();
	}
}
