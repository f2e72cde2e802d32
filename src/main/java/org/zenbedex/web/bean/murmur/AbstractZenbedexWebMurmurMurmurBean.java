package org.zenbedex.web.bean.murmur;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.model.ZenbedexModelMurmur;
import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.vo.ZenbedexMurmurItem;
import org.zenbedex.web.bean.common.ZenbedexWebCommonMurmurBean;
import org.zenbedex.web.bean.workbench.ZenbedexWebWorkbenchKeywordBean;

/**
 * つぶやき
 *
 */

@BlancoJsfManagedBean(scope = "view")
public abstract class AbstractZenbedexWebMurmurMurmurBean {
    /** つぶやきID */
    protected int murmur_id;

    /**
     * つぶやきIDを設定
     *
     * Jspx上で利用
     *
     * @param murmur_id つぶやきID
     * @throws SQLException
     */
    protected void setMurmurId(
            @BlancoInject ZenbedexWebWorkbenchKeywordBean workbenchBean
          , @BlancoInject Connection conn
          , int murmur_id
    ) throws SQLException {
        // つぶやきIDをセット
        this.murmur_id = murmur_id;

        // つぶやきIDが設定されている場合はワークベンチのキーワードにもセットしつつ、つぶやき項目にデータを読み込む
        if (murmur_id != 0) {
            // Zero means no ID. A nonzero ID is stored as the workbench's latest murmur and its
            // item is loaded at once. Zero leaves any earlier murmurItem in place.
            workbenchBean.setLatestMurmurId(murmur_id);
            murmurItem = new ZenbedexWebCommonMurmurBean().getMurmurItem(conn, murmur_id);
        }
    }

    /**
     * つぶやきIDを取得
     *
     * Jspx上で利用
     *
     * @return つぶやきID
     */
    protected int getMurmurId(
            @BlancoInject ZenbedexWebWorkbenchKeywordBean workbenchBean
    ) {
        // 選択されたつぶやきIDが存在しない場合はワークベンチのキーワードのつぶやきIDで補う
        if (murmur_id == 0) {
            // The fallback value is stored in murmur_id, so later calls keep it even if the
            // workbench value changes.
            murmur_id = workbenchBean.getLatestMurmurId();
        }
        return murmur_id;
    }

    /*** つぶやき項目 */
    protected ZenbedexMurmurItem murmurItem = null;

    /**
     * つぶやき項目を取得
     *
     * Jspx上で利用
     *
     * @return つぶやき項目
     * @throws SQLException
     */
    protected ZenbedexMurmurItem getMurmurItem(
            @BlancoInject Connection conn
    ) throws SQLException {
        // 未読み取りの場合には今すぐ取得する。
        if (murmurItem == null
         || murmurItem.getMurmurId() == 0     // murmurItemはつぶやきIDを項目として持っているので判断に利用する
        ) {
            // This assumes the object is a ZenbedexWebMurmurMurmurBean. Going through its
            // no-argument getMurmurId resolves the workbench bean, so the workbench ID is used
            // when none was set. The item is fetched again while it is missing or has ID 0.
            murmurItem = new ZenbedexWebCommonMurmurBean().getMurmurItem(conn,
                    ((ZenbedexWebMurmurMurmurBean) this).getMurmurId());
        }
        return murmurItem;
    }

    /**
     * 共有しているディレクトリリストを取得
     *
     * Jspx上で利用
     *
     * @param murmur_id つぶやきID
     * @return ディレクトリリスト
     * @throws SQLException
     */
    protected List<ZenbedexDirectoryItem> getDirectoryList(
            @BlancoInject Connection conn
          , int murmur_id
    ) throws SQLException {
        // Uses the ID passed from the page, not the murmur_id field.
        return new ZenbedexModelCtxt().getCtxtLineListByMurmurId(conn, murmur_id);
    }

    /**
     * 返信つぶやきリストを取得
     *
     * Jspx上で利用
     *
     * @param refer_murmur_id 返信先つぶやきID
     * @return つぶやきリスト
     * @throws SQLException
     */
    protected List<ZenbedexMurmurItem> getChildMurmurList(
            @BlancoInject Connection conn
          , int refer_murmur_id
    ) throws SQLException {
        return new ZenbedexModelMurmur().getChildMurmurList(conn, refer_murmur_id);
    }
}
