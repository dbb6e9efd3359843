/*
 * Runs the all-network search page. It binds its header views with ButterKnife and exposes them to
 * AllSearchPresenterImpl through the AllSearchView getters. Loading is triggered once BaseFragment
 * reports the view both visible and prepared. While the page is started, it compares the clipboard
 * with the last stored keyword and offers a dialog to search a new clipboard text. Searches reach
 * the presenter from that dialog or from setKeyword. Both wrap the text in a Goods_Search_Hot_New
 * with act 1 and the text as name and description.
 */
package com.belmevia.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app640.R;
import com.belmevia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.belmevia.shoppingguide.presenter.fpresenter.AllSearchPresenterImpl;
import com.belmevia.shoppingguide.presenter.fpresenter.contract.AllSearchPresenter;
import com.belmevia.shoppingguide.storage.prefs.SearchKeywordStore;
import com.belmevia.shoppingguide.ui.fragment.base.BaseFragment;
import com.belmevia.shoppingguide.ui.fragment.views.AllSearchView;
import com.belmevia.shoppingguide.ui.widget.CleanableEditText;
import com.belmevia.shoppingguide.ui.widget.dialog.ConfirmDialog;
import com.belmevia.shoppingguide.util.helper.ClipboardHelper;
import com.belmevia.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.agent.PageStatAgent;

/**
 * 搜索中心页面 - 全网
 */
public class AllSearchFragment extends BaseFragment implements OnLoadMoreListener,
        OnItemClickListener, AllSearchView {
    /**
     * Simple class name, passed to PageStatAgent as this page's name in onPageStart.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    // 输入框容器
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    // 输入框
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    // 关键词容器
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    // 关键词
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;


    private AllSearchPresenter presenter;

    // 默认使用的构造方法
    public static AllSearchFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // Kept in the arguments bundle, under the key category_tag, so that it survives the
        // fragment being re-created.
        args.putString("category_tag", tag);

        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public LinearLayout getHistoryContainer() {
        return linearSearchTvBac;
    }

    /**
     * True only between onPageStart and onPageStop. onResume reads it, so returning to the
     * activity re-checks the clipboard only while this page is the started one.
     */
    private boolean needsClipboardCheck = false;

    @Override
    protected void onPageStop() {
        super.onPageStop();
        if (pageStatStarted) PageStatAgent.onPageEnd();
        needsClipboardCheck = false;
    }

    @Override
    protected void tryLoadData() {
        // Both flags live in BaseFragment, and setupListeners sets isPrepared. Loading therefore
        // waits until the views are wired and the page is visible, whichever comes last. There is
        // no once-only guard, so every call that passes the check reloads.
        if (isViewVisible && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void setupListeners() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is null once the view is unbound, so the keyboard is hidden only while
                // the input is still bound.
                if (edtSearchKeyword != null) {
                    // 隐藏软键盘
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Must be set before tryLoadData, or this attempt fails its own check and is skipped.
        isPrepared = true;
        tryLoadData();
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearchAll;
    }

    @Override
    public void createPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    public String getKeyword() {
        // Gives an empty string instead of null when the input is unbound. Otherwise it gives the
        // text with surrounding whitespace removed: "  bag " becomes "bag".
        return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view that BaseFragment returns. They stay null until
        // this line, and onDestroyView clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    // 剪贴板内容与上次记录的不同时，弹窗提示搜索并记录
    private void checkClipboard() {
        String key = SearchKeywordStore.getLastKeyword(activity.getApplicationContext());

        String clipboardText = ClipboardHelper.getText(activity);
        // The dialog opens only for clipboard text that is non-null, non-empty and different from
        // the keyword kept in SearchKeywordStore.
        if ((!key.equals(clipboardText)) && clipboardText != null && !clipboardText.equals("")) {
            showClipboardDialog(clipboardText);
            // The offered text is saved right after the dialog is shown, whichever button is later
            // pressed. A later check reading the same store then passes over it.
            SearchKeywordStore.saveLastKeyword(activity.getApplicationContext(), clipboardText);
        }
    }

    private void showClipboardDialog(final String keyword) {
        if (activity != null) {
            String pasteString = "" + keyword + "";
            SpannableString spannableString = new SpannableString(pasteString);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, pasteString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ConfirmDialog.ConfirmDialogBuilder dialogBuilder = new ConfirmDialog.ConfirmDialogBuilder(activity);
            dialogBuilder.setMessage(spannableString);
            dialogBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Confirming searches the clipboard text through searchFromClipboard. The item
                    // has the same shape setKeyword builds: act 1, with the text as both name and
                    // description.
                    Goods_Search_Hot_New hot_new = new Goods_Search_Hot_New();
                    hot_new.setAct(1);
                    hot_new.setName(keyword);
                    hot_new.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchFromClipboard(hot_new);
                    }
                }
            });
            dialogBuilder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialogBuilder.create().show();
        }
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // The check runs here directly. The flag set next lets onResume repeat it while the page
        // stays started.
        checkClipboard();
        needsClipboardCheck = true;
        PageStatAgent.onPageStart(TAG);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only stores the inflated layout in rootView, unattached to container. Binding happens
        // afterwards in onCreateView.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through the binder. Later calls see null views, which getKeyword
        // and the back handler test for.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsClipboardCheck) {
            checkClipboard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setKeyword(String keyword) {
        // Null or empty keywords are ignored. For "shoes", the input and the keyword label both
        // show "shoes" and the cursor moves to position 5, after the last character. The presenter
        // then searches with an item of act 1 named and described "shoes".
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New hot_new = new Goods_Search_Hot_New();
            hot_new.setAct(1);
            hot_new.setName(keyword);
            hot_new.setDescribe(keyword);
            // Unlike getKeyword, this dereferences the views and presenter without checks, so it
            // must run while the view is bound and after createPresenter.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(hot_new);
        }
    }
}
