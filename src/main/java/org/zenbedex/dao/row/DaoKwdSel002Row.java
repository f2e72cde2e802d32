/*
 * Holds a single int kwdId, which reads 0 until set.
 */
package org.zenbedex.dao.row;

public class DaoKwdSel002Row {
	/**
	 * kwdId
	 */
	private int fKwdId;

	public void setKwdId(final int argKwdId) {
		fKwdId = argKwdId;
	}

	/**
	 * kwdId を返します。
	 */
	public int getKwdId() {
		return fKwdId;
	}

	public DaoKwdSel002Row() {
	}

	/**
	 * Prints the value under the label kwd_id, e.g.
	 * "org.zenbedex.dao.row.DaoKwdSel002Row[kwd_id=12]".
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoKwdSel002Row[");
		buf.append("kwd_id=" + fKwdId);
		buf.append("]");
		return buf.toString();
	}
}
