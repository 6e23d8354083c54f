/*
 * Backs a list of options, each shown as an icon and a radio button labelled by the item's type,
 * with at most one option meant to be selected. The selected index is kept in position. The
 * constructor, setData and row clicks update it, and getCheckedItem reports it to the listener.
 * Row views are reused through a ViewHolder stored in the view's tag.
 */
package com.test.liushi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.liushi.R;
import com.test.liushi.model.WithdrawBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAdapter extends BaseAdapter {
    private Context context;
    private List<WithdrawBean> list = new ArrayList<>();
    /**
     * Index of the selected item. It starts at 0 to match the default item and changes when a row
     * is clicked or setData brings a new list.
     */
    private int position;

    /**
     * Seeds one selected item of type 2, so the list shows something before setData runs and
     * position 0 points at it.
     */
    public WithdrawAdapter(Context context) {
        this.context = context;
        WithdrawBean bean = new WithdrawBean();
        bean.setType(2);
        bean.setSelect(true);
        list.add(bean);
    }

    /**
     * position follows the new list's selected item, or 0 when none is selected.
     */
    public void setData(List<WithdrawBean> beans) {
        list.clear();
        list.addAll(beans);
        position = 0;
        // If several items arrive selected, the last one wins and the others keep their flags. For
        // example, flags [true, false, true] give position 2.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) position = i;
        }
        notifyDataSetChanged();
    }

    /**
     * Returns nothing. It hands position to the listener, but only when position is inside the
     * list and a listener is set. With an empty list or no listener, the call does nothing.
     */
    public void getCheckedItem() {
        if (list != null && list.size() > position) {
            if (onItemClickListener != null) {
                onItemClickListener.setOnItemClickListener(position);
            }
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        WithdrawAdapter.ViewHolder viewHolder;
        // The first time a row view is used, it is inflated and its holder is stored in the tag.
        // Recycled views take their holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_withdraw_item, viewGroup, false);
            viewHolder = new WithdrawAdapter.ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (WithdrawAdapter.ViewHolder) view.getTag();
        }
        // Only types 2 and 3 set the icon and label. Any other type keeps what the recycled view
        // last showed.
        switch (list.get(position).getType()) {
            case 2:
                viewHolder.adapterWithdrawIv.setImageResource(R.mipmap.zfb);
                viewHolder.adapterWithdrawRadioBtn.setText("支付宝");
                break;
            case 3:
                viewHolder.adapterWithdrawIv.setImageResource(R.mipmap.weixin);
                viewHolder.adapterWithdrawRadioBtn.setText("微信");
                break;
        }
        // The checked state comes from the item's own flag, not from the position field.
        viewHolder.adapterWithdrawRadioBtn.setChecked(list.get(position).isSelect());
        viewHolder.adapterWithdrawLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row that is already selected does nothing. Otherwise the loop keeps
                // the clicked item's flag set and clears every other item's, so exactly one stays
                // selected. The field is reached through WithdrawAdapter.this because the
                // parameter shadows it.
                if (!list.get(position).isSelect()) {
                    WithdrawAdapter.this.position = position;
                    for (int i = 0; i < list.size(); i++) {
                        if (i == position) {
                            list.get(position).setSelect(true);
                        } else {
                            list.get(i).setSelect(false);
                        }
                    }
                    // Redraws every row so the radio buttons match the new flags.
                    notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    /**
     * A plain holder kept in the view tag, since BaseAdapter has no holder type of its own.
     */
    static class ViewHolder {
        @BindView(R.id.adapter_withdraw_lin)
        LinearLayout adapterWithdrawLin;
        @BindView(R.id.adapter_withdraw_iv)
        ImageView adapterWithdrawIv;
        @BindView(R.id.adapter_withdraw_radio_btn)
        RadioButton adapterWithdrawRadioBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * While this is null, getCheckedItem reports nothing.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the index of the selected item.
     */
    public interface onItemClickListener {
        void setOnItemClickListener(int position);
    }
}
