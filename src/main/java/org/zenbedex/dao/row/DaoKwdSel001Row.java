/*
 * Holds one nullable Integer named max; an unset or null value stays null rather than 0.
 */
package org.zenbedex.dao.row;

public class DaoKwdSel001Row {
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

	public DaoKwdSel001Row() {
	}

	/**
	 * Prints e.g. "org.zenbedex.dao.row.DaoKwdSel001Row[max=7]", or "max=null" when unset.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoKwdSel001Row[");
		buf.append("max=" + fMax);
		buf.append("]");
		return buf.toString();
	}
}
