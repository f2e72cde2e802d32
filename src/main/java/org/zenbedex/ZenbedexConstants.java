/*
 * Exposes the application version string both as a constant and through a static getter.
 */
package org.zenbedex;

import blanco.fw.BlancoGeneratedBy;

@BlancoGeneratedBy(name="Blanco2g")

/**
 * Manjyu定数クラスです。 （文字列型定数）
 */

public class ZenbedexConstants extends AbstractZenbedexConstants {
	/**
	 * アプリケーションのバージョン番号です。
	 */
	public static final String VERSION = "0.0.9-201211212112"; 
	
	/**
	 * アプリケーションのバージョン番号。
	 * @return アプリケーションのバージョン番号。
	 */
	public static String getVersion() {
		return VERSION; 
	}
}
