/*
 * Escapes a string for a PostgreSQL string literal under standard_conforming_strings on.
 */
package org.zenbedex.util;

import java.io.StringWriter;

/**
 * PostgreSQLで使用できるユーティリティメソッドです。
 */
public class PostgreSQLUtil {
	/**
	 * 指定された文字列をエスケープして、文字列リテラルとして使用できるようにします。
	 * standard_conforming_strings がONの場合のエスケープを実施します。
	 * 
	 * @param original 値ととしてセットする文字列。
	 * @return エスケープされた文字列。
	 */
	public static String escapeStringLiteralAsStandardConforming(String original) {
		// Null comes back as null.
		if(original == null) return original;
		
		StringWriter writer = new StringWriter();
        int length = original.length();
        for(int index = 0; index < length; ++index) {
        	char lookup = original.charAt(index);
            switch(lookup) {
                // A single quote is doubled, so it's becomes it''s.
                case '\'':
                    writer.write('\'');
                    writer.write('\'');
                    break;
                // NUL characters are dropped from the output.
                case '\0':
                    break;
            	// Only _ and % get a backslash, so 50% becomes 50\%.
            	case '_':
            	case '%':
            		// LIKE句でワイルドカードにも使用される文字です。
            		// エスケープして、ワイルドカードとして扱われないようにします。
                    writer.write('\\');
            		writer.write(lookup);
            		break;
                // Every other character, backslash included, is copied unchanged.
                default:
                    writer.write(lookup);
                    break;
            }
        }
        writer.flush();
        return writer.toString();
	}
}
