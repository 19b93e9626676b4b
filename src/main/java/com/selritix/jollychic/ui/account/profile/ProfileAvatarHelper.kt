/*
 * Turns picked or captured image Uris into file paths and MediaStore Uris, launches the system
 * crop screen, keeps the login info cache as JSON in UserConfig, and picks the review route from
 * server config. getPathFromUri does the Uri resolution: it goes by document authority or Uri
 * scheme, then uses queryDataColumn for the _data column or copyContentToTempFile to copy the
 * content into a temp file. getFileFromUri, toMediaStoreUri and insertImageAndGetPath all go
 * through it. saveUserLoginInfo writes the login cache that getUserLoginInfo reads, and
 * getCachedAccountInfo falls back to that cache when no account entity is stored.
 */
@file:JvmName("ProfileAvatarHelper")

package com.selritix.jollychic.ui.account.profile

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.LogUtil
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.common.arouter.navigator.INavigator
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.local.db.CacheDaoManager
import com.selritix.jollychic.base.tool.ToolSdCardFile
import com.selritix.jollychic.ui.account.login.LoginHelper
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams
import java.io.File
import java.io.FileOutputStream

private const val BUKET_DUCUMENTS = "com.android.providers.downloads.documents"
private const val MEDIA_DUCUMENTS = "com.android.providers.media.documents"
private const val FILE_DUCUMENTS = "com.android.externalstorage.documents"
private const val GOOGLE_DUCUMENTS = "com.google.android.apps.photos.content"
private const val GOOGLE_DUCUMENTS_PROVIDER =
    "com.google.android.apps.photos.contentprovider"
private const val TAG = "BusinessMyAccount"

/**
 * Asks the crop activity for a square 200x200 JPEG written into file rather than returned as
 * bitmap data; the result comes back through the activity's onActivityResult with request code
 * 2001.
 */
fun cropImageToFile(ctx: FragmentActivity, inputUri: Uri, file: File?) {
    val intent = Intent("com.android.camera.action.CROP")
    // Passing true adds the write grant as well as the read grant, but both grants are added only
    // on Android N and above.
    setIntentDataAndType(intent, "image/*", inputUri, true)
    intent.putExtra("crop", "true")
    intent.putExtra("aspectX", 1)
    intent.putExtra("aspectY", 1)
    intent.putExtra("outputX", 200)
    intent.putExtra("outputY", 200)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
    intent.putExtra("return-data", false)
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
    intent.putExtra("noFaceDetection", false)
    ctx.startActivityForResult(intent, 2001)
}

@TargetApi(19)
fun getPathFromUri(context: Context, uri: Uri?): String? {
    // Checks run in order: document Uris (KitKat and up) by authority, then any content Uri, then
    // file Uris. Anything else gives null, as do a document Uri with an unmatched authority and an
    // external-storage id whose volume is not "primary".
    var isNewSdk = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    if (isNewSdk && DocumentsContract.isDocumentUri(context, uri)) {
        if (isExternalStorageDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Document ids take the form "volume:relative", so "primary:DCIM/a.jpg" resolves to
            // the external storage directory plus "/DCIM/a.jpg".
            val split = TextUtils.split(docId, ":")
            val type = split[0]
            if ("primary".equals(type, ignoreCase = true)) {
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            }
        } else if (isDownloadsDocument(uri)) {
            val id = DocumentsContract.getDocumentId(uri)
            val contentUri = ContentUris.withAppendedId(
                Uri.parse("content://downloads/public_downloads"), ConvertUtils.toLong(id)
            )
            return queryDataColumn(context, contentUri, null, null)
        } else if (isMediaDocument(uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = TextUtils.split(docId, ":")
            val type = split[0]
            var path: Uri? = null
            // A type other than image, video or audio leaves path null, and queryDataColumn then
            // returns null.
            when (type) {
                "image" -> {
                    path = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                "video" -> {
                    path = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                "audio" -> {
                    path = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
            }
            val selection = "_id=?"
            // The part after the colon is the row _id, so "image:1234" queries the images table
            // for _id=1234.
            val selectionArgs = arrayOf(split[1])
            return queryDataColumn(context, path, selection, selectionArgs)
        }
    } else if ("content".equals(uri?.scheme, ignoreCase = true)) {
        if (isGooglePhotosDocument(uri)) {
            // For this authority the last path segment is taken as the path as is, with no query.
            return uri?.lastPathSegment
        }
        val path = queryDataColumn(context, uri, null, null)
        // A temp-file copy is made only for this provider when no _data value was found; for other
        // providers an empty or null path is returned unchanged.
        if (TextUtils.isEmpty(path) && isGooglePhotosProviderDocument(uri)) {
            return copyContentToTempFile(context, uri)
        }
        return path
    } else if ("file".equals(uri?.scheme, ignoreCase = true)) {
        return uri?.path
    }
    return null
}

/**
 * Null or empty paths give null rather than a File for "".
 */
fun toFile(path: String?): File? {
    return if (StringUtils.isEmpty(path)) null else File(path)
}

fun getFileFromUri(context: Context, uri: Uri?): File? {
    return toFile(getPathFromUri(context, uri))
}

/**
 * Returns "" when uri is null, the temp file cannot be created, the copy result code is not 1, or
 * anything throws. The file always gets a .jpg name built from the current time in milliseconds.
 */
private fun copyContentToTempFile(context: Context, uri: Uri?): String {
    if (uri == null) return ""
    try {
        val contentInputStream = context.contentResolver.openInputStream(uri)
        val destFile = ToolSdCardFile.createFile("temp",
                "${System.currentTimeMillis()}.jpg")
        var isSuccess = false
        if (destFile != null) {
            isSuccess = 1 == ToolSdCardFile.copyFileWithResultCode(contentInputStream,
                    FileOutputStream(destFile))
        }
        return if (isSuccess) destFile.absolutePath else ""
    } catch (e: Exception) {
        LogUtil.logError(TAG, "$TAG::copyFileAndGetPath", e)
        return ""
    }
}

/**
 * Reads the _data column of the first row only. The result is null for a null uri, a null cursor,
 * an empty cursor or any exception, which is logged; use closes the cursor.
 */
private fun queryDataColumn(
    context: Context, uri: Uri?, selection: String?,
    selectionArgs: Array<String>?
): String? {
    var result: String? = null
    try {
        uri ?: return null
        val column = MediaStore.Files.FileColumns.DATA
        val projection = arrayOf(column)
        uri.let {
            context.contentResolver.query(it, projection, selection, selectionArgs, null)
                    ?.let { cursor ->
                        cursor.use { cursor1 ->
                            if (cursor1.moveToFirst()) {
                                result = cursor1.getString(cursor1.getColumnIndexOrThrow(column))
                            }
                        }
                    }
        }
    } catch (e: Exception) {
        LogUtil.logError(TAG, "$TAG::getDataColumn", e)
    }
    return result
}

private fun isExternalStorageDocument(uri: Uri?): Boolean {
    return FILE_DUCUMENTS == uri?.authority
}


private fun isDownloadsDocument(uri: Uri?): Boolean {
    return BUKET_DUCUMENTS == uri?.authority
}

private fun isMediaDocument(uri: Uri?): Boolean {
    return MEDIA_DUCUMENTS == uri?.authority
}

private fun isGooglePhotosDocument(uri: Uri?): Boolean {
    return GOOGLE_DUCUMENTS == uri?.authority
}

private fun isGooglePhotosProviderDocument(uri: Uri?): Boolean {
    return GOOGLE_DUCUMENTS_PROVIDER == uri?.authority
}

/**
 * commit writes synchronously. If writing throws, the cache is cleared to "" so it is not left
 * stale.
 */
fun saveUserLoginInfo(userLoginInfo: UserLoginInfoModel) {
    val jsonUserInfo = JSON.toJSONString(userLoginInfo)
    try {
        UserConfig.getInstance().setUserLoginInfoCache(jsonUserInfo).commit()
    } catch (e: Exception) {
        UserConfig.getInstance().setUserLoginInfoCache("").commit()
        LogUtil.logError(LoginHelper::class.java, "setUserInfoCache userLoginInfoCache : $jsonUserInfo", e)
    }
}

/**
 * An empty cache gives null. JSON that cannot be parsed clears the cache, so later reads return
 * null quickly instead of failing again.
 */
fun getUserLoginInfo(): UserLoginInfoModel? {
    val json = UserConfig.getInstance().userLoginInfoCache
    try {
        if (!TextUtils.isEmpty(json)) {
            return JSON.parseObject(json, UserLoginInfoModel::class.java)
        }
    } catch (e: Exception) {
        UserConfig.getInstance().setUserLoginInfoCache("").commit()
        LogUtil.logError(LoginHelper::class.java, "getUserInfoCache userLoginInfo : $json", e)
    }
    return null
}

fun toPhoneParamModel(model: UserAccountInfoModel): PhoneParamModel {
    return PhoneParamModel(model.countryNumber, model.phone, 13)
}

private fun setIntentDataAndType(
    intent: Intent, type: String, uri: Uri?,
    isReadWrite: Boolean
) {
    // Data and type are set on every version; only the Uri permission flags depend on the SDK
    // level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.setDataAndType(uri, type)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (isReadWrite) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    } else {
        intent.setDataAndType(uri, type)
    }
}

fun isNewReviewEnabled(): Boolean {
    // Only the value 1 selects the new review flow; any other value keeps the old one.
    // goToOrderReview and canShowAd both depend on this.
    return ServerConfigPrefs.getInstance().commentRuleType == 1
}

/**
 * Never returns null. Without a stored account entity it builds one from the login cache, using
 * empty alias and picture when that cache is empty too.
 */
fun getCachedAccountInfo(): UserAccountInfoModel {
    val accountCache = CacheDaoManager.getInstance().getEntity4Json("my_account_user_info",
            UserAccountInfoModel::class.java)
    if (accountCache == null) {
        val userInfo = getUserLoginInfo()
        return UserAccountInfoModel().apply {
            setAlias(if (userInfo == null) "" else userInfo.alias)
            userPic = if (userInfo == null) "" else userInfo.avatar
        }
    }
    return accountCache
}

fun goToOrderReview(navi: INavigator, orderId: String) {
    val viewParams = OrderReviewViewParams(orderId)
    // The same OrderReviewViewParams go to either route; only the destination path changes.
    if (isNewReviewEnabled()) {
        navi.go("/app/ui/account/review/writereview/comment/ActivityWriteReviewNew", viewParams)
    } else {
        navi.go("/app/ui/account/review/writereview/ActivityOrderReviewGoods", viewParams)
    }
}

fun reportRecentLbsResult(viewAnalytics: IViewAnalytics) {
    // allowLbs holds the time location access was allowed, in epoch milliseconds, with 0 meaning
    // nothing to report.
    val allowTime = UserConfig.getInstance().allowLbs
    val currentTime = System.currentTimeMillis()
    // Report only when location access was granted within the last 48 hours
    if ((allowTime > 0) && (currentTime - allowTime <= 2 * 24 * 3600_000)) {
        viewAnalytics.sendEvent("lbs_result")
    }
    // Reset on every call, sent or not, so each grant is reported at most once.
    UserConfig.getInstance().setAllowLbs(0L)
}

fun toMediaStoreUri(context: Context, uri: Uri): Uri? {
    val path = getPathFromUri(context, uri) ?: ""
    var newUri: Uri? = uri
    var cursor: Cursor? = null
    try {
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = MediaStore.Images.Media.DATA + "=? "
        val selectionArgs = arrayOf(path)
        cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection, selectionArgs, null)
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
            newUri = Uri.withAppendedPath(
                Uri.parse("content://media/external/images/media"), "" + id)
        } else {
            val file = File(path)
            if (file.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, path)
                newUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values)
            }
        }
    } finally {
        cursor?.close()
    }
    return newUri
}

/**
 * Inserts a JPEG row under Pictures/ with the given display name, then turns the new Uri into a
 * file path through getPathFromUri. If the insert returns null, the result is "" rather than null.
 */
fun insertImageAndGetPath(context: Context, name: String?): String? {
    val resolver = context.contentResolver
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, name); // 文件名
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
    values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/");
    val url = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    return if (url != null) {
        getPathFromUri(context, url)
    } else {
        ""
    }
}

/**
 * Whether the order list may offer its review ad: the ad advertises the review reward, which
 * only the new review flow pays.
 */
fun canShowAd(): Boolean {
    return isNewReviewEnabled()
}
