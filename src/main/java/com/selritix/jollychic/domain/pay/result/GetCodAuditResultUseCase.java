/*
 * Fetches the review result of a COD order by order id. executeUseCase casts the generic request
 * values to CodAuditRequestValues and hands the whole object to the order repository, which
 * returns a Repo wrapping a Volley string request. When the response arrives, buildModel parses
 * the body straight into a CodAuditResultModel and does not read the entity it is given. Callers
 * must pass CodAuditRequestValues, because any other RequestValues type fails the cast with a
 * ClassCastException.
 */
package com.selritix.jollychic.domain.pay.result;

import androidx.annotation.NonNull;

import com.android.volley.request.base.Request;
import com.selritix.android.libs.usecase.annotation.UseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase;
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle;
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.repository.OrderRepository;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;

/**
 * 获取COD审核结果
 */
public class GetCodAuditResultUseCase extends VolleyUseCase <AbsUseCase.RequestValues, Object, Object>{

    private OrderRepository orderRepository;

    /**
     * Returns a fixed short for the base class, and it differs from the tag of every other use
     * case in this document.
     */
    @UseCase
    @Override
    protected short getTag() {
        return 156;
    }

    public GetCodAuditResultUseCase(
            UseCaseBundle useCaseBundle,
            OrderRepository orderRepository) {
        super(useCaseBundle);
        this.orderRepository = orderRepository;

    }

    @Override
    protected Object buildModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, Object entity) {
        return parseCodAuditResult(responseEntity, (CodAuditResultModel)entity);
    }

    /**
     * The entity argument is ignored and the result comes only from parseRemoteModel on the
     * response. A subclass overriding this still receives both the raw response and the cast
     * entity.
     */
    protected CodAuditResultModel parseCodAuditResult(
            @NonNull ResponseVolleyOkEntity<String> responseEntity, CodAuditResultModel entity) {
        return parseRemoteModel(responseEntity, CodAuditResultModel.class);
    }

    @Override
    protected Repo<com.android.volley.request.base.Request<String>> executeUseCase(AbsUseCase.RequestValues requestValues) {
        return requestCodAuditResult((CodAuditRequestValues)requestValues);
    }

    /**
     * This is protected so a subclass can swap the request. The repository receives the whole
     * values object, not just the order id.
     */
    protected Repo<Request<String>> requestCodAuditResult(CodAuditRequestValues requestValues) {
        return orderRepository.getCodOrderSysAuditResult(requestValues);
    }

    /**
     * Holds the order id, set once in the constructor, and exposes it through getOrderId to the
     * repository that receives this object.
     */
    public static class CodAuditRequestValues implements AbsUseCase.RequestValues{

        private String orderId;

        public CodAuditRequestValues(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
