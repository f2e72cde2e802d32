package org.zenbedex.web.bean.common;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;

import org.zenbedex.model.ZenbedexModelMurmur;
import org.zenbedex.vo.ZenbedexMurmurItem;

/**
 * Servletやセッション情報に依存しない共通処理
 *
 *
 */
@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebCommonMurmurBean {

    /**
     * @param conn is Static Parameters
     * @param murmur_id 表示するmurmur のid
     * @return ZenbedexMurmurItem
     * @throws SQLException SQLError
     */
    public ZenbedexMurmurItem getMurmurItem(@BlancoInject Connection conn, int murmur_id)
        throws SQLException {
        // A new model object is created on each call; this class keeps no state between calls.
        return new ZenbedexModelMurmur().getMurmur(conn, murmur_id);
    }

}
