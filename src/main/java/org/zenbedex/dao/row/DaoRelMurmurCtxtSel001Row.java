/*
 * Holds nine values: seven ints (murmurId, sortPriority, localeId, murmurType, murmurVisibility,
 * referMurmurId and ownerUserId), a java.util.Date murmurDate and a String murmurText.
 * sortPriority sits second, directly after murmurId. Setters store values without checks. Ints
 * read 0 until set, so an unset value looks like a stored 0, while the Date and String stay null.
 */
package org.zenbedex.dao.row;

public class DaoRelMurmurCtxtSel001Row {
	/**
	 * murmurId
	 */
	private int fMurmurId;
	/**
	 * sortPriority
	 */
	private int fSortPriority;
	/**
	 * localeId
	 */
	private int fLocaleId;
	/**
	 * murmurType
	 */
	private int fMurmurType;
	/**
	 * murmurVisibility
	 */
	private int fMurmurVisibility;
	/**
	 * murmurDate
	 */
	private java.util.Date fMurmurDate;
	/**
	 * murmurText
	 */
	private java.lang.String fMurmurText;
	/**
	 * referMurmurId
	 */
	private int fReferMurmurId;
	/**
	 * ownerUserId
	 */
	private int fOwnerUserId;

	/**
	 * murmurId
	 */
	public void setMurmurId(final int argMurmurId) {
		fMurmurId = argMurmurId;
	}

	/**
	 * murmurId
	 */
	public int getMurmurId() {
		return fMurmurId;
	}

	/**
	 * sortPriority
	 */
	public void setSortPriority(final int argSortPriority) {
		// Any int is accepted, including negatives; no ordering rule is enforced here.
		fSortPriority = argSortPriority;
	}

	/**
	 * sortPriority
	 */
	public int getSortPriority() {
		return fSortPriority;
	}

	/**
	 * localeId
	 */
	public void setLocaleId(final int argLocaleId) {
		fLocaleId = argLocaleId;
	}

	/**
	 * localeId
	 */
	public int getLocaleId() {
		return fLocaleId;
	}

	/**
	 * murmurType
	 */
	public void setMurmurType(final int argMurmurType) {
		fMurmurType = argMurmurType;
	}

	/**
	 * murmurType
	 */
	public int getMurmurType() {
		return fMurmurType;
	}

	/**
	 * murmurVisibility
	 */
	public void setMurmurVisibility(final int argMurmurVisibility) {
		fMurmurVisibility = argMurmurVisibility;
	}

	/**
	 * murmurVisibility
	 */
	public int getMurmurVisibility() {
		return fMurmurVisibility;
	}

	/**
	 * murmurDate
	 */
	public void setMurmurDate(final java.util.Date argMurmurDate) {
		// Stores the caller's Date object itself, not a copy, so later changes to it are visible
		// through this row.
		fMurmurDate = argMurmurDate;
	}

	/**
	 * murmurDate
	 */
	public java.util.Date getMurmurDate() {
		// Returns the held Date instance; mutating it mutates the row.
		return fMurmurDate;
	}

	/**
	 * murmurText
	 */
	public void setMurmurText(final java.lang.String argMurmurText) {
		fMurmurText = argMurmurText;
	}

	/**
	 * murmurText
	 */
	public java.lang.String getMurmurText() {
		return fMurmurText;
	}

	/**
	 * referMurmurId
	 */
	public void setReferMurmurId(final int argReferMurmurId) {
		fReferMurmurId = argReferMurmurId;
	}

	/**
	 * referMurmurId
	 */
	public int getReferMurmurId() {
		return fReferMurmurId;
	}

	/**
	 * ownerUserId
	 */
	public void setOwnerUserId(final int argOwnerUserId) {
		fOwnerUserId = argOwnerUserId;
	}

	/**
	 * ownerUserId
	 */
	public int getOwnerUserId() {
		return fOwnerUserId;
	}

	/**
	 * Every int starts at 0, and the Date and String start at null.
	 */
	public DaoRelMurmurCtxtSel001Row() {
	}

	/**
	 * Appends the nine values in declaration order, with sort_priority second. murmur_date comes
	 * from Date.toString(), so it follows the JVM default time zone, and null references print as
	 * "null".
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row[");
		buf.append("murmur_id=" + fMurmurId);
		buf.append("," + "sort_priority=" + fSortPriority);
		buf.append("," + "locale_id=" + fLocaleId);
		buf.append("," + "murmur_type=" + fMurmurType);
		buf.append("," + "murmur_visibility=" + fMurmurVisibility);
		buf.append("," + "murmur_date=" + fMurmurDate);
		buf.append("," + "murmur_text=" + fMurmurText);
		buf.append("," + "refer_murmur_id=" + fReferMurmurId);
		buf.append("," + "owner_user_id=" + fOwnerUserId);
		buf.append("]");
		return buf.toString();
	}
}
