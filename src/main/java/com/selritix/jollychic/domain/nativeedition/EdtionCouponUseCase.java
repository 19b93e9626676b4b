/*
 * Requests a coupon through NativeEdtionRepository and hands back the server's reply as a
 * DefaultRemoteModel without any mapping. executeUseCase casts the incoming values to
 * CouponRequestValues and passes them whole to the repository, which builds the request from the
 * code, type and count they carry.
 */
package com.selritix.jollychic.domain.nativeedition;

import androidx.annotation.NonNull;

import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.NativeEdtionRepository;

public class EdtionCouponUseCase extends VolleyUseCase<AbsUseCase.RequestValues, DefaultRemoteModel, DefaultRemoteModel> {

    public NativeEdtionRepository repository;

    public EdtionCouponUseCase(UseCaseBundle bundle, NativeEdtionRepository repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    @UseCase
    protected short getTag() {
        return 112;
    }

    /**
     * The parsed model is already of the result type, so it is returned unchanged.
     */
    @Override
    protected DefaultRemoteModel buildModel(@NonNull ResponseVolleyOkEntity<String> dataEntity, DefaultRemoteModel bean) {
        return bean;
    }

    @Override
    protected DefaultRemoteModel parseBean(@NonNull ResponseVolleyOkEntity<String> dataEntity) {
        return parseRemoteModel(dataEntity, DefaultRemoteModel.class);
    }

    /**
     * The values reach the repository unchanged; this class reads none of them itself.
     */
    protected Repo<com.android.volley.request.base.Request<String>> fetchCoupon(CouponRequestValues requestValues) {
        return repository.getEdtionCoupon(requestValues);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        // Callers must pass a CouponRequestValues; any other RequestValues type makes this cast
        // throw ClassCastException.
        return fetchCoupon((CouponRequestValues) requestValues);
    }

    /**
     * Immutable holder for the coupon request: its three fields are set only in the constructor
     * and have no setters.
     */
    public static class CouponRequestValues implements AbsUseCase.RequestValues {

        private String couponCode;
        private int type;
        private int count;

        public CouponRequestValues(String couponCode, int type, int count) {
            this.couponCode = couponCode;
            this.type = type;
            this.count = count;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

    }

}
