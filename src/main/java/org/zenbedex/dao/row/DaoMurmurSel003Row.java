/*
 * Holds the same eight values as a plain container: six ints (murmurId, localeId, murmurType,
 * murmurVisibility, referMurmurId and ownerUserId), a java.util.Date murmurDate and a String
 * murmurText. Nothing is checked on set. Ints default to 0, which is indistinguishable from a
 * stored 0, and the Date and String default to null.
 */
package org.zenbedex.dao.row;

public class DaoMurmurSel003Row {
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
	 * murmurId を返します。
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
	 * localeId を返します。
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
	 * murmurType を返します。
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
	 * murmurVisibility を返します。
	 */
	public int getMurmurVisibility() {
		return fMurmurVisibility;
	}

	/**
	 * murmurDate
	 */
	public void setMurmurDate(final java.util.Date argMurmurDate) {
		// The Date reference is kept as passed, with no copy, so mutating the caller's object
		// alters this row too.
		fMurmurDate = argMurmurDate;
	}

	/**
	 * murmurDate を返します。
	 */
	public java.util.Date getMurmurDate() {
		// Hands out the same Date instance that is held here; changes made through it affect the
		// row.
		return fMurmurDate;
	}

	/**
	 * murmurText
	 */
	public void setMurmurText(final java.lang.String argMurmurText) {
		// Accepts any String, including null or empty.
		fMurmurText = argMurmurText;
	}

	/**
	 * murmurText を返します。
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
	 * referMurmurId を返します。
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
	 * ownerUserId を返します。
	 */
	public int getOwnerUserId() {
		return fOwnerUserId;
	}

	/**
	 * A fresh row has every int at 0 and the Date and String at null.
	 */
	public DaoMurmurSel003Row() {
	}

	/**
	 * Lists all eight fields in declaration order with snake_case labels. The date is rendered by
	 * Date.toString(), which uses the JVM default time zone, and unset references print as null.
	 */
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append("org.zenbedex.dao.row.DaoMurmurSel003Row[");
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
