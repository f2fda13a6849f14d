/*
 * Shows four sub-tabs of online movies, one visible at a time, each filled from catalogue
 * requests. initView wires the clicks and creates one adapter per list, while initData requests
 * the first tab's sections, the third tab's extra row and page one of each sub-tab's list. Every
 * request and each refresh layout gets a HomeDataCallback with a type number, and the static
 * accessors expose the page counters and adapters to it. Tapping any item opens the details screen
 * with a MyHomeCollBean built from that item.
 */
package flc.ast.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.R;
import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeSearchActivity;
import flc.ast.adapter.Home1Adapter;
import flc.ast.adapter.Home2Adapter;
import flc.ast.adapter.Home3Adapter;
import flc.ast.adapter.Home4Adapter;
import flc.ast.adapter.Home5Adapter;
import flc.ast.bean.MyHomeCollBean;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.utils.MyStkResMovieExtra;

import stark.common.api.StkApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBeanExtraData;
import util.MovieRequestUtil;

/**
 * Home tab: four sub-tabs of online movies. Page state and adapters are exposed through static accessors for
 * HomeDataCallback, which receives the results and the load-more calls.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    /**
     * Base address; each request appends its own path segment to it.
     */
    private static final String API = "http://media.example/api/tag/getTagResourceList/";

    /**
     * Next page to request for each sub-tab's list, starting at 1; the load methods read these,
     * and only the static setters change them afterwards.
     */
    private int firstTabPage = 1;
    private int secondTabPage = 1;
    private int thirdTabPage = 1;
    private int fourthTabPage = 1;
    /**
     * 加载更多结束的时间
     */
    private int finishDelay = 200;

    /**
     * Adapters stay null until initView creates them, so the getters below return null before
     * then.
     */
    private Home1Adapter firstTabTopAdapter;
    private Home5Adapter firstTabMiddleAdapter;
    private Home4Adapter firstTabBottomAdapter;
    private Home2Adapter firstTabListAdapter;
    private Home5Adapter secondTabTopAdapter;
    private Home2Adapter secondTabListAdapter;
    private Home1Adapter extraAdapter;
    private Home3Adapter thirdTabListAdapter;
    private Home5Adapter fourthTabTopAdapter;
    private Home2Adapter fourthTabListAdapter;

    /**
     * 以下静态方法供回调类使用
     */
    public static int getFirstTabPage(HomeFragment f) {
        return f.firstTabPage;
    }

    /**
     * Setters take any int; nothing here checks that a page is 1 or more.
     */
    public static void setFirstTabPage(HomeFragment f, int page) {
        f.firstTabPage = page;
    }

    public static int getSecondTabPage(HomeFragment f) {
        return f.secondTabPage;
    }

    public static void setSecondTabPage(HomeFragment f, int page) {
        f.secondTabPage = page;
    }

    public static int getThirdTabPage(HomeFragment f) {
        return f.thirdTabPage;
    }

    public static void setThirdTabPage(HomeFragment f, int page) {
        f.thirdTabPage = page;
    }

    public static int getFourthTabPage(HomeFragment f) {
        return f.fourthTabPage;
    }

    public static void setFourthTabPage(HomeFragment f, int page) {
        f.fourthTabPage = page;
    }

    /**
     * finishDelay is never reassigned in this class, so this always returns 200.
     */
    public static int getFinishDelay(HomeFragment f) {
        return f.finishDelay;
    }

    public static Home1Adapter getFirstTabTopAdapter(HomeFragment f) {
        return f.firstTabTopAdapter;
    }

    public static Home5Adapter getFirstTabMiddleAdapter(HomeFragment f) {
        return f.firstTabMiddleAdapter;
    }

    public static Home4Adapter getFirstTabBottomAdapter(HomeFragment f) {
        return f.firstTabBottomAdapter;
    }

    public static Home2Adapter getFirstTabListAdapter(HomeFragment f) {
        return f.firstTabListAdapter;
    }

    public static Home5Adapter getSecondTabTopAdapter(HomeFragment f) {
        return f.secondTabTopAdapter;
    }

    public static Home2Adapter getSecondTabListAdapter(HomeFragment f) {
        return f.secondTabListAdapter;
    }

    public static Home1Adapter getExtraAdapter(HomeFragment f) {
        return f.extraAdapter;
    }

    public static Home3Adapter getThirdTabListAdapter(HomeFragment f) {
        return f.thirdTabListAdapter;
    }

    public static Home5Adapter getFourthTabTopAdapter(HomeFragment f) {
        return f.fourthTabTopAdapter;
    }

    public static Home2Adapter getFourthTabListAdapter(HomeFragment f) {
        return f.fourthTabListAdapter;
    }

    /**
     * First tab list: 10 a page (type 5).
     */
    public static void loadFirstTabList(HomeFragment f) {
        // Sends the current firstTabPage as it is; nothing here advances it, so unless
        // setFirstTabPage runs first the next call fetches the same page again.
        MovieRequestUtil.requestResourceList(API + "firstList", StkApi.createParamMap(f.firstTabPage, 10), false, new HomeDataCallback(f, 5));
    }

    /**
     * Second tab: 20 a page, page one also fills the banner and top row (type 6).
     */
    public static void loadSecondTabList(HomeFragment f) {
        // Only the path, page size, page field and type number differ between these four loaders.
        MovieRequestUtil.requestResourceList(API + "secondTab", StkApi.createParamMap(f.secondTabPage, 20), false, new HomeDataCallback(f, 6));
    }

    /**
     * Third tab list: 12 a page (type 7).
     */
    public static void loadThirdTabList(HomeFragment f) {
        MovieRequestUtil.requestResourceList(API + "thirdList", StkApi.createParamMap(f.thirdTabPage, 12), false, new HomeDataCallback(f, 7));
    }

    /**
     * Fourth tab: as the second (type 0).
     */
    public static void loadFourthTabList(HomeFragment f) {
        MovieRequestUtil.requestResourceList(API + "fourthTab", StkApi.createParamMap(f.fourthTabPage, 20), false, new HomeDataCallback(f, 0));
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Only these six views send clicks to onClickCallback, which treats any view other than
        // the search button and the more view as a tab title.
        mDataBinding.searchButton.setOnClickListener(this);
        mDataBinding.tab1.setOnClickListener(this);
        mDataBinding.tab2.setOnClickListener(this);
        mDataBinding.tab3.setOnClickListener(this);
        mDataBinding.tab4.setOnClickListener(this);
        mDataBinding.firstTab.moreView.setOnClickListener(this);
        // true gives a horizontal row, false a vertical list, unless the list already has a layout
        // manager.
        firstTabTopAdapter = initList(mDataBinding.firstTab.topList, new Home1Adapter(), true);
        firstTabMiddleAdapter = initList(mDataBinding.firstTab.middleList, new Home5Adapter(), true);
        firstTabBottomAdapter = initList(mDataBinding.firstTab.bottomList, new Home4Adapter(), true);
        firstTabListAdapter = initList(mDataBinding.firstTab.list, new Home2Adapter(), false);
        secondTabTopAdapter = initList(mDataBinding.secondTab.topList, new Home5Adapter(), true);
        secondTabListAdapter = initList(mDataBinding.secondTab.list, new Home2Adapter(), false);
        extraAdapter = initList(mDataBinding.thirdTab.extraList, new Home1Adapter(), true);
        // Must come before initList for this list: initList only adds a LinearLayoutManager when
        // none is set, so this order keeps the two-column grid.
        mDataBinding.thirdTab.list.setLayoutManager(new GridLayoutManager(mContext, 2));
        thirdTabListAdapter = initList(mDataBinding.thirdTab.list, new Home3Adapter(), false);
        fourthTabTopAdapter = initList(mDataBinding.fourthTab.topList, new Home5Adapter(), true);
        fourthTabListAdapter = initList(mDataBinding.fourthTab.list, new Home2Adapter(), false);
        // Type numbers on these listeners differ from those of the load requests (3 against 5, 1
        // against 6, 2 against 0), except the third tab, which uses 7 for both.
        mDataBinding.firstTab.refreshLayout.setOnRefreshLoadMoreListener(new HomeDataCallback(this, 3));
        mDataBinding.secondTab.refreshLayout.setOnRefreshLoadMoreListener(new HomeDataCallback(this, 1));
        mDataBinding.thirdTab.listRefreshLayout.setOnRefreshLoadMoreListener(new HomeDataCallback(this, 7));
        mDataBinding.fourthTab.refreshLayout.setOnRefreshLoadMoreListener(new HomeDataCallback(this, 2));
        // Starts on the first sub-tab and hides the other three pages.
        selectTab(mDataBinding.tab1);
    }

    private <A extends BaseQuickAdapter<?, ?>> A initList(RecyclerView rv, A adapter, boolean row) {
        // Checked so that a manager set by the caller beforehand is not replaced.
        if (rv.getLayoutManager() == null) {
            rv.setLayoutManager(new LinearLayoutManager(mContext, row ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        }
        rv.setAdapter(adapter);
        // Every list reports taps to this fragment, so onItemClickCallback must handle items from
        // all ten adapters.
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void initData() {
        // The first tab's sections: 15 items split into top, middle, banner and bottom (type 4).
        MovieRequestUtil.requestResourceList(API + "firstSections", StkApi.createParamMap(1, 15), false, new HomeDataCallback(this, 4));
        // The third tab's extra row (type 8).
        MovieRequestUtil.requestResourceList(API + "thirdExtra", StkApi.createParamMap(1, 6), false, new HomeDataCallback(this, 8));
        // These read the page fields, which are all still 1 unless a setter has run earlier.
        loadFirstTabList(this);
        loadSecondTabList(this);
        loadThirdTabList(this);
        loadFourthTabList(this);
    }

    /**
     * Shows the sub-tab of the tapped title and hides the other three.
     */
    private void selectTab(TextView tab) {
        // Titles and pages are matched by index, so tab1 shows firstTab and so on; adding a tab
        // means adding to both arrays.
        TextView[] tabs = {mDataBinding.tab1, mDataBinding.tab2, mDataBinding.tab3, mDataBinding.tab4};
        View[] pages = {mDataBinding.firstTab.getRoot(), mDataBinding.secondTab.getRoot(), mDataBinding.thirdTab.getRoot(), mDataBinding.fourthTab.getRoot()};
        for (int i = 0; i < tabs.length; i++) {
            // Example: tapping tab3 makes it white at size 20 and shows thirdTab, while tab1, tab2
            // and tab4 get the other colour, size 16 and GONE.
            tabs[i].setTextColor(tabs[i] == tab ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            tabs[i].setTextSize(tabs[i] == tab ? 20 : 16);
            pages[i].setVisibility(tabs[i] == tab ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.searchButton) {
            // The key text is handed over through a static field before the screen starts, and it
            // may be empty.
            HomeSearchActivity.keyText = mDataBinding.searchInput.getText().toString();
            startActivity(HomeSearchActivity.class);
        } else if (v == mDataBinding.firstTab.moreView) {
            startActivity(HomeMoreActivity.class);
        } else {
            // Given the listeners set in initView, only tab titles reach here; any new clickable
            // view needs its own branch before this cast.
            selectTab((TextView) v);
        }
    }

    @Override
    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Items of the third tab (the kind tab) are shown in the second favourites tab.
        StkResBeanExtraData homeBean = (StkResBeanExtraData) adapter.getItem(position);
        // Each item must be a StkResBeanExtraData whose extra data is a MyStkResMovieExtra, or the
        // casts fail; the last argument is true only for items of the third tab's grid or its
        // extra row.
        HomeDetailsActivity.bean = new MyHomeCollBean(homeBean.getId(), homeBean.getName(), homeBean.getDesc(), homeBean.getThumbUrl(), homeBean.getUrl(),
                ((MyStkResMovieExtra) homeBean.getExtraData()).releaseDate, homeBean.getTagNameList(), homeBean.getScore_total(), homeBean.getScore_count(),
                adapter == thirdTabListAdapter || adapter == extraAdapter);
        // The bean is placed in the static field before the start, so the new screen can read it.
        startActivity(HomeDetailsActivity.class);
    }
}
