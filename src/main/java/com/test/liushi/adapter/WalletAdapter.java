/*
 * Feeds a RecyclerView one of two record lists, money records or withdraw records, through a
 * single row layout with one section for each kind. The type flag, set only by setNewMoneyData and
 * setNewWithdrawData, picks which list getItemCount counts and onBindViewHolder reads. Binding
 * shows one section and hides the other. The setAdd methods append to their list without touching
 * the flag. Only withdraw rows react to clicks, and they pass their bean to the registered
 * listener.
 */
package com.test.liushi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.liushi.R;
import com.test.liushi.model.WalletMoneyBean;
import com.test.liushi.model.WalletWithdrawBean;
import com.test.liushi.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {
    private List<WalletMoneyBean> moneyBeans = new ArrayList<>();
    private List<WalletWithdrawBean> withdrawBeans = new ArrayList<>();
    private Context context;
    /**
     * false means the money list is active and true means the withdraw list is. It defaults to
     * false, so the money list is active until a setNew method says otherwise.
     */
    private boolean type;

    public WalletAdapter(Context context) {
        this.context = context;
    }

    public void setNewMoneyData(List<WalletMoneyBean> beans) {
        type = false;
        moneyBeans.clear();
        moneyBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Appends for paging. The flag is left as it is, so items added to the inactive list appear
     * only after that list becomes active again.
     */
    public void setAddMoneyData(List<WalletMoneyBean> beans) {
        moneyBeans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Switches to the withdraw list and replaces its contents. The money list keeps its items but
     * is not counted while the flag is true.
     */
    public void setNewWithdrawData(List<WalletWithdrawBean> beans) {
        type = true;
        withdrawBeans.clear();
        withdrawBeans.addAll(beans);
        notifyDataSetChanged();
    }

    public void setAddWithdrawData(List<WalletWithdrawBean> beans) {
        withdrawBeans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public WalletAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.adapter_wallet_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WalletAdapter.ViewHolder holder, int position) {
        // Each branch sets the visibility of both sections, because a recycled holder may last
        // have shown the other kind of row.
        if (type) {
            holder.adapterWalletLin1.setVisibility(View.GONE);
            holder.adapterWalletLin2.setVisibility(View.VISIBLE);
            // The amount is turned into a Double and formatted by StringUtil. It always gets a
            // leading minus sign and the yuan suffix.
            holder.adapterWallet2Money.setText(String.format(Locale.getDefault(), "-%s元", StringUtil.getString(Double.valueOf(withdrawBeans.get(position).getAmount()))));
            holder.adapterWallet2Time.setText(StringUtil.getString(withdrawBeans.get(position).getCreateAt()));
            // Only states 1, 2 and 3 set the status text and colour. With any other state the
            // holder keeps the text and colour it had from its previous row.
            switch (withdrawBeans.get(position).getState()) {
                case 1:
                    holder.adapterWallet2Status.setText("提现中");
                    holder.adapterWallet2Status.setTextColor(Color.parseColor(context.getString(R.color.color_2182F7)));
                    break;
                case 2:
                    holder.adapterWallet2Status.setText("已提现");
                    holder.adapterWallet2Status.setTextColor(Color.parseColor(context.getString(R.color.color_666666)));
                    break;
                case 3:
                    holder.adapterWallet2Status.setText("未通过");
                    holder.adapterWallet2Status.setTextColor(Color.parseColor(context.getString(R.color.color_FF0029)));
                    break;
            }
            // The click handler reads onItemClickListener when the click happens, so a listener
            // set after binding still receives clicks. The position used is the one from bind
            // time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.setOnItemWalletClickListener(withdrawBeans.get(position));
                    }
                }
            });
        } else {
            holder.adapterWalletLin1.setVisibility(View.VISIBLE);
            holder.adapterWalletLin2.setVisibility(View.GONE);
            // A holder that showed a withdraw row drops its click handler.
            holder.itemView.setOnClickListener(null);
            holder.adapterWallet1Number.setText(StringUtil.getString(moneyBeans.get(position).getDistributeNumber()));
            holder.adapterWallet1Time.setText(StringUtil.getString(moneyBeans.get(position).getCreateAt()));
            // Types 1 and 4 are shown with a plus sign in one colour, and types 2, 3 and 5 with a
            // minus sign in another. Any other type leaves the money text and colour from the
            // holder's previous row.
            switch (moneyBeans.get(position).getType()) {
                case 1:
                case 4:
                    holder.adapterWallet1Money.setText(String.format(Locale.getDefault(), "+%s元", StringUtil.getString(Double.valueOf(moneyBeans.get(position).getAmount()))));
                    holder.adapterWallet1Money.setTextColor(Color.parseColor(context.getString(R.color.color_2182F7)));
                    break;
                case 2:
                case 3:
                case 5:
                    holder.adapterWallet1Money.setText(String.format(Locale.getDefault(), "-%s元", StringUtil.getString(Double.valueOf(moneyBeans.get(position).getAmount()))));
                    holder.adapterWallet1Money.setTextColor(Color.parseColor(context.getString(R.color.color_666666)));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the same flag that binding reads, so positions always index the active
        // list.
        if (type) {
            return withdrawBeans != null ? withdrawBeans.size() : 0;
        } else {
            return moneyBeans != null ? moneyBeans.size() : 0;
        }
    }

    /**
     * Holds the views of both sections, so one holder type can show either kind of row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_wallet_1_number)
        TextView adapterWallet1Number;
        @BindView(R.id.adapter_wallet_1_time)
        TextView adapterWallet1Time;
        @BindView(R.id.adapter_wallet_1_money)
        TextView adapterWallet1Money;
        @BindView(R.id.adapter_wallet_lin_1)
        LinearLayout adapterWalletLin1;
        @BindView(R.id.adapter_wallet_2_money)
        TextView adapterWallet2Money;
        @BindView(R.id.adapter_wallet_2_time)
        TextView adapterWallet2Time;
        @BindView(R.id.adapter_wallet_2_status)
        TextView adapterWallet2Status;
        @BindView(R.id.adapter_wallet_lin_2)
        LinearLayout adapterWalletLin2;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class. It fails here if a
            // view is missing from the layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * While this is null, clicks on withdraw rows do nothing.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the withdraw bean of the row that was clicked.
     */
    public interface onItemClickListener {
        void setOnItemWalletClickListener(WalletWithdrawBean data);
    }

}
