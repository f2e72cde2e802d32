/*
 * Adds accessors for the date and the murmur item list; the list has a getter only.
 */
package org.zenbedex.vo;

import blanco.fw.BlancoGeneratedBy;

import java.util.Date;
import java.util.List;

@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexMurmurBydateItem
	extends AbstractZenbedexMurmurBydateItem {

	
	
	public Date getDate() {
		return date;
	}

	
	
	public void setDate(Date date) {
		this.date = date;
	}

	
	
	/**
	 * Returns the live list, so additions change this item.
	 */
	public List<ZenbedexMurmurItem> getMurmurItemList() {
		return murmurItemList;
	}

	
	
}
