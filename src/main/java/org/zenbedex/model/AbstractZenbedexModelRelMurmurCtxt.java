/*
 * Reads murmurs through the murmur-context relation queries and copies each result row into a new
 * ZenbedexMurmurItem, keeping the order the query yields. The two readers fill different fields:
 * the by-context list sets visibility but no referenced murmur id, while the date-based list sets
 * the referenced murmur id but no visibility.
 */
package org.zenbedex.model;

import blanco.fw.BlancoInject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.dao.query.DaoRelMurmurCtxtSel001Iterator;
import org.zenbedex.dao.query.DaoRelMurmurCtxtSel002Iterator;
import org.zenbedex.dao.row.DaoRelMurmurCtxtSel001Row;
import org.zenbedex.dao.row.DaoRelMurmurCtxtSel002Row;
import org.zenbedex.vo.ZenbedexMurmurItem;

public abstract class AbstractZenbedexModelRelMurmurCtxt {

	/**
	 * 指定した文脈に対するつぶやき一覧を取得する。
	 *  
	 * @param conn Connection
	 * @param ite DaoRelMurmurCtxtSel001Iterator
	 * @param ctxt_id 文脈ID
	 * @return 該当するつぶやき群のリスト
	 * @throws SQLException SQL例外
	 */
	protected List<ZenbedexMurmurItem> getMurmurListByCtxtId(Connection conn, 
			@BlancoInject DaoRelMurmurCtxtSel001Iterator ite,
			int ctxt_id) throws SQLException {
		// The result is empty, never null, when the context has no rows.
		List<ZenbedexMurmurItem> itemList = new ArrayList<ZenbedexMurmurItem>();

		ite.prepareStatement();
		ite.setInputParameter(ctxt_id,0);
		while (ite.next()) {
			DaoRelMurmurCtxtSel001Row row = ite.getRow();
			ZenbedexMurmurItem item = new ZenbedexMurmurItem();
			item.setMurmurId(row.getMurmurId());
			item.setLocaleId(row.getLocaleId());
			item.setMurmurType(row.getMurmurType());
			item.setMurmurVisibility(row.getMurmurVisibility());
			item.setDate(row.getMurmurDate());
			item.setText(row.getMurmurText());
			item.setUserCd("Not implemented!");
			itemList.add(item);
		}
		
		return itemList;
	}
	

	/**
	 * 最新のつぶやきを取得する。
	 * 複数のつぶやきを取得できるように、リストで返却する。
	 * 
	 * @param conn Connection
	 * @param ite DaoRelMurmurCtxtSel002Iterator
	 * @return つぶやきリスト。一件もなかった場合は空のリスト。
	 * @throws SQLException SQL例外
	 */
	protected List<ZenbedexMurmurItem> getMurmurListByDate(Connection conn, 
			@BlancoInject DaoRelMurmurCtxtSel002Iterator ite) throws SQLException {
		// Unlike the by-context reader this takes no context argument; an empty query result gives
		// an empty list.
		List<ZenbedexMurmurItem> itemList = new ArrayList<ZenbedexMurmurItem>();

		ite.prepareStatement();
		ite.setInputParameter(0);
		while (ite.next()) {
			final DaoRelMurmurCtxtSel002Row row = ite.getRow();
			final ZenbedexMurmurItem item = new ZenbedexMurmurItem();
			item.setMurmurId(row.getMurmurId());
			item.setText(row.getMurmurText());
			item.setDate(row.getMurmurDate());
			item.setLocaleId(row.getLocaleId());
			item.setMurmurType(row.getMurmurType());
			item.setReferMurmurId(row.getReferMurmurId());
			item.setUserCd("Not implemented!(" + row.getOwnerUserId() + ")");
			itemList.add(item);
		}
		
		return itemList;
	}

}
