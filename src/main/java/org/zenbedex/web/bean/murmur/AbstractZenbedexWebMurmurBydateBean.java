/*
 * Turns the flat murmur list from ZenbedexModelRelMurmurCtxt into per-day sections for a page.
 * Each item's timestamp is formatted to a year-month-day key, and a new section opens whenever
 * that key differs from the previous item's.
 */
package org.zenbedex.web.bean.murmur;

import blanco.fw.BlancoInject;
import blanco.jsf.BlancoJsfManagedBean;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.zenbedex.model.ZenbedexModelRelMurmurCtxt;
import org.zenbedex.vo.ZenbedexMurmurBydateItem;
import org.zenbedex.vo.ZenbedexMurmurItem;

/**
 * つぶやき
 *
 */

@BlancoJsfManagedBean(scope = "view")
public abstract class AbstractZenbedexWebMurmurBydateBean {

    /**
     * つぶやき一覧（日付ごと）
     *
     * Jspx上で利用
     *
     * @return つぶやきリスト（日付ごと）
     * @throws SQLException
     */
    protected List<ZenbedexMurmurBydateItem> getMurmurListByDate(@BlancoInject Connection conn) throws SQLException {
        final List<ZenbedexMurmurBydateItem> bydateitemList = new ArrayList<ZenbedexMurmurBydateItem>();

        // A new formatter is built on each call, so none is shared across requests, and day
        // boundaries follow the JVM default time zone.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd");
        ZenbedexMurmurBydateItem currentBydateItem = null;
        String prevDateString = "";
        // Only neighbouring items merge: keys A, A, B, A give three sections, so the grouping
        // depends on the order the model returns.
        for (final ZenbedexMurmurItem item : new ZenbedexModelRelMurmurCtxt().getMurmurListByDate(conn)) {
            String next = dtf.format(item.getDate());

            // 日付が替わったら節を更新
            if (!next.equals(prevDateString)) {
                prevDateString = next;

                currentBydateItem = new ZenbedexMurmurBydateItem();
                bydateitemList.add(currentBydateItem);
                // The section keeps the full timestamp of its first item, not a midnight value.
                currentBydateItem.setDate(item.getDate());
            }

            // 該当する日付の節にアイテムを追加
            currentBydateItem.getMurmurItemList().add(item);
        }

        return bydateitemList;
    }
}
