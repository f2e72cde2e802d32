/*
 * Backs a page that shows one keyword's contexts and their murmurs. The keyword comes from the
 * request and is shared with the workbench keyword bean. A blank request value falls back to the
 * workbench's latest keyword, and a non-blank one becomes the new latest. The context list reads
 * the keyword through a cast to ZenbedexWebKeywordKeywordBean, so it works only on that subclass.
 * The murmur lists take a context id chosen by the caller and return the murmurs either flat or
 * grouped by day.
 */
package org.zenbedex.web.bean.keyword;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.model.ZenbedexModelRelMurmurCtxt;
import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.vo.ZenbedexMurmurBydateItem;
import org.zenbedex.vo.ZenbedexMurmurItem;
import org.zenbedex.web.bean.workbench.ZenbedexWebWorkbenchKeywordBean;

@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebKeywordKeywordBean {

    protected String keyword;

    /**
     * servletのrequestから取得したkeywordのsetter
     *
     * @param workbenchBean
     * @param newKeyword
     *            setterの引数
     */
    protected void setKeyword(@BlancoInject final ZenbedexWebWorkbenchKeywordBean workbenchBean,
        final String newKeyword) {
        keyword = newKeyword;
        // Only a non-blank value is recorded in the workbench. A null or blank one is replaced by
        // the workbench value, which can itself be null.
        if (keyword == null || keyword.trim().length() == 0) {
            keyword = workbenchBean.getLatestKeyword();
        } else {
            workbenchBean.setLatestKeyword(newKeyword);
        }
    }

    /**
     * servletのrequestから取得したkeywordのgetter.
     * 
     * @param workbenchBean is FW
     * @return keyword
     */
    protected String getKeyword(@BlancoInject final ZenbedexWebWorkbenchKeywordBean workbenchBean) {
        // The same fallback applies when the setter was never called. The workbench value is
        // cached in the field and read again on later calls only while the field is still blank.
        if (keyword == null || keyword.trim().length() == 0) {
            keyword = workbenchBean.getLatestKeyword();
        }
        return keyword;
    }

    /**
     * @param conn is Static Parameters
     * @return List<ZenbedexDirectoryItem> Keywordのlist
     * @throws SQLException SQLError
     */
    protected List<ZenbedexDirectoryItem> getKeywordList(@BlancoInject final Connection conn)
        throws SQLException {
        return new ZenbedexModelCtxt().getCtxtLineListByKwdName(conn,
                ((ZenbedexWebKeywordKeywordBean) this).getKeyword());
    }

    /**
     * @param conn is Static Parameters
     * @param ctxt_id is key
     * @return List<ZenbedexMurmurItem> murmurの表示項目 list
     * @throws SQLException SQLError
     */
    protected List<ZenbedexMurmurItem> getMurmurList(@BlancoInject final Connection conn,
        int ctxt_id) throws SQLException {
        // The id is passed on unchecked. Unlike the directory bean's version, this method never
        // short-circuits on 0.
        return new ZenbedexModelRelMurmurCtxt().getMurmurListByCtxtId(conn, ctxt_id);

    }

    /**
     * @param conn is Static Parameters
     * @return List
     * @param ctxt_id is key
     * @throws SQLException
     *             SQLError
     */
    protected List<ZenbedexMurmurBydateItem> getMurmurListByDate(@BlancoInject final Connection conn,
        int ctxt_id) throws SQLException {
        final List<ZenbedexMurmurBydateItem> bydateitemList = new ArrayList<ZenbedexMurmurBydateItem>();

        final SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd");
        ZenbedexMurmurBydateItem currentBydateItem = null;
        String prevDateString = "";
        // Items are grouped by runs of equal yyyy-MM-dd days in list order, formatted in the
        // default time zone. Days A, B, B give two groups: A with one item and B with two.
        for (ZenbedexMurmurItem item : new ZenbedexModelRelMurmurCtxt().getMurmurListByCtxtId(conn,
            ctxt_id)) {
            String next = dtf.format(item.getDate());
            if (!next.equals(prevDateString)) {
                prevDateString = next;
                currentBydateItem = new ZenbedexMurmurBydateItem();
                bydateitemList.add(currentBydateItem);
                currentBydateItem.setDate(item.getDate());
            }
            currentBydateItem.getMurmurItemList().add(item);
        }
        return bydateitemList;
    }

}
