/*
 * Backs a keyword directory page. A context path, with names joined by tabs, selects one node. The
 * bean lists that node's ancestors, siblings and children, shows its murmurs either flat or
 * grouped by day, and adds new murmurs or child nodes under it. The path is kept in a field and
 * copied into the session's workbench content, which also supplies the path when none has been
 * set. Most methods read the path through a cast to ZenbedexWebKeywordDirectoryBean, so they work
 * only on instances of that subclass. The murmur and child forms each pair an enabled flag with a
 * text field: submitX opens the form, submitXDone saves and resets it, and submitXCancel resets
 * it.
 */
package org.zenbedex.web.bean.keyword;

import blanco.fw.BlancoInject;
import blanco.gettersetter.BlancoGetterSetter;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.context.FacesContext;

import org.zenbedex.message.ZenbedexMessage;
import org.zenbedex.model.ZenbedexModelCtxt;
import org.zenbedex.model.ZenbedexModelMurmur;
import org.zenbedex.model.ZenbedexModelRelMurmurCtxt;
import org.zenbedex.model.ZenbedexModelSearchByDir;
import org.zenbedex.util.ZenbedexCtxtUtil;
import org.zenbedex.util.ZenbedexStringUtil;
import org.zenbedex.vo.ZenbedexDirectoryItem;
import org.zenbedex.vo.ZenbedexMurmurBydateItem;
import org.zenbedex.vo.ZenbedexMurmurItem;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

@BlancoJsfManagedBean(
        scope = "view")
public abstract class AbstractZenbedexWebKeywordDirectoryBean {

    /**
     * Static, so every instance shares one message helper.
     */
    protected static final ZenbedexMessage msg = new ZenbedexMessage();

    /**
     * Holds the selected path. It stays null until setPath is called or getPath copies it from the
     * session.
     */
    protected String path;

    /**
     * servletのrequestから取得したpathのsetter
     *
     * @param sessionBean
     * @param path
     *            setterの引数
     */
    protected void setPath(@BlancoInject final ZenbedexWebSessionBean sessionBean,
        final String path) {
        this.path = path;
        // The field is set even when the path is null, but only a non-null path replaces the one
        // stored in the session.
        if (path != null) {
            sessionBean.getWorkbenchContent().setLatestCtxtFullPath(path);
        }
        String latestKeyword = null;
        List<String> kwdNameList = ZenbedexCtxtUtil.splitCtxtLine(path);
        // The loop keeps the last name, so if the split yields [a, b, c], latestKeyword becomes c.
        // An empty split leaves it null, and the session keyword is then left unchanged.
        for (String kwdName : kwdNameList) {
            latestKeyword = kwdName;
        }
        if (latestKeyword != null) {
            sessionBean.getWorkbenchContent().setLatestKeyword(latestKeyword);
        }
    }

    /**
     * servletのrequestから取得したpathのgetter.
     *
     * @param sessionBean
     * @return path
     */
    protected String getPath(@BlancoInject final ZenbedexWebSessionBean sessionBean) {
        // Falls back to the session's latest full path and caches it in the field. Later calls
        // therefore return that cached value even if the session path changes afterwards.
        if (path == null) {
            path = sessionBean.getWorkbenchContent().getLatestCtxtFullPath();
        }
        return path;
    }

    /**
     * @return String
     */
    public String getName() {
        final List<String> kwdNameList = ZenbedexCtxtUtil
                .splitCtxtLine(((ZenbedexWebKeywordDirectoryBean) this).getPath());
        // Returns an empty string when the path splits into no names. Otherwise it returns the
        // deepest name.
        if (kwdNameList.size() == 0) {
            return "";
        }
        return kwdNameList.get(kwdNameList.size() - 1);
    }

    /**
     * @return List Keyword item list
     */
    public List<ZenbedexDirectoryItem> getItemHierarchy() {
        final List<ZenbedexDirectoryItem> result = new ArrayList<>();

        final List<String> kwdNameList = ZenbedexCtxtUtil
                .splitCtxtLine(((ZenbedexWebKeywordDirectoryBean) this).getPath());
        String currentPath = "";

        // Builds one item per level, each holding its own name and the path up to that level. For
        // names [a, b, c] the items are a with "a", b with "a\tb", and c with "a\tb\tc".
        for (int index = 0; index < kwdNameList.size(); index++) {
            String name = kwdNameList.get(index);
            ZenbedexDirectoryItem item = new ZenbedexDirectoryItem();
            result.add(item);
            item.setName(name);
            // Adds the tab only between names, so the first level's path has no leading tab.
            if (currentPath.length() > 0) {
                currentPath += "\t";

            }
            currentPath += name;
            item.setFullCtxtLine(currentPath);
        }
        return result;
    }

    /**
     * 兄弟のitemを取得する
     *
     * @param conn is Static Parameters
     * @return List<ZenbedexDirectoryItem>
     * @throws SQLException
     *             SQLError
     */
    public List<ZenbedexDirectoryItem> getSiblingsList(@BlancoInject final Connection conn)
        throws SQLException {
        final List<ZenbedexDirectoryItem> result = new ArrayList<>();

        // A null or blank path has no siblings, so an empty list is returned without querying the
        // database.
        if (((ZenbedexWebKeywordDirectoryBean) this).getPath() == null
                || ((ZenbedexWebKeywordDirectoryBean) this).getPath().trim().length() == 0) {
            return result;
        }

        List<String> kwdNameList = ZenbedexCtxtUtil
                .splitCtxtLine(((ZenbedexWebKeywordDirectoryBean) this).getPath());
        // Drops the deepest name, so the search uses the parent's line. For names [a, b, c] it
        // searches by the line built from [a, b], which returns the children of the parent,
        // including the current node.
        kwdNameList.remove(kwdNameList.size() - 1);

        return new ZenbedexModelSearchByDir().searchByCtxtLine(conn,
                ZenbedexCtxtUtil.concatCtxtLineList(kwdNameList));
    }

    /**
     * @param conn is Static Parameters
     * @return List<ZenbedexDirectoryItem> すべての子どもを含めたKeyword item list
     * @throws SQLException
     *             SQLError
     */
    public List<ZenbedexDirectoryItem> getItemList(@BlancoInject final Connection conn)
        throws SQLException {
        // Searches by the full current path, so the result is the current node's children. The
        // path is passed as is, even when it is null or blank.
        return new ZenbedexModelSearchByDir().searchByCtxtLine(conn,
                ((ZenbedexWebKeywordDirectoryBean) this).getPath());
    }

    /**
     * Text typed into the add-murmur form. It is cleared after a successful save or a cancel.
     */
    @BlancoGetterSetter
    protected String addMurmurText;
    /**
     * Controls whether the add-murmur form is open. submitAddMurmur opens it, and a successful
     * save or a cancel closes it.
     */
    @BlancoGetterSetter
    protected boolean isAddMurmurEnabled = false;

    public void submitAddMurmur() {
        if (!isAddMurmurEnabled) {
            isAddMurmurEnabled = true;
        }
    }

    /**
     * @param ctx is Static Parameters
     * @param conn is Static Parameters
     * @param sessionBean is Static Parameters
     * @throws SQLException SQLError
     */
    protected void submitAddMurmurDone(@BlancoInject final ZenbedexWebSessionBean sessionBean,
        @BlancoInject final FacesContext ctx, @BlancoInject final Connection conn)
        throws SQLException {

        // An empty or whitespace-only text adds a warning and returns. The flag and the text are
        // left as they are, so the form stays open.
        if (addMurmurText == null || addMurmurText.trim().length() == 0) {
            ctx.addMessage(null, msg.getFacesM1010012());
            return;
        }

        // With no selected path there is no node to attach the murmur to, so the method returns
        // without a message.
        if (((ZenbedexWebKeywordDirectoryBean) this).getPath() == null
                || ((ZenbedexWebKeywordDirectoryBean) this).getPath().trim().length() == 0) {
            return;
        }
        addMurmurText = ZenbedexStringUtil.trim(addMurmurText);

        List<String> kwdNameList = ZenbedexCtxtUtil
                .splitCtxtLine(((ZenbedexWebKeywordDirectoryBean) this).getPath());
        // An id of 0 makes the method return without saving, adding a message or closing the form.
        int ctxt_id = new ZenbedexModelCtxt().getCtxtId(conn, kwdNameList);
        if (ctxt_id == 0) {
            return;
        }

        // URLで始まる場合は別のmurmur種別とする
        int murmurType = 11;
        if (addMurmurText.startsWith("http://") || addMurmurText.startsWith("https://")) {
            murmurType = 21;
        }

        // The session user id is passed twice and new Date() is created twice, so the two
        // timestamps can differ by a few milliseconds.
        new ZenbedexModelMurmur().addMurmur(conn, ctxt_id, 49, murmurType,
            new Date(), addMurmurText, 0, sessionBean.getUserId(), new Date(),
            sessionBean.getUserId());

        ctx.addMessage(null, msg.getFacesM1010011(addMurmurText));
        // The commit comes after the message is queued. If addMurmur throws, there is no commit
        // and the form keeps its text.
        conn.commit();

        // The form is reset only after a successful commit.
        isAddMurmurEnabled = false;
        addMurmurText = null;
    }

    public void submitAddMurmurCancel() {
        isAddMurmurEnabled = false;
        addMurmurText = null;
    }

    /**
     * Name typed into the add-children form for the new child node. It is cleared after a
     * successful save or a cancel.
     */
    @BlancoGetterSetter
    protected String addChildrenText;
    /**
     * Controls whether the add-children form is open. It follows the same open, save and cancel
     * cycle as the murmur form.
     */
    @BlancoGetterSetter
    protected boolean isAddChildrenEnabled = false;

    public void submitAddChildren() {
        if (!isAddChildrenEnabled) {
            isAddChildrenEnabled = true;
        }
    }

    /**
     * @param ctx is Static Parameters
     * @param conn is Static Parameters
     * @param sessionBean is Static Parameters
     * @throws SQLException SQLError
     */
    protected void submitAddChildrenDone(@BlancoInject final ZenbedexWebSessionBean sessionBean,
        @BlancoInject final FacesContext ctx, @BlancoInject final Connection conn)
        throws SQLException {

        // Blank input adds a warning and returns, leaving the form open. Unlike the murmur save,
        // there is no check on the path here.
        if (addChildrenText == null || addChildrenText.trim().length() == 0) {
            ctx.addMessage(null, msg.getFacesM1010002());
            return;
        }
        addChildrenText = ZenbedexStringUtil.trim(addChildrenText);

        // A null path makes the new line just the child name, which creates a top-level node. Any
        // other path gets a tab and the name appended. An empty but non-null path therefore
        // produces a line that starts with a tab.
        String newCtxtLine = (((ZenbedexWebKeywordDirectoryBean) this).getPath() == null ? ""
                : ((ZenbedexWebKeywordDirectoryBean) this).getPath() + "\t")
                + addChildrenText;

        // The new line is recorded as created by the session user, and it is committed only after
        // the message below has been queued.
        new ZenbedexModelCtxt().addCtxtLine(conn, newCtxtLine, sessionBean.getUserId());

        ctx.addMessage(null, msg.getFacesM1010001(addChildrenText));
        conn.commit();

        isAddChildrenEnabled = false;
        addChildrenText = null;
    }

    public void submitAddChildrenCancel() {
        isAddChildrenEnabled = false;
        addChildrenText = null;
    }

    /**
     * @param conn is Static Parameters
     * @return List<ZenbedexMurmurItem> murmurの表示項目 list
     * @throws SQLException
     *             SQLError
     */
    protected List<ZenbedexMurmurItem> getMurmurList(@BlancoInject final Connection conn)
        throws SQLException {
        // A null or blank path gives an empty list without querying the database.
        if (((ZenbedexWebKeywordDirectoryBean) this).getPath() == null
                || ((ZenbedexWebKeywordDirectoryBean) this).getPath().trim().length() == 0) {
            return new ArrayList<ZenbedexMurmurItem>();
        }
        List<String> kwdNameList = ZenbedexCtxtUtil
                .splitCtxtLine(((ZenbedexWebKeywordDirectoryBean) this).getPath());
        // Unlike getMurmurListByDate, this method passes the looked-up id on even when it is 0.
        int ctxt_id = new ZenbedexModelCtxt().getCtxtId(conn, kwdNameList);

        return new ZenbedexModelRelMurmurCtxt().getMurmurListByCtxtId(conn, ctxt_id);
    }

    /**
     * @param conn is Static Parameters
     * @return List
     * @throws SQLException
     *             SQLError
     */
    protected List<ZenbedexMurmurBydateItem> getMurmurListByDate(
        @BlancoInject final Connection conn) throws SQLException {
        final List<ZenbedexMurmurBydateItem> bydateitemList = new ArrayList<ZenbedexMurmurBydateItem>();
        if (((ZenbedexWebKeywordDirectoryBean) this).getPath() == null
                || ((ZenbedexWebKeywordDirectoryBean) this).getPath().trim().length() == 0) {
            return bydateitemList;
        }
        List<String> kwdNameList = ZenbedexCtxtUtil
                .splitCtxtLine(((ZenbedexWebKeywordDirectoryBean) this).getPath());
        int ctxt_id = new ZenbedexModelCtxt().getCtxtId(conn, kwdNameList);
        // An id of 0 makes the method return an empty list without loading murmurs.
        if (ctxt_id == 0) {
            return bydateitemList;
        }
        // Groups are keyed by calendar day in the JVM's default time zone, because the formatter
        // has no zone set.
        final SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd");
        ZenbedexMurmurBydateItem currentBydateItem = null;
        String prevDateString = "";
        // A new group starts whenever an item's day differs from the previous item's day, so
        // groups follow runs in the list's order. Items on days A, A, B, A give three groups: A
        // with two items, B with one, and A with one.
        for (ZenbedexMurmurItem item : new ZenbedexModelRelMurmurCtxt().getMurmurListByCtxtId(conn,
            ctxt_id)) {
            String next = dtf.format(item.getDate());
            if (!next.equals(prevDateString)) {
                prevDateString = next;
                currentBydateItem = new ZenbedexMurmurBydateItem();
                bydateitemList.add(currentBydateItem);
                currentBydateItem.setDate(item.getDate());
            }
            // currentBydateItem cannot be null here, because the first item's day never equals the
            // initial empty string, so the first item always creates a group.
            currentBydateItem.getMurmurItemList().add(item);
        }
        return bydateitemList;
    }

}
