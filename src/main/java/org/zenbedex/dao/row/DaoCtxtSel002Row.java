/*
 * Holds four ints (ctxtId, kwdId, ctxtEndpointLevel and sortPriority) with no validation. Because
 * all four are primitives, a value that was never set reads as 0, not null.
 */
package org.zenbedex.dao.row;

public class DaoCtxtSel002Row {
	/**
	 * ctxtId
	 */
	private int fCtxtId;
	/**
	 * kwdId
	 */
	private int fKwdId;
	/**
	 * ctxtEndpointLevel
	 */
	private int fCtxtEndpointLevel;
	/**
	 * sortPriority
	 */
	private int fSortPriority;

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
	 * kwdId
	 */
	public void setKwdId(final int argKwdId) {
		fKwdId = argKwdId;
	}

	/**
	 * kwdId
	 */
	public int getKwdId() {
		return fKwdId;
	}

	/**
	 * ctxtEndpointLevel
	 */
	public void setCtxtEndpointLevel(final int argCtxtEndpointLevel) {
		fCtxtEndpointLevel = argCtxtEndpointLevel;
	}

	/**
	 * ctxtEndpointLevel
	 */
	public int getCtxtEndpointLevel() {
		return fCtxtEndpointLevel;
	}

	/**
	 * sortPriority
	 */
	public void setSortPriority(final int argSortPriority) {
		fSortPriority = argSortPriority;
	}

	/**
	 * sortPriority
	 */
	public int getSortPriority() {
		return fSortPriority;
	}

	/**
	 * Leaves every field at 0; callers fill the row through the setters.
	 */
	public DaoCtxtSel002Row() {
	}

	/**
	 * Labels each value with a snake_case column name in field order, e.g.
	 * "[ctxt_id=3,kwd_id=0,ctxt_endpoint_level=0,sort_priority=1]" after the class name.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoCtxtSel002Row[");
		buf.append("ctxt_id=" + fCtxtId);
		buf.append("," + "kwd_id=" + fKwdId);
		buf.append("," + "ctxt_endpoint_level=" + fCtxtEndpointLevel);
		buf.append("," + "sort_priority=" + fSortPriority);
		buf.append("]");
		return buf.toString();
	}
}
