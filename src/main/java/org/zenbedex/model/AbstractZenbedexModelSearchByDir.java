/*
 * Turns a tab-separated context line into a directory search by rewriting the iterator's SQL text
 * rather than binding parameters. The line is converted to keyword ids. One join on the context
 * item table is chained in per keyword, and each joined item is pinned to its level and keyword
 * id. The query then asks for contexts whose endpoint is one level deeper. Each hit becomes a
 * directory item whose name is the row's keyword name and whose full line is the input line plus a
 * tab and that name.
 */
package org.zenbedex.model;

import blanco.fw.BlancoInject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.query.DaoSearchByDir001Iterator;
import org.zenbedex.dao.row.DaoSearchByDir001Row;
import org.zenbedex.util.ZenbedexCtxtUtil;
import org.zenbedex.vo.ZenbedexDirectoryItem;

/**
 * ディレクトリ検索の検索ロジックを記述します。 
 *
 */
public abstract class AbstractZenbedexModelSearchByDir {

	/**
	 * ディレクトリ検索を実行します。
	 * 
	 * @return 検索にヒットしたアイテム。
	 * @throws SQLException SQLの実行に失敗した場合。
	 */
	public List<ZenbedexDirectoryItem> searchByCtxtLine(Connection conn, @BlancoInject DaoSearchByDir001Iterator ite, String tabbed_ctxt_line) throws SQLException {
		// 探索キーワード
		List<Integer> kwdIdList = ZenbedexCtxtUtil.ctxtLine2KwdIdList(conn, tabbed_ctxt_line);
		
		String sql = ite.getQuery();
		// Removes the single join that the stored query carries, so the loop below adds exactly
		// one join per keyword. With no keywords, no item join remains at all.
		sql = sql.replaceAll("JOIN mnj_ctxt_item item1 ON t1.ctxt_id = item1.ctxt_id/\\*replace1\\*/", "/*replace1*/");
    	
    	for (int index = 0; index < kwdIdList.size(); index++) {
    		// Each replacement ends with the marker again, so joins chain. For two keywords the
    		// result is joins aliased item1 and item2, both on t1.ctxt_id.
    		sql = sql.replaceAll("/\\*replace1\\*/", " JOIN mnj_ctxt_item item"+(index+1)+" ON t1.ctxt_id = item"+(index+1)+".ctxt_id/*replace1*/");
    	}
    	// Drops the default level-1 condition so it can be rebuilt per keyword.
    	sql = sql.replaceAll("item1.ctxt_level = 1/\\*replace2\\*/", "/*replace2*/");
    	
    	for (int index = 0; index < kwdIdList.size(); index++) {
    		if (index != 0) {
        		// From the second keyword on, the previous condition is joined with AND before the
        		// next one is written.
        		sql = sql.replaceAll("/\\*replace2\\*/", " AND/*replace2*/");
    		}
    		// For ids [7, 9] this produces "item1.ctxt_level = 1 AND item1.kwd_id = 7 AND
    		// item2.ctxt_level = 2 AND item2.kwd_id = 9". The ids are ints, written directly into
    		// the text.
    		sql = sql.replaceAll("/\\*replace2\\*/", " item"+(index+1)+".ctxt_level = "+(index+1)+" AND item"+(index+1)+".kwd_id = "+kwdIdList.get(index).intValue()+"/*replace2*/");
    	}

    	// 1つ以上
    	if (kwdIdList.size() > 0) {
    		// Links the keyword conditions to the endpoint-level condition added next. With no
    		// keywords, that condition stands alone.
    		sql = sql.replaceAll("/\\*replace2\\*/", " AND/*replace2*/");
    	}
    	
		// 次に追加されるであろうレベルのディレクトリを探す
		sql = sql.replaceAll("/\\*replace2\\*/", " ctxt_endpoint_level = "+(kwdIdList.size()+1)+"/*replace2*/");

		System.out.println("TRACE SQL: [+sql+]");
		// Prepares the rewritten text, not the stored query.
		ite.prepareStatement(sql);
		
		List<ZenbedexDirectoryItem> result = new ArrayList<ZenbedexDirectoryItem>();
		while (ite.next()) {
			DaoSearchByDir001Row r = ite.getRow();
			ZenbedexDirectoryItem item = new ZenbedexDirectoryItem();
			// A null or empty line means the search is at the top level, so the full line is just
			// the keyword name.
			if (tabbed_ctxt_line == null || tabbed_ctxt_line.length() == 0) {
				item.setFullCtxtLine(r.getKwdName());
			} else {
				item.setFullCtxtLine(tabbed_ctxt_line+"\t"+r.getKwdName());
			}
			item.setName(r.getKwdName());
			result.add(item);
		}
		return result;
	}
}
