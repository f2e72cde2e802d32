/*
 * Holds one nullable Integer named max; a null value stays null instead of becoming 0.
 */
package org.zenbedex.dao.row;

public class DaoCtxtSel001Row {
	/**
	 * MAX
	 */
	private java.lang.Integer fMax;

	public void setMax(final java.lang.Integer argMax) {
		fMax = argMax;
	}

	/**
	 * MAX を返します。
	 */
	public java.lang.Integer getMax() {
		return fMax;
	}

	public DaoCtxtSel001Row() {
	}

	/**
	 * A new row prints as "org.zenbedex.dao.row.DaoCtxtSel001Row[max=null]".
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoCtxtSel001Row[");
		buf.append("max=" + fMax);
		buf.append("]");
		return buf.toString();
	}
}
