/*
 * Maps an UploadFileResultBean to a new UploadFileResultModel, carrying over the base path, upload
 * path and file tag.
 */
package com.selritix.jollychic.ui.other.func.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.UploadFileResultBean;
import com.selritix.jollychic.ui.other.func.model.UploadFileResultModel;

public class UploadFileResultMapper extends BaseServerMapper<UploadFileResultBean, UploadFileResultModel> {


    @NonNull
    @Override
    protected UploadFileResultModel createModel() {
        return new UploadFileResultModel();
    }


    @Override
    protected void transformSelf(@NonNull UploadFileResultBean bean, @NonNull UploadFileResultModel model) {
        model.setBasePath(bean.getBasePath());
        model.setUploadPath(bean.getUploadPath());
        model.setFileTag(bean.getFileTag());
    }
}
