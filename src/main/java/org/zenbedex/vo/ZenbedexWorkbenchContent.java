/*
 * Adds plain getters and setters for the three workbench fields inherited from
 * AbstractZenbedexWorkbenchContent, which is the class that implements Serializable.
 */
package org.zenbedex.vo;

import blanco.fw.BlancoGeneratedBy;

@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexWorkbenchContent
	extends AbstractZenbedexWorkbenchContent {

	
	
	/**
	 * Plain accessors for the fields declared in AbstractZenbedexWorkbenchContent, which make this
	 * class serializable.
	 */
	public String getLatestKeyword() {
		return latestKeyword;
	}

	
	
	public void setLatestKeyword(String latestKeyword) {
		this.latestKeyword = latestKeyword;
	}

	
	
	public String getLatestCtxtFullPath() {
		return latestCtxtFullPath;
	}

	
	
	public void setLatestCtxtFullPath(String latestCtxtFullPath) {
		this.latestCtxtFullPath = latestCtxtFullPath;
	}

	
	
	/**
	 * Returns 0, the int default, until a value is set.
	 */
	public int getLatestMurmurId() {
		return latestMurmurId;
	}

	
	
	public void setLatestMurmurId(int latestMurmurId) {
		this.latestMurmurId = latestMurmurId;
	}

	
	
}
