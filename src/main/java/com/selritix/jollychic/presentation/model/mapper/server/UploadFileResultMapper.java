/*
 * Turns an upload-file result bean into its model by copying the base path, upload path and file
 * tag one to one, and createModel provides the empty target.
 */
package com.selritix.jollychic.presentation.model.mapper.server;

import androidx.annotation.NonNull;

import com.selritix.jollychic.data.entity.remote.UploadFileResultBean;
import com.selritix.jollychic.presentation.model.mapper.server.base.BaseServerMapper;
import com.selritix.jollychic.presentation.model.remote.UploadFileResultModel;

public class UploadFileResultMapper extends BaseServerMapper<UploadFileResultBean, UploadFileResultModel> {

    @NonNull
    @Override
    protected UploadFileResultModel createModel() {
        return new UploadFileResultModel();
    }

    @Override
    protected void transformSelf(@NonNull UploadFileResultBean originBean, @NonNull UploadFileResultModel targetModel) {
        // No path is joined or checked here: the base path and the upload path stay as separate
        // fields on the model.
        targetModel.setBasePath(originBean.getBasePath());
        targetModel.setUploadPath(originBean.getUploadPath());
        targetModel.setFileTag(originBean.getFileTag());
    }
}
