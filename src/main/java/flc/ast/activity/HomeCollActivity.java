/*
 * Shows saved collection entries in two tabs. Each time the screen resumes or a tab is clicked,
 * getData reads the entries as a JSON list from shared preferences under HOME_COLL. It splits them
 * by showInSecondTab and fills only the grid for the selected tab: two columns for the first tab,
 * three for the second. A no-data view is shown when the chosen list is empty. Clicking an item
 * places it in HomeDetailsActivity's static bean field and opens that screen.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.HomeColl1Adapter;
import flc.ast.adapter.HomeColl2Adapter;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.databinding.ActivityHomeCollBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class HomeCollActivity extends BaseAc<ActivityHomeCollBinding>
{

    private List<MyHomeCollBean> list1 = new ArrayList<>();
    private List<MyHomeCollBean> list2 = new ArrayList<>();
    private HomeColl1Adapter coll1Adapter;
    private HomeColl2Adapter coll2Adapter;
    /**
     * false selects the first tab and true the second; getData reads it to choose which list and
     * grid to show.
     */
    private boolean isShow=false;

    @Override
    public int onCreate()
    {
        return R.layout.activity_home_coll;
    }

    @Override
    public void initView()
    {
    	EventStatProxy.getInstance().statEvent1(this, this.mDataBinding.eventContainer);
    	
        this.mDataBinding.backView.setOnClickListener(new ClickListener(this, 0));
        this.mDataBinding.tvTab1.setOnClickListener(this);
        this.mDataBinding.tvTab2.setOnClickListener(this);
        this.mDataBinding.coll1List.setLayoutManager(new GridLayoutManager(this.mContext, 2));
        HomeColl1Adapter mColl1Adapter = new HomeColl1Adapter();
        this.coll1Adapter = mColl1Adapter;
        this.mDataBinding.coll1List.setAdapter(mColl1Adapter);
        // Both adapters use this activity as their item listener, so one onItemClickCallback
        // serves both grids and takes the bean from whichever adapter was clicked.
        this.coll1Adapter.setOnItemClickListener(this);
        this.mDataBinding.coll2List.setLayoutManager(new GridLayoutManager(this.mContext, 3));
        HomeColl2Adapter mColl2Adapter = new HomeColl2Adapter();
        this.coll2Adapter = mColl2Adapter;
        this.mDataBinding.coll2List.setAdapter(mColl2Adapter);
        this.coll2Adapter.setOnItemClickListener(this);
    }

    @Override
    public void initData()
    {

    }

    /**
     * Puts both tab labels into the unselected style (dimmer color, size 18, indicator hidden) so
     * that the click handler only needs to style the chosen tab.
     */
    private void clearView(){
        this.mDataBinding.tab1Text.setTextColor(Color.parseColor("#50FFFFFF"));
        this.mDataBinding.tab2Text.setTextColor(Color.parseColor("#50FFFFFF"));
        this.mDataBinding.tab1Text.setTextSize(18);
        this.mDataBinding.tab2Text.setTextSize(18);
        this.mDataBinding.tab1Indicator.setVisibility(View.GONE);
        this.mDataBinding.tab2Indicator.setVisibility(View.GONE);
    }

    /**
     * Starts from an empty screen: both lists are cleared, both grids hidden and the no-data view
     * shown. Any early return (nothing stored, or a null or empty list) therefore leaves the
     * screen showing no data.
     */
    private void getData(){
        list1.clear();
        list2.clear();
        this.mDataBinding.coll1List.setVisibility(View.GONE);
        this.mDataBinding.coll2List.setVisibility(View.GONE);
        this.mDataBinding.noDataView.setVisibility(View.VISIBLE);
        // With an empty default, a missing key takes the early return below.
        String str = SPUtil.getString(mContext, "HOME_COLL", "");
        if (TextUtils.isEmpty(str)){
            return;
        }
        List<MyHomeCollBean> collBeanList = GsonUtils.fromJson(str,new TypeToken<List<MyHomeCollBean>>(){}.getType());
        if (collBeanList == null || collBeanList.size()<=0){
            return;
        }
        // Example: for three stored beans where only one has showInSecondTab set, list1 gets two
        // entries and list2 gets one.
        for (MyHomeCollBean bean : collBeanList){
            if (bean.showInSecondTab){
                list2.add(bean);
            }else {
                list1.add(bean);
            }
        }
        // Only the selected tab's adapter gets a new list; the other adapter keeps its old
        // contents, but its grid stays hidden.
        if (isShow){
            if (list2.size()>0){
                coll2Adapter.setList(list2);
                this.mDataBinding.coll2List.setVisibility(View.VISIBLE);
                this.mDataBinding.noDataView.setVisibility(View.GONE);
            }else {
                this.mDataBinding.coll2List.setVisibility(View.GONE);
                this.mDataBinding.noDataView.setVisibility(View.VISIBLE);
            }
        }else {
            if (list1.size()>0){
                coll1Adapter.setList(list1);
                this.mDataBinding.coll1List.setVisibility(View.VISIBLE);
                this.mDataBinding.noDataView.setVisibility(View.GONE);
            }else {
                this.mDataBinding.coll1List.setVisibility(View.GONE);
                this.mDataBinding.noDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloading on every resume picks up entries that changed while this screen was in the
     * background.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        getData();
    }

    @Override
    public void onClickCallback(View v)
    {
        switch (v.getId()) {
            case R.id.tvTab1:
                clearView();
                this.mDataBinding.tab1Text.setTextColor(Color.parseColor("#FFFFFF"));
                this.mDataBinding.tab1Text.setTextSize(24);
                this.mDataBinding.tab1Indicator.setVisibility(View.VISIBLE);
                // Set before getData so that the reload fills and shows the first grid.
                isShow=false;
                getData();
                break;
            case R.id.tvTab2:
                clearView();
                this.mDataBinding.tab2Text.setTextColor(Color.parseColor("#FFFFFF"));
                this.mDataBinding.tab2Text.setTextSize(24);
                this.mDataBinding.tab2Indicator.setVisibility(View.VISIBLE);
                isShow=true;
                getData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MyHomeCollBean bean = (MyHomeCollBean)adapter.getItem(position);
        gotoDetails(bean);
    }

    private void gotoDetails(MyHomeCollBean bean){
        // The bean is passed through a static field instead of the intent, so it must be set
        // before the activity is started.
        HomeDetailsActivity.bean=bean;
        startActivity(HomeDetailsActivity.class);
    }

}
