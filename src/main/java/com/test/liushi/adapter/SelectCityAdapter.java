/*
 * Lists cities in a RecyclerView and passes the tapped row's city to a registered listener.
 * setNewData replaces and setAddData extends the adapter's own list, and each triggers a full
 * refresh. onBindViewHolder shows each city's name and attaches the click handler.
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
import com.test.liushi.model.CityBean;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAdapter extends RecyclerView.Adapter<SelectCityAdapter.ViewHolder> {

    private Context context;
    /**
     * Filled only through the setters, which copy the elements of the caller's list into it.
     */
    private List<CityBean> list = new ArrayList<>();
    private onItemClickListener onItemClickListener;

    /**
     * Clears and refills the list; null input throws after the clear.
     */
    public void setNewData(List<CityBean> responseList) {
        list.clear();
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    /**
     * Appends rows but refreshes every visible row.
     */
    public void setAddData(List<CityBean> responseList) {
        list.addAll(responseList);
        notifyDataSetChanged();
    }

    public SelectCityAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(context).inflate(R.layout.adapter_select_city_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.adapterSelectCityTv.setText(list.get(position).getCity());
        // Reattached on each bind; the captured position picks which city is reported.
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adapter_select_city_tv)
        TextView adapterSelectCityTv;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A later call replaces the listener; null stops click reports.
     */
    public void setOnItemClickListener(SelectCityAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void setOnItemClickListener(CityBean bean);
    }
}
