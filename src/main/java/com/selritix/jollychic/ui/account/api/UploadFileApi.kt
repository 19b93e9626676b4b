/*
 * Builds a multipart upload request for one file.
 */
package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.MultiRequest
import com.selritix.jollychic.data.entity.remote.UploadFileResultBean

import java.io.File

/*
 * Describe: 上传文件
 */

fun uploadFile(file: File, fileType: Int?)
        : MultiRequest<UploadFileResultBean> {
    // The result of add is cast back to MultiRequest, which throws ClassCastException if add
    // returns another type; a null fileType reaches add unchanged.
    return MultiRequest<UploadFileResultBean>(AppHost.app2("/other/uploadFile.do"), UploadFileResultBean::class.java)
            .addFile("file", file)
            .add("fileType", fileType) as MultiRequest<UploadFileResultBean>
}
