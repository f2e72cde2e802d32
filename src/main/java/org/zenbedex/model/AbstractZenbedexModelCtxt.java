/*
 * Stores and looks up context lines: ordered keyword paths such as A, then B, then C, kept as one
 * header row per context id plus one body row per level. addCtxtLine registers unknown keywords,
 * then walks the path's prefixes from the top and inserts each prefix that has no context line
 * yet, so ancestor paths are added before their descendants. Lookups fetch the rows of the
 * contexts ending in a keyword, regroup them by context id with a control-break loop, and compare
 * the joined path text. New context ids are the current maximum plus one.
 */
package org.zenbedex.model;

import blanco.fw.BlancoInject;
import blanco.noop.BlancoNoop;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.zenbedex.dao.exception.NoRowFoundException;
import org.zenbedex.dao.query.DaoCtxtIns001Invoker;
import org.zenbedex.dao.query.DaoCtxtItemIns001Invoker;
import org.zenbedex.dao.query.DaoCtxtSel001Iterator;
import org.zenbedex.dao.query.DaoCtxtSel002Iterator;
import org.zenbedex.dao.query.DaoCtxtSel003Iterator;
import org.zenbedex.dao.query.DaoCtxtSel005Iterator;
import org.zenbedex.dao.row.DaoCtxtSel002Row;
import org.zenbedex.dao.row.DaoCtxtSel003Row;
import org.zenbedex.dao.row.DaoCtxtSel005Row;
import org.zenbedex.util.ZenbedexCtxtUtil;
import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * Shared logic for the process methods. Several methods cast this to ZenbedexModelCtxt, so any other
 * subclass would fail with ClassCastException.
 */
public abstract class AbstractZenbedexModelCtxt {
	// 以下、各processメソッドから呼び出される共通ロジック。
	
	/**
	 * CTXT Table に ID 最大値を取得する。
	 * 
	 * @param conn Connection
	 * @param iteMax DaoCtxtSel001Iterator
	 * @return 最大値。
	 * @throws SQLException SQL例外
	 */
	protected int getMaxCtxtId(Connection conn, @BlancoInject final DaoCtxtSel001Iterator iteMax) throws SQLException {		
		// Runs the maximum-id query and reads its single row; insertCtxtLine adds one to this
		// value to form the next context id.
		iteMax.prepareStatement();
		return iteMax.getSingleRow().getMax();
	}
	
	/**
	 * CTXT_LINE を検索し、ひとつ返す。
	 * 
	 * @param conn Connection
	 * @param ite DaoCtxtSel002Iterator
	 * @param ctxt_id 文脈ID
	 * @return 該当行。存在しなければ null。
	 * @throws SQLException SQL例外
	 */
	protected DaoCtxtSel002Row getCtxt(Connection conn, 
			@BlancoInject final DaoCtxtSel002Iterator ite, 
			final int ctxt_id) throws SQLException {
		// A missing row comes back as null instead of the NoRowFoundException from getSingleRow,
		// so callers test for null.
		try {
			ite.prepareStatement();
			ite.setInputParameter(ctxt_id);
			return ite.getSingleRow();	
		} catch (final NoRowFoundException ex) {
			return null;
		}
	}

	/**
	 * Contextの１行分を登録する。
	 * 
	 * @param conn Connection
	 * @param sessionBean 操作を行うユーザ情報
	 * @param insHead ヘッダ情報を書き込むSQL
	 * @param insBody ボディ情報を書き込むSQL
	 * @param kwdId 末尾のキーワードID
	 * @param ctxtEndpointLevel 木構造の末尾のレベル（全部でいくつか）
	 * @param tabbed_ctxt_line キーワードをTABコードでつなげた、木構造情報
	 * @throws SQLException SQL例外
	 */
	protected void insertCtxtLine(Connection conn, 
			@BlancoInject final ZenbedexWebSessionBean sessionBean, 
			@BlancoInject final DaoCtxtIns001Invoker insHead,
			@BlancoInject final DaoCtxtItemIns001Invoker insBody,
			final int kwdId, 
			final int ctxtEndpointLevel, 
			final String tabbed_ctxt_line) throws SQLException {
		// The same new id, maxCtxtId+1, goes on the header and on every body row, which links
		// them. Example: with a current maximum of 7, the header and all body rows get id 8.
		final int maxCtxtId = ((ZenbedexModelCtxt) this).getMaxCtxtId(conn);
			
		// ヘッダ情報を作成
		insHead.prepareStatement();
		insHead.setInputParameter(
				maxCtxtId+1,
				kwdId,
				tabbed_ctxt_line,
				ctxtEndpointLevel,
				sessionBean.getUserId(),
				new Date(),
				sessionBean.getUserId()
			);			
		insHead.executeSingleUpdate();
		
		// ボディ情報を作成
		final List<String> kwdNameList = ZenbedexCtxtUtil.splitCtxtLine(tabbed_ctxt_line);
		
		// Levels count from 1 at the top of the path. Example: for A, B, C the body rows are (8,
		// 1, id of A), (8, 2, id of B), (8, 3, id of C). A keyword not yet registered gets id 0
		// from the lookup, which is why addCtxtLine registers all keywords first.
		int ctxtLevel = 1;
		for (final String kwdName : kwdNameList) {
			final int itemKwdId = new ZenbedexModelKwd().getKwdId(conn, kwdName);

			insBody.prepareStatement();
			insBody.setInputParameter(maxCtxtId+1, ctxtLevel, itemKwdId, new Date(), sessionBean.getUserId());			
			insBody.executeSingleUpdate();
			
			ctxtLevel++;
		}
		
	}
	
	
	/**
	 * 指定したキーワードを末尾にもつ CtxtLine 群をリストで返す。
	 * 
	 * @param conn Connection
	 * @param ite DaoCtxtSel003Iterator
	 * @param kwdName キーワード名
	 * @return CtxtLine群
	 * @throws SQLException SQL例外
	 */
	protected List<ZenbedexDirectoryItem> getCtxtLineListByKwdName(Connection conn, 
			@BlancoInject DaoCtxtSel003Iterator ite, 
			String kwdName) throws SQLException {
		List<ZenbedexDirectoryItem> ctxtLineList = new ArrayList<ZenbedexDirectoryItem>();
		
		ite.prepareStatement();
		ite.setInputParameter(kwdName);

		// Rows are grouped by context id: when the id changes, the names gathered for the previous
		// id become one item. This needs rows for one id to arrive together and in level order,
		// since the item's name is the last keyword read. Example: rows (5, A), (5, B), (9, X),
		// (9, B) give one item for 5 with path A, B and one for 9 with path X, B, both named B.
		int prevCtxtId = 0;
		List<String> kwdNameList = new ArrayList<String>();
		while (ite.next()) {
			DaoCtxtSel003Row row = ite.getRow();
			
			// ブレーク制御
			if (row.getCtxtId() != prevCtxtId) {
				if (kwdNameList.size() > 0) {
					ZenbedexDirectoryItem item = new ZenbedexDirectoryItem();
					item.setCtxtId(prevCtxtId);
					item.setName(kwdNameList.get(kwdNameList.size()-1));
					item.setFullCtxtLine(ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
					ctxtLineList.add(item);
				}
				kwdNameList.clear();
				prevCtxtId = row.getCtxtId();
			}
			
			kwdNameList.add(row.getKwdName());
		}
		
		// 最後のひとつを加える
		if (kwdNameList.size() > 0) {
			ZenbedexDirectoryItem item = new ZenbedexDirectoryItem();
			item.setCtxtId(prevCtxtId);
			item.setName(kwdNameList.get(kwdNameList.size()-1));
			item.setFullCtxtLine(ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
			ctxtLineList.add(item);
		}
		
		return ctxtLineList;
	}

	/**
	 * 指定した murmur にリンクする ctxt_line を返す。
	 * 
	 * @param conn Connection
	 * @param ite DaoCtxtSel005Iterator
	 * @param murmur_id つぶやきのID
	 * @return ctxt_line群
	 * @throws SQLException SQL例外
	 */
	protected List<ZenbedexDirectoryItem> getCtxtLineListByMurmurId(Connection conn, 
			@BlancoInject DaoCtxtSel005Iterator ite, 
			int murmur_id) throws SQLException {
		// Same grouping as the keyword-based lookup, over the contexts linked to one murmur; with
		// none linked it returns an empty list.
		List<ZenbedexDirectoryItem> ctxtLineList = new ArrayList<ZenbedexDirectoryItem>();
		
		ite.prepareStatement();
		ite.setInputParameter(murmur_id);

		int prevCtxtId = 0;
		List<String> kwdNameList = new ArrayList<String>();
		while (ite.next()) {
			DaoCtxtSel005Row row = ite.getRow();
			
			// ブレーク制御
			if (row.getCtxtId() != prevCtxtId) {
				if (kwdNameList.size() > 0) {
					ZenbedexDirectoryItem item = new ZenbedexDirectoryItem();
					item.setCtxtId(prevCtxtId);
					item.setName(kwdNameList.get(kwdNameList.size()-1));
					item.setFullCtxtLine(ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
					ctxtLineList.add(item);
				}
				kwdNameList.clear();
				prevCtxtId = row.getCtxtId();
			}
			
			kwdNameList.add(row.getKwdName());
		}
		
		// 最後のひとつを加える
		if (kwdNameList.size() > 0) {
			ZenbedexDirectoryItem item = new ZenbedexDirectoryItem();
			item.setCtxtId(prevCtxtId);
			item.setName(kwdNameList.get(kwdNameList.size()-1));
			item.setFullCtxtLine(ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
			ctxtLineList.add(item);
		}
		
		return ctxtLineList;
	}
	
	/**
	 * 文脈＝木構造=ContextLine のIDをキーワードリストを条件に取得する。
	 *   
	 * @param conn Connection
	 * @param kwdNameList キーワードリスト
	 * @return ID。見つからないときは 0。
	 * @throws SQLException SQL例外
	 */
	@BlancoNoop
	protected int getCtxtId(Connection conn, List<String> kwdNameList) throws SQLException {
		// kwdNameList must not be empty, since get(size()-1) would throw
		// IndexOutOfBoundsException. Full joined paths are compared, so paths that share the
		// endpoint but differ above it do not match, and 0 means no exact match.
		String targetCtxtLine = ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList);
		
		List<ZenbedexDirectoryItem> ctxtLineList = ((ZenbedexModelCtxt) this).getCtxtLineListByKwdName(conn, 
				kwdNameList.get(kwdNameList.size()-1));
		for (ZenbedexDirectoryItem lookup : ctxtLineList) {
			if (lookup.getFullCtxtLine().equals(targetCtxtLine)) {
				return lookup.getCtxtId();
			}
		}
		return 0;
	}

	/**
	 * CTXT_LINE リストに新規追加する。
	 * 
	 * @param conn Connection
	 * @param tabbed_ctxt_line_orig 文脈＝木構造=ContextLine(TAB区切り)
	 * @param user_id ユーザID
	 * @throws SQLException SQL例外
	 */
	public void addCtxtLine(Connection conn, 
			String tabbed_ctxt_line_orig, int user_id) throws SQLException {
		// user_id is used only for keyword registration; the context rows take their user id from
		// the session bean inside insertCtxtLine.
		List<String> kwdNameList = ZenbedexCtxtUtil.splitCtxtLine(tabbed_ctxt_line_orig);

		// TODO:: トランザクションを有効化する。
		
		// 個別のキーワードを登録する。
		for (String kwdName : kwdNameList) {
			// Every unknown keyword is registered first, so the id lookups in the later inserts
			// find each keyword on the path.
			if (new ZenbedexModelKwd().getKwdId(conn, kwdName) == 0) {
				new ZenbedexModelKwd().addKwd(conn, kwdName, user_id);
			}
		}
		
		// 木構造の上位要素から順に登録を行う。
		for (int kwdLevel = 1; kwdLevel <= kwdNameList.size(); kwdLevel++) {
			// subKwdNameList holds the first kwdLevel keywords, the prefix ending at this level.
			// Example: for A, B, C and kwdLevel 2 it is A, B.
			List<String> subKwdNameList = new ArrayList<String>();
			
			for (int index = 0; index < kwdLevel; index++) {
				subKwdNameList.add(kwdNameList.get(index));
			}
			
			String targetKeyword = subKwdNameList.get(subKwdNameList.size()-1);
			boolean isExists = false;
			// Existence means an exact joined-text match among the contexts ending in the prefix's
			// last keyword. Example: adding A, B, C when A and A, B already exist inserts only A,
			// B, C, at level 3.
			List<ZenbedexDirectoryItem> ctxtLineList = ((ZenbedexModelCtxt) this).getCtxtLineListByKwdName(conn, targetKeyword);
			for (ZenbedexDirectoryItem registeredCtxtLine : ctxtLineList) {
				if (registeredCtxtLine.getFullCtxtLine().equals(ZenbedexCtxtUtil.concatCtxtLineList(subKwdNameList))) {
					isExists = true;
				}
			}

			// 存在しない場合は登録を行う
			if (isExists == false) {
				// The inserted line's endpoint keyword is the prefix's last one, and its level
				// equals the prefix length.
				final int kwdId = new ZenbedexModelKwd().getKwdId(conn, targetKeyword);
				((ZenbedexModelCtxt) this).insertCtxtLine(conn, kwdId, kwdLevel, ZenbedexCtxtUtil.concatCtxtLineList(subKwdNameList));
			}
		}
		
		// TODO:: トランザクションを有効化し、Commit/Rollbackを記述する
	}
	
}
