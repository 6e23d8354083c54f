/*
 * Lets a user pick a city in a bottom sheet and then go on to PrepareDataActivity with that city's
 * id. The join button opens the sheet, and the sheet's select action opens SelectCityActivity for
 * a result. onActivityResult stores the returned name and id and shows the name in the sheet. The
 * confirm action will not proceed until both values are set.
 */
package com.test.liushi.ui.activity;

import android.content.Intent;
import android.graphics.Color;

import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.BottomSheetDialogUtil;
import com.test.liushi.util.StringUtil;

public class JoinActivity extends BaseActivity {

    private BottomSheetDialogUtil bottomSheetDialogUtil;//底部sheet

    /**
     * Both stay null until a city result arrives. The confirm action checks both.
     */
    private String selectCity, selectCityId;      //城市

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join;
    }

    @Override
    protected void initView() {
        bottomSheetDialogUtil = new BottomSheetDialogUtil(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        bottomSheetDialogUtil.setOnClickListener(new BottomSheetDialogUtil.OnClickListener() {
            @Override
            public void onSelectClick() {
                // Request code 1000 is the one onActivityResult accepts.
                startActivityForResult(new Intent(JoinActivity.this, SelectCityActivity.class), 1000);
            }

            @Override
            public void onConfirmClick() {
                if (StringUtil.isEmpty(selectCity) || StringUtil.isEmpty(selectCityId)) {
                    showToast("请选择城市");
                    return;
                }
                // Only the city id is passed on. The sheet is dismissed after the next screen
                // starts, while a missing city leaves it open with a toast.
                startActivity(new Intent(JoinActivity.this, PrepareDataActivity.class).
                        putExtra("city_id", selectCityId));
                bottomSheetDialogUtil.getBottomSheetDialog().dismiss();
            }
        });
    }

    @OnClick(R.id.join_button)
    public void onViewClicked() {
        bottomSheetDialogUtil.payDialogShow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the result only if data is non-null and both the request code and result code
        // are 1000. Any other result, such as a cancelled picker, keeps the earlier selection.
        if (data != null && requestCode == 1000 && resultCode == 1000) {
            selectCity = data.getStringExtra("city");
            selectCityId = data.getStringExtra("city_id");
            bottomSheetDialogUtil.getTextCity().setText("当前城市:" + selectCity);
        }
    }


    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }
}
