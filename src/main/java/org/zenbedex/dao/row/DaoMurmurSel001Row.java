/*
 * Holds one nullable Integer named max; null is kept as null rather than turned into 0.
 */
package org.zenbedex.dao.row;

public class DaoMurmurSel001Row {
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

	public DaoMurmurSel001Row() {
	}

	/**
	 * Prints e.g. "org.zenbedex.dao.row.DaoMurmurSel001Row[max=null]" for a new row.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoMurmurSel001Row[");
		buf.append("max=" + fMax);
		buf.append("]");
		return buf.toString();
	}
}
