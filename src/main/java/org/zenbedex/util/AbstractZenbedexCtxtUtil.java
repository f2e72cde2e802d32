/*
 * Converts between a tab-separated context line and a list of keyword names, and maps each name in
 * such a line to a keyword ID through the database. splitCtxtLine is the shared parser:
 * concatCtxtLineList joins its output back into a line, and ctxtLine2KwdIdList passes each name it
 * yields to ZenbedexModelKwd for lookup.
 */
package org.zenbedex.util;

import blanco.noop.BlancoNoop;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.zenbedex.model.ZenbedexModelKwd;

/**
 * コンテキストユーティリティクラア・スーパークラス。
 */
@BlancoNoop
public abstract class AbstractZenbedexCtxtUtil {
	/**
	 * コンテキスト行(タブ区切り)を、キーワード名リストに分解します。
	 * 
	 * @param tabbed_ctxt_line コンテキスト行(タブ区切り)文字列
	 * @return キーワード名リスト
	 */
	public static List<String> splitCtxtLine(String tabbed_ctxt_line) {
		List<String> kwdNameList = new ArrayList<String>();
		// A null line yields an empty list instead of an exception.
		if(tabbed_ctxt_line == null) return kwdNameList;
		
		// StringTokenizer skips empty fields, so "a\t\tb" and "a\tb\t" both give [a, b], and
		// joining the result does not restore the empty fields.
		StringTokenizer tokenizer = new StringTokenizer(tabbed_ctxt_line, "\t");
		while(tokenizer.hasMoreTokens()) {
			String kwdName = tokenizer.nextToken();
			kwdNameList.add(kwdName);
		}
		return kwdNameList;
	}
	
	/**
	 * キーワード名リストをコンテキスト行(タブ区切り)に結合します。
	 * 
	 * @param kwdNameList キーワード名リスト
	 * @return コンテキスト行(タブ区切り)
	 */
	public static String concatCtxtLineList(List<String> kwdNameList) {
		StringBuilder output = new StringBuilder();
		
		// An empty list gives an empty string; the tab goes only between names, never before the
		// first.
		for(int index = 0; index < kwdNameList.size(); index++) {
			if(index != 0) output.append('\t');
			output.append(kwdNameList.get(index));
		}
		
		return output.toString();
	}
	
	/**
	 * コンテキスト行(タブ区切り)をキーIDリストに変換します。<br/>
	 * <br/>
	 * この処理は、データベースにアクセスします。
	 * 
	 * @param conn データベース接続。
	 * @param tabbed_ctxt_line コンテキスト行(タブ区切り)
	 * @return キーIDリスト
	 * @throws SQLException データベースアクセスに失敗しました。
	 */
	public static List<Integer> ctxtLine2KwdIdList(
			Connection conn
			, String tabbed_ctxt_line
		) throws SQLException {
		
		List<Integer> kwdIdList = new ArrayList<Integer>();
		
		List<String> kwdNameList = splitCtxtLine(tabbed_ctxt_line);
		// One database lookup per name, in line order, so the ID list lines up position by
		// position with the name list.
		for(String kwdName : kwdNameList) {
			kwdIdList.add(
				new ZenbedexModelKwd().getKwdId(conn, kwdName)
			);
		}
		
		return kwdIdList;
	}
}
