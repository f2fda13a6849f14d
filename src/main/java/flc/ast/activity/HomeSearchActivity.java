/*
 * A two-column search screen. The static keyText pre-fills the input and starts a search on open
 * when it is non-empty. searchData reads the input, rejects empty text with a hint, shows a dialog
 * and requests up to 20 tag resource sets. Results go to a MultiActivityCallback tagged 1, which
 * can reach the list through getSearchAdapter. Tapping a result hands a bean to
 * HomeDetailsActivity through its static field.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Home3Adapter;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.databinding.ActivityHomeSearchBinding;
import flc.ast.utils.MyStkResMovieExtra;

import stark.common.api.StkResApi;
import stark.common.api.StkResApiUtil;
import stark.common.bean.StkResBeanExtraData;

public class HomeSearchActivity extends BaseAc<ActivityHomeSearchBinding> {

    /**
     * 输入的内容
     */
    public static String keyText = "";

    private Home3Adapter searchAdapter;

    /**
     * 供回调类读取适配器
     */
    public static Home3Adapter getSearchAdapter(HomeSearchActivity activity) {
        return activity.searchAdapter;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        mDataBinding.backView.setOnClickListener(v -> finish());
        mDataBinding.clearView.setOnClickListener(this);
        mDataBinding.resultList.setLayoutManager(new GridLayoutManager(mContext, 2));
        searchAdapter = new Home3Adapter();
        mDataBinding.resultList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // With no preset text the screen opens with an empty input and sends no request.
        if (TextUtils.isEmpty(keyText)) {
            return;
        }
        mDataBinding.searchInput.setText(keyText);
        searchData();
    }

    /**
     * 搜索
     */
    private void searchData() {
        // Reads the input box rather than keyText, so anything typed after opening is what gets
        // searched.
        String searchStr = mDataBinding.searchInput.getText().toString();
        if (TextUtils.isEmpty(searchStr)) {
            // Empty input shows the search hint string and sends nothing.
            com.blankj.utilcode.util.T.a(R.string.str_search_hint);
            return;
        }
        showDialog(getString(R.string.str_searching));
        // Requests page 1 with 20 results, and parses each item's extra data as
        // MyStkResMovieExtra, which the item click relies on.
        StkResApiUtil.getTagResourceSetsList(null, "http://media.example/api/tag/getTagResourceSetsList/eCNInuRY2nZ", searchStr, StkResApi.createParamMap(1, 20), false, MyStkResMovieExtra.class, new MultiActivityCallback(this, 1));
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Only the view with this id triggers a search.
            case R.id.homeSearchClear:
                searchData();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The release date comes from the MyStkResMovieExtra parsed by the search request, and
        // showInSecondTab is always false.
        StkResBeanExtraData homeBean = (StkResBeanExtraData) adapter.getItem(position);
        gotoDetails(new MyHomeCollBean(homeBean.getId(), homeBean.getName(), homeBean.getDesc(), homeBean.getThumbUrl(), homeBean.getUrl(),
                ((MyStkResMovieExtra) homeBean.getExtraData()).releaseDate, homeBean.getTagNameList(), homeBean.getScore_total(), homeBean.getScore_count(), false));
    }

    /**
     * 跳转到详情
     */
    private void gotoDetails(MyHomeCollBean homeBean) {
        HomeDetailsActivity.bean = homeBean;
        startActivity(HomeDetailsActivity.class);
    }
}
