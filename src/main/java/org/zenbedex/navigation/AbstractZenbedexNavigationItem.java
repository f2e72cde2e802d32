package org.zenbedex.navigation;

import blanco.gettersetter.BlancoGetterSetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract Zenbedex navigation item class. ZenbedexNavigationItemリストとして、
 * Facesなどのダイナミックリスト呼び出し機構への利用を想定している。
 * このクラスを継承した子孫クラスは、それ自体がメニューであると同時にそのメニュー自身の
 * 子をもつ構造である。getChildItemListで子を得るツリーとなる。
 * childItemListはSetterを生成しない。
 */
public class AbstractZenbedexNavigationItem {
    /**
     * Accessors for these fields are generated into ZenbedexNavigationItem. The fields are protected
     * so that subclass reads and writes them directly.
     */
    @BlancoGetterSetter()
    protected String name = "noname";

    /**
     * Starts true. ZenbedexNavigationUtil.markBySessionInformation only ever switches it to false.
     */
    @BlancoGetterSetter()
    protected boolean visible = true;

    /**
     * require_logon and require_logoff are opposite conditions. Setting both true hides the item
     * in every session state.
     */
    @BlancoGetterSetter()
    protected boolean require_logon = false;

    @BlancoGetterSetter()
    protected boolean require_logoff = false;

    @BlancoGetterSetter()
    protected boolean require_user_flg_admin = false;

    @BlancoGetterSetter()
    protected boolean require_user_flg_editor_kwd = false;

    @BlancoGetterSetter()
    protected boolean require_user_flg_editor_murmur = false;

    /**
     * 選択されたアイテムか？
     */
    @BlancoGetterSetter()
    protected boolean selection = false;

    /**
     * 遷移が有効か？
     */
    @BlancoGetterSetter()
    protected boolean outcomeEnabled = true;

    /**
     * この項目を選択したとき遷移するOutcomeの指定。
     */
    @BlancoGetterSetter()
    protected String outcome = "";

    /**
     * 下位のメニュー階層。
     */
    @BlancoGetterSetter(setter = false)
    protected List<ZenbedexNavigationItem> childItemList = new ArrayList<ZenbedexNavigationItem>();
}
