/*
 * Each message id gets two methods. A getM method takes the text from the same-named method of the
 * shared fBundle and puts the bracketed id in front of it. A getFacesM method wraps that string as
 * a FacesMessage summary with a fixed severity. Every String parameter is checked for null in both
 * methods, so a null argument fails with IllegalArgumentException before the bundle is reached.
 * Callers choose a message only by method name, so each id's prefix, text source and severity are
 * fixed in one place.
 */
package org.zenbedex.message;

import javax.faces.application.FacesMessage;

/**
 * アプリケーションで表示するメッセージを集約したクラスです。
 * このクラスを介してメッセージを表示すれば、メッセージ文字列、FacesMessage、重要度決定を一元管理できます。
 */
public class ZenbedexMessage
{
	/** メッセージ・リソース・バンドル */
	protected final ZenbedexMessageResourceBundle fBundle = new ZenbedexMessageResourceBundle();
	
	/**
	 * メッセージ[M0010001]を作成して返します。
	 */
	public String getM0010001(final String arg0){
		// Rejects null first, with an exception that names this method and parameter, so the
		// failure does not depend on what the bundle does with null.
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM0010001]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		// The id and one space come before the bundle text: if the bundle returns X for the
		// argument, the result is [M0010001] X.
		return ( "[M0010001] " + fBundle.getM0010001(arg0) );
	}

	/**
	 * メッセージ[M0010002]を作成して返します。
	 */
	public String getM0010002(){
		// No-argument messages have no check; the result is just the prefix followed by the bundle
		// text.
		return ( "[M0010002] " + fBundle.getM0010002() );
	}

	/**
	 * メッセージ[M0010003]を作成して返します。
	 */
	public String getM0010003(){
		return ( "[M0010003] " + fBundle.getM0010003() );
	}

	/**
	 * メッセージ[M0010004]を作成して返します。
	 */
	public String getM0010004(){
		return ( "[M0010004] " + fBundle.getM0010004() );
	}

	/**
	 * メッセージ[M0010005]を作成して返します。
	 */
	public String getM0010005(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM0010005]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M0010005] " + fBundle.getM0010005(arg0) );
	}

	/**
	 * メッセージ[M0010011]を作成して返します。
	 */
	public String getM0010011(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM0010011]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M0010011] " + fBundle.getM0010011(arg0) );
	}

	/**
	 * メッセージ[M0020001]を作成して返します。
	 */
	public String getM0020001(){
		return ( "[M0020001] " + fBundle.getM0020001() );
	}

	/**
	 * メッセージ[M0020002]を作成して返します。
	 */
	public String getM0020002(){
		return ( "[M0020002] " + fBundle.getM0020002() );
	}

	/**
	 * メッセージ[M0020003]を作成して返します。
	 */
	public String getM0020003(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM0020003]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M0020003] " + fBundle.getM0020003(arg0) );
	}

	/**
	 * メッセージ[M1010001]を作成して返します。
	 */
	public String getM1010001(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM1010001]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M1010001] " + fBundle.getM1010001(arg0) );
	}

	/**
	 * メッセージ[M1010002]を作成して返します。
	 */
	public String getM1010002(){
		return ( "[M1010002] " + fBundle.getM1010002() );
	}

	/**
	 * メッセージ[M1010011]を作成して返します。
	 */
	public String getM1010011(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM1010011]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M1010011] " + fBundle.getM1010011(arg0) );
	}

	/**
	 * メッセージ[M1010012]を作成して返します。
	 */
	public String getM1010012(){
		return ( "[M1010012] " + fBundle.getM1010012() );
	}

	/**
	 * メッセージ[M9010001]を作成して返します。
	 */
	public String getM9010001(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM9010001]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M9010001] " + fBundle.getM9010001(arg0) );
	}

	/**
	 * メッセージ[M9010002]を作成して返します。
	 */
	public String getM9010002(final String arg0, final String arg1){
		// The arguments are checked in order, so when both are null the exception names arg0.
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getM9010002]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		if(arg1 == null) throw new IllegalArgumentException("メソッド[getM9010002]のパラメータ[arg1]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return ( "[M9010002] " + fBundle.getM9010002(arg0, arg1) );
	}

	/**
	 * メッセージ[M0010001]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0010001(final String arg0){
		// Checked again here so that the exception names getFacesM0010001 rather than the inner
		// getM0010001 call.
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM0010001]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		// Severity INFO; the formatted string is the summary and the detail is null, so the
		// prefixed text is all the message carries.
		return new FacesMessage(FacesMessage.SEVERITY_INFO, getM0010001(arg0), null);
	}

	/**
	 * メッセージ[M0010002]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0010002(){
		// WARN, unlike the INFO of M0010001; each id's severity is set only by these constructor
		// calls.
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM0010002(), null);
	}

	/**
	 * メッセージ[M0010003]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0010003(){
		// The only message in this class built with SEVERITY_ERROR.
		return new FacesMessage(FacesMessage.SEVERITY_ERROR, getM0010003(), null);
	}

	/**
	 * メッセージ[M0010004]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0010004(){
		// The only message in this class built with SEVERITY_FATAL.
		return new FacesMessage(FacesMessage.SEVERITY_FATAL, getM0010004(), null);
	}

	/**
	 * メッセージ[M0010005]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0010005(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM0010005]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return new FacesMessage(FacesMessage.SEVERITY_INFO, getM0010005(arg0), null);
	}

	/**
	 * メッセージ[M0010011]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0010011(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM0010011]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		// WARN, even though it takes one argument like the INFO messages M0010001 and M0010005;
		// severity does not follow from the argument count.
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM0010011(arg0), null);
	}

	/**
	 * メッセージ[M0020001]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0020001(){
		// M0020001 and M0020002 both map to INFO, while M0020003 maps to WARN.
		return new FacesMessage(FacesMessage.SEVERITY_INFO, getM0020001(), null);
	}

	/**
	 * メッセージ[M0020002]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0020002(){
		return new FacesMessage(FacesMessage.SEVERITY_INFO, getM0020002(), null);
	}

	/**
	 * メッセージ[M0020003]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM0020003(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM0020003]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM0020003(arg0), null);
	}

	/**
	 * メッセージ[M1010001]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM1010001(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM1010001]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		// M1010001 and M1010011 map to INFO; M1010002 and M1010012 map to WARN.
		return new FacesMessage(FacesMessage.SEVERITY_INFO, getM1010001(arg0), null);
	}

	/**
	 * メッセージ[M1010002]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM1010002(){
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM1010002(), null);
	}

	/**
	 * メッセージ[M1010011]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM1010011(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM1010011]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		return new FacesMessage(FacesMessage.SEVERITY_INFO, getM1010011(arg0), null);
	}

	/**
	 * メッセージ[M1010012]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM1010012(){
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM1010012(), null);
	}

	/**
	 * メッセージ[M9010001]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM9010001(final String arg0){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM9010001]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		// Both M901 messages use WARN.
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM9010001(arg0), null);
	}

	/**
	 * メッセージ[M9010002]をFacesMessageとして作成して返します。
	 */
	public FacesMessage getFacesM9010002(final String arg0, final String arg1){
		if(arg0 == null) throw new IllegalArgumentException("メソッド[getFacesM9010002]のパラメータ[arg0]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		if(arg1 == null) throw new IllegalArgumentException("メソッド[getFacesM9010002]のパラメータ[arg1]にnullが与えられました。しかし、このパラメータにnullを与えることはできません。");
		// arg0 and arg1 are passed in the same order to getM9010002, which checks them again
		// before calling the bundle.
		return new FacesMessage(FacesMessage.SEVERITY_WARN, getM9010002(arg0, arg1), null);
	}

}
