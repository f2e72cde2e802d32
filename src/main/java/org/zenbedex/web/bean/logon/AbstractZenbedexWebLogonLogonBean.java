/*
 * Authenticates a logon form against the user model and fills the session bean with the user's id,
 * code and permission flags. Blank input, the reserved code Anonymous and failed lookups add a
 * message and return null, which keeps the current view. A built-in Admin logon with the
 * configured initial password is allowed only while no users exist. The password field is cleared
 * on every exit.
 */
package org.zenbedex.web.bean.logon;

import blanco.fw.BlancoInject;
import blanco.gettersetter.BlancoGetterSetter;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.zenbedex.dao.row.DaoUserSel001Row;
import org.zenbedex.message.ZenbedexMessage;
import org.zenbedex.model.ZenbedexModelUser;
import org.zenbedex.resourcebundle.ZenbedexResourceBundle;
import org.zenbedex.web.bean.ZenbedexWebSessionBean;

@BlancoJsfManagedBean(scope="view")
public abstract class AbstractZenbedexWebLogonLogonBean {
    /**
     * Every outcome's message comes from this single instance.
     */
    protected final ZenbedexMessage msg = new ZenbedexMessage();

    /**
     * ログオンID。
     */
    @BlancoGetterSetter
    protected java.lang.String user_cd;

    /**
     * パスワード。
     */
    @BlancoGetterSetter
    protected java.lang.String user_passwd;

    /**
     * 認証を実行します。
     */
    protected java.lang.String submitLogon(
        @BlancoInject FacesContext ctx,
        @BlancoInject ZenbedexWebSessionBean sessionBean,
        @BlancoInject Connection conn
    )throws java.sql.SQLException  {
        // Setting the id to -1 first means every rejection path below leaves the session without a
        // logged-on user id.
        sessionBean.setUserId(-1);
        try {
            // A value made only of spaces counts as empty. Later checks and the lookup still use
            // the untrimmed user_cd, so " Admin" does not match "Admin".
            if (
                user_cd == null
                || user_cd.trim().length() == 0
                ){
                ctx.addMessage(null, msg.getFacesM0010002());  // ログオンIDとパスワードが一致しません。
                return null;
            }
            if (
                user_passwd == null
                || user_passwd.trim().length() == 0
                ){
                ctx.addMessage(null, msg.getFacesM0010002());  // ログオンIDとパスワードが一致しません。
                return null;
            }
            // Anonymous is rejected before the database is touched, with a message that names the
            // code.
            if ("Anonymous".equals(user_cd)){
                ctx.addMessage(null, msg.getFacesM0010011(user_cd));
                return null;
            }
            final DaoUserSel001Row logonInfo = new ZenbedexModelUser().logon(conn, user_cd, user_passwd);
            // For example, user_cd "Admin" with the configured initial password and no matching
            // row: if the user count is 0, the session gets id 1 and admin rights and navigation
            // goes to /admin/setup. If the count is 1 or more, the attempt fails with M0010002.
            if (logonInfo == null) {
                // The built-in Admin pair (password from the INITIAL_USER_PASSWORD setting) is
                // checked only after a normal lookup has failed.
                if ("Admin".equals(user_cd)
                        && new ZenbedexResourceBundle().getInitialUserPassword().equals(user_passwd)) {
                    // ユーザが１人も登録されていない場合(=DB初期化後)、Admin/INITIAL_USER_PASSWORDのログオンを許可します。
                    if (new ZenbedexModelUser().getAllUserCount(conn) == 0) {
                        sessionBean.setUserId(1);
                        sessionBean.setUserCd(user_cd);
                        sessionBean.setUserFlgAdmin(true);
                        // The fallback Admin gets admin rights but neither editor flag.
                        sessionBean.setUserFlgEditorKwd(false);
                        sessionBean.setUserFlgEditorMurmur(false);
                        ctx.addMessage(null, msg.getFacesM0010005(user_cd));  // 管理者権限でログオンしました。
                        return "/admin/setup";
                    }
                }
                ctx.addMessage(null, msg.getFacesM0010002());  // ログオンIDとパスワードが一致しません。
                return null;
            }
            // On a normal logon, the id and every flag come from the returned row rather than
            // being fixed.
            sessionBean.setUserId(logonInfo.getUserId());
            sessionBean.setUserCd(user_cd);
            sessionBean.setUserFlgAdmin(logonInfo.getUserFlgAdmin());
            sessionBean.setUserFlgEditorKwd(logonInfo.getUserFlgEditorKwd());
            sessionBean.setUserFlgEditorMurmur(logonInfo.getUserFlgEditorMurmur());
            ctx.addMessage(null, msg.getFacesM0010001(user_cd));  // %sでログオンしました。
            return "/index";
        } finally {
            // The password is cleared on success and on failure alike, so the form never
            // redisplays it.
            user_passwd = null;
        }
    }

}
