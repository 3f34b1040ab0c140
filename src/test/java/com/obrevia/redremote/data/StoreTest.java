/*
 * Checks how remotes are kept in the app's greenDAO session: inserting rows, pinning one through
 * updatestick, deleting one by id, and the order that RemoteDB's natural sort gives.
 */
package com.obrevia.redremote.data;

import static org.junit.Assert.assertEquals;

import com.obrevia.redremote.bean.RemoteDB;
import com.obrevia.redremote.gen.RemoteDBDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    private final MyApplication app = MyApplication.getInstance();
    private final RemoteDBDao dao = app.getSession().getRemoteDBDao();

    // Reads the rows back from the database, not from the session's cache.
    private String stored() {
        // detachAll clears the identity cache, so loadAll builds new entities from what was
        // actually written.
        dao.detachAll();
        StringBuilder rows = new StringBuilder();
        for (RemoteDB data : dao.loadAll()) {
            // Fields run together, so "2卧室31" is id 2, name 卧室, type 3, stick 1.
            rows.append(data.getId()).append(data.getName()).append(data.getType()).append(data.getStick()).append(' ');
        }
        return rows.toString().trim();
    }

    @Test
    public void rowsAreStoredPinnedAndDeleted() {
        RemoteDB air = new RemoteDB(null, "客厅", "1", 0);
        RemoteDB fan = new RemoteDB(null, "卧室", "3", 0);
        dao.insert(air);
        dao.insert(fan);
        // Ids are null on insert, so the database assigns them, expected as 1 and 2 in insert
        // order.
        assertEquals("1客厅10 2卧室30", stored());

        app.updatestick(fan, 1);
        assertEquals(1, fan.getStick());
        assertEquals("1客厅10 2卧室31", stored());

        app.delete(air.getId());
        assertEquals("2卧室31", stored());
    }

    @Test
    public void pinnedRowSortsFirstOthersKeepTheirOrder() {
        List<RemoteDB> rows = new ArrayList<>();
        for (String name : Arrays.asList("a", "b", "c", "d")) {
            rows.add(new RemoteDB(null, name, "1", name.equals("c") ? 1 : 0));
        }
        // Collections.sort is stable, so pinned c moves first and a, b, d keep their order.
        Collections.sort(rows);
        StringBuilder names = new StringBuilder();
        for (RemoteDB data : rows) {
            names.append(data.getName());
        }
        assertEquals("cabd", names.toString());
    }
}
