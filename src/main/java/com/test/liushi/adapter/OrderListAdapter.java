/*
 * Fills a RecyclerView with order rows and passes a tapped row's order to a registered listener.
 * The adapter keeps its own list: setNewData replaces it, setAddData extends it, and each ends
 * with a full refresh. onCreateViewHolder inflates the row layout, whose views the ViewHolder
 * binds through ButterKnife. onBindViewHolder then writes the route, a state label, the shift
 * number and a styled date, time and head count into those views.
 */
package com.test.liushi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.test.liushi.R;
import com.test.liushi.model.OrderBean;
import com.test.liushi.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to read the dimension and colour resources when binding.
     */
    private Context context;
    /**
     * The adapter owns this list; the setters add the elements of a caller's list to it rather
     * than keeping the caller's list itself.
     */
    private List<OrderBean> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    /**
     * Clears the old rows first, so the result holds only responseList's orders; passing null
     * makes addAll throw after the clear.
     */
    public void setNewData(List<OrderBean> responseList) {
        list.clear();
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, but notifyDataSetChanged still redraws every visible row,
     * not only the new ones.
     */
    public void setAddData(List<OrderBean> responseList) {
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    public OrderListAdapter(Context mContext) {
        this.context = mContext;
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.adapter_order_list_item, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The line name is split at its first '-': origin is the text before it and terminus is
        // the text after it. For example, "A-B" shows "A" and "B"; a name without '-' is all origin.
        String lineName = StringUtil.getString(list.get(position).getLineName());
        int dash = lineName.contains("-") ? lineName.indexOf("-") : lineName.length();
        holder.adapterOrderListTvSiteOrigin.setText(lineName.substring(0, dash));
        // Math.min keeps the start index within bounds when there is no dash: for "AB", dash is 2,
        // and substring(2) gives an empty terminus instead of throwing.
        holder.adapterOrderListTvSiteTerminus.setText(lineName.substring(Math.min(dash + 1, lineName.length())));
        /*工单状态 0：未开始，1：进行中，2：已结束*/
        switch (list.get(position).getState()){
            case 0:
                holder.adapterOrderListTvStatus.setText("未开始");
                break;
            case 1:
                holder.adapterOrderListTvStatus.setText("进行中");
                break;
            case 2:
                holder.adapterOrderListTvStatus.setText("已结束");
                break;
            // Any other state sets no text, so the status view keeps whatever text it held before.
            default:
                break;
        }
        holder.adapterOrderListTvNumber.setText(StringUtil.getString(list.get(position).getShiftsNumber()));

        // Builds the time line as four spans: date and time in grey at sp_14, " 共 " in black, the
        // head count at sp_18 in the accent colour, and " 人" in black. Each setFontSize and
        // setForegroundColor applies to the span appended just before it. Colour resources are
        // read as strings and parsed by Color.parseColor. create() puts the result into the view.
        SpanUtils.with(holder.adapterOrderListTvTime)
                .append(StringUtil.getString(list.get(position).getDepartureDate()) + " " + StringUtil.getString(list.get(position).getDepartureTime()))
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .setForegroundColor(Color.parseColor(context.getString(R.color.color_656565)))
                .append(" 共 ")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .setForegroundColor(Color.parseColor(context.getString(R.color.color_000000)))
                .append(list.get(position).getPeopleNumber() + "")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_18))
                .setForegroundColor(Color.parseColor(context.getString(R.color.colorAccent)))
                .append(" 人")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .setForegroundColor(Color.parseColor(context.getString(R.color.color_000000)))
                .create();
        // A new listener is set on each bind and captures the bind-time position; a list change
        // without a rebind would make a click report whatever order now sits at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.setOnItemClickListener(list.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The bound fields are not private because the generated ViewBinding class assigns them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_order_list_tv_site_origin)
        TextView adapterOrderListTvSiteOrigin;
        @BindView(R.id.adapter_order_list_tv_site_terminus)
        TextView adapterOrderListTvSiteTerminus;
        @BindView(R.id.adapter_order_list_tv_status)
        TextView adapterOrderListTvStatus;
        @BindView(R.id.adapter_order_list_tv_number)
        TextView adapterOrderListTvNumber;
        @BindView(R.id.adapter_order_list_tv_time)
        TextView adapterOrderListTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding fills every @BindView field from itemView, and fails if a required view is
            // missing.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops click reports.
     */
    public void setOnItemClickListener(com.test.liushi.adapter.OrderListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the order of the tapped row.
     */
    public interface onItemClickListener{
        void setOnItemClickListener(OrderBean bean);
    }
}
