/*
 * Exposes the protected fields of AbstractZenbedexNavigationItem as JavaBean-style getters and
 * setters, which ZenbedexNavigationUtil uses to build and mark the menu tree. Each setter stores
 * its argument in the inherited field with no checks, so a null name or outcome is kept as given.
 * The boolean getters use the get prefix rather than is.
 */
package org.zenbedex.navigation;

import blanco.fw.BlancoGeneratedBy;

import java.util.List;

/**
 * Zenbedex navigation item class. ZenbedexNavigationItemリストとして、
 * Facesなどの動的リスト呼び出し機構への利用を想定している。
 * それ自体がメニューであると同時にそのメニュー自身の子をもつ構造であり、
 * getChildItemListで子を得るツリーとなる。
 */
@BlancoGeneratedBy(name = "Blanco2g")
public class ZenbedexNavigationItem
		extends AbstractZenbedexNavigationItem {
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Items start visible; after ZenbedexNavigationUtil.markBySessionInformation runs, this may
	 * read false, and no shown code sets it back to true.
	 */
	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean getRequireLogon() {
		return require_logon;
	}

	public void setRequireLogon(boolean require_logon) {
		this.require_logon = require_logon;
	}

	public boolean getRequireLogoff() {
		return require_logoff;
	}

	public void setRequireLogoff(boolean require_logoff) {
		this.require_logoff = require_logoff;
	}

	public boolean getRequireUserFlgAdmin() {
		return require_user_flg_admin;
	}

	public void setRequireUserFlgAdmin(boolean require_user_flg_admin) {
		this.require_user_flg_admin = require_user_flg_admin;
	}

	public boolean getRequireUserFlgEditorKwd() {
		return require_user_flg_editor_kwd;
	}

	public void setRequireUserFlgEditorKwd(boolean require_user_flg_editor_kwd) {
		this.require_user_flg_editor_kwd = require_user_flg_editor_kwd;
	}

	public boolean getRequireUserFlgEditorMurmur() {
		return require_user_flg_editor_murmur;
	}

	public void setRequireUserFlgEditorMurmur(boolean require_user_flg_editor_murmur) {
		this.require_user_flg_editor_murmur = require_user_flg_editor_murmur;
	}

	public boolean getSelection() {
		return selection;
	}

	public void setSelection(boolean selection) {
		this.selection = selection;
	}

	public boolean getOutcomeEnabled() {
		return outcomeEnabled;
	}

	public void setOutcomeEnabled(boolean outcomeEnabled) {
		this.outcomeEnabled = outcomeEnabled;
	}

	public String getOutcome() {
		return outcome;
	}

	public void setOutcome(String outcome) {
		this.outcome = outcome;
	}

	/**
	 * Returns the item's own list rather than a copy, so children are added by calling add on the
	 * returned list, and any change made through it changes this item.
	 */
	public List<ZenbedexNavigationItem> getChildItemList() {
		return childItemList;
	}
}
