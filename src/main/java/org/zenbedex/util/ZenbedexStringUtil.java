/*
 * Normalises text for comparison and trims both ASCII and full-width spaces.
 */
package org.zenbedex.util;

public class ZenbedexStringUtil {
	/**
	 * 
	 * 文字列として正規化した項目のみを取得します。
	 * 小文字化、全角スペースを半角スペースに変更します。
	 * (拡張) 半角カナを全角化する処理を入れるとなおよい(Normalizerの#normalize())
	 * (拡張) ひらがな・カタカナを同一視する処理を入れるとなおよい
	 */
	public static String getNormalString(String original) {
		// A null argument fails at toLowerCase; each U+3000 space becomes an ASCII space.
		String work = original;
		work = work.toLowerCase();
		work = work.replace('　', ' ');
		return work;
	}
	
	public static String trim(String stringToTrim) {
		if(stringToTrim == null) {
			return null;
		}
		String beforeString;
		do {
			beforeString = stringToTrim;
			stringToTrim = stringToTrim.trim();
			
			if(stringToTrim.startsWith("　")) {
				stringToTrim = stringToTrim.substring(1);
			}
			if(stringToTrim.endsWith("　")) {
				stringToTrim = stringToTrim.substring(0, stringToTrim.length() - 1);
			}
		} while(!beforeString.equals(stringToTrim));
		return stringToTrim;
	}
}
