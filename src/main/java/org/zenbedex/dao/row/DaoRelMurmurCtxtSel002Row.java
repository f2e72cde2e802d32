/*
 * Carries the same nine values as an unchecked holder: seven ints (murmurId, sortPriority,
 * localeId, murmurType, murmurVisibility, referMurmurId and ownerUserId), a java.util.Date
 * murmurDate and a String murmurText. Field order puts sortPriority right after murmurId.
 * Primitive ints default to 0, so a missing value and a stored 0 look the same, and the Date and
 * String default to null.
 */
package org.zenbedex.dao.row;

public class DaoRelMurmurCtxtSel002Row {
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
		// Stored as given; negative and zero values pass through unchanged.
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
		// The reference is kept, with no copy, so the caller and this row share one Date object.
		fMurmurDate = argMurmurDate;
	}

	/**
	 * murmurDate
	 */
	public java.util.Date getMurmurDate() {
		// Gives back the shared Date instance; changes through it show up in the row.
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
	 * Starts with all ints at 0 and both references at null.
	 */
	public DaoRelMurmurCtxtSel002Row() {
	}

	/**
	 * Writes all nine fields in declaration order under snake_case labels. The date text comes
	 * from Date.toString() and thus the JVM default time zone, and unset references appear as
	 * null.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoRelMurmurCtxtSel002Row[");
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
