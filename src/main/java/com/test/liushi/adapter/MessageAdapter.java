/*
 * Shows a list of MessageBean rows in a RecyclerView, one inflated adapter_message_item per entry.
 * Callers fill the adapter with setNewData to replace the rows or setAddData to append; both copy
 * the items into the adapter's own list and redraw every row. onBindViewHolder reads the entry at
 * the bound position and writes its title, content and createAt through StringUtil.getString.
 */
package com.test.liushi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.test.liushi.R;
import com.test.liushi.model.MessageBean;
import com.test.liushi.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表：每行显示标题、内容和时间
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty and is only cleared or appended to, never reassigned, so getItemCount reads 0
     * until data arrives.
     */
    private List<MessageBean> list = new ArrayList<>();

    /**
     * responseList must not be null: clear runs first, so a null argument makes addAll throw with
     * the old rows already gone and no redraw requested.
     */
    public void setNewData(List<MessageBean> responseList) {
        list.clear();
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    public void setAddData(List<MessageBean> responseList) {
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    public MessageAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        itemView = LayoutInflater.from(context).inflate(R.layout.adapter_message_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.adapterMessageTvTitle.setText(StringUtil.getString(list.get(position).getTitle()));
        holder.adapterMessageTvContent.setText(StringUtil.getString(list.get(position).getContent()));
        holder.adapterMessageTvTime.setText(StringUtil.getString(list.get(position).getCreateAt()));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * adapter_message_item must contain these IDs.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_message_tv_title)
        TextView adapterMessageTvTitle;
        @BindView(R.id.adapter_message_tv_content)
        TextView adapterMessageTvContent;
        @BindView(R.id.adapter_message_tv_time)
        TextView adapterMessageTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
