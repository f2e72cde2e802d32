/*
 * Holds an int kwdId and two Strings, kwdName and kwdNameNormal, each stored as given with nothing
 * tying the two names together.
 */
package org.zenbedex.dao.row;

public class DaoSearchByKwd001Row {
	/**
	 * kwdId
	 */
	private int fKwdId;
	/**
	 * kwdName
	 */
	private java.lang.String fKwdName;
	/**
	 * kwdNameNormal
	 */
	private java.lang.String fKwdNameNormal;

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
	 * kwdName
	 */
	public void setKwdName(final java.lang.String argKwdName) {
		fKwdName = argKwdName;
	}

	/**
	 * kwdName
	 */
	public java.lang.String getKwdName() {
		return fKwdName;
	}

	/**
	 * kwdNameNormal
	 */
	public void setKwdNameNormal(final java.lang.String argKwdNameNormal) {
		// Set independently of kwdName; changing one never updates the other.
		fKwdNameNormal = argKwdNameNormal;
	}

	/**
	 * kwdNameNormal
	 */
	public java.lang.String getKwdNameNormal() {
		return fKwdNameNormal;
	}

	public DaoSearchByKwd001Row() {
	}

	/**
	 * Prints kwd_id, kwd_name and kwd_name_normal in that order; either name prints as null when
	 * unset.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoSearchByKwd001Row[");
		buf.append("kwd_id=" + fKwdId);
		buf.append("," + "kwd_name=" + fKwdName);
		buf.append("," + "kwd_name_normal=" + fKwdNameNormal);
		buf.append("]");
		return buf.toString();
	}
}
