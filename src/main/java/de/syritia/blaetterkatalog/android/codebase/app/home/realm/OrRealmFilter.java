/*
 * Combines several filters into one grouped part of the query, joined by or(). Only the filters
 * whose map value is true are applied.
 */
package de.syritia.blaetterkatalog.android.codebase.app.home.realm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import io.realm.RealmQuery;

public class OrRealmFilter implements RealmFilter {

    /**
     * Each map value switches its filter on or off; the or-joined conditions follow the map's
     * iteration order, which a HashMap does not fix.
     */
    private final Map<RealmFilter, Boolean> filters;


    public OrRealmFilter(HashMap<RealmFilter, Boolean> map) {
        filters = map;
    }

    @Override
    public void doFilter(RealmQuery<?> list) {
        list.beginGroup();
        boolean first = true;
        for(Iterator<Entry<RealmFilter, Boolean>> it = filters.entrySet().iterator(); it.hasNext();){
            Entry<RealmFilter, Boolean> entry = it.next();
            boolean addOr = filters.size() > 1;
            if(entry.getValue()){
                // or() is placed before every enabled filter except the first; for example,
                // A=true, B=false, C=true yields (A or C), and with none enabled only the empty
                // group brackets are added.
                if (addOr && !first) {
                    list.or();
                }
                entry.getKey().doFilter(list);
                first = false;
            }
        }
        list.endGroup();
    }
}
