/*
 * Shows a three-column, paged list from one tag endpoint, 12 items a page, starting at page 1.
 * HomeMoreListener both receives request results and handles pull-to-refresh and load-more. It
 * works on this screen through the static getHomeMoreAdapter, getPage, setPage, getRefreshTime and
 * loadData. initData sends the first request, then builds a ClassicsHeaderView by hand: it
 * inflates its layout, applies ClassicsHeader styled attributes with fallbacks, and sets the
 * last-update time before installing it with a LoadingFooter. Tapping an item passes a bean to
 * HomeDetailsActivity through its static field and opens it.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.Home1Adapter;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.databinding.ActivityHomeMoreBinding;
import flc.ast.utils.MyStkResMovieExtra;
import footer.LoadingFooter;
import header.ClassicsHeaderView;
import kernel.HeaderKernel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stark.common.api.StkApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBeanExtraData;
import util.MovieRequestUtil;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * 加载更多的时间
     */
    private int refreshTime = 200;

    /**
     * 第几页
     */
    private int page = 1;

    private Home1Adapter homeMoreAdapter;

    /**
     * 以下静态方法供回调类使用
     */
    public static Home1Adapter getHomeMoreAdapter(HomeMoreActivity activity) {
        return activity.homeMoreAdapter;
    }

    public static int getPage(HomeMoreActivity activity) {
        return activity.page;
    }

    public static int getRefreshTime(HomeMoreActivity activity) {
        return activity.refreshTime;
    }

    public static void setPage(HomeMoreActivity activity, int page) {
        activity.page = page;
    }

    /**
     * Sends a request for whatever page currently holds.
     */
    public static void loadData(HomeMoreActivity activity) {
        activity.getData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.titleView.setOnClickListener(v -> finish());
        mDataBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        homeMoreAdapter = new Home1Adapter();
        mDataBinding.recyclerView.setAdapter(homeMoreAdapter);
        homeMoreAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The first request is sent before the header is built. Its result goes to its own
        // HomeMoreListener instance, separate from the gesture listener set at the end.
        getData();

        //手动构建下拉刷新头部
        SmartRefreshLayout refreshLayout = mDataBinding.refreshLayout;
        Context context = mContext;
        ClassicsHeaderView ch = new ClassicsHeaderView(context);
        // Base key for the saved update time. The activity-specific suffix is added further down,
        // only when no fragments are found.
        ch.lastUpdateKey = "LAST_UPDATE_TIME";
        // Replaced further down by the srlEnableLastTime attribute, which defaults to true.
        ch.showUpdateTime = true;
        // The layout is inflated into the header itself, so the findViewById calls below search
        // its new children.
        View.inflate(context, R.layout.srl_classics_header, ch);
        ImageView arrowView = (ImageView) ch.findViewById(R.id.srl_classics_arrow);
        ch.arrowView = arrowView;
        TextView updateView = (TextView) ch.findViewById(R.id.srl_classics_update);
        ch.updateTimeView = updateView;
        ImageView progressView = (ImageView) ch.findViewById(R.id.srl_classics_progress);
        ch.progressView = progressView;
        ch.titleView = (TextView) ch.findViewById(R.id.srl_classics_title);
        // No AttributeSet is passed, so no attributes from a layout tag are read. Any read that
        // finds no value returns the fallback given with it.
        TypedArray ta = context.obtainStyledAttributes(null, com.scwang.smartrefresh.layout.R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        new LinearLayout.LayoutParams(-2, -2).topMargin = ta.getDimensionPixelSize(R.styleable.SrlClassicsHeader_srlTextTimeMarginTop, SmartUtil.dp2px(0.0F));
        // Arrow and progress views share one right margin; the default is derived from 20.0F
        // through SmartUtil.dp2px.
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.SrlClassicsHeader_srlDrawableMarginRight, SmartUtil.dp2px(20.0F));

        // Each size read falls back to the value already in the layout params, so a missing
        // attribute keeps the layout's own size.
        lpArrow.width = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableProgressSize, lpProgress.height);
        // srlDrawableSize is read after the arrow and progress sizes, so when it is present it
        // overrides the size of both views.
        lpArrow.width = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.SrlClassicsHeader_srlDrawableSize, lpProgress.height);
        // The fallback is the header's current finishDuration.
        ch.finishDuration = ta.getInt(R.styleable.SrlClassicsHeader_srlFinishDuration, ch.finishDuration);
        // Also kept in a local, because the update-time view's visibility is set from it after the
        // TypedArray is recycled.
        boolean showUpdateTime = ch.showUpdateTime = ta.getBoolean(R.styleable.SrlClassicsHeader_srlEnableLastTime, true);
        // The int read indexes SpinnerStyle.values, with the current style's ordinal as the
        // fallback.
        ch.spinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.SrlClassicsHeader_srlClassicsSpinnerStyle, ch.spinnerStyle.ordinal)];
        // An attribute drawable wins. Otherwise a new ArrowDrawable is used only when the inflated
        // view has no drawable of its own; progress gets the same treatment and colour below.
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlDrawableArrow)) {
            ch.arrowView.setImageDrawable(ta.getDrawable(R.styleable.SrlClassicsHeader_srlDrawableArrow));
        } else if (ch.arrowView.getDrawable() == null) {
            (ch.arrowDrawable = new ArrowDrawable()).setColor(-10066330);
            ch.arrowView.setImageDrawable(ch.arrowDrawable);
        }
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlDrawableProgress)) {
            ch.progressView.setImageDrawable(ta.getDrawable(R.styleable.SrlClassicsHeader_srlDrawableProgress));
        } else if (ch.progressView.getDrawable() == null) {
            (ch.progressDrawable = new ProgressDrawable()).setColor(-10066330);
            ch.progressView.setImageDrawable(ch.progressDrawable);
        }

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel size returned by
        // getDimensionPixelSize.
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlTextSizeTitle)) {
            ch.titleView.setTextSize(0, ta.getDimensionPixelSize(R.styleable.SrlClassicsHeader_srlTextSizeTitle, SmartUtil.dp2px(16.0F)));
        }
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlTextSizeTime)) {
            updateView.setTextSize(0, ta.getDimensionPixelSize(R.styleable.SrlClassicsHeader_srlTextSizeTime, SmartUtil.dp2px(12.0F)));
        }
        // The colour and flag are stored on the header. The background is requested at once only
        // if the header already has a kernel.
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlPrimaryColor)) {
            int primaryColor = ta.getColor(R.styleable.SrlClassicsHeader_srlPrimaryColor, 0);
            ch.hasPrimaryColor = true;
            ch.primaryColor = primaryColor;
            HeaderKernel kernel = ch.kernel;
            if (kernel != null) {
                kernel.requestBackgroundColor(ch, primaryColor);
            }
        }
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlAccentColor)) {
            ch.setAccentColor(ta.getColor(R.styleable.SrlClassicsHeader_srlAccentColor, 0));
        }
        // Each text uses the attribute's string when present and otherwise the app's srl_header
        // string resource.
        ch.pullingText = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextPulling) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextPulling) : context.getString(R.string.srl_header_pulling);
        ch.loadingText = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextLoading) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextLoading) : context.getString(R.string.srl_header_loading);
        ch.releaseText = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextRelease) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextRelease) : context.getString(R.string.srl_header_release);
        ch.finishText = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextFinish) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextFinish) : context.getString(R.string.srl_header_finish);
        if (ta.hasValue(R.styleable.SrlClassicsHeader_srlTextFailed)) {
            ta.getString(R.styleable.SrlClassicsHeader_srlTextFailed);
        } else {
            context.getString(R.string.srl_header_failed);
        }
        ch.secondaryText = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextSecondary) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextSecondary) : context.getString(R.string.srl_header_secondary);
        ch.refreshingText = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextRefreshing) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextRefreshing) : context.getString(R.string.srl_header_refreshing);
        ch.updateFormat = ta.hasValue(R.styleable.SrlClassicsHeader_srlTextUpdate) ? ta.getString(R.styleable.SrlClassicsHeader_srlTextUpdate) : context.getString(R.string.srl_header_update);
        // Built from updateFormat, so it must come after updateFormat is assigned.
        ch.timeFormat = new SimpleDateFormat(ch.updateFormat, Locale.getDefault());
        // Every attribute read must come before this. A recycled TypedArray must not be read
        // again.
        ta.recycle();

        progressView.animate().setInterpolator(null);
        updateView.setVisibility(showUpdateTime ? View.VISIBLE : View.GONE);
        // isInEditMode is true only inside a layout editor. On a device, the title shows the
        // pulling text, the arrow stays visible and the progress view is hidden.
        ch.titleView.setText(ch.isInEditMode() ? ch.refreshingText : ch.pullingText);
        if (ch.isInEditMode()) {
            arrowView.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
        }

        //有Fragment时直接用当前时间，否则读取上次保存的更新时间
        boolean hasFragments = false;
        // If the activity holds any fragments, the update time is simply now, and no preferences
        // or key suffix are set up.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        ch.setLastUpdateTime(new Date());
                        hasFragments = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (!hasFragments) {
            // Appending the class name keeps a separate saved time per screen in the
            // "ClassicsHeader" preferences. For this screen the key becomes "LAST_UPDATE_TIME"
            // followed by the context's class name.
            ch.lastUpdateKey += context.getClass().getName();
            SharedPreferences preferences = ch.preferences = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
            // With no saved value the time defaults to now.
            ch.setLastUpdateTime(new Date(preferences.getLong(ch.lastUpdateKey, System.currentTimeMillis())));
        }
        refreshLayout.setRefreshHeader(ch);

        mDataBinding.refreshLayout.setRefreshFooter(new LoadingFooter(this.mContext));
        // One listener handles both refresh and load-more.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new HomeMoreListener(this));
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends the page held in the page field, 12 items at a time, to a new HomeMoreListener.
        MovieRequestUtil.requestResourceList("http://media.example/api/tag/getTagResourceList/b92XT1iDifY", StkApi.createParamMap(page, 12), false, new HomeMoreListener(this));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The bean is built the same way as in HomeDetailsActivity, with showInSecondTab always
        // false.
        StkResBeanExtraData homeBean = (StkResBeanExtraData) adapter.getItem(position);
        gotoDetails(new MyHomeCollBean(homeBean.getId(), homeBean.getName(), homeBean.getDesc(), homeBean.getThumbUrl(), homeBean.getUrl(),
                ((MyStkResMovieExtra) homeBean.getExtraData()).releaseDate, homeBean.getTagNameList(), homeBean.getScore_total(), homeBean.getScore_count(), false));
    }

    /**
     * 跳转到详情
     */
    private void gotoDetails(MyHomeCollBean homeBean) {
        // Must be set before startActivity, because the details screen captures it when
        // constructed and reads it in initData.
        HomeDetailsActivity.bean = homeBean;
        startActivity(HomeDetailsActivity.class);
    }
}
