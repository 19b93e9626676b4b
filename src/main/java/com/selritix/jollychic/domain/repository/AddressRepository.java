package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.address.usecase.AddOrEditAddressUseCase.AddOrEditAddressRequestValues;
import com.selritix.jollychic.domain.checkout.SaveIdNumberUseCase.IdNumberParams;

/**
 * <br> address repo
 * <br>
 */
public interface AddressRepository {


    /**
     * 添加或者编辑地址
     */
    Repo<Request<String>> addOrEditAddress(AddOrEditAddressRequestValues requestValues);


    /**
     * <>获取电话号码规则列表
     */
    Repo<Request<String>> getPhoneRulesList();


    /**
     * <>保存身份证号
     */
    Repo<Request<String>> saveIdNumber(IdNumberParams params);

    /** The older address screens' region list under parentId. */
    Repo<Request<String>> getRegionList(int parentId);

    Repo<Request<String>> getCountryList();

}
