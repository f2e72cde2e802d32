/*
 * Exposes the inherited directory item fields through plain getters and setters; getCtxtId and
 * setCtxtId read and write the ctxt_id field.
 */
package org.zenbedex.vo;

import blanco.fw.BlancoGeneratedBy;

@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexDirectoryItem
	extends AbstractZenbedexDirectoryItem {

	
	
	public int getCtxtId() {
		return ctxt_id;
	}
	
	public void setCtxtId(int ctxt_id) {
		this.ctxt_id = ctxt_id;
	}
	
	public String getFullCtxtLine() {
		return fullCtxtLine;
	}
	
	public void setFullCtxtLine(String fullCtxtLine) {
		this.fullCtxtLine = fullCtxtLine;
	}
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	
	
}
