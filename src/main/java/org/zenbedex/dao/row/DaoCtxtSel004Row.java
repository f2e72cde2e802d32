/*
 * Holds an int ctxtId, which is 0 until set, and a String bodykwdname, which is null until set;
 * neither is checked.
 */
package org.zenbedex.dao.row;

public class DaoCtxtSel004Row {
	/**
	 * ctxtId
	 */
	private int fCtxtId;
	/**
	 * bodykwdname
	 */
	private java.lang.String fBodykwdname;

	/**
	 * ctxtId
	 */
	public void setCtxtId(final int argCtxtId) {
		fCtxtId = argCtxtId;
	}

	/**
	 * ctxtId
	 */
	public int getCtxtId() {
		return fCtxtId;
	}

	/**
	 * bodykwdname
	 */
	public void setBodykwdname(final java.lang.String argBodykwdname) {
		// Stores the reference as given; null is accepted.
		fBodykwdname = argBodykwdname;
	}

	/**
	 * bodykwdname
	 */
	public java.lang.String getBodykwdname() {
		return fBodykwdname;
	}

	public DaoCtxtSel004Row() {
	}

	/**
	 * Produces e.g. "org.zenbedex.dao.row.DaoCtxtSel004Row[ctxt_id=5,bodykwdname=null]" when only
	 * the id was set.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoCtxtSel004Row[");
		buf.append("ctxt_id=" + fCtxtId);
		buf.append("," + "bodykwdname=" + fBodykwdname);
		buf.append("]");
		return buf.toString();
	}
}
