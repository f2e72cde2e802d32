/*
 * Holds eight values: six ints (murmurId, localeId, murmurType, murmurVisibility, referMurmurId
 * and ownerUserId), a java.util.Date murmurDate and a String murmurText. None of them is
 * validated. The ints read 0 until set, so 0 cannot be told apart from a value that was never
 * filled, while the Date and the String stay null.
 */
package org.zenbedex.dao.row;

public class DaoMurmurSel002Row {
	/**
	 * murmurId
	 */
	private int fMurmurId;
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
		// Keeps the caller's Date object itself rather than a copy, so later changes to that Date
		// show up in this row.
		fMurmurDate = argMurmurDate;
	}

	/**
	 * murmurDate
	 */
	public java.util.Date getMurmurDate() {
		// Returns the stored Date object, so changing it changes the row.
		return fMurmurDate;
	}

	/**
	 * murmurText
	 */
	public void setMurmurText(final java.lang.String argMurmurText) {
		// Text is stored as given; null and empty strings are both accepted.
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
	 * All ints start at 0, and the Date and String start at null.
	 */
	public DaoMurmurSel002Row() {
	}

	/**
	 * Appends all eight values in declaration order under snake_case labels. murmur_date uses
	 * Date.toString(), so its text depends on the JVM default time zone.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoMurmurSel002Row[");
		buf.append("murmur_id=" + fMurmurId);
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
