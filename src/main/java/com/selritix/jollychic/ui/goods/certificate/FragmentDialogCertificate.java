/*
 * Routed dialog fragment that shows a certificate: title, subtitle, up to three content rows and
 * an optional warranty link. onCreate sets a frameless dialog style, and onStart sizes, centers
 * and dims the window. bindData reads the certificate from the view params and saves its deep
 * link. Clicks are then routed to onViewClick, which dismisses the dialog and, for the warranty
 * link, opens that deep link.
 */
package com.selritix.jollychic.ui.goods.certificate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ScreenUtil;
import com.selritix.android.libs.common.tool.ViewUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.ui.goods.certificate.model.CertificateDialogViewParams;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateContentModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

@Route(path = "/app/ui/goods/certificate/FragmentDialogCertificate")
public class FragmentDialogCertificate extends FragmentDialogAnalyticsBase<CertificateDialogViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView> implements IDefaultContract.SubView {
    @BindView(R.id.tv_certificate_title)
    TextView tvCertificateTitle;
    @BindView(R.id.tv_certificate_sub_title)
    TextView tvCertificateSubTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.tv_view_warranty)
    TextView tvViewWarranty;
    @BindView(R.id.rv_certificate_content)
    RecyclerView rvContent;
    /**
     * Set in bindData and read when the warranty link is clicked; it stays null if the certificate
     * was null.
     */
    private String deepLink;

    /**
     * Used both as the tag for the list's layout manager and as the class name this fragment
     * reports.
     */
    private final String logTag = "Storefront:" + FragmentDialogCertificate.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for it to apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_dialog_certificate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.8f;
            window.setAttributes(windowParams);
            // The width is the screen width less 90dp; on a 1080px screen at density 3 that is
            // 1080 - 270 = 810px. The height wraps the content.
            window.setLayout(ScreenUtil.getScreenWidth(getActivityCtx()) - DensityUtil.dp2px(getActivityCtx(), 90.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            // A transparent window background leaves only the layout's own drawing visible over
            // the 0.8 dim.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    @Override
    public void initListener(@NonNull final Bundle savedInstanceState) {
        // Clicks on these two views are handled in onViewClick.
        ViewUtil.bindClickListener(this, new View[]{tvViewWarranty, ivDialogClose});
    }

    @Override
    public void bindData(@NonNull final Bundle savedInstanceState) {
        CertificateModel certificate = getViewParams().getCertificate();
        if (certificate == null) {
            // With no certificate, the views keep their layout defaults and the list gets no
            // adapter.
            return;
        }
        deepLink = certificate.getDeepLink();
        // The warranty link is shown only when a non-empty deep link exists.
        ViewUtil.setVisibility(TextUtils.isEmpty(deepLink)?View.GONE:View.VISIBLE, new View[]{tvViewWarranty});
        ViewUtil.setText(tvCertificateTitle, certificate.getTitle());
        ViewUtil.setText(tvCertificateSubTitle, certificate.getSubtitle());
        List<CertificateContentModel> certificateContentList = certificate.getContentList();
        rvContent.setLayoutManager(new ExceptionLinearLayoutManager(getActivityCtx(), logTag));
        AdapterCertificateContent certificateContentAdapter = new AdapterCertificateContent(getActivityCtx(), certificateContentList);
        rvContent.setAdapter(certificateContentAdapter);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The dialog is dismissed first, and then the saved deep link is processed with this
            // fragment as the caller.
            case R.id.tv_view_warranty:
                dismiss();
                DeepLinkManager.processDeepLink4AppInner(this,deepLink);
                break;
            case R.id.iv_dialog_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

}
