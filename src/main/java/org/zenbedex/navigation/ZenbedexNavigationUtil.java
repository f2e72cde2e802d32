/*
 * Builds and marks a two-level menu tree of ZenbedexNavigationItem objects. getTopNavigation makes
 * a fresh tree on each call. Callers then hide entries for the current session with
 * markBySessionInformation, and mark the current page with markAsCurrentNavigationItem, which
 * selects one item and turns off its transition. drillInNavigation hands back the children of a
 * named item for use as a submenu. All methods are static, keep no state of their own, and change
 * only the items they are given.
 */
package org.zenbedex.navigation;

import java.util.ArrayList;
import java.util.List;

import org.zenbedex.web.bean.ZenbedexWebSessionBean;

public class ZenbedexNavigationUtil {
	/**
	 * 指定された文字列名をもつManjyuNavigationItemを1個だけ選択する。
	 * 
	 * @param navigationItemList
	 * @param markTarget
	 * @return
	 */
	public static ZenbedexNavigationItem selectNavigationItem(
			List<ZenbedexNavigationItem> navigationItemList,
			String markTarget) {
		// Linear scan in list order: the first item whose name matches is returned, so with
		// duplicate names a later item is never found. Only this level is searched, not
		// childItemList.
		for (ZenbedexNavigationItem item : navigationItemList) {
			// getName() is the receiver of equals, so an item whose name was set to null throws
			// NullPointerException here, while a null markTarget just never matches.
			if (item.getName().equals(markTarget)) {
				return item;
			}
		}
		// When nothing matches, a stack trace goes to standard error and then the exception is
		// thrown, so the caller gets either a non-null item or an exception.
		new IllegalArgumentException("Name '" + markTarget + "' not found.").printStackTrace();
		throw new IllegalArgumentException("Name '" + markTarget + "' not found.");
	}

	/**
	 * 指定された文字列名をもつManjyuNavigationItemを選択状態にし、遷移を無効化する。
	 * 見つからない場合はIllegalArgumentExceptionとなる。
	 * 
	 * @param navigationItemList
	 * @param markTarget
	 */
	public static void markAsCurrentNavigationItem(
			List<ZenbedexNavigationItem> navigationItemList,
			String markTarget) {
		// An absent name throws before either flag is changed, so the list is left untouched on
		// failure.
		ZenbedexNavigationItem item = selectNavigationItem(navigationItemList, markTarget);
		item.setSelection(true);
		// The matched item stays in the menu but is marked selected with its transition off, so it
		// no longer offers its outcome.
		item.setOutcomeEnabled(false);
	}

	/**
	 * ZenbedexWebSessionBeanとManjyuNavigationItemの関係を基にしてvisible判定を行なう。
	 * SessionBeanの情報とItemの情報のAND条件。
	 * 
	 * @param sessionBean
	 * @param item
	 */
	public static void markBySessionInformation(
			ZenbedexWebSessionBean sessionBean,
			ZenbedexNavigationItem item) {
		// Not logged on.
		if (sessionBean.getUserId() == -1 && item.getRequireLogon() == true) {
			// A userId of -1 is treated as no logged-on user. Each of the three checks can only
			// set visible to false, never back to true, so hides accumulate if marking is repeated
			// on the same item.
			item.setVisible(false);
		}
		// Logged on.
		if (sessionBean.getUserId() != -1 && item.getRequireLogoff() == true) {
			// requireLogoff is the mirror of requireLogon. In the tree from getTopNavigation,
			// Logon and Logoff carry opposite flags, so for any userId exactly one of the two
			// stays visible.
			item.setVisible(false);
		}
		// Not admin.
		if (!sessionBean.getUserFlgAdmin() && item.getRequireUserFlgAdmin()) {
			// Example: Admin has requireLogon and requireUserFlgAdmin set. A user with userId 5
			// and no admin flag passes the first two checks but is hidden here, and with userId -1
			// the item is hidden by the first check already.
			item.setVisible(false);
		}
	}

	/**
	 * リスト内の各ManjyuNavigationItemについてvisible判定を行う。
	 * 
	 * @param sessionBean
	 * @param topNavigationItemList
	 */
	public static void markBySessionInformation(
			ZenbedexWebSessionBean sessionBean,
			List<ZenbedexNavigationItem> topNavigationItemList) {
		// Only the items in this list are checked; their childItemList entries are not visited, so
		// a submenu list has to be passed in its own call.
		for (ZenbedexNavigationItem item : topNavigationItemList) {
			markBySessionInformation(sessionBean, item);
		}
	}

	/**
	 * 最上位のナビゲーションを与える。selectionは利用者が明示的にTrueにする。
	 */
	public static List<ZenbedexNavigationItem> getTopNavigation() {
		// New items are made on every call, so selection and visibility set on one returned tree
		// never carry over into the next.
		List<ZenbedexNavigationItem> itemList = new ArrayList<ZenbedexNavigationItem>();

		{
			// The item is added to the list before its fields are set; since the list holds the
			// reference, later setters still reach the listed item.
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Keyword");
			item.setOutcome("/index");

			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Search");
				childItem.setOutcome("/index");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Directory");
				childItem.setOutcome("/keyword/directory");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("View");
				childItem.setOutcome("/keyword/keyword");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("byDate");
				// byDate starts with its transition off even before any item is marked current.
				childItem.setOutcomeEnabled(false);
				childItem.setOutcome("/keyword/bydate");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Index");
				childItem.setOutcome("/keyword/index");
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Murmur");
			item.setOutcome("/murmur/bydate"); // 即時遷移。
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("View");
				childItem.setOutcome("/murmur/murmur");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("byDate");
				childItem.setOutcome("/murmur/bydate");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("byDateFlat");
				childItem.setOutcomeEnabled(false);
				childItem.setOutcome("/murmur/bydateflat");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("byUser");
				childItem.setOutcomeEnabled(false);
				// byUser has an empty outcome and its transition off.
				childItem.setOutcome("");
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Workbench");
			item.setOutcome("/workbench/keyword"); // 即時遷移。
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Keyword");
				childItem.setOutcome("/workbench/keyword");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Murmur");
				childItem.setOutcome("/workbench/murmur");
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("User");
			// The User entry has its transition off but still has an outcome, which its Info child
			// repeats.
			item.setOutcomeEnabled(false);
			item.setOutcome("/user/info");
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Info");
				childItem.setOutcome("/user/info");
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Admin");
			item.setOutcome("/admin/setup"); // 即時遷移。
			item.setRequireLogon(true);
			// Both flags make Admin visible only to a logged-on user whose admin flag is set.
			item.setRequireUserFlgAdmin(true);
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Setup");
				childItem.setOutcome("/admin/setup");
				item.setRequireLogon(true);
				item.setRequireUserFlgAdmin(true);
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Help");
			item.setOutcome("/help/about"); // 即時遷移。
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("About");
				childItem.setOutcome("/help/about");
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Install");
				childItem.setOutcome("/help/install");
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Account");
			item.setOutcome("/account/info"); // 即時遷移。
			// Account needs only logon, so any logged-on user sees it, admin or not.
			item.setRequireLogon(true);
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Info");
				childItem.setOutcome("/account/info");
				item.setRequireLogon(true);
			}
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Password");
				childItem.setOutcome("/account/password");
				item.setRequireLogon(true);
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Logon");
			item.setOutcome("/logon/logon"); // 即時遷移。
			item.setRequireLogoff(true); // ログオフ状態であることがこの項目を表示する条件
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Log on");
				childItem.setOutcome("/logon/logon");
				item.setRequireLogoff(true);
			}
		}

		{
			ZenbedexNavigationItem item = new ZenbedexNavigationItem();
			itemList.add(item);
			item.setName("Logoff");
			item.setOutcome("/logoff/logoff"); // 即時遷移。
			item.setRequireLogon(true); // ログオン状態であることがこの項目を表示する条件
			{
				ZenbedexNavigationItem childItem = new ZenbedexNavigationItem();
				item.getChildItemList().add(childItem);
				childItem.setName("Log off");
				childItem.setOutcome("/logoff/logoff");
				item.setRequireLogon(true);
			}
		}

		// Nine top-level entries in this order: Keyword, Murmur, Workbench, User, Admin, Help,
		// Account, Logon, Logoff.
		return itemList;
	}

	/**
	 * 指定された文字列名をもつManjyuNavigationItemを1個だけ選択してそのChildItemListを返す。
	 * 
	 * @param itemList
	 * @param navigationItemName
	 * @return 見つからない場合は空のリスト。
	 */
	public static List<ZenbedexNavigationItem> drillInNavigation(
			List<ZenbedexNavigationItem> itemList,
			String navigationItemName) {
		// Unlike selectNavigationItem, the argument is the receiver of equals, so a null name in
		// the list is passed over, but a null navigationItemName throws NullPointerException.
		for (ZenbedexNavigationItem item : itemList) {
			if (navigationItemName.equals(item.getName())) {
				// Returns the found item's own child list, so changes to it change the tree.
				return item.getChildItemList();
			}
		}
		// A missing name is reported to standard output, not thrown; the caller gets a new empty
		// list, and adding to that list changes no tree.
		System.out.println("trace: name '" + navigationItemName + "' not found in this list.");
		return new ArrayList<ZenbedexNavigationItem>();
	}
}
