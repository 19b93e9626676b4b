package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.BitmapUtils
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder

class AdapterWriteReviewPhoto(ctx: Context, fileList: List<Uri>, private val clickListener: View.OnClickListener)
    : AdapterRecyclerBase<RecyclerView.ViewHolder, Uri>(ctx, fileList) {

    /**
     * 设置Item尺寸
     *
     * @param itemSize   item尺寸
     */
    var itemSize: Int = 0

    /**
     * The cast holds because every holder comes from createPhotoViewHolder.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        bindPhotoViewHolder(viewHolder as PhotoViewHolder, i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return createPhotoViewHolder(viewGroup, i)
    }

    /**
     * Photos are capped at 5. Below that, one extra slot holds the camera tile. For example, 3
     * photos give 4 items, the last being the camera, while 5 photos give 5 items and no camera.
     */
    override fun getItemCount(): Int {
        return if (list.isNotEmpty() && list.size > 4) {
            list.size
        } else {
            list.size + 1
        }
    }

    /**
     *
     * 与 [RecyclerView] 方法一致
     */
    fun createPhotoViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        return PhotoViewHolder(layoutInflater
                .inflate(R.layout.item_recycler_write_review_photo, parent, false))
    }

    /**
     *
     * 与 [RecyclerView] 方法一致
     */
    fun bindPhotoViewHolder(holder: PhotoViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.applyLayoutParams()

        // The position is tagged on the view because thumbnails load later and holders are
        // recycled. The callback reads this tag to learn what the view shows now.
        holder.ivPhoto.setTag(R.id.key_item_position, position)
        // This is the camera tile, which only exists as the slot after the last photo while there
        // are fewer than 5.
        if (list.size == 0 || list.size < 5 && position == list.size) {
            holder.ivPhoto.scaleType = ImageView.ScaleType.CENTER
            holder.ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_write_review_camera))
            ViewUtils.hide(holder.ivDel)
        } else {
            holder.ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
            loadThumbnail(list[position], holder.ivPhoto)

            ViewUtils.show(holder.ivDel)
            // Stores the Uri on the delete icon, so the shared click listener can tell which photo
            // was tapped.
            holder.ivDel.setTag(R.id.key_item_model, list[position])
        }
        ViewUtils.bindClickListener(clickListener, holder.ivDel)
    }

    private fun loadThumbnail(uri: Uri?, imageView: ImageView) {
        if (uri != null) {
            // The thumbnail is requested at 90dp square, and EXIF rotation is read up front so it
            // can be applied to the decoded bitmap.
            val defaultSize = DensityUtil.dp2px(context, 90f)
            val rotation = BitmapUtils.getExifRotation(context, uri)

            GlideLoader.getInstance().load(uri).with(context).asBitmap().into(object : SimpleTarget<Bitmap>(defaultSize, defaultSize) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val position = imageView.getTag(R.id.key_item_position) as Int
                    // If the recycled view has since become the camera tile, the late bitmap is
                    // dropped so it does not cover the camera icon.
                    if (!list.isNullOrEmpty() && !(list.size < 5 && position == itemCount - 1)) {
                        imageView.setImageBitmap(BitmapUtils.rotateBitmap(rotation, resource))
                    }
                }
            })
        }
    }

    /**
     * 照片信息
     */
    inner class PhotoViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.iv_item_write_review_photo)
        lateinit var ivPhoto: ImageView
        @BindView(R.id.iv_item_write_review_photo_del)
        lateinit var ivDel: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * 应用布局参数
         */
        fun applyLayoutParams() {
            // itemSize must be set before items are bound. The image is inset by 8dp: with
            // itemSize 300px at density 3 (24px), the image is 276x276 with 24px top and end
            // margins.
            containerView.layoutParams = ViewGroup.LayoutParams(itemSize, itemSize)

            val pixel8 = DensityUtil.dp2px(context, 8f)
            val ivParams = ConstraintLayout.LayoutParams(itemSize - pixel8, itemSize - pixel8)
            ivParams.marginEnd = pixel8
            ivParams.topMargin = pixel8
            ivParams.topToTop = R.id.cl_item_write_review_photo
            ivParams.startToStart = R.id.cl_item_write_review_photo
            ivParams.endToEnd = R.id.cl_item_write_review_photo
            ivPhoto.layoutParams = ivParams
        }

    }

    companion object

}
