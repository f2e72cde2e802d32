/*
 * Gives pages no-argument accessors for the workbench keyword and murmur ID. Each call resolves
 * the bean named zenbedexWebSessionBean through the current FacesContext's EL resolver and passes
 * it to the matching superclass method. Other beans, such as ZenbedexWebMurmurMurmurBean, reach
 * these values through the same accessors.
 */
package org.zenbedex.web.bean.workbench;

import blanco.fw.BlancoGeneratedBy;

import java.io.Serializable;

import javax.el.ELContext;
import javax.el.ELResolver;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

/**
 * ワークベンチキーワード
 *
 */
@BlancoGeneratedBy(name="Blanco2g")
@ManagedBean
@ViewScoped
public class ZenbedexWebWorkbenchKeywordBean
    extends AbstractZenbedexWebWorkbenchKeywordBean
    implements Serializable
{
    /** シリアルバージョンUID */
    private static final long serialVersionUID = 1L;


    /**
     * 最終キーワードを設定
     *
     * Jspx上で利用
     *
     * @param keyword キーワード
     */
    public void setLatestKeyword(String keyword) {
        // This needs an active JSF request; outside one, FacesContext.getCurrentInstance returns
        // null and this line throws NullPointerException.
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        // Resolving by name lets the EL resolver return the existing session bean or create it on
        // first use, and the cast fails if that name maps to another type.
        ZenbedexWebSessionBean sessionBean = 
            (ZenbedexWebSessionBean)elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        super.setLatestKeyword(sessionBean, keyword);
    }

    /**
     * 最終キーワードを取得
     *
     * Jspx上で利用
     *
     * @return キーワード
     */
    public String getLatestKeyword() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = 
            (ZenbedexWebSessionBean)elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        String result = super.getLatestKeyword(sessionBean);
        
        return result;
    }

    /**
     * つぶやきIDをセット
     *
     * Jspx上で利用
     *
     * @param murmur_id 最終つぶやきID
     */
    public void setLatestMurmurId(int murmur_id) {
        // ZenbedexWebMurmurMurmurBean calls this whenever a nonzero murmur ID is selected, so the
        // choice is kept on the session bean.
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = 
            (ZenbedexWebSessionBean)elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        super.setLatestMurmurId(sessionBean, murmur_id);
    }

    /**
     * 最終つぶやきIDを取得
     *
     * Jspx上で利用
     *
     * @return つぶやきID
     */
    public int getLatestMurmurId() {
        FacesContext ctx = FacesContext.getCurrentInstance();
        ELContext elContext = ctx.getELContext();
        ELResolver elResolver = ctx.getApplication().getELResolver();
        ZenbedexWebSessionBean sessionBean = 
            (ZenbedexWebSessionBean)elResolver.getValue(elContext, null, "zenbedexWebSessionBean");
        // Returns whatever the workbench content holds; ZenbedexWebMurmurMurmurBean treats 0 as no
        // selection.
        int result = super.getLatestMurmurId(sessionBean);
        
        return result;
    }
}
