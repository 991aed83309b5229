/*
 * Home tab: a header with a three-image banner and shortcut buttons with red dots, above a
 * RecyclerView of notices fetched page by page from article/getArticleList. onCreateView inflates
 * the header separately and sizes the banner to the screen width at a 1125:540 ratio. It then sets
 * up the list, resets the page to 1 and requests it. Requests go onto the app's Volley queue as
 * FormJsonRequest, with HomeResponseListener and HomeErrorListener, both of which receive this
 * fragment. MessageHandler refreshes noticeAdapter on what 0 or shows a retry footer on what 1.
 * updateRedPoint drives the contact red dot and defers through DelayedMessageRunnable when the
 * views do not exist yet.
 */
package com.company.hongsheng.fxt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.company.hongsheng.main.App;
import com.company.hongsheng.fxt.BaseActivity.BaseFragment;
import com.company.hongsheng.main.ClassNoticeActivity;
import com.company.hongsheng.main.ContactActivity;
import com.company.hongsheng.main.R;
import com.company.hongsheng.main.SchoolNewsActivity;
import com.company.hongsheng.main.SchoolNoticeActivity;
import com.company.hongsheng.fxt.adapter.SchoolNoticeAdapter;
import com.company.hongsheng.fxt.bean.ArticleListBean;
import com.company.hongsheng.fxt.network.FormJsonRequest;
import com.company.hongsheng.fxt.recyclerview.EndlessRecyclerOnScrollListener;
import com.company.hongsheng.fxt.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.company.hongsheng.fxt.recyclerview.LoadingFooter;
import com.company.hongsheng.fxt.recyclerview.RecyclerViewStateUtils;
import com.company.hongsheng.fxt.database.FriendMessageDao;
import com.company.hongsheng.fxt.util.AppUtils;
import com.company.hongsheng.fxt.util.PrefsUtils;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener {

    /**
     * Set in onCreateView; used as the Context for preferences, the DAO, the inflater, intents and
     * the slider views.
     */
    Activity activity;
    // 与控件进行绑定
    @BindView(R.id.list)
    RecyclerView list;

    private SliderLayout sliderLayout;
    private PagerIndicator pagerIndicator;
    private LinearLayout newsBtn, classNoticeBtn, classContactBtn;
    private TextView moreBtn;
    private ImageView newsRedPoint, classNoticeRedPoint, classContactRedPoint;

    @BindView(R.id.loading_view)
    RelativeLayout loading_view;

    private LayoutInflater inflater;
    View headView;
    private GridLayoutManager layoutManager;

    List<ArticleListBean> articles;
    List<ArticleListBean> pendingArticles;
    private FriendMessageDao messageDao;

    int totalCount = 0;
    int loadedCount = 0;
    /**
     * Page number sent as the "page" parameter; it starts at 1 and onCreateView resets it to 1.
     */
    int page = 1;

    /**
     * Adapter whose notifyDataSetChanged runs when MessageHandler receives what 0.
     */
    SchoolNoticeAdapter noticeAdapter = new SchoolNoticeAdapter();
    // 消息handler
    HomeFragment.MessageHandler messageHandler = new HomeFragment.MessageHandler(this);
    // RecyclerView适配器
    HeaderAndFooterRecyclerViewAdapter headerFooterAdapter = null;
    private int lastVisibleItem = 0;
    private int visibleCount = 0;

    private int refreshCount = 0;

    protected Handler mainHandler = new HomeHandler(this);

    // 分页加载监听器
    EndlessRecyclerOnScrollListener scrollListener = new HomeScrollListener(this);

    // 点击加载监听器
    private View.OnClickListener retryClickListener = new HomeRetryClickListener(this);

    /**
     * param1 is ignored and no arguments are set on the fragment.
     */
    public static HomeFragment newInstance(String param1) {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_tab_home, null);
        // 与控件绑定
        ButterKnife.bind(this, rootView);
        // 获取代码引用
        activity = getActivity();

        // A new FriendMessageDao is created with the activity each time the view is built.
        messageDao = new FriendMessageDao(activity);

        // 获取布局填充器
        this.inflater = (LayoutInflater) activity.
                getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 初始化头视图
        headView = this.inflater.inflate(R.layout.activity_home_head_view, null);

        // 实例化头视图控件
        newsRedPoint = (ImageView) headView.findViewById(R.id.news_red_point);
        // ButterKnife bound only rootView, so every header widget is looked up in headView by
        // hand.
        classNoticeRedPoint = (ImageView) headView.findViewById(R.id.class_notice_red_point);
        classContactRedPoint = (ImageView) headView.findViewById(R.id.class_contact_red_point);
        sliderLayout = (SliderLayout) headView.findViewById(R.id.slider);
        pagerIndicator = (PagerIndicator) headView.findViewById(R.id.custom_indicator);

        newsBtn = (LinearLayout) headView.findViewById(R.id.news_btn);
        classNoticeBtn = (LinearLayout) headView.findViewById(R.id.class_notice_btn);
        classContactBtn = (LinearLayout) headView.findViewById(R.id.class_contact_btn);
        moreBtn = (TextView) headView.findViewById(R.id.more_btn);

        // card banner params  1125*540
        FrameLayout.LayoutParams lp =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.width = AppUtils.getDisplayMetrics(activity).widthPixels;
        // Integer math keeps the 1125:540 ratio. Multiplying before dividing stops 540/1125 from
        // truncating to 0; e.g. a width of 1080 gives 1080*540/1125 = 518.
        lp.height = lp.width * 540 / 1125;
        sliderLayout.setLayoutParams(lp);

        // 生成网格布局管理器
        layoutManager = new GridLayoutManager(activity, 1);
        // 设置为垂直方向
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Span count 1 makes this grid a single vertical column.
        layoutManager.setSmoothScrollbarEnabled(true);

        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring.
        list.setHasFixedSize(true);
        list.setLayoutManager(layoutManager);
        list.setItemAnimator(new DefaultItemAnimator());

        // All four header shortcuts route to onClick in this fragment.
        newsBtn.setOnClickListener(this);
        classNoticeBtn.setOnClickListener(this);
        classContactBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);

        // 设置广告栏
        initBanner();

        // 加载文章列表 (a rebuilt view starts again from page 1, so the new list gets its adapter)
        page = 1;
        loadArticleList();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {

    }

    @Override
    public void onClick(View v) {
        // intent stays null for an id that is not listed, and then nothing is started.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.news_btn:
                // 启动服校动态界面
                intent = new Intent(activity, SchoolNewsActivity.class);
                break;
            case R.id.class_notice_btn:
                // 启动班级通知详情界面
                intent = new Intent(activity, ClassNoticeActivity.class);
                break;
            case R.id.class_contact_btn:
                // 启动服校通讯录界面
                intent = new Intent(activity, ContactActivity.class);
                break;
            case R.id.more_btn:
                // 启动学校通知详情界面
                intent = new Intent(activity, SchoolNoticeActivity.class);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * 设置广告栏
     */
    private void initBanner() {
        // Three slides are added in order, from ad_1, ad_2 and ad_3; each is fitted to the slider
        // and reports clicks to onSliderClick.
        DefaultSliderView defaultSliderView = new DefaultSliderView(activity);
        defaultSliderView
                .image(R.drawable.ad_1)
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(this);
        sliderLayout.addSlider(defaultSliderView);

        defaultSliderView = new DefaultSliderView(activity);
        defaultSliderView
                .image(R.drawable.ad_2)
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(this);
        sliderLayout.addSlider(defaultSliderView);

        defaultSliderView = new DefaultSliderView(activity);
        defaultSliderView
                .image(R.drawable.ad_3)
                .setScaleType(BaseSliderView.ScaleType.Fit)
                .setOnSliderClickListener(this);

        sliderLayout.addSlider(defaultSliderView);

        // The header's PagerIndicator replaces the slider's own indicator, and setDuration is
        // given 4000 ms.
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        sliderLayout.setCustomIndicator(pagerIndicator);
        sliderLayout.setCustomAnimation(new DescriptionAnimation());
        sliderLayout.setDuration(4000);
    }

    /**
     * 获取新闻列表
     */
    final void loadArticleList() {
        // 生成接口请求地址
        String url = getString(R.string.m_api) + "article/getArticleList";
        // 定义请求参数映射
        Map<String, String> params = new HashMap<>();
        // cat_id 2, org_type 1 and page_num 10 are fixed. page, org_id and school_type are ints
        // turned into strings by concatenation, e.g. page 3 becomes "3".
        params.put("cat_id", "2");
        params.put("page", page + "");
        params.put("page_num", "10");
        params.put("org_id", PrefsUtils.getInt(activity, "org_id") + "");
        params.put("org_type", "1");
        params.put("org_type_relat_type", PrefsUtils.getInt(activity, "school_type") + "");
        // The body string from buildRequestParams is what FormJsonRequest posts as form data.
        String signature = AppUtils.buildRequestParams(url, params);

        // Prints the request URL, not a response, to standard output.
        System.out.println("response=" + url);
        // Each call goes through the app's Volley queue; the response and error listeners hold this
        // fragment.
        App.getRequestQueue(activity).add(new FormJsonRequest(url, signature,
                new HomeResponseListener(this), new HomeErrorListener(this)));
    }

    /**
     * 更改红点
     */
    public void updateRedPoint(int red_point) {
        // Before onCreateView the red dot view is still null, so the count is handed to
        // DelayedMessageRunnable on a new thread. Otherwise the dot shows for a count above 0 and
        // is set to GONE for 0 or less.
        if (classContactRedPoint == null) {
            new Thread(new DelayedMessageRunnable(this, red_point)).start();
        } else {
            if (red_point > 0) {
                classContactRedPoint.setVisibility(View.VISIBLE);
            } else {
                classContactRedPoint.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 内部类 MessageHandler
     */
    static class MessageHandler extends Handler {
        // 弱引用，防止 内存泄露
        private WeakReference<HomeFragment> fragmentRef;

        /**
         * 构造方法
         */
        MessageHandler(HomeFragment fragment) {
            // A weak reference lets the fragment be collected while messages are still pending.
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // 获取fragment实例
            HomeFragment fragment = fragmentRef.get();
            // Once the fragment has been collected, messages are dropped.
            if (fragment != null) {
                // 分别处理接收到的msg
                switch (msg.what) {
                    // what 0 redraws the list from noticeAdapter and returns the footer to Normal.
                    case 0:

                        // 更新列表
                        fragment.noticeAdapter.notifyDataSetChanged();

                        // 设置状态
                        RecyclerViewStateUtils.setFooterViewState(fragment.list, LoadingFooter.LoadingFooterState.Normal);
                        break;
                    // what 1 shows the NetWorkError footer, whose click goes to
                    // retryClickListener.
                    case 1:
                        //显示上划加载回调
                        RecyclerViewStateUtils.setFooterViewState(fragment.getActivity(), fragment.list, 10,
                                LoadingFooter.LoadingFooterState.NetWorkError, fragment.retryClickListener);
                        break;
                    // Any other what value is ignored.
                    default:
                        break;
                }
            }
        }
    }

}
