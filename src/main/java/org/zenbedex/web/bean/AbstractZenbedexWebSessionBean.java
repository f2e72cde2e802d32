package org.zenbedex.web.bean;

import blanco.gettersetter.BlancoGetterSetter;
import blanco.jsf.BlancoJsfManagedBean;

import org.zenbedex.vo.ZenbedexWorkbenchContent;

/**
 * Session related information.
 *
 */
@BlancoJsfManagedBean(
    scope = "session"
)
public abstract class AbstractZenbedexWebSessionBean {

    // ======================================================================================
    // Authentication information.
    // ======================================================================================

    /**
     * Current user id.
     * 
     * <pre>
     * -1 is default value.
     * </pre>
     */
    @BlancoGetterSetter
    protected int user_id = -1;

    /**
     * Current user code.
     */
    @BlancoGetterSetter
    protected String user_cd;

    /**
     * User flg_admin.
     */
    @BlancoGetterSetter
    protected boolean user_flg_admin = false;

    /**
     * User flg_editor_kwd.
     */
    @BlancoGetterSetter
    protected boolean user_flg_editor_kwd = false;

    /**
     * User flg_editor_murmur.
     */
    @BlancoGetterSetter
    protected boolean user_flg_editor_murmur = false;

    // ======================================================================================
    // Workbench
    // ======================================================================================
    /**
     * Content of current workbench.
     */
    @BlancoGetterSetter
    protected ZenbedexWorkbenchContent workbenchContent = new ZenbedexWorkbenchContent();
}
