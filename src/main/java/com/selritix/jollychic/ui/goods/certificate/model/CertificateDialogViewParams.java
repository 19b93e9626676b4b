/*
 * Carries a single certificate model between screens as parcelable view parameters, stacked on the
 * base class's own parcel fields. The write and read paths must stay in the same order for the
 * data to survive the round trip: the base fields go first, then the certificate.
 */
package com.selritix.jollychic.ui.goods.certificate.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.CertificateModel;

public class CertificateDialogViewParams extends BaseViewParamsModel {

    private CertificateModel certificate;

    public CertificateModel getCertificate() {
        return certificate;
    }

    public void setCertificate(CertificateModel certificate) {
        this.certificate = certificate;
    }

    public CertificateDialogViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The certificate goes after the base fields, so the parcel constructor must read it in
        // this same position.
        dest.writeParcelable(this.certificate, flags);
    }

    protected CertificateDialogViewParams(Parcel in) {
        super(in);
        // The certificate's class loader is passed so the parcel can rebuild a CertificateModel
        // instance rather than fail on an unknown class.
        this.certificate = in.readParcelable(CertificateModel.class.getClassLoader());
    }

    /**
     * The creator is how Android rebuilds these params from a parcel, through the protected
     * constructor.
     */
    public static final Parcelable.Creator<CertificateDialogViewParams> CREATOR = new Parcelable.Creator<CertificateDialogViewParams>() {
        @Override
        public CertificateDialogViewParams createFromParcel(Parcel source) {
            return new CertificateDialogViewParams(source);
        }

        @Override
        public CertificateDialogViewParams[] newArray(int size) {
            return new CertificateDialogViewParams[size];
        }
    };
}
