package com.test.liushi.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.test.liushi.model.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** An order row splits its line name at the first "-" into origin and terminus, the dash in neither. */
@RunWith(RobolectricTestRunner.class)
public class OrderListAdapterTest {

    @Test
    public void lineNameSplitsAtFirstDash() {
        assertEquals("南京南站 → 禄口机场", row("南京南站-禄口机场"));
        assertEquals("新街口 → 禄口机场-T2", row("新街口-禄口机场-T2"));
        assertEquals(" → 禄口机场", row("-禄口机场"));
    }

    private static String row(String lineName) {
        OrderBean bean = new OrderBean();
        bean.setLineName(lineName);
        List<OrderBean> list = new ArrayList<>();
        list.add(bean);
        Context app = RuntimeEnvironment.getApplication();
        OrderListAdapter adapter = new OrderListAdapter(app);
        adapter.setNewData(list);
        OrderListAdapter.ViewHolder holder = adapter.createViewHolder(new FrameLayout(app), 0);
        adapter.bindViewHolder(holder, 0);
        return holder.adapterOrderListTvSiteOrigin.getText() + " → " + holder.adapterOrderListTvSiteTerminus.getText();
    }
}
