/*
 * Loads, downsamples, recompresses, rotates and grays bitmaps. Both decodeSampledBitmap overloads,
 * one for a file path and one for a content Uri, run the same steps: decode only the bounds,
 * derive inSampleSize from the requested size, decode fully, pass through compressBitmap when
 * quality is below 100, then rotate by the angle getExifRotation reads. compressBitmap recycles
 * the bitmap it is given, so callers must not use their input reference afterwards.
 */
package com.selritix.android.libs.common.tool

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max

/*
 * Bitmap 工具类
 * <p>
 * Util life cycle for bitmap
 */

/**
 * 主动释放 bitmap
 *
 */
fun recycleAll(vararg bitmaps: Bitmap?) {
    // Nulls and already recycled bitmaps are skipped, so passing the same bitmap twice is
    // harmless.
    bitmaps.forEach { bitmap ->
        if (null != bitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }
}

/**
 * 旋转 bitmap
 *
 * @param degree 角度
 * @param bitmap bitmap
 * @return bitmap
 */
fun rotateBitmap(@FloatRange(from = 0.0, to = 360.0) degree: Float, bitmap: Bitmap?): Bitmap? {
    if (null == bitmap) {
        return null
    }
    // Zero or negative angles return the input itself, not a copy.
    if (degree <= 0) {
        return bitmap
    }
    val matrix = Matrix()
    matrix.postRotate(degree)
    return try {
        // The output takes the rotated bounds, so 90 or 270 degrees swaps width and height.
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // On out-of-memory the unrotated input is returned, so a non-null result does not prove
        // rotation happened.
        bitmap
    }
}

/**
 * 获取旋转角度
 *
 * @param imagePath 图片路径
 * @return 角度
 */
fun getExifRotation(imagePath: String?): Int {
    if (imagePath.isNullOrEmpty()) {
        return 0
    }
    try {
        val exifOrientation = ExifInterface(imagePath)
        // Only the three plain rotation orientations map to an angle; mirrored orientations, a
        // missing tag and read errors all give 0.
        when (exifOrientation.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return 90
            ExifInterface.ORIENTATION_ROTATE_180 -> return 180
            ExifInterface.ORIENTATION_ROTATE_270 -> return 270
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return 0
}

/**
 * 获取旋转角度
 *
 * @param context 上下文
 * @param uri     uri
 * @return 角度
 */
@TargetApi(Build.VERSION_CODES.N)
fun getExifRotation(context: Context, uri: Uri?): Int {
    // The descriptor-based ExifInterface constructor needs API 24, so older devices always get 0
    // here.
    if (null == uri || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        return 0
    }
    try {
        val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
        // A null descriptor from the resolver counts as no rotation.
        val fileDescriptor = parcelFileDescriptor?.fileDescriptor ?: return 0
        val exifOrientation = ExifInterface(fileDescriptor)
        when (exifOrientation.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> return 90
            ExifInterface.ORIENTATION_ROTATE_180 -> return 180
            ExifInterface.ORIENTATION_ROTATE_270 -> return 270
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return 0
}

/**
 * 获取图片颜色配置
 *
 * @param bitmap 图片
 * @return 颜色配置
 */
fun getConfig(bitmap: Bitmap?): Bitmap.Config {
    if (null != bitmap && null != bitmap.config) {
        // A bitmap can report a null config; ARGB_8888 is then used so callers always get a usable
        // value.
        return bitmap.config!!
    }
    return Bitmap.Config.ARGB_8888
}

/**
 * 灰度化图片
 *
 * @param sourceBitmap 原始图片
 * @param recycleBmp   被回收图片
 * @return bitmap
 */
fun toGrayscale(sourceBitmap: Bitmap?, recycleBmp: Bitmap?): Bitmap? {
    if (null == sourceBitmap) {
        return null
    }
    val width = sourceBitmap.width
    val height = sourceBitmap.height
    // A supplied recycleBmp is drawn into directly, so it must be mutable for Canvas; the source
    // is drawn at the origin, and any area beyond the source's size keeps its old pixels.
    val outBitmap = if (null != recycleBmp) {
        recycleBmp
    } else {
        val config = getConfig(sourceBitmap)
        Bitmap.createBitmap(width, height, config)
    }
    val canvas = Canvas(outBitmap)
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // Saturation 0 turns each color into its weighted gray while alpha is left unchanged.
    colorMatrix.setSaturation(0f)
    val colorMatrixColorFilter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = colorMatrixColorFilter
    canvas.drawBitmap(sourceBitmap, 0f, 0f, paint)
    return outBitmap
}

/**
 * 压缩图片
 *
 * @param bitmap  图片
 * @param config  颜色配置
 * @param quality 图片质量
 * @return 图片
 */
fun compressBitmap(
    bitmap: Bitmap?,
    config: Bitmap.Config,
    @IntRange(from = 0, to = 100) quality: Int
): Bitmap? {
    if (null == bitmap) {
        return null
    }
    val outputStream = ByteArrayOutputStream()
    //bitmap 按 JPEG 压缩
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
    // The JPEG round trip keeps the pixel size, with inSampleSize 1, but adds JPEG loss and drops
    // any transparency.
    val newOps = BitmapFactory.Options()
    //设置为 false,解码
    newOps.inJustDecodeBounds = false
    //缩放比
    newOps.inSampleSize = 1
    //设置颜色配置
    newOps.inPreferredConfig = config
    val bitmapResult = BitmapFactory.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().size, newOps)
    //回收 bitmap
    recycleAll(bitmap)
    // The input has just been recycled, so this decoded copy is the only usable bitmap.
    return bitmapResult
}

/**
 * 设置压缩比例图片
 *
 * @param imagePath 图片路径
 * @param config    颜色配置
 * @param reqWidth  宽度
 * @param reqHeight 高度
 * @param quality   图片质量
 * @return 图片
 */
fun decodeSampledBitmap(
    imagePath: String?,
    config: Bitmap.Config,
    reqWidth: Int,
    reqHeight: Int,
    @IntRange(from = 0, to = 100) quality: Int
): Bitmap? {
    // Rejecting non-positive sizes also keeps the ratio divisions below from dividing by zero.
    if (imagePath.isNullOrEmpty() || reqHeight <= 0 || reqWidth <= 0) {
        return null
    }
    //option 存储 bitmap 信息
    val option = BitmapFactory.Options()
    //设置解析算法
    option.inPreferredConfig = config
    //设置为 true,只解析尺寸
    option.inJustDecodeBounds = true
    //根据路径获取 option 信息
    BitmapFactory.decodeFile(imagePath, option)
    //设置为 false,解码
    option.inJustDecodeBounds = false
    // The division is done in Int before toFloat, so ratios are whole: 4000x3000 asked as
    // 1000x1000 gives 4 and 3.
    val widthRatio = (option.outWidth / reqWidth).toFloat()
    val heightRatio = (option.outHeight / reqHeight).toFloat()
    //缩放比
    option.inSampleSize = 1
    //缩放
    if (heightRatio > 1 || widthRatio > 1) {
        // Since ratios are whole, adding 0.9 and truncating leaves them unchanged: 4 becomes 4.9,
        // then 4. A 1999-pixel width for 1000 gives ratio 1, failing the test, so no sampling
        // happens; BitmapFactory may further round the sample down to a power of two.
        option.inSampleSize = max(widthRatio, heightRatio).plus(0.9f).toInt()
    }
    //根据新的压缩比选项进行图片
    val bitmap = BitmapFactory.decodeFile(imagePath, option)
    //根据质量,可以进行 bitmap 压缩
    val resultBitmap = if (quality == 100) {
        // At quality 100 no recompression happens; a null decode result reaches compressBitmap,
        // which returns null.
        bitmap
    } else {
        compressBitmap(bitmap, config, quality)
    }
    //查看拍照後图片是否旋转,旋转则纠正
    val rotationAngle = getExifRotation(imagePath)
    return if (rotationAngle != 0) {
        rotateBitmap(rotationAngle.toFloat(), resultBitmap)
    } else {
        resultBitmap
    }
}

/**
 * 设置压缩比例图片
 *
 * @param context   上下文
 * @param uri       uri
 * @param config    颜色配置
 * @param reqWidth  宽度
 * @param reqHeight 高度
 * @param quality   图片质量
 * @return 图片
 */
@TargetApi(Build.VERSION_CODES.N)
fun decodeSampledBitmap(
    context: Context,
    uri: Uri?,
    config: Bitmap.Config,
    reqWidth: Int,
    reqHeight: Int,
    @IntRange(from = 0, to = 100) quality: Int
): Bitmap? {
    // Same guard as the path overload, also preventing division by zero.
    if (null == uri || reqHeight <= 0 || reqWidth <= 0) {
        return null
    }
    //option 存储 bitmap 信息
    val option = BitmapFactory.Options()
    //设置解析算法
    option.inPreferredConfig = config
    //设置为 true,只解析尺寸
    option.inJustDecodeBounds = true
    try {
        val parcelFileDescriptorFE = context.contentResolver.openFileDescriptor(uri, "r")
        if (null != parcelFileDescriptorFE) {
            // Only bounds are read here; if the descriptor is null or opening throws, outWidth and
            // outHeight stay 0, the ratios are 0 and inSampleSize stays 1.
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptorFE.fileDescriptor, null, option)
            parcelFileDescriptorFE.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    //设置为 false,解码
    option.inJustDecodeBounds = false
    val widthRatio = (option.outWidth / reqWidth).toFloat()
    val heightRatio = (option.outHeight / reqHeight).toFloat()
    //缩放比
    option.inSampleSize = 1
    if (heightRatio > 1 || widthRatio > 1) {
        option.inSampleSize = max(widthRatio, heightRatio).plus(0.9f).toInt()
    }
    //根据新的压缩比选项进行图片
    var bitmap: Bitmap? = null
    try {
        // A second descriptor is opened because the one used for bounds was already closed.
        val parcelFileDescriptorFD = context.contentResolver.openFileDescriptor(uri, "r")
        if (null != parcelFileDescriptorFD) {
            bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptorFD.fileDescriptor, null, option)
            parcelFileDescriptorFD.close()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    //根据质量,进行 bitmap 压缩
    val resultBitmap = if (quality == 100 || null == bitmap) {
        bitmap
    } else {
        compressBitmap(bitmap, config, quality)
    }
    //查看拍照後图片是否旋转,旋转则纠正
    val rotationAngle = getExifRotation(context, uri)
    return if (rotationAngle != 0) {
        rotateBitmap(rotationAngle.toFloat(), resultBitmap)
    } else {
        resultBitmap
    }
}
