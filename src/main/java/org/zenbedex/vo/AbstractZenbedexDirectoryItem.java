/*
 * Holds a directory entry's context ID, tab-separated context line and name, and renders the line
 * for display.
 */
package org.zenbedex.vo;

import blanco.gettersetter.BlancoGetterSetter;

import java.util.List;

import org.zenbedex.util.ZenbedexCtxtUtil;

public abstract class AbstractZenbedexDirectoryItem {
	@BlancoGetterSetter
	protected int ctxt_id = 0;
	@BlancoGetterSetter
	protected String fullCtxtLine;
	@BlancoGetterSetter
	protected String name;
	
	/**
	 * コンテキスト行を「 > 」区切りの表示用文字列として取得します。
	 */
	public String getFullCtxtLineByDisplayString() {
		// A null line shows as empty; otherwise fields are joined with " > ", so "A\tB\tC" reads
		// "A > B > C", and empty fields vanish in the split.
		if(fullCtxtLine == null) return "";
		
		List<String> ctxtLineList = ZenbedexCtxtUtil.splitCtxtLine(fullCtxtLine);
		
		StringBuilder result = new StringBuilder();
		for(int index = 0; index < ctxtLineList.size(); index++) {
			if(index != 0) {
				result.append(" > ");
			}
			result.append(ctxtLineList.get(index));
		}
		
		return result.toString();
	}
}
