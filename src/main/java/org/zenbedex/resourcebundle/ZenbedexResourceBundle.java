/*
 * Reads database connection settings and the initial user password from the resource bundle named
 * zenbedex, with a built-in default for each value. A constructor looks the bundle up once, using
 * the default locale, a given locale, or a locale and class loader, and stores it. Each getter
 * starts from its own default, replaces it with the bundle value when a bundle is present, and
 * keeps the default when the key is absent. Every value, the JDBC switch included, comes back as a
 * String.
 */
package org.zenbedex.resourcebundle;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceBundlesの管理クラス。インスタンス化し、メソッドから各情報を取得する。
 * Properties読み出しのお作法はすべてこのクラスで引き受ける。
 */
public class ZenbedexResourceBundle {
	/** このインスタンスが保持するResourceBundle。見つからない場合はnull。 */
	private ResourceBundle fResourceBundle;

	/**
	 * コンストラクタ。各種のインスタンス化方式を整備。java.util.ResourceBundleに準拠する。
	 */
	public ZenbedexResourceBundle() {
		// A missing "zenbedex" bundle is not an error. fResourceBundle stays null and every getter
		// falls back to its built-in default.
		try {
			fResourceBundle = ResourceBundle.getBundle("zenbedex");
		} catch (MissingResourceException ex) {
		}
	}

	/**
	 * Same lookup as the no-argument constructor but for the given locale; a missing bundle again
	 * leaves the field null.
	 */
	public ZenbedexResourceBundle(Locale locale) {
		try {
			fResourceBundle = ResourceBundle.getBundle("zenbedex", locale);
		} catch (MissingResourceException ex) {
		}
	}

	/**
	 * Looks the bundle up through the given class loader as well as the locale, with the same null
	 * fallback when it is missing.
	 */
	public ZenbedexResourceBundle(Locale locale, ClassLoader loader) {
		try {
			fResourceBundle = ResourceBundle.getBundle("zenbedex", locale, loader);
		} catch (MissingResourceException ex) {
		}
	}

	/**
	 * オリジナルのResourceBundleを直接参照したいクライアントに返す。
	 * 
	 * @return java.util.ResourceBundle。ないときはnull。
	 */
	public ResourceBundle getResourceBundle() {
		// May be null when no bundle was found, so callers must check before use.
		return fResourceBundle;
	}

	/**
	 * Javaの値としてDATABASE_JAVAEE_JNDIを返す。
	 * 
	 * @return String Javaの値。
	 */
	public String getDatabaseJavaeeJndi() {
		// Example: with no bundle, or a bundle lacking DATABASE_JAVAEE_JNDI, the result is
		// jdbc/zenbedex; with the key present, its bundle value is returned.
		String strFormat = "jdbc/zenbedex";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("DATABASE_JAVAEE_JNDI");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

	/**
	 * Javaの値としてDATABASE_USE_JAVASEを返す。trueにすれば、javase.jdbcでJDBCを利用する。
	 * falseにすれば、javaee.jndiでcontainerで定義済みのDataSourceにアクセスする。
	 * 
	 * @return String Javaの値。
	 */
	public String getDatabaseUseJavase() {
		// The result is the text "false" or the bundle text, not a boolean, so callers have to
		// compare or parse it themselves.
		String strFormat = "false";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("DATABASE_USE_JAVASE");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

	/**
	 * Javaの値としてDATABASE_JAVASE_JDBC_DRIVERを返す。
	 * 
	 * @return String Javaの値。
	 */
	public String getDatabaseJavaseJdbcDriver() {
		// Only this driver name and the URL below have defaults; any other database needs both
		// keys in the bundle.
		String strFormat = "org.postgresql.Driver";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("DATABASE_JAVASE_JDBC_DRIVER");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

	/**
	 * Javaの値としてDATABASE_JAVASE_JDBC_URLを返す。
	 * 
	 * @return String Javaの値。
	 */
	public String getDatabaseJavaseJdbcUrl() {
		String strFormat = "jdbc:postgresql://localhost/zenbedex";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("DATABASE_JAVASE_JDBC_URL");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

	/**
	 * Javaの値としてDATABASE_JAVASE_JDBC_USERを返す。
	 * 
	 * @return String Javaの値。
	 */
	public String getDatabaseJavaseJdbcUser() {
		String strFormat = "zenbedex";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("DATABASE_JAVASE_JDBC_USER");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

	/**
	 * Javaの値としてDATABASE_JAVASE_JDBC_PASSWORDを返す。
	 * 
	 * @return String Javaの値。
	 */
	public String getDatabaseJavaseJdbcPassword() {
		// The default is used whenever the key is missing, so a deployment that omits this key
		// runs with the built-in value.
		String strFormat = "password";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("DATABASE_JAVASE_JDBC_PASSWORD");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

	/**
	 * Javaの値としてINITIAL_USER_PASSWORDを返す。
	 * 
	 * @return String Javaの値。
	 */
	public String getInitialUserPassword() {
		// Same fallback as the other getters, under its own key INITIAL_USER_PASSWORD.
		String strFormat = "password";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("INITIAL_USER_PASSWORD");
			}
		} catch (MissingResourceException ex) {
			// デフォルト値を使用する。
		}
		return strFormat;
	}

}
