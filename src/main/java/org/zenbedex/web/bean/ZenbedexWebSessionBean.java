/*
 * Session-scoped holder for the logged-in user's id, code, role flags and workbench content,
 * exposing the base fields as camel-case properties for EL and Java callers. It is Serializable so
 * the container can store or move the session.
 */
package org.zenbedex.web.bean;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.zenbedex.vo.ZenbedexWorkbenchContent;

@BlancoGeneratedBy(
    name = "Blanco2g"
)
@ManagedBean
@SessionScoped
public class ZenbedexWebSessionBean extends AbstractZenbedexWebSessionBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Returns -1, the base default, until a user id is set.
     */
    public int getUserId () {
        return this.user_id;
    }
    public void setUserId (int user_id) {
        this.user_id = user_id;
    }
    public String getUserCd () {
        return this.user_cd;
    }
    public void setUserCd (String user_cd) {
        this.user_cd = user_cd;
    }
    public boolean getUserFlgAdmin () {
        return this.user_flg_admin;
    }
    public void setUserFlgAdmin (boolean user_flg_admin) {
        this.user_flg_admin = user_flg_admin;
    }
    public boolean getUserFlgEditorKwd () {
        return this.user_flg_editor_kwd;
    }
    public void setUserFlgEditorKwd (boolean user_flg_editor_kwd) {
        this.user_flg_editor_kwd = user_flg_editor_kwd;
    }
    public boolean getUserFlgEditorMurmur () {
        return this.user_flg_editor_murmur;
    }
    public void setUserFlgEditorMurmur (boolean user_flg_editor_murmur) {
        this.user_flg_editor_murmur = user_flg_editor_murmur;
    }
    /**
     * Returns the live instance kept in the session, so changes made on it, such as submitSearch's
     * setLatestKeyword, persist without calling the setter.
     */
    public ZenbedexWorkbenchContent getWorkbenchContent () {
        return this.workbenchContent;
    }
    /**
     * Replacing the instance discards the previous workbench; after a null is set, later
     * getWorkbenchContent().setLatestKeyword calls throw.
     */
    public void setWorkbenchContent (ZenbedexWorkbenchContent workbenchContent) {
        this.workbenchContent = workbenchContent;
    }
}
