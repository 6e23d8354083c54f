/*
 * Loads the wallet for the certified driver, checks its three balances, pages through fund records
 * and switches to withdrawal records. It then repeats for the uncertified driver, who has no
 * balance. Rows are compared as their texts joined with " | ".
 */
package com.test.liushi.jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.WalletActivity;
import com.test.liushi.ui.activity.WithdrawResultActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 14: the wallet's balances, its two record tabs with paging, a withdrawal's result, no balance. */
public class WalletTest extends AppTestCase {

    @Test
    public void walletShowsBalancesPagesRecordsAndOpensAWithdrawal() throws Exception {
        loginAs(CERTIFIED);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> text(wallet, R.id.wallet_tv_may).equals("1286.50\n可提现"));
        assertEquals("3500.00\n已提现", text(wallet, R.id.wallet_tv_already));
        assertEquals("200.00\n待提现", text(wallet, R.id.wallet_tv_await));

        RecyclerView list = wallet.findViewById(R.id.wallet_recycler_view);
        // Paging: the first page brings 10 fund records. Scrolling to the end loads 2 more, for
        // 12. The next scroll finds none, shows the toast and leaves the count at 12.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("LK1700-0619 | 2025-06-19 18:20:00 | +96.00元", texts(list.getChildAt(0)));
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000);
        waitForToast("暂无更多资金记录");
        assertEquals(12, list.getAdapter().getItemCount());

        click(wallet, R.id.wallet_radio_button_withdraw);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // The first withdrawal record is the pending 200.00 shown above as 待提现. Tapping it opens
        // its result screen.
        assertEquals("-200.00元 | 2025-06-19 10:12:40 | 提现中", texts(list.getChildAt(0)));
        click(list.getChildAt(0));
        WithdrawResultActivity result = next(wallet, WithdrawResultActivity.class);
        waitFor(() -> texts(result).contains("200.00元提现申请已提交 | 2025-06-19 10:12:40"));
        // back on the fund records, a row opens nothing
        click(wallet, R.id.wallet_radio_button_money);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        click(list.getChildAt(0));
        // Fund records have no detail screen, so no activity is started.
        assertNull(shadowOf(wallet).getNextStartedActivity());

        loginAs(UNCERTIFIED);
        WalletActivity empty = start(WalletActivity.class);
        // Without a balance the empty view shows, and the withdraw button is refused with a toast.
        waitFor(() -> empty.findViewById(R.id.wallet_null).getVisibility() == View.VISIBLE);
        click(empty, R.id.wallet_tv_button);
        waitForToast("暂无可以提现金额");
        assertNull(shadowOf(empty).getNextStartedActivity());
    }
}
