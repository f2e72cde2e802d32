/*
 * Holds ctxtId, ctxtLevel and kwdId as ints, which read 0 until set, and kwdName as a String,
 * which stays null until set.
 */
package org.zenbedex.dao.row;

public class DaoCtxtSel003Row {
	/**
	 * ctxtId
	 */
	private int fCtxtId;
	/**
	 * ctxtLevel
	 */
	private int fCtxtLevel;
	/**
	 * kwdId
	 */
	private int fKwdId;
	/**
	 * kwdName
	 */
	private java.lang.String fKwdName;

	/**
	 * Setters store values exactly as given, with no range or null checks.
	 */
	public void setCtxtId(final int argCtxtId) {
		fCtxtId = argCtxtId;
	}

	/**
	 * ctxtId を返します。
	 */
	public int getCtxtId() {
		return fCtxtId;
	}

	public void setCtxtLevel(final int argCtxtLevel) {
		fCtxtLevel = argCtxtLevel;
	}

	/**
	 * ctxtLevel を返します。
	 */
	public int getCtxtLevel() {
		return fCtxtLevel;
	}

	public void setKwdId(final int argKwdId) {
		fKwdId = argKwdId;
	}

	/**
	 * kwdId を返します。
	 */
	public int getKwdId() {
		return fKwdId;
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

	public DaoCtxtSel003Row() {
	}

	/**
	 * Values are appended in field order under snake_case labels; an unset kwdName prints as
	 * "kwd_name=null".
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoCtxtSel003Row[");
		buf.append("ctxt_id=" + fCtxtId);
		buf.append("," + "ctxt_level=" + fCtxtLevel);
		buf.append("," + "kwd_id=" + fKwdId);
		buf.append("," + "kwd_name=" + fKwdName);
		buf.append("]");
		return buf.toString();
	}
}
