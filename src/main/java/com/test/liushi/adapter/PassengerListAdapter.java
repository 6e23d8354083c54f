/*
 * Shows passengers in a RecyclerView and forwards taps on each row's call, map and confirm buttons
 * to one listener. The adapter owns its list: setNewData replaces it, setAddData extends it, and
 * EditItemData sets one passenger's state; each ends with a full refresh. onBindViewHolder writes
 * the name, styled ticket count and boarding point, then chooses the status text, colour and which
 * buttons are visible from the state value. Views for states other than -1, 4 and 5 are left as
 * the previous bind set them.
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
import com.test.liushi.model.PassengerBean;
import com.test.liushi.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to read the dimension and colour resources during binding.
     */
    private Context context;
    /**
     * The setters add the elements of a caller's list here, so this list stays the adapter's own.
     */
    private List<PassengerBean> list = new ArrayList<>();
    private com.test.liushi.adapter.PassengerListAdapter.onItemClickListener onItemClickListener;

    /**
     * Replaces every row; a null responseList makes addAll throw after the list is already
     * cleared.
     */
    public void setNewData(List<PassengerBean> responseList) {
        list.clear();
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    /**
     * Adds rows after the current ones, yet redraws all visible rows.
     */
    public void setAddData(List<PassengerBean> responseList) {
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    /**
     * Sets the passenger at position to state 5 when isSelect is true, or -1 otherwise. Only the
     * upper bound is checked: position 3 in a list of three is ignored, but a negative position
     * throws.
     */
    public void EditItemData(int position,boolean isSelect) {
        if(list != null && list.size() > position){
            if(isSelect){
                list.get(position).setState(5);
            }else{
                list.get(position).setState(-1);
            }
            notifyDataSetChanged();
        }

    }

    public PassengerListAdapter(Context mContext) {
        this.context = mContext;
    }

    @SuppressLint("SetTextI18n")
    @NonNull
    @Override
    public com.test.liushi.adapter.PassengerListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.adapter_passenger_list_item, parent, false);
        return new com.test.liushi.adapter.PassengerListAdapter.ViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final com.test.liushi.adapter.PassengerListAdapter.ViewHolder holder, final int position) {
        holder.adapterPassengerListTvName.setText(StringUtil.getString(list.get(position).getUserName()));
        // Four-part count line: a black label, the ticket total at sp_16 in the accent colour, and
        // " 人" in black. Each size and colour call styles the span appended just before it.
        SpanUtils.with(holder.adapterPassengerListTvNumber)
                .append("乘车人数 ")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .setForegroundColor(Color.parseColor(context.getString(R.color.color_000000)))
                .append(list.get(position).getTicketTotal()+"")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_16))
                .setForegroundColor(Color.parseColor(context.getString(R.color.colorAccent)))
                .append(" 人")
                .setFontSize((int) context.getResources().getDimension(R.dimen.sp_14))
                .setForegroundColor(Color.parseColor(context.getString(R.color.color_000000)))
                .create();
        holder.adapterPassengerListTvSite.setText("上车点:"+StringUtil.getString(list.get(position).getBoardingPoint()));
        /*状态（-1：已取消，4：未上车，5：已上车）*/
        switch (list.get(position).getState()){
            // State -1 hides the divider view and all three buttons, and greys the status text.
            case -1:
                holder.adapterPassengerListTvStatus.setText("已取消");
                holder.adapterPassengerListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.color_666666)));
                holder.adapterPassengerListView.setVisibility(View.GONE);
                holder.adapterPassengerListTvMap.setVisibility(View.GONE);
                holder.adapterPassengerListTvAffirm.setVisibility(View.GONE);
                holder.adapterPassengerListTvCall.setVisibility(View.GONE);
                break;
            // State 4 shows the divider, map, confirm and call buttons, and resets the call text
            // to the generic label, which replaces any phone number left by a recycled row.
            case 4:
                holder.adapterPassengerListTvStatus.setText("待上车");
                holder.adapterPassengerListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
                holder.adapterPassengerListView.setVisibility(View.VISIBLE);
                holder.adapterPassengerListTvMap.setVisibility(View.VISIBLE);
                holder.adapterPassengerListTvAffirm.setVisibility(View.VISIBLE);
                holder.adapterPassengerListTvCall.setText("拨打电话");
                holder.adapterPassengerListTvCall.setVisibility(View.VISIBLE);
                break;
            // State 5 hides map and confirm but keeps the call button, whose text depends on the
            // phone number below.
            case 5:
                holder.adapterPassengerListTvStatus.setText("已上车");
                holder.adapterPassengerListTvStatus.setTextColor(Color.parseColor(context.getString(R.color.colorAccent)));
                holder.adapterPassengerListView.setVisibility(View.VISIBLE);
                holder.adapterPassengerListTvMap.setVisibility(View.GONE);
                holder.adapterPassengerListTvAffirm.setVisibility(View.GONE);
                holder.adapterPassengerListTvCall.setVisibility(View.VISIBLE);
                // Only an 11-character phone number is formatted into the call button. Otherwise
                // the button reads "拨打电话".
                if(StringUtil.getString(list.get(position).getUserPhone()).length() == 11){
                    holder.adapterPassengerListTvCall.setText(StringUtil.formatPhoneNo(StringUtil.getString(list.get(position).getUserPhone())));
                } else {
                    holder.adapterPassengerListTvCall.setText("拨打电话");
                }

                break;
            // Any other state leaves text, colour and visibility as the last bind set them.
            default:
                break;
        }

        // Like the two listeners below, this one is reattached on each bind with the bind-time
        // position, and does nothing until a listener is registered.
        holder.adapterPassengerListTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.setOnItemCallClickListener(list.get(position));
                }
            }
        });

        holder.adapterPassengerListTvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.setOnItemMapClickListener(list.get(position));
                }
            }
        });

        // Only this callback also receives the row position, which is the index EditItemData
        // takes.
        holder.adapterPassengerListTvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    onItemClickListener.setOnItemAffirmClickListener(list.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The fields are package-visible so the generated ViewBinding can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_passenger_list_tv_name)
        TextView adapterPassengerListTvName;
        @BindView(R.id.adapter_passenger_list_tv_number)
        TextView adapterPassengerListTvNumber;
        @BindView(R.id.adapter_passenger_list_tv_status)
        TextView adapterPassengerListTvStatus;
        @BindView(R.id.adapter_passenger_list_tv_site)
        TextView adapterPassengerListTvSite;
        @BindView(R.id.adapter_passenger_list_tv_call)
        TextView adapterPassengerListTvCall;
        @BindView(R.id.adapter_passenger_list_tv_map)
        TextView adapterPassengerListTvMap;
        @BindView(R.id.adapter_passenger_list_tv_affirm)
        TextView adapterPassengerListTvAffirm;
        /**
         * A plain View whose visibility follows the state, together with the buttons.
         */
        @BindView(R.id.adapter_passenger_list_view)
        View adapterPassengerListView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one listener; a new call replaces it, and null silences all three buttons.
     */
    public void setOnItemClickListener(com.test.liushi.adapter.PassengerListAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * One callback for each button in a row; the confirm callback also gets the position.
     */
    public interface onItemClickListener{
        void setOnItemCallClickListener(PassengerBean bean);
        void setOnItemMapClickListener(PassengerBean bean);
        void setOnItemAffirmClickListener(PassengerBean bean,int position);

    }
}
