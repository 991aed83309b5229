/*
 * Loads the next page of bonuses when the list is scrolled to its end, unless a load is already
 * running or the last load failed. It reads the footer state and compares the number of loaded
 * items with the activity's total. It then either bumps the page and loads, or marks the footer as
 * the end.
 */
package com.company.hongsheng.main;

import android.util.Log;
import android.view.View;

import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;

//上拉加载更多
class BonusScrollListener extends EndlessRecyclerOnScrollListener {
    final BonusActivity activity;
    BonusScrollListener(BonusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        //这里多判断了网络是否出错的状态，若为网络异常状态，则不去加载下一页
        LoadingFooter.LoadingFooterState state= RecyclerViewStateUtils.getFooterViewState(activity.list);
        if(state== LoadingFooter.LoadingFooterState.Loading) {
            Log.d("@SampleDev", "the state is Loading, just wait..");
            return;
        }

        if(state== LoadingFooter.LoadingFooterState.NetWorkError){
            Log.d("@SampleDev", "the state is NetWorkError, just wait..");
            return;
        }

        // loadedCount is refreshed from the list size on each call; for example 20 loaded of 35
        // total fetches the next page, while 35 of 35 shows TheEnd.
        activity.loadedCount=activity.bonusList.size();
        //已加载的数量小于总数时加载下一页，否则对结束视图进行处理
        if(activity.loadedCount<activity.totalCount){
            RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10, LoadingFooter.LoadingFooterState.Loading, null);
            //获取下一页数据
            activity.page++;
            activity.loadBonus();
        }else{
            //全部加载结束，底部显示加载全部数据
            RecyclerViewStateUtils.setFooterViewState(activity.context, activity.list, 10, LoadingFooter.LoadingFooterState.TheEnd, null);
        }
    }
}
