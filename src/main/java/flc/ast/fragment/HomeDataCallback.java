/*
 * Feeds paging and result events for the home tabs back into HomeFragment, with one instance per
 * request kind chosen by type. onLoadMore advances one tab's page counter, asks HomeFragment to
 * load that tab's list and closes its load-more footer, and onResult later fills that tab's
 * adapters. The page counters held in HomeFragment are the shared state: a counter of 1 makes a
 * result replace the list and rebuild the banner, while any higher value makes it append. A result
 * is dropped when the request fails, returns null or returns too few items.
 */
package flc.ast.fragment;

import flc.ast.adapter.HomeBannerAdapter;

import java.util.ArrayList;
import java.util.List;

import listener.DispatchListener;
import refresh.RefreshListener;
import request.ResultCallback;
import stark.common.bean.StkResBeanExtraData;

public final class HomeDataCallback implements RefreshListener, ResultCallback {
    /**
     * Picks the branch in both onLoadMore and onResult, and the two read it differently: a type of
     * 1 loads more of the second tab, but a result of type 1 falls to the default branch and fills
     * the third tab.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeDataCallback(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    private final void noOpRefresh() {}

    private final void noOpLoadMore() {}

    private final void noOpResult() {}

    private final void noOpEvent() {}

    @Override
    public final void onRefresh() {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            default:
                return;
        }
    }

    /**
     * The counter is raised before loading so the load reads the next page number; with the first
     * tab on page 1, type 3 sets it to 2, so the later result appends instead of replacing.
     * Unlisted types, including 0, page the third tab.
     */
    @Override
    public final void onLoadMore() {
        switch (this.type) {
            case 1:
                HomeFragment homeFragment2 = this.fragment;
                HomeFragment.setSecondTabPage(homeFragment2, HomeFragment.getSecondTabPage(homeFragment2) + 1);
                HomeFragment.loadSecondTabList(homeFragment2);
                // The footer's finish call is made right after the load is started, delayed by
                // HomeFragment's getFinishDelay.
                homeFragment2.mDataBinding.secondTab.refreshLayout.finishLoadMore(HomeFragment.getFinishDelay(homeFragment2));
                return;
            case 2:
                HomeFragment homeFragment3 = this.fragment;
                HomeFragment.setFourthTabPage(homeFragment3, HomeFragment.getFourthTabPage(homeFragment3) + 1);
                HomeFragment.loadFourthTabList(homeFragment3);
                homeFragment3.mDataBinding.fourthTab.refreshLayout.finishLoadMore(HomeFragment.getFinishDelay(homeFragment3));
                return;
            case 3:
                HomeFragment homeFragment4 = this.fragment;
                HomeFragment.setFirstTabPage(homeFragment4, HomeFragment.getFirstTabPage(homeFragment4) + 1);
                HomeFragment.loadFirstTabList(homeFragment4);
                homeFragment4.mDataBinding.firstTab.refreshLayout.finishLoadMore(HomeFragment.getFinishDelay(homeFragment4));
                return;
            default:
                HomeFragment homeFragment = this.fragment;
                HomeFragment.setThirdTabPage(homeFragment, HomeFragment.getThirdTabPage(homeFragment) + 1);
                HomeFragment.loadThirdTabList(homeFragment);
                // The third tab's layout field is listRefreshLayout, unlike the refreshLayout used
                // by the other tabs.
                homeFragment.mDataBinding.thirdTab.listRefreshLayout.finishLoadMore(HomeFragment.getFinishDelay(homeFragment));
                return;
        }
    }

    /**
     * obj is cast to a raw List for every type; items are cast to StkResBeanExtraData only where a
     * list is split into sections.
     */
    @Override
    public final void onResult(boolean success, String string, Object obj) {
        switch (this.type) {
            case 0:
                List list = (List) obj;
                // At least 16 items are needed even on later pages, so a page with fewer items is
                // not appended.
                if (success && list != null && list.size() >= 16) {
                    HomeFragment homeFragment = this.fragment;
                    // Page 1 splits the list by index: 0 to 3 go to the banner, 4 to 7 to the top
                    // adapter and the rest to the list, so 20 items become 4, 4 and 12.
                    if (HomeFragment.getFourthTabPage(homeFragment) == 1) {
                        ArrayList fourthBannerList = new ArrayList();
                        ArrayList fourthTopList = new ArrayList();
                        ArrayList fourthRestList = new ArrayList();
                        for (int i3 = 0; i3 < list.size(); i3++) {
                            if (i3 < 4) {
                                fourthBannerList.add((StkResBeanExtraData) list.get(i3));
                            } else if (i3 < 8) {
                                fourthTopList.add((StkResBeanExtraData) list.get(i3));
                            } else {
                                fourthRestList.add((StkResBeanExtraData) list.get(i3));
                            }
                        }
                        HomeFragment.getFourthTabTopAdapter(homeFragment).setList(fourthTopList);
                        HomeFragment.getFourthTabListAdapter(homeFragment).setList(fourthRestList);
                        // A new banner adapter is built on every first-page result and replaces
                        // the previous one.
                        HomeBannerAdapter adapter3 = new HomeBannerAdapter(homeFragment.mContext, fourthBannerList);
                        homeFragment.mDataBinding.fourthTab.banner.setAdapter(adapter3);
                        homeFragment.mDataBinding.fourthTab.banner.setBannerGalleryEffect(0, 0, 0, 1.0f);
                        // Banner taps go to DispatchListener with the same four banner items and
                        // code 15; the first and second tabs use 16 and 17 the same way.
                        homeFragment.mDataBinding.fourthTab.banner.setOnBannerListener(new DispatchListener(this, fourthBannerList, 15, false));
                        homeFragment.mDataBinding.fourthTab.banner.isAutoLoop(true);
                        homeFragment.mDataBinding.fourthTab.banner.start();
                        return;
                    }
                    // Later pages are appended whole, with no banner or top items taken from them.
                    HomeFragment.getFourthTabListAdapter(homeFragment).addData(list);
                    return;
                }
                return;
            case 4:
                List list3 = (List) obj;
                // Type 4 fills the first tab's header without looking at any page counter: at
                // least 15 items are needed, split 0 to 2 top, 3 to 6 middle, 7 to 10 banner and
                // 11 on bottom, so exactly 15 gives 3, 4, 4 and 4.
                if (success && list3 != null && list3.size() >= 15) {
                    ArrayList firstTopList = new ArrayList();
                    ArrayList firstMiddleList = new ArrayList();
                    ArrayList firstBannerList = new ArrayList();
                    ArrayList firstBottomList = new ArrayList();
                    for (int i = 0; i < list3.size(); i++) {
                        if (i < 3) {
                            firstTopList.add((StkResBeanExtraData) list3.get(i));
                        } else if (i < 7) {
                            firstMiddleList.add((StkResBeanExtraData) list3.get(i));
                        } else if (i < 11) {
                            firstBannerList.add((StkResBeanExtraData) list3.get(i));
                        } else {
                            firstBottomList.add((StkResBeanExtraData) list3.get(i));
                        }
                    }
                    HomeFragment homeFragment3 = this.fragment;
                    HomeFragment.getFirstTabTopAdapter(homeFragment3).setList(firstTopList);
                    HomeFragment.getFirstTabMiddleAdapter(homeFragment3).setList(firstMiddleList);
                    HomeFragment.getFirstTabBottomAdapter(homeFragment3).setList(firstBottomList);
                    HomeBannerAdapter adapter = new HomeBannerAdapter(homeFragment3.mContext, firstBannerList);
                    homeFragment3.mDataBinding.firstTab.banner.setAdapter(adapter);
                    homeFragment3.mDataBinding.firstTab.banner.setBannerGalleryEffect(0, 0, 0, 1.0f);
                    homeFragment3.mDataBinding.firstTab.banner.setOnBannerListener(new DispatchListener(this, firstBannerList, 16, false));
                    homeFragment3.mDataBinding.firstTab.banner.isAutoLoop(true);
                    homeFragment3.mDataBinding.firstTab.banner.start();
                    return;
                }
                return;
            case 5:
                List list5 = (List) obj;
                // Type 5 feeds the first tab's paged list: page 1 replaces it and later pages
                // append to it.
                if (success && list5 != null && list5.size() != 0) {
                    HomeFragment homeFragment5 = this.fragment;
                    if (HomeFragment.getFirstTabPage(homeFragment5) == 1) {
                        HomeFragment.getFirstTabListAdapter(homeFragment5).setList(list5);
                        return;
                    }
                    HomeFragment.getFirstTabListAdapter(homeFragment5).addData(list5);
                    return;
                }
                return;
            case 6:
                List list4 = (List) obj;
                // Type 6 mirrors type 0 for the second tab, with the same 16-item floor and the
                // same four, four and rest split.
                if (success && list4 != null && list4.size() >= 16) {
                    HomeFragment homeFragment4 = this.fragment;
                    if (HomeFragment.getSecondTabPage(homeFragment4) == 1) {
                        ArrayList secondBannerList = new ArrayList();
                        ArrayList secondTopList = new ArrayList();
                        ArrayList secondRestList = new ArrayList();
                        for (int i2 = 0; i2 < list4.size(); i2++) {
                            if (i2 < 4) {
                                secondBannerList.add((StkResBeanExtraData) list4.get(i2));
                            } else if (i2 < 8) {
                                secondTopList.add((StkResBeanExtraData) list4.get(i2));
                            } else {
                                secondRestList.add((StkResBeanExtraData) list4.get(i2));
                            }
                        }
                        HomeFragment.getSecondTabTopAdapter(homeFragment4).setList(secondTopList);
                        HomeFragment.getSecondTabListAdapter(homeFragment4).setList(secondRestList);
                        HomeBannerAdapter adapter2 = new HomeBannerAdapter(homeFragment4.mContext, secondBannerList);
                        homeFragment4.mDataBinding.secondTab.banner.setAdapter(adapter2);
                        homeFragment4.mDataBinding.secondTab.banner.setBannerGalleryEffect(0, 0, 0, 1.0f);
                        homeFragment4.mDataBinding.secondTab.banner.setOnBannerListener(new DispatchListener(this, secondBannerList, 17, false));
                        homeFragment4.mDataBinding.secondTab.banner.isAutoLoop(true);
                        homeFragment4.mDataBinding.secondTab.banner.start();
                        return;
                    }
                    HomeFragment.getSecondTabListAdapter(homeFragment4).addData(list4);
                    return;
                }
                return;
            case 8:
                List list8 = (List) obj;
                // Type 8 replaces the extra adapter's list whatever the page counters hold; it has
                // no append path.
                if (success && list8 != null && list8.size() != 0) {
                    HomeFragment.getExtraAdapter(this.fragment).setList(list8);
                }
                return;
            default:
                // The default branch, reached by types 1, 2, 3, 7 and any other value, pages the
                // third tab's list.
                List list2 = (List) obj;
                if (success && list2 != null && list2.size() != 0) {
                    HomeFragment homeFragment2 = this.fragment;
                    if (HomeFragment.getThirdTabPage(homeFragment2) == 1) {
                        HomeFragment.getThirdTabListAdapter(homeFragment2).setList(list2);
                        return;
                    }
                    HomeFragment.getThirdTabListAdapter(homeFragment2).addData(list2);
                    return;
                }
                return;
        }
    }
}
