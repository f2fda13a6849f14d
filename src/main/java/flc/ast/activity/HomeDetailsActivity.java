/*
 * Shows one movie from the static bean: poster, name, description with tags, release date, a score
 * with up to five stars, and a rating-count text. Favourites are a JSON list of MyHomeCollBean
 * stored with SPUtil under "HOME_COLL". isColl reads that list to set the icon and flag. addColl
 * and cancelColl rewrite the list and then post a HomeDetailsUpdateRunnable half a second later.
 * getData asks MovieRequestUtil for related items and sends them to a MultiActivityCallback tagged
 * 0. That callback, and the runnables, reach this screen through the static getDetailsAdapter and
 * setColl. Tapping a related item puts a new bean in the shared static and opens another instance
 * of this screen; onRestart puts this screen's bean back.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Home4Adapter;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.databinding.ActivityHomeDetailsBinding;
import flc.ast.utils.MyStkResMovieExtra;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBeanExtraData;
import util.MovieRequestUtil;

public class HomeDetailsActivity extends BaseAc<ActivityHomeDetailsBinding> {

    /**
     * Shared input: callers assign it before starting this screen. initData does nothing when it
     * is null.
     */
    public static MyHomeCollBean bean;
    /**
     * The movie this screen was opened for; bean is set back to it when the screen returns.
     */
    private final MyHomeCollBean ownBean = bean;

    /**
     * Copied from bean.showInSecondTab in initData. It picks the page size in getData (9 if true,
     * 6 if false) and is stored with a new favourite in addColl.
     */
    private boolean isKind = false;
    /**
     * 是否展开简介
     */
    private boolean isShow = false;
    /**
     * 是否收藏
     */
    private boolean isColl = false;

    /**
     * Created in initView, before initData sends the request whose callback fills it.
     */
    private Home4Adapter detailsAdapter;

    /**
     * 供回调类读取适配器
     */
    public static Home4Adapter getDetailsAdapter(HomeDetailsActivity activity) {
        return activity.detailsAdapter;
    }

    /**
     * 供回调类设置收藏状态
     */
    public static void setColl(HomeDetailsActivity activity, boolean isColl) {
        // Only the flag changes here; the collect icon is set separately, in isColl.
        activity.isColl = isColl;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A related item opened from here replaced the shared bean.
        bean = ownBean;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);
        mDataBinding.ivHomeDetailsBack.setOnClickListener(v -> finish());
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.tvHomeDetailsBt.setOnClickListener(this);
        mDataBinding.tvHomeDetailsShow.setOnClickListener(this);
        // Related items are laid out three per row.
        mDataBinding.rvHomeDetails.setLayoutManager(new GridLayoutManager(mContext, 3));
        detailsAdapter = new Home4Adapter();
        mDataBinding.rvHomeDetails.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // With no bean there is no image, text, favourite check or request.
        if (bean == null) {
            return;
        }

        Glide.with(this).load(bean.thumbUrl).into(mDataBinding.ivHomeDetailsImg);
        mDataBinding.tvHomeDetailsName.setText(bean.name);
        mDataBinding.tvHomeDetailsDesc.setText(getDesc(bean.tagNameList, bean.desc));
        // The same release date goes into both date views; the show toggle only swaps which of the
        // two is visible.
        mDataBinding.tvHomeDetailsDate.setText(bean.releaseDate);
        mDataBinding.tvHomeDetailsDate2.setText(bean.releaseDate);

        isKind = bean.showInSecondTab;

        String score;
        double scoreDouble;
        // A zero total or count would make the average meaningless or divide by zero, so a fixed
        // "7.2" is shown and 4 is used for the stars.
        if (bean.scoreTotal == 0 || bean.scoreCount == 0) {
            score = "7.2";
            scoreDouble = 4;
        } else {
            DecimalFormat df = new DecimalFormat("#0.0");
            // 1.0 forces floating division. For example, total 85 and count 10 give 8.5, shown as
            // "8.5"; total 7 and count 3 give 2.333…, shown as "2.3".
            score = df.format(1.0 * bean.scoreTotal / bean.scoreCount);
            scoreDouble = 1.0 * bean.scoreTotal / bean.scoreCount;
        }
        mDataBinding.tvHomeDetailsScore.setText(score);
        // Always built from the raw total, even when the fallback score is shown.
        mDataBinding.tvHomeDetailsAllScore.setText(getAllScore(bean.scoreTotal));

        // Each band of 2 sets one more of the five stars to the same image. For example, 8.5 sets
        // four and the fallback 4 sets two. Below 2 none are set, and images are only ever set
        // here, never reset.
        if (2 <= scoreDouble && scoreDouble < 4) {
            mDataBinding.ivHomeDetailsStar1.setImageResource(R.drawable.ic_select_star_yes);
        } else if (4 <= scoreDouble && scoreDouble < 6) {
            mDataBinding.ivHomeDetailsStar1.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar2.setImageResource(R.drawable.ic_select_star_yes);
        } else if (6 <= scoreDouble && scoreDouble < 8) {
            mDataBinding.ivHomeDetailsStar1.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar2.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar3.setImageResource(R.drawable.ic_select_star_yes);
        } else if (8 <= scoreDouble && scoreDouble < 10) {
            mDataBinding.ivHomeDetailsStar1.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar2.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar3.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar4.setImageResource(R.drawable.ic_select_star_yes);
        } else if (scoreDouble >= 10) {
            mDataBinding.ivHomeDetailsStar1.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar2.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar3.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar4.setImageResource(R.drawable.ic_select_star_yes);
            mDataBinding.ivHomeDetailsStar5.setImageResource(R.drawable.ic_select_star_yes);
        }

        // Both run after the views are filled, and only when bean is non-null, since each reads
        // bean.
        isColl(); //是否收藏
        getData(); //获取数据
    }

    /**
     * 获取评分总数的显示文字
     */
    private String getAllScore(int scoreTotal) {
        //如果小于等于0特殊处理
        if (scoreTotal <= 0) {
            scoreTotal = 12490;
        }
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(scoreTotal / 10000.0) + getString(R.string.ten_thousand);
    }

    /**
     * 获取简介
     */
    private String getDesc(List<String> strList, String defDesc) {
        String desc = "";
        // Each tag after the first is appended with a "·" prefix; the list itself is left as it
        // is. For example, tags [a, b, c] and desc "x" give "x·b·c". Lists of zero or one tag
        // add nothing.
        if (strList.size() > 1) {
            for (String str : strList.subList(1, strList.size())) {
                desc = desc + "·" + str;
            }
        }
        return defDesc + desc;
    }

    /**
     * 是否收藏
     */
    private void isColl() {
        // The flag and icon start as not favourite. They change only when a stored entry has the
        // same id, so a missing or empty list leaves the screen unfavourited.
        isColl = false;
        mDataBinding.ivCollect.setImageResource(R.drawable.huisem);
        String collStr = SPUtil.getString(mContext, "HOME_COLL", "");
        if (TextUtils.isEmpty(collStr)) {
            return;
        }
        // The JSON is parsed into a fresh list each call. The result can be null, which the check
        // below allows for.
        List<MyHomeCollBean> homeBeanList = GsonUtils.fromJson(collStr, new TypeToken<List<MyHomeCollBean>>() {
        }.getType());
        if (homeBeanList != null && homeBeanList.size() > 0) {
            for (MyHomeCollBean homeBean : homeBeanList) {
                if (homeBean.getId() == bean.getId()) {
                    isColl = true;
                    mDataBinding.ivCollect.setImageResource(R.drawable.huise);
                }
            }
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Always requests page 1. The callback is tagged 0, where HomeSearchActivity uses the same
        // callback class with 1.
        MovieRequestUtil.requestResourceList("http://media.example/api/tag/getTagResourceList/Q8bCvyNfCZi", StkApi.createParamMap(1, isKind ? 9 : 6), false, new MultiActivityCallback(this, 0));
    }

    /**
     * 添加
     */
    private void addColl() {
        // The dialog shown here is not dismissed in this method; the runnable tagged 0 is posted
        // after the write.
        showDialog(getString(R.string.adding_coll));
        List<MyHomeCollBean> collList = new ArrayList<>();
        // A snapshot of the current bean, with the current isKind in place of the bean's own
        // showInSecondTab.
        collList.add(new MyHomeCollBean(bean.getId(), bean.name, bean.desc, bean.thumbUrl, bean.url, bean.releaseDate, bean.tagNameList, bean.scoreTotal, bean.scoreCount, isKind));
        String collStr = SPUtil.getString(mContext, "HOME_COLL", "");
        if (!TextUtils.isEmpty(collStr)) {
            //取出数据 可能为空
            List<MyHomeCollBean> homeBeanList = GsonUtils.fromJson(collStr, new TypeToken<List<MyHomeCollBean>>() {
            }.getType());
            // A stored "[]", which cancelColl leaves after removing the last favourite, parses to
            // an empty list and takes the else branch. The new entry is then written alone.
            if (homeBeanList != null && homeBeanList.size() > 0) {
                //列表有数据 则添加
                homeBeanList.addAll(collList);
                //转成字符串
                String homeBeanJsonStr = GsonUtils.toJson(homeBeanList);
                //存储数据
                SPUtil.putString(mContext, "HOME_COLL", homeBeanJsonStr);
            } else {
                //列表没数据 则重新设置数据并保存
                String homeBeanJsonStr = GsonUtils.toJson(collList);
                SPUtil.putString(mContext, "HOME_COLL", homeBeanJsonStr);
            }
        } else {
            //说明数据不存在，或者是第一次收藏
            String homeBeanJsonStr = GsonUtils.toJson(collList);
            SPUtil.putString(mContext, "HOME_COLL", homeBeanJsonStr);
        }

        //更新数据
        new Handler().postDelayed(new HomeDetailsUpdateRunnable(this, 0), 500L);
    }

    /**
     * 取消
     */
    private void cancelColl() {
        // Follows the same pattern as addColl: dialog, write, then a delayed runnable tagged 1.
        showDialog(getString(R.string.cancelling_coll));
        String collStr = SPUtil.getString(mContext, "HOME_COLL", "");
        // With nothing stored, the dialog is closed at once and no runnable is posted.
        if (TextUtils.isEmpty(collStr)) {
            dismissDialog();
            return;
        }
        //存在数据 但是取消收藏，删除列表中的
        List<MyHomeCollBean> homeBeanList = GsonUtils.fromJson(collStr, new TypeToken<List<MyHomeCollBean>>() {
        }.getType());
        if (homeBeanList != null && homeBeanList.size() > 0) {
            // remove(i--) steps back after each removal, so the next loop pass re-checks the
            // element that shifted into slot i. For ids [5, 5, 7] and bean id 5: i=0 removes and i
            // returns to 0, that pass removes again, and [7] remains.
            for (int i = 0; i < homeBeanList.size(); i++) {
                if (homeBeanList.get(i).getId() == bean.getId()) {
                    homeBeanList.remove(i--);
                }
            }
            // The list is written back even when it ends up empty, as "[]". If the parsed list was
            // null or empty, nothing is written, but the runnable below is still posted.
            String jsonStr = GsonUtils.toJson(homeBeanList);
            SPUtil.putString(mContext, "HOME_COLL", jsonStr);
        }

        //更新数据
        new Handler().postDelayed(new HomeDetailsUpdateRunnable(this, 1), 500L);
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks are dispatched by view id. Ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.ivHomeDetailsColl:
                // isColl, as set by isColl() or by setColl from a callback, decides whether the
                // click removes or adds.
                if (isColl) {
                    cancelColl();
                } else {
                    addColl();
                }
                break;
            case R.id.tvHomeDetailsShow:
                // Toggling flips the show label and swaps which date view is visible.
                isShow = !isShow;
                mDataBinding.tvHomeDetailsShow.setText(getString(isShow ? R.string.details_collapse : R.string.details_expand));
                mDataBinding.tvHomeDetailsDate.setVisibility(isShow ? View.GONE : View.VISIBLE);
                mDataBinding.tvHomeDetailsDate2.setVisibility(isShow ? View.VISIBLE : View.GONE);
                break;
            case R.id.tvHomeDetailsBt:
                // Opens the bean's url in the shared web view screen, with the movie name as
                // title.
                BaseWebviewActivity.open(mContext, bean.url, bean.name);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items are cast to StkResBeanExtraData, and their extra data to MyStkResMovieExtra for
        // the release date. Related items always carry false for showInSecondTab, so the opened
        // screen requests 6 items and stores false with a favourite.
        StkResBeanExtraData homeBean = (StkResBeanExtraData) adapter.getItem(position);
        gotoDetails(new MyHomeCollBean(homeBean.getId(), homeBean.getName(), homeBean.getDesc(), homeBean.getThumbUrl(), homeBean.getUrl(),
                ((MyStkResMovieExtra) homeBean.getExtraData()).releaseDate, homeBean.getTagNameList(), homeBean.getScore_total(), homeBean.getScore_count(), false));
    }

    /**
     * 跳转到详情
     */
    private void gotoDetails(MyHomeCollBean homeBean) {
        // Overwrites the shared static bean before opening another instance of this screen; this
        // one takes its own back in onRestart.
        bean = homeBean;
        startActivity(HomeDetailsActivity.class);
    }
}
