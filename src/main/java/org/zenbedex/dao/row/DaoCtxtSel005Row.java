/*
 * Holds an int ctxtId and a String kwdName; the int reads 0 until set and the String stays null.
 */
package org.zenbedex.dao.row;

public class DaoCtxtSel005Row {
	/**
	 * ctxtId
	 */
	private int fCtxtId;
	/**
	 * kwdName
	 */
	private java.lang.String fKwdName;

	public void setCtxtId(final int argCtxtId) {
		fCtxtId = argCtxtId;
	}

	/**
	 * ctxtId を返します。
	 */
	public int getCtxtId() {
		return fCtxtId;
	}

	public void setKwdName(final java.lang.String argKwdName) {
		fKwdName = argKwdName;
	}

	/**
	 * kwdName を返します。
	 */
	public java.lang.String getKwdName() {
		return fKwdName;
	}

	public DaoCtxtSel005Row() {
	}

	/**
	 * Labels the values ctxt_id and kwd_name in that order, printing "null" for an unset name.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoCtxtSel005Row[");
		buf.append("ctxt_id=" + fCtxtId);
		buf.append("," + "kwd_name=" + fKwdName);
		buf.append("]");
		return buf.toString();
	}
}
