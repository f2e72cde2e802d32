/*
 * Keeps the latest keyword and the latest murmur ID on the object returned by the session bean's
 * getWorkbenchContent. This bean holds no state of its own, and every value goes through the
 * injected session bean.
 */
package org.zenbedex.web.bean.workbench;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * ワークベンチキーワード
 *
 */
@BlancoJsfManagedBean(scope = "view")
public abstract class AbstractZenbedexWebWorkbenchKeywordBean {
    /**
     * 最終キーワードを設定
     *
     * Jspx上で利用
     *
     * @param keyword キーワード
     */
    protected void setLatestKeyword(
            @BlancoInject ZenbedexWebSessionBean sessionBean
          , String keyword
    ) {
        // The workbench content is fetched on each call rather than cached.
        sessionBean.getWorkbenchContent().setLatestKeyword(keyword);
    }

    /**
     * 最終キーワードを取得
     *
     * Jspx上で利用
     *
     * @return キーワード
     */
    protected String getLatestKeyword(
            @BlancoInject ZenbedexWebSessionBean sessionBean
    ) {
        return sessionBean.getWorkbenchContent().getLatestKeyword();
    }

    /**
     * つぶやきIDをセット
     *
     * Jspx上で利用
     *
     * @param murmur_id 最終つぶやきID
     */
    protected void setLatestMurmurId(
            @BlancoInject ZenbedexWebSessionBean sessionBean
          , int murmur_id
    ) {
        sessionBean.getWorkbenchContent().setLatestMurmurId(murmur_id);
    }

    /**
     * 最終つぶやきIDを取得
     *
     * Jspx上で利用
     *
     * @return つぶやきID
     */
    protected int getLatestMurmurId(
            @BlancoInject ZenbedexWebSessionBean sessionBean
    ) {
        // AbstractZenbedexWebMurmurMurmurBean reads this value as its fallback when its own murmur
        // ID is 0.
        return sessionBean.getWorkbenchContent().getLatestMurmurId();
    }
}
