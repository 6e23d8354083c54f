/*
 * Shows a list of cities loaded from the server and returns the chosen one to the caller. initView
 * creates the adapter, and initData requests all cities and fills the adapter from the JSON array.
 * initListener's item click puts the city name and id in an intent, sets it as the result with
 * code 1000 and finishes.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.adapter.SelectCityAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.CityBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;

import java.util.List;

public class SelectCityActivity extends BaseActivity {


    @BindView(R.id.select_city_recycler_view)
    RecyclerView selectCityRecyclerView;

    private SelectCityAdapter selectCityAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initView() {
        selectCityAdapter = new SelectCityAdapter(this);
        selectCityRecyclerView.setAdapter(selectCityAdapter);
    }

    @Override
    protected void initData() {
        queryAllCity();
    }

    @Override
    protected void initListener() {
        selectCityAdapter.setOnItemClickListener(new SelectCityAdapter.onItemClickListener() {
            @Override
            public void setOnItemClickListener(CityBean value) {
                Intent intent = new Intent();
                intent.putExtra("city", value.getCity());
                intent.putExtra("city_id", value.getId());
                // The caller must check for result code 1000 rather than RESULT_OK and read the
                // "city" and "city_id" extras.
                setResult(1000,intent);
                finish();
            }
        });
    }

    /**
     * 查询城市
     */
    private void queryAllCity() {
        showLoadDialog();
        MyRequest.queryAllCity(this, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                // The response data is parsed as a JSON array of CityBean; a parse failure is only
                // printed, leaving the list as it was with no toast.
                try {
                    List<CityBean> cityBeanList = JSON.parseArray(data,CityBean.class);
                    selectCityAdapter.setAddData(cityBeanList);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }
}
