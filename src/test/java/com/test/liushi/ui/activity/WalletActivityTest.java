package com.test.liushi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * WalletActivity's paging: empty "records" on page 1 show the empty view, rows on page 1 hide it,
 * an empty later page only says so and keeps the rows.
 */
public class WalletActivityTest extends AppTestCase {

    @Test
    public void emptyViewOnlyForAnEmptyFirstPage() throws Exception {
        loginAs(UNCERTIFIED);
        WalletActivity wallet = start(WalletActivity.class);
        View none = wallet.findViewById(R.id.wallet_null);
        RecyclerView list = wallet.findViewById(R.id.wallet_recycler_view);
        waitFor(() -> none.getVisibility() == View.VISIBLE);

        loginAs(CERTIFIED); // the records change under the open screen
        click(wallet, R.id.wallet_radio_button_withdraw);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, none.getVisibility());

        click(wallet, R.id.wallet_radio_button_money);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        waitForToast("暂无更多资金记录");
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, none.getVisibility());
    }
}
