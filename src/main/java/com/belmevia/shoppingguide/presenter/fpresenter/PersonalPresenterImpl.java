/*
 * Backs the personal-center screen: it shows the cache size, shows version info for two channels
 * (old and pro) from UpdateChecker, and opens links, share text and update pages from the server.
 * Each request goes through params, which adds the route and signs the map. versions is filled by
 * the update listener and read by updateOld and updatePro, which do nothing until it arrives.
 */
package com.belmevia.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.belmevia.shoppingguide.model.response.VersionData;
import com.belmevia.shoppingguide.network.ApiService;
import com.belmevia.shoppingguide.network.ApiServiceFactory;
import com.belmevia.shoppingguide.network.RequestParamBuilder;
import com.belmevia.shoppingguide.presenter.fpresenter.ipresenter.PersonalPresenter;
import com.belmevia.shoppingguide.ui.fragment.iview.IndexPersonalView;
import com.belmevia.shoppingguide.util.link.LinkOpener;
import com.belmevia.shoppingguide.util.update.UpdateChecker;
import com.dataoke.shoppingguide.app640.R;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心Presenter实现
 */
public class PersonalPresenterImpl implements PersonalPresenter {
    private IndexPersonalView view;
    /**
     * Null until the UpdateChecker callback stores data; update returns early while it is null.
     */
    private VersionData versions;

    public PersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    private ApiService api() {
        return ApiServiceFactory.create("http://mapi.shopping-api.example/");
    }

    /**
     * Puts the route into the caller's map and returns the signed parameters for the request.
     */
    private Map<String, String> params(String route, Map<String, Object> map) {
        map.put("r", RequestParamBuilder.encodeParam(route));
        return RequestParamBuilder.signParams(map, view.getActivityRef());
    }

    @Override
    public void loadData() {
        showCacheSize();
        UpdateChecker.listen(data -> {
            // A null version view ends the callback before versions is stored, so updates stay
            // unavailable.
            if (view.getVersionOldView() == null) {
                return;
            }
            versions = data;
            showVersion(data.getOld(), view.getVersionRemindOldView(), view.getVersionOldView(),
                    view.getNotificationOldView());
            showVersion(data.getPro(), view.getVersionRemindProView(), view.getVersionProView(),
                    view.getNotificationProView());
        });
    }

    private void showVersion(VersionData.Version version, TextView remind, TextView name, TextView notification) {
        // Compares the server's code with the installed one; installedVersionCode returns 0 if the
        // package lookup fails, so any positive server code then counts as newer.
        boolean newer = version.getVersion_code() > installedVersionCode();
        name.setText(version.getVersion_name());
        remind.setText(newer ? R.string.version_newer : R.string.version_latest);
        notification.setText(R.string.new_flag);
        notification.setVisibility(newer ? View.VISIBLE : View.GONE);
    }

    private int installedVersionCode() {
        Activity activity = view.getActivityRef();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * listFiles returns null for a plain file, so its length is used; directories sum their
     * children recursively. Example: a directory holding files of 400 and 600 bytes gives 1000.
     */
    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }

    /**
     * Children are deleted first so each directory is empty when its own delete runs; the result
     * of delete is not checked.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private void showCacheSize() {
        long size = size(view.getActivityRef().getCacheDir());
        // Below 1 MiB the size shows in KB, otherwise in MB, both with one decimal: 1536 bytes
        // gives "1.5KB", 3145728 gives "3.0MB". Locale.US keeps the dot as decimal separator.
        view.getCacheSizeView().setText(size < 1024 * 1024 ? String.format(Locale.US, "%.1fKB", size / 1024f)
                : String.format(Locale.US, "%.1fMB", size / (1024f * 1024f)));
    }

    @Override
    public void toTradePage(int code) {
        // toTradePage and toPersonalPage both go through openLink with the same code.
        openLink(code);
    }

    @Override
    public void toPersonalPage(int code) {
        openLink(code);
    }

    private void openLink(int code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", RequestParamBuilder.encodeParam(String.valueOf(code)));
        // The code is sent to app/link and also passed as the third argument to
        // LinkOpener.openUrl.
        api().requestAppLink(params("app/link", map)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            Activity activity = view.getActivityRef();
            // The activity is read again when the reply arrives, and nothing opens if it is gone
            // or the status is non-zero.
            if (response == null || response.getStatus() != 0 || activity == null) {
                return;
            }
            LinkOpener.openUrl(activity, response.getData().getUrl(), code);
        }, Throwable::printStackTrace);
    }

    @Override
    public void clearCache() {
        // Only the contents of the cache directory are deleted, not the directory itself; the
        // shown size is then recomputed.
        File[] files = view.getActivityRef().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
        showCacheSize();
    }

    @Override
    public void share() {
        api().requestShare(params("app/share", new HashMap<>())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
            Activity activity = view.getActivityRef();
            if (response == null || response.getStatus() != 0 || activity == null) {
                return;
            }
            // The shared text is the server's text, a space, then its URL.
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    response.getData().getText() + " " + response.getData().getUrl());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
        }, Throwable::printStackTrace);
    }

    @Override
    public void updateOld() {
        update(versions == null ? null : versions.getOld());
    }

    @Override
    public void updatePro() {
        update(versions == null ? null : versions.getPro());
    }

    private void update(VersionData.Version version) {
        if (version == null) {
            return;
        }
        Activity activity = view.getActivityRef();
        // The version code goes as the third argument to openUrl, and the status line shows the
        // version name being opened.
        LinkOpener.openUrl(activity, version.getUrl(), version.getVersion_code());
        view.getAppUpdateStatusView().setText(activity.getString(R.string.update_opening, version.getVersion_name()));
        view.getDownloadStatusView().setVisibility(View.VISIBLE);
    }
}
