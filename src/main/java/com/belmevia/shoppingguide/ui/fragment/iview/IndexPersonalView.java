/*
 * Declares fifteen getters that return the activity and views. The Old and Pro update rows each
 * expose a layout plus remind, version and notification text views, and the Pro row also has a
 * version-name layout.
 */
package com.belmevia.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 个人中心页面的View接口
 */
public interface IndexPersonalView {
    TextView getCacheSizeView();

    LinearLayout getShareView();

    Activity getActivityRef();

    ImageView getTopLogoView();

    LinearLayout getUpdateOldView();

    TextView getVersionRemindOldView();

    TextView getVersionOldView();

    TextView getNotificationOldView();

    LinearLayout getUpdateProView();

    TextView getVersionRemindProView();

    TextView getVersionProView();

    TextView getNotificationProView();

    LinearLayout getDownloadStatusView();

    LinearLayout getVersionNameProView();

    TextView getAppUpdateStatusView();
}
