/*
 * Supplies the user-facing messages, each getter reading one key from the ZenbedexMessage bundle
 * and falling back to a built-in English text when the bundle or key is missing. The constructors
 * pick the locale and class loader once, and every getter then reads the shared bundle field.
 * Getters that take arguments pass the text through MessageFormat, while the others return it
 * unchanged, so quote characters and braces in bundle texts are handled differently in the two
 * groups.
 */
package org.zenbedex.message;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class provides messages as a ResourceBundle technology.
 *
 * @see java.util.MissingResourceException
 * @see java.util.ResourceBundle
 * @see java.util.Locale
 * @see java.text.MessageFormat
 */
class ZenbedexMessageResourceBundle {

	/**
	 * Null when the bundle could not be loaded; every getter checks for this and keeps its own
	 * fallback text instead.
	 */
	private ResourceBundle fResourceBundle;

	/**
	 * Default Constructor
	 */
	public ZenbedexMessageResourceBundle() {
		// Uses the JVM default locale. A missing bundle is swallowed rather than thrown, so
		// construction goes on and the getters fall back to English.
		try {
			fResourceBundle = ResourceBundle.getBundle("org/zenbedex/message/ZenbedexMessage");
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
	}

	/**
	 * Constructor with Locale
	 * @param locale Locale of the message
	 */
	public ZenbedexMessageResourceBundle(final Locale locale) {
		// ResourceBundle picks the closest match for this locale through its usual fallback chain.
		// Only MissingResourceException is caught, so a null locale still throws
		// NullPointerException.
		try {
			fResourceBundle = ResourceBundle
					.getBundle("org/zenbedex/message/ZenbedexMessage", locale);
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
	}

	/**
	 * Constructor with Locale and ClassLoader
	 *
	 * @param locale Locale of the message
	 * @param loader Class Loader
	 */
	public ZenbedexMessageResourceBundle(final Locale locale, final ClassLoader loader) {
		// Also lets the caller choose the class loader that finds the bundle files; a null loader
		// likewise throws out of the constructor.
		try {
			fResourceBundle = ResourceBundle
					.getBundle("org/zenbedex/message/ZenbedexMessage", locale, loader);
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
	}

	/**
	 * Returns ResourceBundle
	 *
	 * @return Resource Bundle
	 */
	public ResourceBundle getResourceBundle(){
		// May return null when the bundle failed to load, so callers must check before use.
		return fResourceBundle;
	}

	/**
	 * Key M0010001 with one argument. Example: userCode "U001" gives "User [U001] is logged on
	 * successfully." with the fallback text; a null userCode is formatted as the word null.
	 */
	public String getM0010001(final String userCode){
		String strFormat = "User [{0}] is logged on successfully.";
		try {
			// The null check covers a failed load and the catch covers a loaded bundle that lacks
			// this key, so in either case the fallback text stays.
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0010001");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		// MessageFormat treats single quotes as quoting, so an apostrophe in a bundle text for a
		// formatted key must be written as two quotes to appear in the output.
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		// Passing null as the FieldPosition means no field position is tracked; only the built
		// text in strbuf is used.
		messageFormat.format((Object[])(new Object[] {userCode}),strbuf,null);
		return strbuf.toString();
	}

	/**
	 * Unformatted getters such as this one return the bundle text as stored, so any braces or
	 * quotes in it appear literally.
	 */
	public String getM0010002(){
		String strFormat = "Log On failed. User code or password is incorrect.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0010002");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}

	public String getM0010003(){
		String strFormat = "Cannot log on to Zenbedex with system error. Please retry after a moment.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0010003");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}

	public String getM0010004(){
		String strFormat = "Cannot log on to Zenbedex with system fatal error. Please retry after a moment.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0010004");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}

	public String getM0010005(final String userCode){
		String strFormat = "User [{0}] is logged on as a special super user mode for initialize purpose.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0010005");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {userCode}),strbuf,null);
		return strbuf.toString();
	}

	public String getM0010011(final String userCode){
		// {0} appears twice, and MessageFormat fills both places with the same argument: "U001"
		// yields "User [U001] cannot log on. [U001] is a special user code for this system."
		String strFormat = "User [{0}] cannot log on. [{0}] is a special user code for this system.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0010011");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {userCode}),strbuf,null);
		return strbuf.toString();
	}

	public String getM0020001(){
		String strFormat = "Initial user is added.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0020001");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}

	public String getM0020002(){
		String strFormat = "Initial data is added.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0020002");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}

	/**
	 * The count arrives as a String, so MessageFormat inserts it as given with no locale number
	 * grouping: "1500" stays "1500" rather than becoming "1,500".
	 */
	public String getM0020003(final String userCount){
		String strFormat = "Initial user is already exist. No data added. Current user count is [{0}].";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M0020003");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {userCount}),strbuf,null);
		return strbuf.toString();
	}

	public String getM1010001(final String kwdName){
		String strFormat = "Children Keyword [{0}] is added.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M1010001");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {kwdName}),strbuf,null);
		return strbuf.toString();
	}

	public String getM1010002(){
		String strFormat = "Keyword is not specified. Please input keyword name.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M1010002");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}

	public String getM1010011(final String murmurText){
		String strFormat = "Murmur [{0}] is added.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M1010011");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {murmurText}),strbuf,null);
		return strbuf.toString();
	}

	public String getM1010012(){
		String strFormat = "Murmur is not specified. Please input Murmur.";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M1010012");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		return strFormat;
	}


	public String getM9010001(final String topLocation){
		String strFormat = "Cannot access to this page in this condition. Navigation location is top:[{0}].";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M9010001");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {topLocation}),strbuf,null);
		return strbuf.toString();
	}

	/**
	 * Arguments are placed by index: topLocation fills {0} and subLocation fills {1}, so the array
	 * order must match the placeholders in both the fallback and any bundle text. Example: "home"
	 * and "edit" end the message with "top:[home], sub:[edit]."
	 */
	public String getM9010002(final String topLocation, final String subLocation){
		String strFormat = "Cannot access to this page in this condition. Navigation location is top:[{0}], sub:[{1}].";
		try {
			if (fResourceBundle != null) {
				strFormat = fResourceBundle.getString("M9010002");
			}
		} catch (MissingResourceException ex) {
			// ResourceBundle not available.
		}
		final MessageFormat messageFormat = new MessageFormat(strFormat);
		final StringBuffer strbuf = new StringBuffer();
		messageFormat.format((Object[])(new Object[] {topLocation, subLocation}),strbuf,null);
		return strbuf.toString();
	}
}
