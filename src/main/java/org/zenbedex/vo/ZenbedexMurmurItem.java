/*
 * Exposes a murmur's values, kept in the snake-case fields of AbstractZenbedexMurmurItem, through
 * plain getters and setters with no checks or conversions.
 */
package org.zenbedex.vo;

import blanco.fw.BlancoGeneratedBy;

import java.util.Date;

@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexMurmurItem
	extends AbstractZenbedexMurmurItem {

	
	
	/**
	 * Accessors use camel case names for the snake case fields.
	 */
	public int getMurmurId() {
		return murmur_id;
	}
	
	public void setMurmurId(int murmur_id) {
		this.murmur_id = murmur_id;
	}
	
	public int getLocaleId() {
		return locale_id;
	}
	
	public void setLocaleId(int locale_id) {
		this.locale_id = locale_id;
	}
	
	/**
	 * In the keyword tests a murmur added as plain text comes back with type 11 and one added as a
	 * URL with type 21.
	 */
	public int getMurmurType() {
		return murmur_type;
	}
	
	public void setMurmurType(int murmur_type) {
		this.murmur_type = murmur_type;
	}
	
	public int getMurmurVisibility() {
		return murmur_visibility;
	}
	
	public void setMurmurVisibility(int murmur_visibility) {
		this.murmur_visibility = murmur_visibility;
	}
	
	public Date getDate() {
		return date;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}
	
	public String getText() {
		return text;
	}
	
	public void setText(String text) {
		this.text = text;
	}
	
	/**
	 * The murmur page lists murmurs whose refer id equals a murmur's id as its replies; the tests
	 * add murmurs that answer nothing with 0.
	 */
	public int getReferMurmurId() {
		return refer_murmur_id;
	}
	
	public void setReferMurmurId(int refer_murmur_id) {
		this.refer_murmur_id = refer_murmur_id;
	}
	
	public String getUserCd() {
		return user_cd;
	}
	
	public void setUserCd(String user_cd) {
		this.user_cd = user_cd;
	}
	
	
	
}
