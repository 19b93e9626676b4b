/*
 * Builds a PageInfoModel from a paging bean, copying page number, page size, size, total, pages
 * and the end flag.
 */
package com.selritix.jollychic.ui.other.func.model.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.data.entity.other.PageInfoBean;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;

public class PageInfoMapper {


    @NonNull
    public PageInfoModel transform(@Nullable PageInfoBean pageInfoBean) {
        PageInfoModel pageInfoModel = new PageInfoModel();
        if (pageInfoBean != null) {
            pageInfoModel.setPageNum(pageInfoBean.getPageNum());
            pageInfoModel.setPageSize(pageInfoBean.getPageSize());
            pageInfoModel.setSize(pageInfoBean.getSize());
            pageInfoModel.setTotal(pageInfoBean.getTotal());
            pageInfoModel.setPages(pageInfoBean.getPages());
            pageInfoModel.setEnd(pageInfoBean.isEnd());
            // Only the value 1 counts as the last page; 0, 2 or any other number gives false.
            pageInfoModel.setLastPage(pageInfoBean.getIsLastPage() == 1);
        }

        return pageInfoModel;
    }

}
