package org.zenbedex.model;

import blanco.fw.BlancoInject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.zenbedex.dao.exception.NoRowFoundException;
import org.zenbedex.dao.query.DaoMurmurIns001Invoker;
import org.zenbedex.dao.query.DaoMurmurSel001Iterator;
import org.zenbedex.dao.query.DaoMurmurSel002Iterator;
import org.zenbedex.dao.query.DaoMurmurSel003Iterator;
import org.zenbedex.dao.query.DaoRelMurmurCtxtIns001Invoker;
import org.zenbedex.dao.row.DaoMurmurSel002Row;
import org.zenbedex.dao.row.DaoMurmurSel003Row;
import org.zenbedex.util.ZenbedexStringUtil;
import org.zenbedex.vo.ZenbedexMurmurItem;

/**
 * addMurmur casts this to ZenbedexModelMurmur, so only that subclass can call it.
 */
abstract public class AbstractZenbedexModelMurmur {

	/**
	 * Murmurに使われているID番号の最大値を取得する。
	 * 
	 * @param conn Connection
	 * @param ite DaoMurmurSel001Iterator
	 * @return 最大値。見つからないときは 0。
	 * @throws SQLException SQL例外
	 */
	protected int getMaxMurmurId(Connection conn, 
			@BlancoInject DaoMurmurSel001Iterator ite) throws SQLException {
		ite.prepareStatement();
		try {
			// An empty MURMUR table yields 0 here, so the first murmur gets id 1.
			return ite.getSingleRow().getMax();
		} catch (NoRowFoundException ex) {
			return 0;
		}		
	}
	
	/**
	 * つぶやきを新規登録する。
	 * IDは自動で算出する。
	 * 
	 * @param conn Connection
	 * @param inv DaoMurmurIns001Invoker
	 * @param invRel DaoRelMurmurCtxtIns001Invoker
	 * @param ctxt_id つぶやくタイミング・文脈の指定
	 * @param locale_id ロケールID
	 * @param murmur_type つぶやきのタイプ
	 * @param murmur_date つぶやきの日時
	 * @param murmur_text つぶやきの文章
	 * @param refer_murmur_id 参照されたつぶやき
	 * @param owner_user_id 所有者ユーザ
	 * @param upd_dt 登録日時
	 * @param upd_user_id 登録ユーザ
	 * @throws SQLException SQL例外
	 */
	protected void addMurmur(Connection conn, 
			@BlancoInject DaoMurmurIns001Invoker inv,
			@BlancoInject DaoRelMurmurCtxtIns001Invoker invRel,
			int ctxt_id, int locale_id,
			int murmur_type, Date murmur_date, String murmur_text, int refer_murmur_id, 
			int owner_user_id, Date upd_dt, int upd_user_id) throws SQLException {
		// add to MURMUR
		int newMurmurId = ((ZenbedexModelMurmur) this).getMaxMurmurId(conn) + 1;
		
		// newMurmurId is max plus one. The same id must go into the REL_MURMUR_CTXT row below so
		// the two stay linked.
		inv.prepareStatement();
		// Stores the text both as given and in normalized form.
		inv.setInputParameter(
				newMurmurId, 
				locale_id,
				murmur_type, 
				murmur_date, 
				murmur_text, 
				ZenbedexStringUtil.getNormalString(murmur_text), 
				refer_murmur_id, 
				owner_user_id, 
				upd_dt, 
				upd_user_id
			);
		inv.executeSingleUpdate();

		// add to REL_MURMUR_CTXT
		invRel.prepareStatement();
		// Links the new murmur to ctxt_id, with owner_user_id and the same update date and user.
		invRel.setInputParameter(newMurmurId, ctxt_id, owner_user_id, upd_dt, upd_user_id);
		invRel.executeSingleUpdate();
	}

	/**
	 * 指定した IDMurmur のデータを取得する。
	 * 存在していない場合は null を返す。
	 *  
	 * @param conn Connection
	 * @param ite DaoMurmurSel002Iterator
	 * @param murmur_id つぶやきのID
	 * @return 該当するつぶやき。存在しなければ null。
	 * @throws SQLException SQL例外
	 */
	protected ZenbedexMurmurItem getMurmur(Connection conn, 
			@BlancoInject DaoMurmurSel002Iterator ite, 
			int murmur_id) throws SQLException {
		// The statement is prepared before its parameter is bound, as in the other lookups.
		ite.prepareStatement();
		ite.setInputParameter(murmur_id);
		try {
			DaoMurmurSel002Row row = ite.getSingleRow();
			ZenbedexMurmurItem item = new ZenbedexMurmurItem();

			item.setMurmurId(row.getMurmurId());
			item.setLocaleId(row.getLocaleId());
			item.setDate(row.getMurmurDate());
			item.setMurmurType(row.getMurmurType());
			item.setReferMurmurId(row.getReferMurmurId());
			item.setText(row.getMurmurText());
			
			return item;
		} catch (NoRowFoundException e) {
			// A missing murmur is reported as null rather than as an exception.
			return null;
		}		
	}
	
	/**
	 * 指定した脚注つぶやきの、脚注一覧を取得する。
	 * 
	 * @param conn Connection
	 * @param ite DaoMurmurSel003Iterator
	 * @param refer_murmur_id つぶやきID（＝脚注の参照元）
	 * @return 脚注一覧。
	 * @throws SQLException SQL例外
	 */
	protected List<ZenbedexMurmurItem> getChildMurmurList(Connection conn, 
			@BlancoInject DaoMurmurSel003Iterator ite, 
			int refer_murmur_id) throws SQLException {
		// Empty when no murmur refers to refer_murmur_id. Items keep the iterator's row order.
		List<ZenbedexMurmurItem> result = new ArrayList<ZenbedexMurmurItem>();
		
		ite.prepareStatement();
		ite.setInputParameter(refer_murmur_id);
		while (ite.next()) {
			DaoMurmurSel003Row row = ite.getRow();
			ZenbedexMurmurItem item = new ZenbedexMurmurItem();

			item.setMurmurId(row.getMurmurId());
			item.setLocaleId(row.getLocaleId());
			item.setDate(row.getMurmurDate());
			item.setMurmurType(row.getMurmurType());
			item.setReferMurmurId(row.getReferMurmurId());
			item.setText(row.getMurmurText());
			result.add(item);
		}

		return result;
	}
}
