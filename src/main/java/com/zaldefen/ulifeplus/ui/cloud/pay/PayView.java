/*
 * Callbacks for a screen showing loading state, errors, and cloud packages singly or as a list.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.data.cloud.entity.PackageInfo;

import java.util.List;

interface PayView {
    void setLoading(boolean loading);

    void showError();

    void showPackageInfo(boolean show, PackageInfo packageInfo);

    void showPackageList(List<PackageInfo> list);
}
