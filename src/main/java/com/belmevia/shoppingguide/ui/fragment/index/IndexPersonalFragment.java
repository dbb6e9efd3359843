/*
 * Shows the personal page of the index screen and forwards its user actions to a
 * PersonalPresenter. Widgets arrive in @Bind fields filled in onCreateView and cleared in
 * onDestroyView. setupListeners registers this fragment as the click handler of twelve rows and
 * then tries the first load. onLazyLoad runs the update check and presenter.loadData only when the
 * page is both visible and created, and onClick turns each row into one presenter call. The
 * presenter reaches the widgets through the IndexPersonalView getters, and page statistics go to
 * Baidu's StatService on resume and pause.
 */
package com.belmevia.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.PersonalPresenter;
import com.belmevia.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.belmevia.shoppingguide.ui.fragment.iview.IndexPersonalView;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.util.update.UpdateChecker;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, IndexPersonalView {

    /**
     * Returns false only for KEYCODE_BACK and true for any other key code; the event argument is
     * ignored, so its action does not matter.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return !(keyCode == KeyEvent.KEYCODE_BACK);
    }
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;
    /**
     * Created in initPresenter; onLazyLoad and onClick both dereference it, so it has to be set
     * before either of them runs.
     */
    private PersonalPresenter presenter;

    /**
     * Stores the tag in the arguments Bundle under the key "tag", which the system keeps when it
     * recreates the fragment, unlike a constructor argument.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every field used here is null before ButterKnife.bind, so this must run after binding.
     * isViewCreated is set before onLazyLoad is called so that this first load passes the created
     * check; with the two lines swapped, the load would be skipped here.
     */
    @Override
    protected void setupListeners() {
        linearToMyOrder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        isViewCreated = true;
        onLazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds against the view that super.onCreateView returns, so binding can only happen
        // after that call. Every @Bind field stays null until then.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onLazyLoad() {
        // Both flags are needed. If the page turns visible before the view exists, the call does
        // nothing, and setupListeners calls it again once the view is created. If the view exists
        // but the page is hidden, nothing loads. Each call that passes repeats both steps, because
        // nothing records an earlier load.
        if (isVisibleToUser && isViewCreated) {
            UpdateChecker.check(context);
            presenter.loadData();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    protected void onPauseStat() {
        super.onPauseStat();
        // onPageEnd is sent only when isResumed is true, while onPageStart in onResumeStat has no
        // such check; the page label must be the same string in both calls for StatService to pair
        // them.
        if (isResumed) {
            StatService.onPageEnd(context.getApplicationContext(), "我的页面");
        }
    }

    @Override
    protected void onResumeStat() {
        super.onResumeStat();
        StatService.onPageStart(context.getApplicationContext(), "我的页面");

    }

    @Override
    public void onClick(View v) {
        // A switch on view ids needs the R.id values to be compile-time constants. The four
        // linear_to_ rows pass 30001 to 30004 to toTradePage, and the foot, suggestion, service
        // and about_us rows pass 20005 to 20008 to toPersonalPage; what the codes select is
        // decided by the presenter.
        switch (v.getId()) {
            case R.id.linear_to_myorder://我的订单
                presenter.toTradePage(30002);
                break;
            case R.id.linear_to_mycar://购物车

                presenter.toTradePage(30001);
                break;
            case R.id.linear_to_logistics://物流查询
                presenter.toTradePage(30003);
                break;
            case R.id.linear_to_after_sale://售后服务
                presenter.toTradePage(30004);
                break;
            case R.id.linear_personal_foot://我的足迹
                presenter.toPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion://提建议
                presenter.toPersonalPage(20006);
                break;
            case R.id.linear_personal_service://联系客服
                presenter.toPersonalPage(20007);
                break;
            case R.id.linear_personal_clear_cache://清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share://分享
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                presenter.updateOld();
                break;
            case R.id.linear_personal_update_pro:
                presenter.updatePro();
                break;
            case R.id.linear_personal_about_us://关于我们
                presenter.toPersonalPage(20008);
                break;

            // All twelve rows registered in setupListeners have a case above, so this branch only
            // catches a view given this listener from somewhere else.
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @Bind field and every getter below except getActivityRef returns null
        // until the view is created and bound again.
        ButterKnife.unbind(this);
    }

    /**
     * This and the following getters hand out bound widgets. They are non-null only between the
     * bind in onCreateView and the unbind in onDestroyView.
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public LinearLayout getShareView() {
        return linearPersonalShare;
    }

    @Override
    public Activity getActivityRef() {
        // getActivity returns null while the fragment is not attached to an activity, so callers
        // have to check the result.
        return getActivity();
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public LinearLayout getUpdateOldView() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public LinearLayout getUpdateProView() {
        return linearPersonalUpdatePro;
    }

    @Override
    public TextView getVersionRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusView() {
        return linearDownloadStatusPro;
    }

    @Override
    public LinearLayout getVersionNameProView() {
        return linearVersionNamePro;
    }

    @Override
    public TextView getAppUpdateStatusView() {
        return tv_personal_app_update_download_status;
    }
}
